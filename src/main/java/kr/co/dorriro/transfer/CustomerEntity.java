/*
 * Describes one customer, either filled from a SoapObject by the second constructor or left
 * unfilled by the first for setting by hand. Unlike the other row classes, its property keys are
 * lower camel case and match its field names exactly.
 */
package kr.co.dorriro.transfer;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class CustomerEntity {
	public String kind;	//유형코드(기타, FARM, CHUL)
	public String store;//출하장코드(FARM, CHUL)
	public String farmName;//FARM명(FARM, CHUL)
	public String brandName;//브랜드명(FARM, CHUL)
	public String chulCode;	//출하지(FARM)
	public String name;	//이름
	public String code;	//ID

	/**
	 * Leaves all seven fields null.
	 */
	public CustomerEntity() {}

	public CustomerEntity(SoapObject soapCustomer) {
		// A null source leaves the object as the no-argument constructor would.
		if (soapCustomer == null) return;
		kind = DataInterface.ReadStringFromSoapObject(soapCustomer, "kind", "");	
		store = DataInterface.ReadStringFromSoapObject(soapCustomer, "store", "");
		farmName = DataInterface.ReadStringFromSoapObject(soapCustomer, "farmName", "");
		brandName = DataInterface.ReadStringFromSoapObject(soapCustomer, "brandName", "");		
		chulCode = DataInterface.ReadStringFromSoapObject(soapCustomer, "chulCode", "");
		name = DataInterface.ReadStringFromSoapObject(soapCustomer, "name", "");
		code = DataInterface.ReadStringFromSoapObject(soapCustomer, "code", "");
	}
}
