/*
 * Serializable holder of ten string fields read from a SoapObject by camel-case property names.
 * Because it implements Serializable, an instance can travel in an Android Bundle or Intent extra.
 * A second, empty constructor allows building one without a reply.
 */
package kr.co.dorriro.transfer;

import iien.soap.DataInterface;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class GoodsEntity implements Serializable {
	public String key;
	public String kind;
	public String store;
	public String item;
	public String itemName;
	public String weight;
	public String state;
	public String stateName;
	public String bind;
	public String itemGbName;

	/**
	 * A null argument returns before any read, leaving every field null.
	 */
	public GoodsEntity(SoapObject so) {
		if (so == null)
			return;

		this.key = DataInterface.ReadStringFromSoapObject(so, "key", "");
		this.kind = DataInterface.ReadStringFromSoapObject(so, "kind", "");
		this.store = DataInterface.ReadStringFromSoapObject(so, "store", "");
		this.item = DataInterface.ReadStringFromSoapObject(so, "item", "");
		this.itemName = DataInterface.ReadStringFromSoapObject(so, "itemName", "");
		this.weight = DataInterface.ReadStringFromSoapObject(so, "weight", "");
		this.state = DataInterface.ReadStringFromSoapObject(so, "state", "");
		this.stateName = DataInterface.ReadStringFromSoapObject(so, "stateName", "");
		this.bind = DataInterface.ReadStringFromSoapObject(so, "bind", "");
		this.itemGbName = DataInterface.ReadStringFromSoapObject(so, "itemGbName", "");
	}

	/**
	 * Leaves every field null, so callers can fill an entity field by field without a SOAP reply.
	 */
	public GoodsEntity() {
	}
}
