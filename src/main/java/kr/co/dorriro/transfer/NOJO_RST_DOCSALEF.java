/*
 * Row holder with the same eleven string fields as NOJO_RST_DOCSALEV, copied from a SoapObject by
 * property name; compared with NOJO_RST_DOCSALE it has no GRADENAME. There is no logging, and
 * every instance is built through the SoapObject constructor.
 */
package kr.co.dorriro.transfer;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class NOJO_RST_DOCSALEF {
	public String IDATE;
	public String KIND;
	public String SSERIAL;
	public String CODENAME;
	public String FARMNAME;
	public String ITEMNAME;
	public String WEIGHT;
	public String QTY;
	public String COST;
	public String BROKER;
	public String HOLD;

	/**
	 * Null input leaves all eleven fields null.
	 */
	public NOJO_RST_DOCSALEF(SoapObject so) {
		if (so == null)
			return;

		this.IDATE = DataInterface.ReadStringFromSoapObject(so, "IDATE", "");
		this.KIND = DataInterface.ReadStringFromSoapObject(so, "KIND", "");
		this.SSERIAL = DataInterface.ReadStringFromSoapObject(so, "SSERIAL", "");
		this.CODENAME = DataInterface.ReadStringFromSoapObject(so, "CODENAME", "");
		this.FARMNAME = DataInterface.ReadStringFromSoapObject(so, "FARMNAME", "");
		this.ITEMNAME = DataInterface.ReadStringFromSoapObject(so, "ITEMNAME", "");

		// GRADENAME is not read here, so this row type carries no grade name.
		this.WEIGHT = DataInterface.ReadStringFromSoapObject(so, "WEIGHT", "");
		this.QTY = DataInterface.ReadStringFromSoapObject(so, "QTY", "");
		this.COST = DataInterface.ReadStringFromSoapObject(so, "COST", "");
		this.BROKER = DataInterface.ReadStringFromSoapObject(so, "BROKER", "");
		this.HOLD = DataInterface.ReadStringFromSoapObject(so, "HOLD", "");
	}
}
