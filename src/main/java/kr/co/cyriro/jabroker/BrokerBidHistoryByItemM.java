/*
 * Searches broker bid history by item over a date range and lists the rows returned by a web
 * service. onCreate wires the search button and the two date fields, fills both dates with a
 * default day and creates the adapter over lstObjects. Tapping a date field sets isSearchDateFrom
 * and opens a date picker that writes back into the field that flag selects. Tapping search sends
 * both dates without dashes, a fixed serial range and the login user code, refills lstObjects from
 * the result and attaches the adapter. The adapter and the click handler share lstObjects, so the
 * list always shows what the last search left in it.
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
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.dorriro.transfer.BROKER_RST_BIDHISTORYBYITEMM;
import kr.co.dorriro.transfer.clsService;

public class BrokerBidHistoryByItemM extends IIListActivity implements
		View.OnClickListener {
	/**
	 * One service client per activity instance; every search in onClick calls
	 * getBrokerBidHistoryByItemM on it.
	 */
	private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
			"http://service.example/JAServiceBroker.asmx");
	private Button btSearch;
	private ObjectAdapter m_adapter;
	private TextView tvIdateS, tvIdateE;
	private boolean isSearchDateFrom; // 조회 시작일인지 종료인지 구분하기 위한 값
	/**
	 * The adapter is built over this same list object, so clearing and refilling it in onClick
	 * changes what the list shows without building a new adapter.
	 */
	private ArrayList<BROKER_RST_BIDHISTORYBYITEMM> lstObjects = new ArrayList<BROKER_RST_BIDHISTORYBYITEMM>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isSearchDateFrom = true;
		setContentView(R.layout.broker_bidhistorybyitemm_act);

		btSearch = (Button) findViewById(R.id.btBrokerBidHistoryByItemMSearch);
		btSearch.setOnClickListener(this);

		tvIdateS = (TextView) findViewById(R.id.tvBrokerBidHistoryByItemMIdateS);
		tvIdateS.setOnClickListener(this);

		tvIdateE = (TextView) findViewById(R.id.tvBrokerBidHistoryByItemMIdateE);
		tvIdateE.setOnClickListener(this);

		TextView tvUser = (TextView) findViewById(R.id.tvBrokerBidHistoryByItemMUser);

		String username = "사용자:" + IIConst.LoginUSERNAME;

		tvUser.setText(username);

		// 정산내역표시 기본화면
		Log.v("정산원표", "2");

		String Day;
		String Month;
		String Year;
		String Hour;
		String Minute;

		SimpleDateFormat formatterD = new SimpleDateFormat("yyyy-MM-dd-HH-mm",
				Locale.KOREA);
		Date currentTimeD = new Date();
		String dateString = formatterD.format(currentTimeD);

		// These offsets depend on the fixed-width pattern above: year at 0-4, month at 5-7, day at
		// 8-10, hour at 11-13 and minute at 14-16; changing the pattern breaks them.
		Year = dateString.substring(0, 4);
		Month = dateString.substring(5, 7);
		Day = dateString.substring(8, 10);
		Hour = dateString.substring(11, 13);
		Minute = dateString.substring(14, 16);

		Log.v("searchData ::", Year);
		Log.v("searchData ::", Month);
		Log.v("searchData ::", Day);
		Log.v("searchData ::", Hour);
		Log.v("searchData ::", Minute);

		String searchData = "";
		int cutoffTime = 1800;
		int nowtime = 0;
		int nowDay = 0;

		nowDay = Integer.parseInt(Day);

		// 18시 이후면 오늘, 아니면 전날을 기본 조회일로 한다
		nowtime = (Integer.parseInt(Hour) * 100)
				+ Integer.parseInt(Minute);
		// Time is compared as an HHmm integer: 18:05 gives 1805, which is above 1800, so today is
		// used; exactly 18:00 gives 1800 and falls through to yesterday.
		if (nowtime > cutoffTime) {
			Day = String.format("%02d", nowDay);
			searchData = (Year + "-" + Month + "-" + Day);
		} else {
			// Calendar rolls the month and year over when subtracting a day, so the first day of a
			// month becomes the last day of the month before.
			Calendar yesterday = Calendar.getInstance();
			yesterday.add(Calendar.DATE, -1);
			searchData = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(yesterday.getTime());
		}

		tvIdateS.setText(searchData);
		tvIdateE.setText(searchData);

		Log.v("searchData ::", searchData);

		LoadData();
		// The adapter is only attached in the search branch of onClick, so the list stays empty
		// until the first search.
		m_adapter = new ObjectAdapter(this,
				R.layout.broker_bidhistorybyitemm_row, lstObjects);

	}

	public void LoadData() {

		ArrayList<BROKER_RST_BIDHISTORYBYITEMM> lstData = new ArrayList<BROKER_RST_BIDHISTORYBYITEMM>();

	}

	@Override
	public void onClick(View v) {

		Log.v("위치 :: ", "정산내역 조회 시작");
		// Views are compared by identity against the stored fields to tell the three click sources
		// apart.
		if (v == tvIdateS) {
			isSearchDateFrom = true;
			IphDateDialog();
		} else if (v == tvIdateE) {
			isSearchDateFrom = false;
			IphDateDialog();

			// 조회
		} else if (v == btSearch) {

			String IDATES = tvIdateS.getText().toString();
			String IDATEE = tvIdateE.getText().toString();
			// Removing the dashes turns the yyyy-MM-dd text into the eight-digit yyyyMMdd form
			// that is sent to the service.
			IDATES = IDATES.replace("-", "");
			IDATEE = IDATEE.replace("-", "");
			// Fixed five-digit bounds are sent as the start and end of the serial range.
			String SERIALS = "00000";
			String SERIALE = "99999";
			String code = GLOBAL.LOGINUSERCODE;
			Log.v("code ::::", GLOBAL.LOGINUSERCODE);

			Log.v("day IDATES ::::", IDATES);
			Log.v("day IDATEE ::::", IDATEE);

			BROKER_RST_BIDHISTORYBYITEMM[] arrValue = DI
					.getBrokerBidHistoryByItemM(IDATES, IDATEE, SERIALS, SERIALE,
							code);
			// The list is cleared before filling, so a null or empty result leaves it empty
			// instead of showing the previous search.
			lstObjects.clear();
			if (arrValue != null && arrValue.length >= 1) {
				for (int index = 0; index < arrValue.length; index++) {
					lstObjects.add(arrValue[index]);
				}
				Log.v("위치 :: ", "정산내역 리턴 완료 2");
			}

			// The same adapter is attached again after every search, so the list view picks up the
			// refilled contents.
			setListAdapter(m_adapter);

			if (lstObjects.size() == 0) {
				IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
				Log.v("위치 :: ", "정산내역 리턴 실패");
			}
		}

	}

	// 날짜선택 Dialog용 콜백(callback) 메소드 구현부입니다.
	private void IphDateDialog() {

		// monthOfYear is zero-based, so one is added (0 becomes 01); choosing a start date also
		// copies it into the end date, making the range a single day until an end date is picked.
		final DatePickerDialog.OnDateSetListener dp = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				if (isSearchDateFrom) {
					tvIdateS.setText(String.format("%d-%02d-%02d", year,
							monthOfYear + 1, dayOfMonth));
					tvIdateE.setText(tvIdateS.getText().toString());

				} else {
					tvIdateE.setText(String.format("%d-%02d-%02d", year,
							monthOfYear + 1, dayOfMonth));
				}
			}
		};

		SimpleDateFormat formatterD = new SimpleDateFormat("yyyyMMddHHmm",
				Locale.KOREA);
		Date currentTimeD = new Date();
		String dateString = formatterD.format(currentTimeD);
		// With the pattern yyyyMMddHHmm, everything from offset 8 on is HHmm, so 09:30 parses to
		// 930.
		String IPH_CDTIMED = dateString.substring(8);
		int timeback = Integer.parseInt(IPH_CDTIMED);

		String strDate;

		if (isSearchDateFrom)
			strDate = tvIdateS.getText().toString();
		else
			strDate = tvIdateE.getText().toString();

		// The field text must be in yyyy-MM-dd form, as written by onCreate or the listener; the
		// month is reduced by one because the dialog takes zero-based months.
		String[] nums = strDate.toString().split("-");
		int iYear = Integer.parseInt(nums[0]);
		int iMonth = Integer.parseInt(nums[1]) - 1;
		int iDay = Integer.parseInt(nums[2]);

		DatePickerDialog datePickDialog = new DatePickerDialog(this, dp, iYear,
				iMonth, iDay);

		// After 12:00 the latest selectable day is today; up to and including 12:00 it is one day
		// earlier, 1000*60*60*24 = 86,400,000 ms before now.
		if (timeback > 1200) {
			datePickDialog.getDatePicker().setMaxDate(new Date().getTime());
		} else { // 현재날짜 - 1일
			datePickDialog.getDatePicker().setMaxDate(
					new Date().getTime() - (1000 * 60 * 60 * 24));
			Log.v("위치222 :: ", String.valueOf(new Date().getTime()));
		}

		datePickDialog.show();
	}

	/**
	 * Draws one row per bid record; a recycled row view is reused, and a new one is inflated from
	 * the row layout only when none is given.
	 */
	private class ObjectAdapter extends
			ArrayAdapter<BROKER_RST_BIDHISTORYBYITEMM> {

		private ArrayList<BROKER_RST_BIDHISTORYBYITEMM> items;
		/**
		 * Row backgrounds cycle through this shared color array by position.
		 */
		private int[] colors = BrokerclsCommon.listcolor;

		public ObjectAdapter(Context context, int textViewResourceId,
				ArrayList<BROKER_RST_BIDHISTORYBYITEMM> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				// getSystemService is the enclosing activity's method, reachable because this
				// class is an inner class.
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.broker_bidhistorybyitemm_row, null);
			}

			BROKER_RST_BIDHISTORYBYITEMM value = items.get(position);
			// A null record leaves every text view as it was, so a recycled view keeps the
			// previous row's text.
			if (value != null) {
				TextView tvIdate = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryByItemMIdate);// 경락일
				TextView tvItemname = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryByItemMItemname);// 품목
				TextView tvWeight = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryByItemMWeight);// 중량
				TextView tvPackname = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryByItemMPackname);// 포장재
				TextView tvQty = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryByItemMQty);// 수량
				TextView tvKgcost = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryByItemMKgcost);// Kg금액
				TextView tvCost = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryByItemMCost);// 경락단가
				TextView tvAmt = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryByItemMAmt);// 입금액
				TextView tvHoldname = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryByItemMHoldname);// 출장사업자

				// Each view is checked for null so that a row layout lacking one of the ids still
				// draws the rest.
				if (tvIdate != null) {
					tvIdate.setText(value.IDATE);
				}
				if (tvItemname != null) {
					tvItemname.setText(value.ITEMNAME);
				}
				if (tvWeight != null) {
					tvWeight.setText(value.WEIGHT);
				}
				if (tvPackname != null) {
					tvPackname.setText(value.PACKNAME);
				}
				if (tvQty != null) {
					tvQty.setText(value.QTY);
				}
				if (tvKgcost != null) {
					tvKgcost.setText(value.KGCOST);
				}
				if (tvCost != null) {
					tvCost.setText(value.COST);
				}
				if (tvAmt != null) {
					tvAmt.setText(value.AMT);
				}
				if (tvHoldname != null) {
					tvHoldname.setText(value.HOLDNAME);
				}
			}
			// The color is picked by position modulo the array length, so with a two-color array
			// the rows alternate, and this runs for null records too.
			v.setBackgroundColor(colors[position % colors.length]);
			return v;
		}
	}
}
