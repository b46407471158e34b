/*
 * Seventeen string fields copied from one SoapObject row by matching property names. It has the
 * same set and read order as EMPLOY_RST_SELLTABLES but writes no log, and it lacks the PRE_BROKER
 * field that NOJO_RST_DOCSALES adds.
 */
package kr.co.dorriro.transfer;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class RST_DOCSALES {
	public String IDATE;
	public String KIND;
	public String BANIB_NO;
	public String SSERIAL;
	public String SSEQ;
	public String CODENAME;
	public String FARMNAME;
	public String ITEMNAME;
	public String WEIGHT;
	public String PACKNAME;
	public String GRADENAME;
	public String QTY;
	public String BOXCOUNT;
	public String KGCOST;
	public String COST;
	public String BROKER;
	public String SIZENAME;

	/**
	 * A null row returns immediately, leaving every field null rather than "".
	 */
	public RST_DOCSALES(SoapObject so) {
		if (so == null)
			return;

		// Each read passes the field's own name as the property key and "" as the default
		// argument.
		this.IDATE = DataInterface.ReadStringFromSoapObject(so, "IDATE", "");
		this.KIND = DataInterface.ReadStringFromSoapObject(so, "KIND", "");
		this.BANIB_NO = DataInterface.ReadStringFromSoapObject(so, "BANIB_NO","");
		this.SSERIAL = DataInterface.ReadStringFromSoapObject(so, "SSERIAL", "");
		this.SSEQ = DataInterface.ReadStringFromSoapObject(so, "SSEQ", "");
		this.CODENAME = DataInterface.ReadStringFromSoapObject(so, "CODENAME","");
		this.FARMNAME = DataInterface.ReadStringFromSoapObject(so, "FARMNAME","");
		this.ITEMNAME = DataInterface.ReadStringFromSoapObject(so, "ITEMNAME","");
		this.WEIGHT = DataInterface.ReadStringFromSoapObject(so, "WEIGHT", "");
		this.PACKNAME = DataInterface.ReadStringFromSoapObject(so, "PACKNAME","");
		this.GRADENAME = DataInterface.ReadStringFromSoapObject(so, "GRADENAME","");
		this.QTY = DataInterface.ReadStringFromSoapObject(so, "QTY", "");
		this.BOXCOUNT = DataInterface.ReadStringFromSoapObject(so, "BOXCOUNT","");
		this.KGCOST = DataInterface.ReadStringFromSoapObject(so, "KGCOST", "");
		this.COST = DataInterface.ReadStringFromSoapObject(so, "COST", "");
		this.BROKER = DataInterface.ReadStringFromSoapObject(so, "BROKER", "");
		this.SIZENAME = DataInterface.ReadStringFromSoapObject(so, "SIZENAME","");
	}
}
