/*
 * Lists shipment sales history records for a date range and opens one record's detail screen when
 * a row is tapped. The two date fields start at today's date and each opens a shared
 * DatePickerDialog, and the isSearchDateFrom flag decides which field receives the picked date.
 * The search button strips the dashes from both dates, calls getChulhaShipmentHistoryM on the
 * service client with the logged-in user code, and refills lstObjects. ObjectAdapter wraps that
 * same list, so a search only has to refill the list and attach the adapter. A row tap passes
 * idate, sserial and sseq from the record to ChulhaShipmentHistoryS.
 */
package kr.co.cyriro.jachulha;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import iien.utils.IIConst;
import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.dorriro.transfer.CHULHA_RST_SHIPMENTHISTORYM;
import kr.co.dorriro.transfer.clsService;

/**
 * 출하->판매이력(일자/건)
 *
 */
public class ChulhaShipmentHistoryM extends IIListActivity implements View.OnClickListener {
	private TextView tvIdateS, tvIdateE;
	private Button btSearch;
	private clsService DI = null;

	private ObjectAdapter m_adapter;
	private ArrayList<CHULHA_RST_SHIPMENTHISTORYM> lstObjects;
	/**
	 * Set by onClick just before IphDateDialog runs; both the dialog's starting date and the
	 * listener that writes the result read it.
	 */
	private boolean isSearchDateFrom = true; // 하나의 DatePickerDialog로 처리
	
	public ChulhaShipmentHistoryM() {
		DI = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://app.example/JAServiceChulha.asmx");
		lstObjects = new ArrayList<CHULHA_RST_SHIPMENTHISTORYM>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chulha_shipmenthistorym_act);
	
		btSearch = (Button) findViewById(R.id.btChulhaShipmentHistoryMSearch);
		btSearch.setOnClickListener(this);
		
		tvIdateS = (TextView) findViewById(R.id.tvChulhaShipmentHistoryMIdateS);
		tvIdateS.setOnClickListener(this);
		tvIdateE = (TextView) findViewById(R.id.tvChulhaShipmentHistoryMIdateE);
		tvIdateE.setOnClickListener(this);
		
		TextView tvUser = (TextView) findViewById(R.id.tvChulhaShipmentHistoryMUser);
		// 로그인 사용자 정보
		tvUser.setText("사용자:" + IIConst.LoginUSERNAME);
		Log.v("L", "사용자이름");


		// 현재일자를 기본값으로 넣고, 사용자가 클릭시 달력형태로 나타남
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
		String formattedDate = formatter.format(new Date());
		
		tvIdateS.setText(formattedDate);
		tvIdateE.setText(formattedDate);
		
		LoadData();
		
		// The adapter holds the same lstObjects instance, so rows added later by a search show up
		// without building a new adapter.
		m_adapter = new ObjectAdapter(ChulhaShipmentHistoryM.this, R.layout.chulha_shipmenthistorym_row, lstObjects);

	}
	
	public void LoadData() {
		ArrayList<CHULHA_RST_SHIPMENTHISTORYM> temp = new ArrayList<CHULHA_RST_SHIPMENTHISTORYM>();
	}
	
	/**
	 * 조회 버튼/일자 선택 처리
	 */
	public void onClick(View v) {
		
		if (v == tvIdateS) {
			isSearchDateFrom = true;
			IphDateDialog();
		}
		else if (v == tvIdateE) {
			isSearchDateFrom = false;
			IphDateDialog();
		}
		else if (v == btSearch) {
			// 웹서비스 통한 판매이력 데이터 가져오기
			String idatefrom = tvIdateS.getText().toString().replace("-", "");
			String idateto = tvIdateE.getText().toString().replace("-", "");
			String code = GLOBAL.LOGINUSERCODE;
			Log.v("code ::::",GLOBAL.LOGINUSERCODE);
			Log.v("IDATES ::::",idatefrom);
			Log.v("IDATEE ::::",idateto);
			
			
			// The call runs inside the click handler. A null or empty array adds nothing, which
			// leaves the list empty and shows the no-data message below.
			CHULHA_RST_SHIPMENTHISTORYM[] dataList = DI.getChulhaShipmentHistoryM(idatefrom, idateto, "00000", "99999", code);
			Log.v("경로 ::::","CHULHA_RST_SHIPMENTHISTORYM");
			// Clearing first keeps repeated searches from piling up rows from earlier results.
			lstObjects.clear();
			if (dataList != null && dataList.length >= 1) {
				for (int i = 0; i < dataList.length; i++) {
					lstObjects.add(dataList[i]);
				}
				
			}
			
			// The adapter is attached only after the list has been refilled, so the first search
			// is what makes the list visible.
			setListAdapter(m_adapter);
			
			if(lstObjects.size() == 0) {
				IIUtils.ShowMessage(ChulhaShipmentHistoryM.this, "조건에 맞는 자료가 없습니다.");
				Log.v("경로 ::::","list_null");
				return;
			}
		}
		
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The position indexes lstObjects directly, which works because the adapter shows that
		// same list in the same order.
		CHULHA_RST_SHIPMENTHISTORYM o = lstObjects.get(position);
		// The extra keys idate, kind, sserial and sseq are the ones ChulhaShipmentHistoryS reads.
		// kind is always sent empty from this screen.
		IIUtils.ShowForm(this, ChulhaShipmentHistoryS.class, true, 100, "idate", o.IDATE, "kind", "", "sserial", o.SSERIAL, "sseq", o.SSEQ);
	}
	
	/**
	 * 날자선택 Dialog 생성
	 */
	private void IphDateDialog() {
		
		final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int yy, int mm, int dd) {
				
				if(isSearchDateFrom) 
				{
					// DatePicker months are zero-based, so mm=2 is written as "03". %02d pads
					// single-digit months and days to keep the yyyy-MM-dd shape.
					tvIdateS.setText(String.format("%d-%02d-%02d", yy, (mm+1), dd));
					/** 검색일자 동일하게 기본 설정함 **/
					tvIdateE.setText(tvIdateS.getText().toString());
				}
				else 
				{
					tvIdateE.setText(String.format("%d-%02d-%02d", yy, (mm+1), dd));
				}
			}
		};
		
		String[] arrDate;
		if(isSearchDateFrom)
		{
			// The dialog opens on the date already shown in the chosen field. Text that does not
			// split into three integer parts makes the parsing below throw.
			arrDate = tvIdateS.getText().toString().split("-");
		}
		else 
		{
			arrDate = tvIdateE.getText().toString().split("-");
		}
		
		// One is taken from the displayed month because the dialog expects a zero-based month, the
		// reverse of the +1 in onDateSet.
		DatePickerDialog dpDialog = new DatePickerDialog(this, dateSetListener, 
			Integer.parseInt(arrDate[0]), Integer.parseInt(arrDate[1])-1, Integer.parseInt(arrDate[2]));
		
		dpDialog.show();
		
	}

	/**
	 * 리스트 ArrayAdapter
	 */
	private class ObjectAdapter extends ArrayAdapter<CHULHA_RST_SHIPMENTHISTORYM> {
		private ArrayList<CHULHA_RST_SHIPMENTHISTORYM> items;
		/**
		 * Rows cycle through this array: with n colors, row k gets colors[k % n].
		 */
		private int colors[] = ChulhaclsCommon.listcolor; // 행 배경색

		public ObjectAdapter(Context context, int textViewResourceId, ArrayList<CHULHA_RST_SHIPMENTHISTORYM> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// The ListView hands back recycled rows in convertView, so a row is inflated only when
			// none can be reused.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.chulha_shipmenthistorym_row, null); // 리스트 매핑 row 화면
			}

			CHULHA_RST_SHIPMENTHISTORYM o = items.get(position);
			
			if (o != null) {
				TextView mIDATE = (TextView) v.findViewById(R.id.tvChulhaShipmentHistoryMIdate);
				TextView mCHULCODE = (TextView) v.findViewById(R.id.tvChulhaShipmentHistoryMChulcode);
				TextView mCODENAME = (TextView) v.findViewById(R.id.tvChulhaShipmentHistoryMCodename);
				TextView mFARMNAME = (TextView) v.findViewById(R.id.tvChulhaShipmentHistoryMFarmname);
				TextView mITEMNAME = (TextView) v.findViewById(R.id.tvChulhaShipmentHistoryMItemname);
				TextView mWEIGHT = (TextView) v.findViewById(R.id.tvChulhaShipmentHistoryMWeight);
				TextView mGRADE = (TextView) v.findViewById(R.id.tvChulhaShipmentHistoryMGrade);
				TextView mQTY = (TextView) v.findViewById(R.id.tvChulhaShipmentHistoryMQty);
				TextView mKGCOST = (TextView) v.findViewById(R.id.tvChulhaShipmentHistoryMKgcost);
				TextView mCOST = (TextView) v.findViewById(R.id.tvChulhaShipmentHistoryMCost);
				

				// findViewById returns null when the row layout has no view with that id, so each
				// field is filled only if its view exists.
				if (mIDATE != null) {
					mIDATE.setText(o.IDATE);
				}
				if (mCHULCODE != null) {
					mCHULCODE.setText(o.CHULCODE);
				}
				if (mCODENAME != null) {
					mCODENAME.setText(o.CODENAME);
				}
				if (mFARMNAME != null) {
					mFARMNAME.setText(o.FARMNAME);
				}
				if (mITEMNAME != null) {
					mITEMNAME.setText(o.ITEMNAME);
				}
				if (mWEIGHT != null) {
					mWEIGHT.setText(o.WEIGHT);
				}
				if (mGRADE != null) {
					mGRADE.setText(o.GRADE);
				}
				if (mQTY != null) {
					mQTY.setText(o.QTY);
				}
				if (mKGCOST != null) {
					mKGCOST.setText(o.KGCOST);
				}
				if (mCOST != null) {
					mCOST.setText(o.COST);
				}
				
			}
			
			// The background is set even when the item is null, so a recycled row never keeps the
			// color of its earlier position.
			v.setBackgroundColor(colors[position % colors.length]);
			
			return v;
		}
	}
}
