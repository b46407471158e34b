/*
 * Copies five properties of one SOAP result into public String fields and logs MEMO at the end.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class BROKER_RST_RESERVATIONM
{
	public String IDATE;
	public String ITEM;
	public String QTY;
	public String CHUL_CODE;
	public String MEMO;

	public BROKER_RST_RESERVATIONM(SoapObject soPrn)
	{
		Log.v("리턴 :: ", "M");

		// Null input returns early, leaving all five fields null and skipping the MEMO log.
		if(soPrn == null)
		{
			return;
		}

		IDATE = DataInterface.ReadStringFromSoapObject(soPrn, "IDATE", "");
		ITEM = DataInterface.ReadStringFromSoapObject(soPrn, "ITEM", "");		
		QTY = DataInterface.ReadStringFromSoapObject(soPrn, "QTY", "");
		CHUL_CODE = DataInterface.ReadStringFromSoapObject(soPrn, "CHUL_CODE", "");
		MEMO = DataInterface.ReadStringFromSoapObject(soPrn, "MEMO", "");

		// This log is reached only after every read has run.
		Log.v("리턴출하 :: ", MEMO);
	}
}
