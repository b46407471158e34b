/*
 * Holds the four string values read from a login reply's SoapObject, one property per field with a
 * "" default argument; a null reply leaves all four fields null.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class FARMER_RST_LOGIN {
	public String EMNAME;
	public String DEPARTCD;
	public String EMCODE;
	public String EMCHUL_CODE;

	public FARMER_RST_LOGIN(SoapObject so) {
		if (so == null)
			return;

		// The verbose log is written before any field is read, and only for a non-null reply.
		Log.v("위치 :: ", "로그인");

		this.EMNAME = DataInterface.ReadStringFromSoapObject(so, "EMNAME", "");
		this.DEPARTCD = DataInterface.ReadStringFromSoapObject(so, "DEPARTCD",
				"");
		this.EMCODE = DataInterface.ReadStringFromSoapObject(so, "EMCODE", "");
		this.EMCHUL_CODE = DataInterface.ReadStringFromSoapObject(so,
				"EMCHUL_CODE", "");
	}
}
