/*
 * Lists a broker's reservations for a date range. onCreate sets both date fields to a default
 * search day and builds an adapter over lstObjects. The list appears only when the search button
 * fetches records from the service, refills lstObjects and attaches the adapter. Tapping either
 * date field opens a picker, and the register button opens BrokerReservationP with request code
 * 100.
 */
package kr.co.cyriro.jabroker;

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
import kr.co.dorriro.transfer.BROKER_RST_RESERVATIONM;
import kr.co.dorriro.transfer.clsService;

/***
 * 중도매인 예약 내역 목록 표시 클래스
 *
 */
public class BrokerReservationM extends IIListActivity implements View.OnClickListener {
	/**
	 * Every reservation query in this screen goes through this one service client.
	 */
	private clsService DI = new clsService("http://tempuri.org/","http://tempuri.org/","http://broker.example/BrokerService.asmx");

	private ObjectAdapter m_adapter; // 목록의 모양을 만들고, 데이터를 넣어주는 클래스
	/**
	 * The adapter wraps this same list, so clearing and refilling it changes what the adapter
	 * shows.
	 */
	private ArrayList<BROKER_RST_RESERVATIONM> lstObjects=new ArrayList<BROKER_RST_RESERVATIONM>();

	private Button btSearch; // 조회 버튼
	private Button btRegister; // 신규등록 버튼
	private TextView tvIdateS; // 검색 시작일자 컨트롤
	private TextView tvIdateE; // 검색 종료일자 컨트롤

	/**
	 * Chooses which date field the picker edits: true for the start date, false for the end date.
	 */
	private boolean isSearchDateFrom=true;

	/**
	 * Android Form이 처음 출력될 때 발생하는 이벤트
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.broker_reservationm_act); // 사용하는 xml의 이름을 입력하면됨

		
		btSearch = (Button) this.findViewById(R.id.btBrokerReservationMSearch);
		btSearch.setOnClickListener(this);
		btRegister = (Button) this.findViewById(R.id.btBrokerReservationMRegister);
		btRegister.setOnClickListener(this);

		tvIdateS = (TextView) this.findViewById(R.id.tvBrokerReservationMIdateS);
		tvIdateS.setOnClickListener(this);
		tvIdateE = (TextView) this.findViewById(R.id.tvBrokerReservationMIdateE);
		tvIdateE.setOnClickListener(this);
		
		((TextView)findViewById(R.id.tvBrokerReservationMUser)).setText("사용자:"+IIConst.LoginUSERNAME);
		
		Log.v("정산원표","2");
		// The dashed pattern gives fixed positions: year 0-4, month 5-7, day 8-10, hour 11-13 and
		// minute 14-16.
		SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.KOREA);
		
		String date = now.format(new java.util.Date());
		String searchY = date.substring(0,4);// 년도
		String searchM = date.substring(5,7);
		String searchD = date.substring(8,10);
		String searchH = date.substring(11,13);
		String searchMi = date.substring(14,16);
		
		Log.v("searchData ::",searchY);
		Log.v("searchData ::",searchM);
		Log.v("searchData ::",searchD);
		Log.v("searchData ::",searchH);
		Log.v("searchData ::",searchMi);
		// 조회구분
		
		int searchMinute = Integer.parseInt(searchH) * 100 + Integer.parseInt(searchMi);
		String searchData="";
		// 18시 이전일경우 하루 전날로 설정
		if(searchMinute > 1800){
			// The time is compared as an HHmm number: 17:30 gives 1730 and 18:00 gives 1800, both
			// selecting the previous day, while 18:01 gives 1801 and selects today.
			searchData = searchY + "-" + searchM + "-" + searchD;
		} else {
			// The previous day is found by subtracting 24 hours in milliseconds from the current
			// time.
			searchData = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
					.format(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
			
		}
		
		// Default 형식을 제시해준다. (오늘날짜로 조회)
		tvIdateS.setText(searchData);
		tvIdateE.setText(searchData);

		Log.v("searchData ::",searchData);
		// 조회 시작
		LoadData();

		// Created after the default dates are set, but attached to the list only when a search
		// runs.
		m_adapter = new ObjectAdapter(this,R.layout.broker_reservationm_row,lstObjects);
		
	}

	public void LoadData() {
		ArrayList<BROKER_RST_RESERVATIONM> tmp = new ArrayList<BROKER_RST_RESERVATIONM>();
		

	}

	/**
	 * 버튼을 클릭할 때 발생하는 이벤트를 처리
	 * @see OnClickListner를 implements하면, onClick(View v)에서 클릭이 발생한 버튼의 View 오브젝트를 인수로 한다.
	 * 이 때 각 View들을 비교하여 어떤 컨트롤이 클릭 되었는지 확인할 수 있다.
	 */
	public void onClick(View v) {
		Log.v("위치 :: ","정산내역 조회 시작");
		// 검색시작일
		if (v == tvIdateS) {
			isSearchDateFrom = true;
			IphDateDialog();
			// 검색종료일
		} else if (v == tvIdateE) {
			isSearchDateFrom = false;
			IphDateDialog();

			// 신규등록
		} else if (v == btRegister) {
			IIUtils.ShowForm(BrokerReservationM.this, BrokerReservationP.class,
					false, 100);
			// 검색
		} else if (v == btSearch) {
			// Dashes are stripped, so both dates go to the service as yyyyMMdd.
			String idateS = tvIdateS.getText().toString().replace("-","");
			String idateE = tvIdateE.getText().toString().replace("-","");
			String code = GLOBAL.LOGINUSERCODE;
			Log.v("code ::::",GLOBAL.LOGINUSERCODE);
			Log.v("day IDATES ::::",idateS);
			Log.v("day IDATEE ::::",idateE);
			BROKER_RST_RESERVATIONM[] reservation = DI.getBrokerReservationM(idateS,idateE, code);
			// Cleared before the refill so results from earlier searches do not accumulate. A null
			// or empty response leaves the list empty and shows the no-data message.
			lstObjects.clear();
			
			if(reservation != null && reservation.length >= 1){
				for(int i=0;i<reservation.length;i++){
					lstObjects.add(reservation[i]);
				}
				Log.v("위치 :: ","정산내역 리턴 완료 2");
			}
			setListAdapter(m_adapter);
			if(lstObjects.size() == 0){
				IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
				Log.v("위치 :: ","정산내역 리턴 실패");
			}
		}
	}

	private void IphDateDialog() {
		DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int years, int monthOfYear,
					int dayOfMonth) {
				if (isSearchDateFrom) {
					tvIdateS.setText(String.format("%d-%02d-%02d", years,
							monthOfYear + 1, dayOfMonth));
					// Picking a start date also copies it to the end date, resetting the range to
					// a single day until the end date is picked separately.
					tvIdateE.setText(tvIdateS.getText().toString());
				} else {
					tvIdateE.setText(String.format("%d-%02d-%02d", years,
							monthOfYear + 1, dayOfMonth));
				}
			}
		};
		TextView current = (isSearchDateFrom) ? tvIdateS : tvIdateE;
		String curDate = current.getText().toString();
		// The current field text must be yyyy-MM-dd. The month is reduced by one because the
		// picker counts months from zero.
		String[] arrCurDate = curDate.split("-");

		DatePickerDialog alert = new DatePickerDialog(this, dateListener,
				Integer.parseInt(arrCurDate[0]),
				Integer.parseInt(arrCurDate[1]) - 1,
				Integer.parseInt(arrCurDate[2]));

		alert.show();

	}

	/**
	 * 목록으로 보여줄 데이터를 완성시키는 클래스
	 */
	private class ObjectAdapter extends ArrayAdapter<BROKER_RST_RESERVATIONM> {

		private ArrayList<BROKER_RST_RESERVATIONM> items;
	
		/**
		 * Row colours come from the shared BrokerclsCommon.listcolor array.
		 */
		private int colors[] = BrokerclsCommon.listcolor;

		public ObjectAdapter(Context context, int textViewResourceId,
				ArrayList<BROKER_RST_RESERVATIONM> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// A recycled row view is reused, and a new one is inflated only when none is supplied.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.broker_reservationm_row, null);
			}
			BROKER_RST_RESERVATIONM o = items.get(position);

			// A null entry leaves whatever text the recycled row already held.
			if (o != null) {
				TextView tvIdate = (TextView) v.findViewById(R.id.tvBrokerReservationMtvIdate);
				TextView tvItem = (TextView) v.findViewById(R.id.tvBrokerReservationMtvItem);
				TextView tvQty = (TextView) v.findViewById(R.id.tvBrokerReservationMtvQty);
				TextView tvMemo = (TextView) v.findViewById(R.id.tvBrokerReservationMtvMemo);
				if(tvIdate != null)
					tvIdate.setText(o.IDATE);
				if(tvItem != null)
					tvItem.setText(o.ITEM);
				if(tvQty != null)
					tvQty.setText(o.QTY);
				if(tvMemo != null)
					tvMemo.setText(o.MEMO);
			}
			// The background cycles through the colours by position; with two colours the rows
			// alternate.
			v.setBackgroundColor(colors[position % colors.length]);

			return v;
		}
		
	}

}
