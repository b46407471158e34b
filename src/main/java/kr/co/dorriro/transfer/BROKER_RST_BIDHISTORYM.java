/*
 * Maps one SOAP result row onto twelve public String fields, each read from the property with the
 * same name. The constructor is the only writer, and callers read the fields directly.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class BROKER_RST_BIDHISTORYM
{
	public String IDATE;
	public String SSERIAL;
	public String SSEQ;
	public String CODENAME;
	public String FARMNAME;
	public String ITEMNAME;
	public String WEIGHT;
	public String GRADE;
	public String QTY;
	public String KGCOST;
	public String COST;
	public String BROKER;

	public BROKER_RST_BIDHISTORYM(SoapObject soPrn)
	{
		Log.v("위치 :: ", "낙찰내역 리턴");

		// With null input the method returns before the reads and the four logs, and all twelve
		// fields stay null.
		if(soPrn == null)
		{
			return;
		}

		// Each key literal here matches its field name. Keep this pairing when adding or renaming
		// fields.
		IDATE = DataInterface.ReadStringFromSoapObject(soPrn, "IDATE", "");
		SSERIAL = DataInterface.ReadStringFromSoapObject(soPrn, "SSERIAL", "");
		SSEQ = DataInterface.ReadStringFromSoapObject(soPrn, "SSEQ", "");
		CODENAME = DataInterface.ReadStringFromSoapObject(soPrn, "CODENAME", "");
		FARMNAME = DataInterface.ReadStringFromSoapObject(soPrn, "FARMNAME", "");
		ITEMNAME = DataInterface.ReadStringFromSoapObject(soPrn, "ITEMNAME", "");
		WEIGHT = DataInterface.ReadStringFromSoapObject(soPrn, "WEIGHT", "");
		GRADE = DataInterface.ReadStringFromSoapObject(soPrn, "GRADE", "");
		QTY = DataInterface.ReadStringFromSoapObject(soPrn, "QTY", "");
		KGCOST = DataInterface.ReadStringFromSoapObject(soPrn, "KGCOST", "");
		COST = DataInterface.ReadStringFromSoapObject(soPrn, "COST", "");
		BROKER = DataInterface.ReadStringFromSoapObject(soPrn, "BROKER", "");

		// These logs print IDATE, CODENAME, BROKER and KGCOST in that order, after every field has
		// been read.
		Log.v("IDATE ::::", IDATE);
		Log.v("CODENAME ::::", CODENAME);
		Log.v("BROKER ::::", BROKER);
		Log.v("KGCOST ::::", KGCOST);
	}
}
