/*
 * Holds one per-item settlement row for a broker, built by copying fifteen named properties of a
 * SoapObject into public String fields. Compared with BROKER_RST_SETTLEMENTM it carries BANIB_NO,
 * GRADENAME and BOXCOUNT and lacks STATENAME, GRADE, AMT and HOLDNAME, so the two classes are not
 * interchangeable when reading a response.
 */
package kr.co.dorriro.transfer;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

/**
 * 품목별 정산 타입
 */
public class BROKER_RST_SETTLEMENTS {
	
	public String IDATE;		// 출하일자				
	public String BANIB_NO;	// 사진번호				
	public String SSERIAL;	// 시리얼	
	public String SSEQ;		// 순번					
	public String CODENAME;	// 품목					
	public String FARMNAME;	// 브랜드				
	public String ITEMNAME;	// 규격					
	public String WEIGHT;		// 중량					
	public String PACKNAME;	// 용기					
	public String GRADENAME;		// 등급				
	public String QTY;		// 수량					
	public String BOXCOUNT;		// 박스수				
	public String KGCOST;		// Kg당단가			
	public String COST;		// 단가					
	public String BROKER;		// 브로커            
	
	/**
	 * Unlike the M variant it writes no log line; a null source returns before any read, leaving
	 * all fields null.
	 */
	public BROKER_RST_SETTLEMENTS(SoapObject thisObj){
		// 서비스에서 리턴
		if (thisObj == null) return;
		IDATE = DataInterface.ReadStringFromSoapObject(thisObj, "IDATE", "");
		BANIB_NO = DataInterface.ReadStringFromSoapObject(thisObj, "BANIB_NO", "");
		SSERIAL = DataInterface.ReadStringFromSoapObject(thisObj, "SSERIAL", "");
		SSEQ = DataInterface.ReadStringFromSoapObject(thisObj, "SSEQ", "");
		CODENAME = DataInterface.ReadStringFromSoapObject(thisObj, "CODENAME", "");
		FARMNAME = DataInterface.ReadStringFromSoapObject(thisObj, "FARMNAME", "");

		ITEMNAME = DataInterface.ReadStringFromSoapObject(thisObj, "ITEMNAME", "");
		WEIGHT = DataInterface.ReadStringFromSoapObject(thisObj, "WEIGHT", "");
		PACKNAME = DataInterface.ReadStringFromSoapObject(thisObj, "PACKNAME", "");
		// The grade is read from the GRADENAME property here, not from GRADE as in the M variant.
		GRADENAME = DataInterface.ReadStringFromSoapObject(thisObj, "GRADENAME", "");
		QTY = DataInterface.ReadStringFromSoapObject(thisObj, "QTY", "");
		BOXCOUNT = DataInterface.ReadStringFromSoapObject(thisObj, "BOXCOUNT", "");
		KGCOST = DataInterface.ReadStringFromSoapObject(thisObj, "KGCOST", "");
		COST = DataInterface.ReadStringFromSoapObject(thisObj, "COST", "");
		BROKER = DataInterface.ReadStringFromSoapObject(thisObj, "BROKER", "");

	}
}
