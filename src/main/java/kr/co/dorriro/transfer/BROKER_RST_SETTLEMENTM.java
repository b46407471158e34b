/*
 * Turns one SOAP result row into a flat holder of per-item settlement values for a broker. The
 * single constructor copies sixteen named properties of the given SoapObject into public String
 * fields of the same names, with no parsing or checks, so quantities, costs and amounts stay text
 * for the caller to convert.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

/**
 * 품목별 정산 타입
 */
public class BROKER_RST_SETTLEMENTM {
	
	public String IDATE;		// 출하일자				
	public String SSERIAL;	// 사진번호				
	public String SSEQ;		// 순번					
	public String CODENAME;	// 품목					
	public String FARMNAME;	// 브랜드				
	public String ITEMNAME;	// 규격					
	public String WEIGHT;		// 중량					
	public String STATENAME;	// 당도					
	public String PACKNAME;	// 용기					
	public String GRADE;		// 등급					
	public String QTY;		// 수량					
	public String KGCOST;		// Kg당단가			
	public String COST;		// 단가					
	public String AMT;		// 금액					
	public String HOLDNAME;	// 일자					
	public String BROKER;		// 브로커            
	
	public BROKER_RST_SETTLEMENTM(SoapObject thisObj){
		// Logs before the null test, so an entry appears even when no object is passed.
		Log.v("위치 :: ", "정산내역 리턴");
		// A null source returns at once, leaving every field at its Java default of null, so
		// readers must allow for null fields.
		if (thisObj == null) return;
		// Each key string names a property of the response, not the field, so renaming a field
		// alone keeps the mapping, while changing a key changes which property is read.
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
		BROKER = DataInterface.ReadStringFromSoapObject(thisObj, "BROKER", "");
		}
	}
