/*
 * Shows one sale record as a two-column list of label and value rows. The identifying keys arrive
 * as intent extras from the history list screen and go to getChulhaShipmentHistoryS. Only a result
 * with exactly one record is expanded into twelve SaleData rows. Any other result clears the saved
 * keys and shows a no-data message. ObjectAdapter shares lstObjects, so LoadData only has to fill
 * that list.
 */
package kr.co.cyriro.jachulha;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import iien.utils.IIConst;
import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.util.ArrayList;

import kr.co.cyriro.R;
import kr.co.dorriro.transfer.CHULHA_RST_SHIPMENTHISTORYS;
import kr.co.dorriro.transfer.clsService;

/**
 * 출하->판매이력(일자/건)->건별 조회
 *
 */
public class ChulhaShipmentHistoryS extends IIListActivity implements View.OnClickListener {
	
	private clsService DI = null;

	private ObjectAdapter m_adapter; // 리스트 adapter
	private ArrayList<SaleData> lstObjects; // 리스트 데이터 => group, 값을 두개로 하려고 함
	
	public ChulhaShipmentHistoryS() {
		DI = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://app.example/JAServiceChulha.asmx");
		lstObjects = new ArrayList<SaleData>();
		
	}
	
	// 넘어온 자료 변수
	private String saveIDATE = "", saveKIND = "", saveSSERIAL = "", saveSSEQ = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chulha_shipmenthistorys_act);
		
		// Activity 제목표시줄에 로그인 사용자 정보 출력
		setTitle("사용자 : " + IIConst.LoginUSERNAME + "님");

		// View
		TextView tvUser = (TextView) this.findViewById(R.id.tvChulhaShipmentHistorySMUser);
		tvUser.setText("사용자:" + IIConst.LoginUSERNAME);
		
		// 리스트 row 표시 지정
		m_adapter = new ObjectAdapter(ChulhaShipmentHistoryS.this, R.layout.chulha_shipmenthistorys_row, lstObjects);
		
		// intent로 넘어온 자료를 받음
		saveIDATE = FromExtra.getString("idate");
		saveKIND = FromExtra.getString("kind");
		saveSSERIAL = FromExtra.getString("sserial");
		saveSSEQ = FromExtra.getString("sseq");
		
		Log.v("경로 :::: ","상세외부1");
		Log.v("경로 :::: ",saveIDATE);
		Log.v("경로 :::: ",saveKIND);
		Log.v("경로 :::: ",saveSSERIAL);
		Log.v("경로 :::: ",saveSSEQ);
		
		// 전송자료 조회
		LoadData();
		
		setListAdapter(m_adapter);
		
	}
	
	// 상세조회 해오기
	private void LoadData() {
		
		CHULHA_RST_SHIPMENTHISTORYS[] dataList = DI.getChulhaShipmentHistoryS(saveIDATE, saveKIND, saveSSERIAL, saveSSEQ );
		
		lstObjects.clear();
		// Only a result of exactly one record is shown. Zero records, several records or null all
		// leave the list empty and fall into the no-data branch.
		if (dataList != null && dataList.length == 1) {
			// row 항목 값을 임의 index 값으로 지정 함
            lstObjects.add(new SaleData("판매일자", dataList[0].IDATE));
            // The auction number row joins SSERIAL and SSEQ with a dash, for example "12" and "3"
            // give "12-3".
            lstObjects.add(new SaleData("경매번호", (dataList[0].SSERIAL + "-" + dataList[0].SSEQ)));
            lstObjects.add(new SaleData("출하주", dataList[0].CODENAME));
            lstObjects.add(new SaleData("생산자", dataList[0].FARMNAME));
            lstObjects.add(new SaleData("품종", dataList[0].ITEMNAME));
            lstObjects.add(new SaleData("중량", dataList[0].WEIGHT));
            lstObjects.add(new SaleData("규격", dataList[0].PACKNAME));
            lstObjects.add(new SaleData("등급", dataList[0].GRADENAME));
            lstObjects.add(new SaleData("수량", dataList[0].QTY));
            lstObjects.add(new SaleData("단팩", dataList[0].BOXCOUNT));
            lstObjects.add(new SaleData("관단팩단가", dataList[0].KGCOST));
            lstObjects.add(new SaleData("낙찰가", dataList[0].COST));
            
            Log.v("경로 :::: ","상세4");
		}
		
		setListAdapter(m_adapter);
		// 데이터 없는 경우
		if(lstObjects.size() == 0) {
			// When nothing is found the saved keys are reset to empty strings, so they no longer
			// hold the values that were passed in.
			saveIDATE = "";
            saveKIND = "";
            saveSSERIAL = "";
            saveSSEQ = "";
            
            Log.v("경로 :::: ","상세5");
            
            Log.v("경로 :::: ",saveIDATE);
    		Log.v("경로 :::: ",saveKIND);
    		Log.v("경로 :::: ",saveSSERIAL);
    		Log.v("경로 :::: ",saveSSEQ);
            
			IIUtils.ShowMessage(ChulhaShipmentHistoryS.this, "조건에- 맞는 자료가 없습니다.");
			return;
		}
		
	}
	
	
	
	/**
	 * 리스트 ArrayAdapter
	 */
	private class ObjectAdapter extends ArrayAdapter<SaleData> {
		/**
		 * This is the same list instance as lstObjects, so getView reads whatever LoadData added.
		 */
		private ArrayList<SaleData> items; // 12개 항목을 지닌 데이터
		private int colors[] = ChulhaclsCommon.listcolor; // 행 배경색

		public ObjectAdapter(Context context, int textViewResourceId, ArrayList<SaleData> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.chulha_shipmenthistorys_row, null); // 리스트 매핑 row 화면
			}

			SaleData o = items.get(position);
			if (o != null) {
				// Each row has a label view and a value view, filled from itemGubun and itemValue.
				TextView itemGB = (TextView) v.findViewById(R.id.tvChulhaShipmentHistorySItemGB);
				TextView itemNM = (TextView) v.findViewById(R.id.tvChulhaShipmentHistorySItemNM);

				if (itemGB != null) {
					itemGB.setText(o.itemGubun);
				}
				if (itemNM != null) {
					itemNM.setText(o.itemValue);
				}
				if (itemGB != null) {
					itemGB.setText(o.itemGubun);
				}
				if (itemNM != null) {
					itemNM.setText(o.itemValue);
				}
			}
			
			// Row k gets colors[k % n] for n colors, the same scheme as the history list screen.
			v.setBackgroundColor(colors[position % colors.length]);
			
			return v;
		}
	}
	
	
	// 내부 클래스, 임시 사용자 클래스 ==========================
	// 건별 판매내역을 보여주기 위하여
	/**
	 * 리스트 row 항목
	 */
	private class SaleData {
		public String itemGubun; //그룹
		public String itemValue; //값
		
		//생성자
		public SaleData(String _itemGB, String _itemNM) {
			itemGubun = _itemGB;
			itemValue = _itemNM;
		}
		
	}
	
	/**
	 * Required by the View.OnClickListener interface the class declares. The body does nothing.
	 */
	public void onClick(View v) {
		
	}

}
