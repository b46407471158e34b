/*
 * Serializable holder of five date and time strings read from a SoapObject, with an empty
 * constructor for building one by hand.
 */
package kr.co.dorriro.transfer;

import iien.soap.DataInterface;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class SaleDate implements Serializable {
	public String saleDate;
	public String toDate;
	public String nextDate;

	/**
	 * Filled from the properties notEnterTimeS and notEnterTimeE.
	 */
	public String notEnterTimeS;
	public String notEnterTimeE;

	/**
	 * Leaves all five fields null.
	 */
	public SaleDate() {
	}

	/**
	 * Returns early on null; otherwise each field is read under its own name with a "" default
	 * argument.
	 */
	public SaleDate(SoapObject so) {
		if (so == null)
			return;

		this.saleDate = DataInterface.ReadStringFromSoapObject(so, "saleDate", "");
		this.toDate = DataInterface.ReadStringFromSoapObject(so, "toDate", "");
		this.nextDate = DataInterface.ReadStringFromSoapObject(so, "nextDate", "");
		this.notEnterTimeS = DataInterface.ReadStringFromSoapObject(so, "notEnterTimeS", "");
		this.notEnterTimeE = DataInterface.ReadStringFromSoapObject(so, "notEnterTimeE", "");
	}
}
