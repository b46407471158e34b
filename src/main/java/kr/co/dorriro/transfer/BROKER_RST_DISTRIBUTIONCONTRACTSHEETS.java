/*
 * Copies one SOAP result row into fifteen public String fields, one ReadStringFromSoapObject call
 * per property of the same name. Its fields and keys match BROKER_RST_BIDHISTORYS plus FARMNAME.
 */
package kr.co.dorriro.transfer;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class BROKER_RST_DISTRIBUTIONCONTRACTSHEETS
{
	public String IDATE;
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

	public BROKER_RST_DISTRIBUTIONCONTRACTSHEETS(SoapObject soPrn)
	{
		// A null SoapObject leaves all fields at null. No reads or logs run in that case.
		if(soPrn == null)
		{
			return;
		}

		// The reads follow declaration order, with the field name as key and "" as the last
		// argument.
		IDATE = DataInterface.ReadStringFromSoapObject(soPrn, "IDATE", "");
		BANIB_NO = DataInterface.ReadStringFromSoapObject(soPrn, "BANIB_NO", "");
		SSERIAL = DataInterface.ReadStringFromSoapObject(soPrn, "SSERIAL", "");
		SSEQ = DataInterface.ReadStringFromSoapObject(soPrn, "SSEQ", "");
		CODENAME = DataInterface.ReadStringFromSoapObject(soPrn, "CODENAME", "");
		FARMNAME = DataInterface.ReadStringFromSoapObject(soPrn, "FARMNAME", "");
		ITEMNAME = DataInterface.ReadStringFromSoapObject(soPrn, "ITEMNAME", "");
		WEIGHT = DataInterface.ReadStringFromSoapObject(soPrn, "WEIGHT", "");
		PACKNAME = DataInterface.ReadStringFromSoapObject(soPrn, "PACKNAME", "");
		GRADENAME = DataInterface.ReadStringFromSoapObject(soPrn, "GRADENAME", "");
		QTY = DataInterface.ReadStringFromSoapObject(soPrn, "QTY", "");
		BOXCOUNT = DataInterface.ReadStringFromSoapObject(soPrn, "BOXCOUNT", "");
		KGCOST = DataInterface.ReadStringFromSoapObject(soPrn, "KGCOST", "");
		COST = DataInterface.ReadStringFromSoapObject(soPrn, "COST", "");
		BROKER = DataInterface.ReadStringFromSoapObject(soPrn, "BROKER", "");
	}
}
