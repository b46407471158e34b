/*
 * Carries one statement row from a SoapObject: a name, a business number, two totals, twelve
 * numbered AMTIN amounts and twelve numbered AMTOUT amounts, all as public String fields. The
 * constructor copies twenty-eight named properties one by one with no parsing, so the totals are
 * whatever the response holds and are not recomputed here from the numbered parts.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class CHULHA_RST_YEARSTATEM { //월정산내역
	//월 금액 모두 String형으로...
	public String NAME;			//브로커명
	public String BUSINESSNO;			//사업자번호				
	public String AMTIN_SUM;		//금액입합계
	public String AMTOUT_SUM;		//금액출합계
	public String AMTIN1;			//금액입1
	public String AMTIN2;			//금액입2
	public String AMTIN3;				//금액입3
	public String AMTIN4;			//금액입4
	public String AMTIN5;			//금액입5
	public String AMTIN6;			//금액입6
	public String AMTIN7;			//금액입7
	public String AMTIN8;			//금액입8
	public String AMTIN9;				//금액입9
	public String AMTIN10;			//금액입10
	public String AMTIN11;			//금액입11
	public String AMTIN12;			//금액입12
	public String AMTOUT1;		//금액출1
	public String AMTOUT2;			//금액출2
	public String AMTOUT3;			//금액출3
	public String AMTOUT4;			//금액출4
	public String AMTOUT5;			//금액출5
	public String AMTOUT6;			//금액출6
	public String AMTOUT7;			//금액출7
	public String AMTOUT8;			//금액출8
	public String AMTOUT9;			//금액출9
	public String AMTOUT10;				//금액출10
	public String AMTOUT11;			//금액출11
	public String AMTOUT12;			//금액출12
	
	/**
	 * Logs its marker before the null test; a null source then leaves all twenty-eight fields
	 * null.
	 */
	public CHULHA_RST_YEARSTATEM(SoapObject thisObj){
		Log.v("리턴 :: ", "M");
		if (thisObj == null) return;
		NAME = DataInterface.ReadStringFromSoapObject(thisObj, "NAME", "");
		BUSINESSNO = DataInterface.ReadStringFromSoapObject(thisObj, "BUSINESSNO", "");
		// Both totals come straight from the response; nothing here checks that AMTIN_SUM equals
		// AMTIN1 through AMTIN12 added up, or likewise for AMTOUT_SUM.
		AMTIN_SUM = DataInterface.ReadStringFromSoapObject(thisObj, "AMTIN_SUM", "");
		AMTOUT_SUM = DataInterface.ReadStringFromSoapObject(thisObj, "AMTOUT_SUM", "");
		// The AMTIN keys run from AMTIN1 to AMTIN12 with no zero padding, so a key built in a loop
		// would be "AMTIN" + i for i from 1 to 12, giving "AMTIN1", not "AMTIN01".
		AMTIN1 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTIN1", "");
		AMTIN2 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTIN2", "");
		AMTIN3 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTIN3", "");
		AMTIN4 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTIN4", "");
		AMTIN5 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTIN5", "");
		AMTIN6 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTIN6", "");
		AMTIN7 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTIN7", "");
		AMTIN8 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTIN8", "");
		AMTIN9 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTIN9", "");
		AMTIN10 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTIN10", "");
		AMTIN11 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTIN11", "");
		AMTIN12 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTIN12", "");
		// The AMTOUT keys follow the same pattern; as text, AMTOUT1 "1200" + AMTOUT2 "300" gives
		// "1200300", so each value must be parsed before summing, which would give 1500.
		AMTOUT1 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTOUT1", "");
		AMTOUT2 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTOUT2", "");
		AMTOUT3 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTOUT3", "");
		AMTOUT4 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTOUT4", "");
		AMTOUT5 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTOUT5", "");
		AMTOUT6 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTOUT6", "");
		AMTOUT7 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTOUT7", "");
		AMTOUT8 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTOUT8", "");
		AMTOUT9 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTOUT9", "");
		AMTOUT10 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTOUT10", "");
		AMTOUT11 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTOUT11", "");
		AMTOUT12 = DataInterface.ReadStringFromSoapObject(thisObj, "AMTOUT12", "");
		}
	}
