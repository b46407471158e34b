/*
 * Holds the single VERSION string read from a SoapObject; a null reply leaves it null.
 */
package kr.co.dorriro.transfer;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class VERSION_CHECK {
	public String VERSION;

	public VERSION_CHECK(SoapObject so) {
		if (so == null)
			return;

		this.VERSION = DataInterface.ReadStringFromSoapObject(so, "VERSION", "");
	}
}
