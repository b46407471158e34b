/*
 * Wraps a login reply: the constructor copies four named properties of a SoapObject into public
 * String fields, or leaves them all null when the object is null.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class CHULHA_RST_LOGIN {
	public String EMNAME;
	public String DEPARTCD;
	public String EMCODE;
	public String EMCHUL_CODE;

	public CHULHA_RST_LOGIN(SoapObject thisObj){
		if (thisObj == null) return;
		// Logged only after the null test passes, so a null source writes nothing.
		Log.v("위치 :: ", "로그인");
		EMNAME = DataInterface.ReadStringFromSoapObject(thisObj, "EMNAME", "");
		DEPARTCD = DataInterface.ReadStringFromSoapObject(thisObj, "DEPARTCD", "");
		EMCODE = DataInterface.ReadStringFromSoapObject(thisObj, "EMCODE", "");
		EMCHUL_CODE = DataInterface.ReadStringFromSoapObject(thisObj, "EMCHUL_CODE", "");
	}
}
