/*
 * Maps one settlement row from a SOAP response into public String fields, copying sixteen named
 * properties in the constructor without conversion. It matches BROKER_RST_SETTLEMENTM field for
 * field except that the last field is CHUL_CODE instead of BROKER, and it logs that value once the
 * copy is done.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class CHULHA_RST_SETTLEMENTM {
	public String IDATE;			//출하일자
	public String SSERIAL;			//시리얼
	public String SSEQ;				//순번
	public String CODENAME;			//코드명
	public String FARMNAME;			//팜명
	public String ITEMNAME;			//품목명
	public String WEIGHT;			//중량
	public String STATENAME;			//당도
	public String PACKNAME;			//포장명
	public String GRADE;				//등급
	public String QTY;				//수량
	public String KGCOST;			//단가
	public String COST;				//금액
	public String AMT;				//합계
	public String HOLDNAME;				//입고일
	public String CHUL_CODE;				//출하장

	public CHULHA_RST_SETTLEMENTM(SoapObject thisObj){
		// This marker log runs before the null test, so it fires for every construction, a null
		// source included.
		Log.v("리턴 :: ", "M");
		// With a null source the constructor returns here, so the CHUL_CODE log below is never
		// reached and all fields stay null.
		if (thisObj == null) return;
		IDATE = DataInterface.ReadStringFromSoapObject(thisObj, "IDATE", "");
		SSERIAL = DataInterface.ReadStringFromSoapObject(thisObj, "SSERIAL", "");
		SSEQ = DataInterface.ReadStringFromSoapObject(thisObj, "SSEQ", "");
		CODENAME = DataInterface.ReadStringFromSoapObject(thisObj, "CODENAME", "");
		FARMNAME = DataInterface.ReadStringFromSoapObject(thisObj, "FARMNAME", "");
		ITEMNAME = DataInterface.ReadStringFromSoapObject(thisObj, "ITEMNAME", "");
		WEIGHT = DataInterface.ReadStringFromSoapObject(thisObj, "WEIGHT", "");
		STATENAME = DataInterface.ReadStringFromSoapObject(thisObj, "STATENAME", "");
		PACKNAME = DataInterface.ReadStringFromSoapObject(thisObj, "PACKNAME", "");
		GRADE = DataInterface.ReadStringFromSoapObject(thisObj, "GRADE", "");
		QTY = DataInterface.ReadStringFromSoapObject(thisObj, "QTY", "");
		KGCOST = DataInterface.ReadStringFromSoapObject(thisObj, "KGCOST", "");
		COST = DataInterface.ReadStringFromSoapObject(thisObj, "COST", "");
		AMT = DataInterface.ReadStringFromSoapObject(thisObj, "AMT", "");
		HOLDNAME = DataInterface.ReadStringFromSoapObject(thisObj, "HOLDNAME", "");
		CHUL_CODE = DataInterface.ReadStringFromSoapObject(thisObj, "CHUL_CODE", "");
		Log.v("리턴출하 :: ", CHUL_CODE);
		}
	}
