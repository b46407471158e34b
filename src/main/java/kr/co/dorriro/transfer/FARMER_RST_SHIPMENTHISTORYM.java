/*
 * Turns one SoapObject row into thirteen public strings, reading each property whose name matches
 * the field. It logs once on entry and logs the parsed CHULCODE at the end. Unlike the other
 * log-writing row classes shown, its entry log runs before the null check.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class FARMER_RST_SHIPMENTHISTORYM {
	public String IDATE;
	public String SSERIAL;
	public String SSEQ;
	public String CODE;
	public String CODENAME;
	public String FARMNAME;
	public String CHULCODE;
	public String ITEMNAME;
	public String WEIGHT;
	public String GRADE;
	public String QTY;
	public String KGCOST;
	public String COST;

	public FARMER_RST_SHIPMENTHISTORYM(SoapObject so) {
		// Runs before the null check, so a null row still produces this log line while every field
		// stays null.
		Log.v("리턴 :: ", "M");
		if (so == null)
			return;

		this.IDATE = DataInterface.ReadStringFromSoapObject(so, "IDATE", "");
		this.SSERIAL = DataInterface.ReadStringFromSoapObject(so, "SSERIAL", "");
		this.SSEQ = DataInterface.ReadStringFromSoapObject(so, "SSEQ", "");
		this.CODE = DataInterface.ReadStringFromSoapObject(so, "CODE", "");
		this.CODENAME = DataInterface.ReadStringFromSoapObject(so, "CODENAME", "");
		this.FARMNAME = DataInterface.ReadStringFromSoapObject(so, "FARMNAME", "");
		this.CHULCODE = DataInterface.ReadStringFromSoapObject(so, "CHULCODE", "");
		this.ITEMNAME = DataInterface.ReadStringFromSoapObject(so, "ITEMNAME", "");
		this.WEIGHT = DataInterface.ReadStringFromSoapObject(so, "WEIGHT", "");
		this.GRADE = DataInterface.ReadStringFromSoapObject(so, "GRADE", "");
		this.QTY = DataInterface.ReadStringFromSoapObject(so, "QTY", "");
		this.KGCOST = DataInterface.ReadStringFromSoapObject(so, "KGCOST", "");
		this.COST = DataInterface.ReadStringFromSoapObject(so, "COST", "");

		// Reached only for a non-null row, after CHULCODE has been assigned from the reply.
		Log.v("리턴출하 :: ", this.CHULCODE);
	}
}
