/*
 * Holds one row of a SOAP result as public String fields that the constructor fills once from the
 * SoapObject properties with the same names. The string literals passed to
 * DataInterface.ReadStringFromSoapObject decide what is read, not the field names, so a field and
 * its key have to be changed together.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class BROKER_RST_BIDHISTORYBYITEMM
{
	public String IDATE;
	public String SERIAL;
	public String BROKER;
	public String CHULHANAME;
	public String BRANDNAME;
	public String ITEMNAME;
	public String WEIGHT;
	public String STATENAME;
	public String PACKNAME;
	public String GRADENAME;
	public String KGCOST;
	public String HOLDNAME;
	public String CHECKNAME;
	public String QTY;
	public String COST;
	public String AMT;
	public String VALUEQTY;

	/**
	 * Logs a fixed location marker before the null check, so the marker appears even when there is
	 * no input.
	 */
	public BROKER_RST_BIDHISTORYBYITEMM(SoapObject soPrn)
	{
		Log.v("위치 :: ", "낙찰내역 리턴");

		// A null SoapObject ends construction before any read or the IDATE log, so every field
		// keeps Java's default of null.
		if(soPrn == null)
		{
			return;
		}

		// Every read uses the same call shape: the object, the property key and "" as the last
		// argument. A new field needs both a declaration and a read like these.
		IDATE = DataInterface.ReadStringFromSoapObject(soPrn, "IDATE", "");
		SERIAL = DataInterface.ReadStringFromSoapObject(soPrn, "SERIAL", "");
		BROKER = DataInterface.ReadStringFromSoapObject(soPrn, "BROKER", "");
		CHULHANAME = DataInterface.ReadStringFromSoapObject(soPrn, "CHULHANAME", "");
		BRANDNAME = DataInterface.ReadStringFromSoapObject(soPrn, "BRANDNAME", "");
		ITEMNAME = DataInterface.ReadStringFromSoapObject(soPrn, "ITEMNAME", "");
		WEIGHT = DataInterface.ReadStringFromSoapObject(soPrn, "WEIGHT", "");
		STATENAME = DataInterface.ReadStringFromSoapObject(soPrn, "STATENAME", "");
		PACKNAME = DataInterface.ReadStringFromSoapObject(soPrn, "PACKNAME", "");
		GRADENAME = DataInterface.ReadStringFromSoapObject(soPrn, "GRADENAME", "");
		KGCOST = DataInterface.ReadStringFromSoapObject(soPrn, "KGCOST", "");
		HOLDNAME = DataInterface.ReadStringFromSoapObject(soPrn, "HOLDNAME", "");
		CHECKNAME = DataInterface.ReadStringFromSoapObject(soPrn, "CHECKNAME", "");
		QTY = DataInterface.ReadStringFromSoapObject(soPrn, "QTY", "");
		COST = DataInterface.ReadStringFromSoapObject(soPrn, "COST", "");
		AMT = DataInterface.ReadStringFromSoapObject(soPrn, "AMT", "");
		VALUEQTY = DataInterface.ReadStringFromSoapObject(soPrn, "VALUEQTY", "");

		// Only IDATE is logged, after all seventeen reads, and only for non-null input.
		Log.v("IDATE ::::", IDATE);
	}
}
