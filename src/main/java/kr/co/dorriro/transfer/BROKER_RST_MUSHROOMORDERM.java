/*
 * Maps one SOAP result row onto sixteen public String fields and is Serializable, so instances can
 * be passed as serialized objects. It declares no serialVersionUID, so adding or removing fields
 * changes the JVM-computed identifier.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

/**
 * The annotation only silences the missing serialVersionUID warning. It does not fix a version
 * identifier.
 */
@SuppressWarnings("serial")
public class BROKER_RST_MUSHROOMORDERM implements Serializable
{
	public String IDATE;
	public String SERIAL;
	public String ITEM;
	public String ITEM_NAME;
	public String QTY;
	public String WEIGHT;
	public String CHUL_CODE;
	public String MEMO;
	public String FARM_NAME;
	public String BRAND_NAME;
	public String CONFIRM_YN;
	public String STATE;
	public String STATE_NAME;
	public String BROKER;
	public String CODE;
	public String BIND;

	/**
	 * The "M" marker is logged before the null check, so it also appears for null input.
	 */
	public BROKER_RST_MUSHROOMORDERM(SoapObject soPrn)
	{
		Log.v("리턴 :: ", "M");

		// Returning here leaves all sixteen fields null.
		if(soPrn == null)
		{
			return;
		}

		IDATE = DataInterface.ReadStringFromSoapObject(soPrn, "IDATE", "");
		// The SERIAL field is read from the "S_SERIAL" key, the only read in this class whose key
		// differs from its field name. Keep this key if the field is renamed.
		SERIAL = DataInterface.ReadStringFromSoapObject(soPrn, "S_SERIAL", "");
		ITEM = DataInterface.ReadStringFromSoapObject(soPrn, "ITEM", "");		
		ITEM_NAME = DataInterface.ReadStringFromSoapObject(soPrn, "ITEM_NAME", "");
		QTY = DataInterface.ReadStringFromSoapObject(soPrn, "QTY", "");
		WEIGHT = DataInterface.ReadStringFromSoapObject(soPrn, "WEIGHT", "");
		CHUL_CODE = DataInterface.ReadStringFromSoapObject(soPrn, "CHUL_CODE", "");
		MEMO = DataInterface.ReadStringFromSoapObject(soPrn, "MEMO", "");
		FARM_NAME = DataInterface.ReadStringFromSoapObject(soPrn, "FARM_NAME", "");
		BRAND_NAME = DataInterface.ReadStringFromSoapObject(soPrn, "BRAND_NAME", "");
		CONFIRM_YN = DataInterface.ReadStringFromSoapObject(soPrn, "CONFIRM_YN", "");
		STATE = DataInterface.ReadStringFromSoapObject(soPrn, "STATE", "");
		STATE_NAME = DataInterface.ReadStringFromSoapObject(soPrn, "STATE_NAME", "");
		BROKER = DataInterface.ReadStringFromSoapObject(soPrn, "BROKER", "");		
		CODE = DataInterface.ReadStringFromSoapObject(soPrn, "CODE", "");
		BIND = DataInterface.ReadStringFromSoapObject(soPrn, "BIND", "");
	}
}
