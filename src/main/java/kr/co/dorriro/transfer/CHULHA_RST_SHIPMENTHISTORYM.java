/*
 * Reads one shipment-history row out of a SoapObject, copying thirteen named properties into
 * public String fields. Besides CODENAME it keeps the CODE property, and it logs CHULCODE after
 * the copy.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class CHULHA_RST_SHIPMENTHISTORYM { //출하이력
	public String IDATE;		//출하일자				
	public String SSERIAL;		//시리얼
	public String SSEQ;			//순번
	public String CODE;			//브로커코드
	public String CODENAME;			//브로커명
	public String FARMNAME;		//출하자
	public String CHULCODE;			//출하장코드
	public String ITEMNAME;			//품목명
	public String WEIGHT;			//중량
	public String GRADE;			//등급
	public String QTY;				//수량
	public String KGCOST;			//Kg당단가
	public String COST;				//단가
	
	public CHULHA_RST_SHIPMENTHISTORYM(SoapObject thisObj){
		// Logged before the null test, so this runs even for a null source.
		Log.v("리턴 :: ", "M");
		// Returning here also skips the CHULCODE log at the end and leaves every field null.
		if (thisObj == null) return;
		IDATE = DataInterface.ReadStringFromSoapObject(thisObj, "IDATE", "");
		SSERIAL = DataInterface.ReadStringFromSoapObject(thisObj, "SSERIAL", "");
		SSEQ = DataInterface.ReadStringFromSoapObject(thisObj, "SSEQ", "");
		CODE = DataInterface.ReadStringFromSoapObject(thisObj, "CODE", "");
		CODENAME = DataInterface.ReadStringFromSoapObject(thisObj, "CODENAME", "");
		FARMNAME = DataInterface.ReadStringFromSoapObject(thisObj, "FARMNAME", "");
		// The key is CHULCODE without an underscore, unlike CHUL_CODE in CHULHA_RST_SETTLEMENTM
		// and EMPLOY_RST_SELLTABLEM, so the keys of these classes are not interchangeable.
		CHULCODE = DataInterface.ReadStringFromSoapObject(thisObj, "CHULCODE", "");
		ITEMNAME = DataInterface.ReadStringFromSoapObject(thisObj, "ITEMNAME", "");
		WEIGHT = DataInterface.ReadStringFromSoapObject(thisObj, "WEIGHT", "");
		GRADE = DataInterface.ReadStringFromSoapObject(thisObj, "GRADE", "");
		QTY = DataInterface.ReadStringFromSoapObject(thisObj, "QTY", "");
		KGCOST = DataInterface.ReadStringFromSoapObject(thisObj, "KGCOST", "");
		COST = DataInterface.ReadStringFromSoapObject(thisObj, "COST", "");
		Log.v("리턴출하 :: ", CHULCODE);
		}
	}
