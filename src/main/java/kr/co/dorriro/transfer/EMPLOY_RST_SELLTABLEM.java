/*
 * Copies eleven named properties of a SoapObject into public String fields of the same names and
 * logs the CHUL_CODE value at the end. Its field set overlaps CHULHA_RST_SETTLEMENTM but adds KIND
 * and drops SSEQ, STATENAME, PACKNAME, KGCOST, AMT and HOLDNAME.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

/**
 * 품목별 시세 대기 타입
 */
public class EMPLOY_RST_SELLTABLEM {
	
	public String IDATE;		// 출하일자				
	public String KIND;			// 출하형태				
	public String SSERIAL;		// 사진번호				
	public String CODENAME;		// 출하장명				
	public String FARMNAME;		// 브랜드				
	public String ITEMNAME;		// 품목명				
	public String WEIGHT;		// 중량
	public String GRADE;		// 등급
	public String QTY;			// 수량
	public String COST;			// 금액
	public String CHUL_CODE;	// 출하장코드
	
	
	public EMPLOY_RST_SELLTABLEM(SoapObject thisObj){
		// Runs before the null test, so it logs for a null source too; the early return then skips
		// the CHUL_CODE log.
		Log.v("리턴 :: ", "M");
		if (thisObj == null) return;
		IDATE = DataInterface.ReadStringFromSoapObject(thisObj, "IDATE", "");
		KIND = DataInterface.ReadStringFromSoapObject(thisObj, "KIND", "");
		SSERIAL = DataInterface.ReadStringFromSoapObject(thisObj, "SSERIAL", "");
		CODENAME = DataInterface.ReadStringFromSoapObject(thisObj, "CODENAME", "");
		FARMNAME = DataInterface.ReadStringFromSoapObject(thisObj, "FARMNAME", "");
		ITEMNAME = DataInterface.ReadStringFromSoapObject(thisObj, "ITEMNAME", "");
		WEIGHT = DataInterface.ReadStringFromSoapObject(thisObj, "WEIGHT", "");
		GRADE = DataInterface.ReadStringFromSoapObject(thisObj, "GRADE", "");
		QTY = DataInterface.ReadStringFromSoapObject(thisObj, "QTY", "");
		COST = DataInterface.ReadStringFromSoapObject(thisObj, "COST", "");
		CHUL_CODE = DataInterface.ReadStringFromSoapObject(thisObj, "CHUL_CODE", "");
		Log.v("리턴출하 :: ", CHUL_CODE);
		}
	}
