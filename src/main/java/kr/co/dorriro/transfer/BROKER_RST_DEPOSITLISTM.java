/*
 * Copies one SOAP result row into six public String fields and logs KIND once they are read.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class BROKER_RST_DEPOSITLISTM
{
	public String IDATE;
	public String AMT1;
	public String AMT2;
	public String IAMT;
	public String JAMT;
	public String KIND;

	public BROKER_RST_DEPOSITLISTM(SoapObject soPrn)
	{
		Log.v("위치 :: ", "리턴");

		// With null input the method returns before any read or the KIND log, so all fields stay
		// null.
		if(soPrn == null)
		{
			return;
		}

		IDATE = DataInterface.ReadStringFromSoapObject(soPrn, "IDATE", "");
		AMT1 = DataInterface.ReadStringFromSoapObject(soPrn, "AMT1", "");
		AMT2 = DataInterface.ReadStringFromSoapObject(soPrn, "AMT2", "");
		IAMT = DataInterface.ReadStringFromSoapObject(soPrn, "IAMT", "");
		JAMT = DataInterface.ReadStringFromSoapObject(soPrn, "JAMT", "");
		KIND = DataInterface.ReadStringFromSoapObject(soPrn, "KIND", "");
		// The log runs only after KIND has been read from a non-null object.
		Log.v("리턴브로커 :: ", KIND);
	}
}
