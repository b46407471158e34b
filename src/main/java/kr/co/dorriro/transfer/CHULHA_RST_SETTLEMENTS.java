/*
 * Holds one settlement detail row read from a SoapObject, copying fourteen named properties into
 * public String fields in the constructor. It has the shape of BROKER_RST_SETTLEMENTS but with
 * KIND in place of BANIB_NO and no BROKER field.
 */
package kr.co.dorriro.transfer;

import android.util.Log;

import iien.soap.DataInterface;

import org.ksoap2.serialization.SoapObject;

public class CHULHA_RST_SETTLEMENTS {
		public String IDATE;			//출하일자				
		public String KIND;			//거래형태
		public String SSERIAL;			//시리얼
		public String SSEQ;				//순번
		public String CODENAME;			//코드명
		public String FARMNAME;			//팜명
		public String ITEMNAME;			//품목명
		public String WEIGHT;			//중량
		public String PACKNAME;			//포장명
		public String GRADENAME;				//등급명
		public String QTY;				//수량
		public String BOXCOUNT;				//박스수
		public String KGCOST;			//단가
		public String COST;				//금액
		
		/**
		 * A null source returns before the log line, so only non-null rows log the S marker; the
		 * fields then stay null.
		 */
		public CHULHA_RST_SETTLEMENTS(SoapObject thisObj){
			//서비스에서 리턴
			if (thisObj == null) return;
			Log.v("리턴 :: ", "S");
			IDATE = DataInterface.ReadStringFromSoapObject(thisObj, "IDATE", "");
			KIND = DataInterface.ReadStringFromSoapObject(thisObj, "KIND", "");
			SSERIAL = DataInterface.ReadStringFromSoapObject(thisObj, "SSERIAL", "");
			SSEQ = DataInterface.ReadStringFromSoapObject(thisObj, "SSEQ", "");
			CODENAME = DataInterface.ReadStringFromSoapObject(thisObj, "CODENAME", "");
			FARMNAME = DataInterface.ReadStringFromSoapObject(thisObj, "FARMNAME", "");
			ITEMNAME = DataInterface.ReadStringFromSoapObject(thisObj, "ITEMNAME", "");
			WEIGHT = DataInterface.ReadStringFromSoapObject(thisObj, "WEIGHT", "");
			PACKNAME = DataInterface.ReadStringFromSoapObject(thisObj, "PACKNAME", "");
			GRADENAME = DataInterface.ReadStringFromSoapObject(thisObj, "GRADENAME", "");
			QTY = DataInterface.ReadStringFromSoapObject(thisObj, "QTY", "");
			BOXCOUNT = DataInterface.ReadStringFromSoapObject(thisObj, "BOXCOUNT", "");
			// KGCOST and COST are kept as text, so any sum or comparison needs parsing first:
			// joining the Strings "10" and "5" with + gives "105", not 15.
			KGCOST = DataInterface.ReadStringFromSoapObject(thisObj, "KGCOST", "");
			COST = DataInterface.ReadStringFromSoapObject(thisObj, "COST", "");
			}
		}
