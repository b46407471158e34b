/*
 * Login reply holder like FARMER_RST_LOGIN, but it reads CHG_CODE where that class reads
 * EMCHUL_CODE, and it writes no log.
 */
package kr.co.dorriro.transfer;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class NOJO_RST_LOGIN {
	public String EMNAME;
	public String DEPARTCD;
	public String EMCODE;
	public String CHG_CODE;

	/**
	 * A null reply leaves all four fields null.
	 */
	public NOJO_RST_LOGIN(SoapObject so) {
		if (so == null)
			return;

		this.EMNAME = DataInterface.ReadStringFromSoapObject(so, "EMNAME", "");
		this.DEPARTCD= DataInterface.ReadStringFromSoapObject(so, "DEPARTCD",
				"");
		this.EMCODE = DataInterface.ReadStringFromSoapObject(so, "EMCODE", "");
		this.CHG_CODE = DataInterface.ReadStringFromSoapObject(so,
				"CHG_CODE", "");
	}
}
