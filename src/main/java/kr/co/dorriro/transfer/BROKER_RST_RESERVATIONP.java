/*
 * Fills six public String fields from one SOAP result with the same keys as
 * BROKER_RST_MUSHROOMORDERP, then logs MEMO.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class BROKER_RST_RESERVATIONP
{
	public String IDATE;
	public String ITEM;
	public String QTY;
	public String MEMO;
	public String BROKER;
	public String REG_ID;

	public BROKER_RST_RESERVATIONP(SoapObject soPrn)
	{
		Log.v("리턴 :: ", "M");

		// A null SoapObject returns before any read, so every field stays null and MEMO is not
		// logged.
		if(soPrn == null)
		{
			return;
		}

		IDATE = DataInterface.ReadStringFromSoapObject(soPrn, "IDATE", "");
		ITEM = DataInterface.ReadStringFromSoapObject(soPrn, "ITEM", "");		
		QTY = DataInterface.ReadStringFromSoapObject(soPrn, "QTY", "");
		MEMO = DataInterface.ReadStringFromSoapObject(soPrn, "MEMO", "");
		BROKER = DataInterface.ReadStringFromSoapObject(soPrn, "BROKER", "");
		REG_ID = DataInterface.ReadStringFromSoapObject(soPrn, "REG_ID", "");

		// MEMO is logged after the REG_ID read, the last of the six.
		Log.v("리턴출하 :: ", MEMO);
	}
}
