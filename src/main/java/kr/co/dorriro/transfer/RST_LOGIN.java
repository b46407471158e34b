/*
 * Reads EMID, EMNAME and DEPARTCD from a login SoapObject; a null reply leaves all three null.
 */
package kr.co.dorriro.transfer;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class RST_LOGIN {
	public String EMID;
	public String EMNAME;
	public String DEPARTCD;

	public RST_LOGIN(SoapObject so) {
		if (so == null)
			return;

		this.EMID = DataInterface.ReadStringFromSoapObject(so, "EMID", "");
		this.EMNAME = DataInterface.ReadStringFromSoapObject(so, "EMNAME", "");
		this.DEPARTCD = DataInterface.ReadStringFromSoapObject(so, "DEPARTCD",
				"");
	}
}
