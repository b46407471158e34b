/*
 * Reads IDATE and SERIAL from a SoapObject row, logging on entry even when the row is null, and
 * logging the parsed IDATE afterwards.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class ITEM_LIST_BIND {
	public String IDATE;
	public String SERIAL;

	public ITEM_LIST_BIND(SoapObject so) {
		Log.v("위치 :: ", "낙찰내역 리턴");
		if (so == null)
			return;

		this.IDATE = DataInterface.ReadStringFromSoapObject(so, "IDATE", "");
		this.SERIAL = DataInterface.ReadStringFromSoapObject(so, "SERIAL", "");
		Log.v("IDATE ::::", IDATE);
	}
}
