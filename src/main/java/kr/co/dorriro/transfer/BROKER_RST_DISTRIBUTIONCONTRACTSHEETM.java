/*
 * Fills seventeen public String fields from one SOAP result row. The fields fall into a header
 * group (IDATE, KIND, BROKER, GUBUN), a PLT_KIND and PLT_NAME pair, and two groups of PLT_
 * counters. The constructor logs a location marker on entry and GUBUN at the end.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class BROKER_RST_DISTRIBUTIONCONTRACTSHEETM
{
	public String IDATE;
	public String KIND;
	public String BROKER;
	public String GUBUN;
	public String PLT_KIND;
	public String PLT_NAME;
	public String PLT_OUT_SUM;
	public String PLT_OUT_ADD;
	public String PLT_IN_SUM;
	public String PLT_IN_ADD;
	public String PLT_TOT;
	public String PLT_P_CNT;
	public String PLT_P_AMT;
	public String PLT_P_AMT_SUM;
	public String PLT_A_CNT;
	public String PLT_A_AMT;
	public String PLT_A_AMT_SUM;

	public BROKER_RST_DISTRIBUTIONCONTRACTSHEETM(SoapObject soPrn)
	{
		// The marker is logged even when soPrn is null, because it comes before the guard.
		Log.v("위치 :: ", "물류기기 원장 조회");

		// Returning here leaves all fields null and skips the GUBUN log.
		if(soPrn == null)
		{
			return;
		}

		// The first six reads take the header and PLT_KIND and PLT_NAME keys.
		IDATE = DataInterface.ReadStringFromSoapObject(soPrn, "IDATE", "");		
		KIND = DataInterface.ReadStringFromSoapObject(soPrn, "KIND", "");
		BROKER = DataInterface.ReadStringFromSoapObject(soPrn, "BROKER", "");
		GUBUN = DataInterface.ReadStringFromSoapObject(soPrn, "GUBUN", "");
		PLT_KIND = DataInterface.ReadStringFromSoapObject(soPrn, "PLT_KIND", "");
		PLT_NAME = DataInterface.ReadStringFromSoapObject(soPrn, "PLT_NAME", "");
		
		// The OUT, IN, TOT and P_ keys are read as strings like every other field. No arithmetic
		// links PLT_TOT or the _SUM values to the other fields here.
		PLT_OUT_SUM = DataInterface.ReadStringFromSoapObject(soPrn, "PLT_OUT_SUM", "");
		PLT_OUT_ADD = DataInterface.ReadStringFromSoapObject(soPrn, "PLT_OUT_ADD", "");
		PLT_IN_SUM = DataInterface.ReadStringFromSoapObject(soPrn, "PLT_IN_SUM", "");
		PLT_IN_ADD = DataInterface.ReadStringFromSoapObject(soPrn, "PLT_IN_ADD", "");		
		PLT_TOT = DataInterface.ReadStringFromSoapObject(soPrn, "PLT_TOT", "");
		PLT_P_CNT = DataInterface.ReadStringFromSoapObject(soPrn, "PLT_P_CNT", "");
		PLT_P_AMT = DataInterface.ReadStringFromSoapObject(soPrn, "PLT_P_AMT", "");
		PLT_P_AMT_SUM = DataInterface.ReadStringFromSoapObject(soPrn, "PLT_P_AMT_SUM", "");
		
		// The A_ group mirrors the P_ group: a count, an amount and a sum key.
		PLT_A_CNT = DataInterface.ReadStringFromSoapObject(soPrn, "PLT_A_CNT", "");
		PLT_A_AMT = DataInterface.ReadStringFromSoapObject(soPrn, "PLT_A_AMT", "");
		PLT_A_AMT_SUM = DataInterface.ReadStringFromSoapObject(soPrn, "PLT_A_AMT_SUM", "");

		// GUBUN is logged only after all reads on the non-null path.
		Log.v("리턴출하 :: ", GUBUN);
	}
}
