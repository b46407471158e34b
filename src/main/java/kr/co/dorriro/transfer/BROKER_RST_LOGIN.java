/*
 * Holds the eight fields read from one SOAP login result, each from the property of the same name.
 * They are set only in the constructor, and nothing is logged.
 */
package kr.co.dorriro.transfer;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class BROKER_RST_LOGIN
{
	public String EMNAME;
	public String DEPARTCD;
	public String EMCODE;
	public String CHG_CODE;
	public String BROKER;
	public String USE_YN;
	public String KIND;
	public String STORE_NO;

	public BROKER_RST_LOGIN(SoapObject soPrn)
	{
		// Null input returns with every field, including USE_YN and KIND, still null. Callers must
		// check for null before comparing them.
		if(soPrn == null)
		{
			return;
		}

		// Each key literal matches its field name exactly. The reads run in declaration order.
		EMNAME = DataInterface.ReadStringFromSoapObject(soPrn, "EMNAME", "");
		DEPARTCD = DataInterface.ReadStringFromSoapObject(soPrn, "DEPARTCD", "");
		EMCODE = DataInterface.ReadStringFromSoapObject(soPrn, "EMCODE", "");
		CHG_CODE = DataInterface.ReadStringFromSoapObject(soPrn, "CHG_CODE", "");
		BROKER = DataInterface.ReadStringFromSoapObject(soPrn, "BROKER", "");
		USE_YN = DataInterface.ReadStringFromSoapObject(soPrn, "USE_YN", "");
		KIND = DataInterface.ReadStringFromSoapObject(soPrn, "KIND", "");
		STORE_NO = DataInterface.ReadStringFromSoapObject(soPrn, "STORE_NO", "");
	}
}
