/*
 * Searches broker bid history over a date range, lists the results and opens a detail screen for a
 * tapped row. onCreate wires the search button and the two date fields, sets both dates to today
 * and creates the adapter over lstObjects. Tapping a date field sets isSearchDateFrom and opens a
 * date picker that writes into the field that flag selects. Search sends both dates without
 * dashes, a fixed serial range and the login user code to the service, refills lstObjects and
 * attaches the adapter. Row taps read from the same lstObjects, so a position in the list maps
 * directly to a record.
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
import kr.co.dorriro.transfer.BROKER_RST_BIDHISTORYM;
import kr.co.dorriro.transfer.clsService;

public class BrokerBidHistoryM extends IIListActivity implements
		View.OnClickListener {

	/**
	 * One service client per activity instance; the search in onClick calls getBrokerBidHistoryM
	 * on it.
	 */
	private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
			"http://service.example/JAServiceBroker.asmx");
	private Button btSearch;
	private ObjectAdapter m_adapter;
	private TextView tvIdateS, tvIdateE;
	private boolean isSearchDateFrom; // 조회 시작일인지 종료인지 구분하기 위한 값
	/**
	 * The adapter holds this same list object, so onClick refills it in place and row taps index
	 * into it by position.
	 */
	private ArrayList<BROKER_RST_BIDHISTORYM> lstObjects = new ArrayList<BROKER_RST_BIDHISTORYM>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isSearchDateFrom = true;
		setContentView(R.layout.broker_bidhistorym_act);

		btSearch = (Button) findViewById(R.id.btBrokerBidHistoryMSearch);
		btSearch.setOnClickListener(this);

		tvIdateS = (TextView) findViewById(R.id.tvBrokerBidHistoryMIdateS);
		tvIdateS.setOnClickListener(this);

		tvIdateE = (TextView) findViewById(R.id.tvBrokerBidHistoryMIdateE);
		tvIdateE.setOnClickListener(this);

		TextView tvUser = (TextView) findViewById(R.id.tvBrokerBidHistoryMUser);

		String username = "사용자:" + IIConst.LoginUSERNAME;
		Log.v("L", "사용자이름");
		tvUser.setText(username);

		// Unlike the item screen, both dates always default to today's date, whatever the time.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",
				Locale.KOREA);
		Date showdata = new Date();
		String sd = format.format(showdata);
		tvIdateS.setText(sd);
		tvIdateE.setText(sd);

		LoadData();
		// The adapter is attached only after a search, so the list stays empty until the first
		// one.
		m_adapter = new ObjectAdapter(this, R.layout.broker_bidhistorym_row,
				lstObjects);

	}

	public void LoadData() {

		ArrayList<BROKER_RST_BIDHISTORYM> lstData = new ArrayList<BROKER_RST_BIDHISTORYM>();

	}

	@Override
	public void onClick(View v) {

		// Views are compared by identity to tell the two date fields and the search button apart.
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
			// Dashes are removed so that yyyy-MM-dd becomes the eight-digit yyyyMMdd sent to the
			// service.
			IDATES = IDATES.replace("-", "");
			IDATEE = IDATEE.replace("-", "");
			// Fixed five-digit bounds are sent as the start and end of the serial range.
			String SERIALS = "00000";
			String SERIALE = "99999";
			String code = GLOBAL.LOGINUSERCODE;
			Log.v("code ::::", GLOBAL.LOGINUSERCODE);

			Log.v("IDATES ::::", IDATES);
			Log.v("IDATEE ::::", IDATEE);

			BROKER_RST_BIDHISTORYM[] arrValue = DI.getBrokerBidHistoryM(
					IDATES, IDATEE, SERIALS, SERIALE, code);
			// The list is cleared first, so a null or empty result leaves no rows from an earlier
			// search.
			lstObjects.clear();
			Log.v("위치 :: ", "낙찰내역 리스트크리어");
			if (arrValue != null && arrValue.length >= 1) {
				for (int index = 0; index < arrValue.length; index++) {
					lstObjects.add(arrValue[index]);
				}
			}
			// The same adapter is attached again after each search so the view shows the refilled
			// list.
			setListAdapter(m_adapter);

			if (lstObjects.size() == 0)
				IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
		}

	}

	public void onListItemClick(ListView l, View v, int position, long id) {
		// position comes from the list view backed by lstObjects, so it indexes the record shown
		// in the tapped row.
		BROKER_RST_BIDHISTORYM o = lstObjects.get(position);
		// Opens the BrokerBidHistoryS screen through ShowForm, passing the date, broker, serial
		// and sequence of the tapped record as name/value pairs.
		IIUtils.ShowForm(this, BrokerBidHistoryS.class, true, 100, "idate", o.IDATE, "broker", o.BROKER, "sserial", o.SSERIAL, "sseq", o.SSEQ);
	}

	// 날짜선택 Dialog용 콜백(callback) 메소드 구현부입니다.
	private void IphDateDialog() {

		// monthOfYear is zero-based, so one is added; picking a start date also copies it to the
		// end date, making the range a single day until an end date is chosen.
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

		String strDate;

		if (isSearchDateFrom)
			strDate = tvIdateS.getText().toString();
		else
			strDate = tvIdateE.getText().toString();

		// The field text must be yyyy-MM-dd, as written by onCreate or the listener; the month is
		// lowered by one because the dialog expects zero-based months.
		String[] nums = strDate.toString().split("-");
		int iYear = Integer.parseInt(nums[0]);
		int iMonth = Integer.parseInt(nums[1]) - 1;
		int iDay = Integer.parseInt(nums[2]);

		// No maximum date is set here, so any day, including a future one, can be picked.
		DatePickerDialog datePickDialog = new DatePickerDialog(this, dp, iYear,
				iMonth, iDay);

		datePickDialog.show();
	}

	/**
	 * Draws each bid record into a row, reusing a recycled view and inflating the row layout only
	 * when none is given.
	 */
	private class ObjectAdapter extends ArrayAdapter<BROKER_RST_BIDHISTORYM> {

		private ArrayList<BROKER_RST_BIDHISTORYM> items;
		/**
		 * Row backgrounds cycle through this shared color array by position.
		 */
		private int[] colors = BrokerclsCommon.listcolor;

		public ObjectAdapter(Context context, int textViewResourceId,
				ArrayList<BROKER_RST_BIDHISTORYM> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.broker_bidhistorym_row, null);
			}

			BROKER_RST_BIDHISTORYM value = items.get(position);
			// A null record skips all text updates, so a recycled view keeps the previous row's
			// text.
			if (value != null) {
				TextView tvIdate = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryMIdate);// 경락일
				TextView tvSserial = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryMSserial);// 전표번호
				TextView tvCodename = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryMCodename);// 거래처
				TextView tvFarmname = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryMFarmname);// 예금주
				TextView tvItemname = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryMItemname);// 품목
				TextView tvWeight = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryMWeight);// 중량
				TextView tvGrade = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryMGrade);// 등급
				TextView tvQty = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryMQty);// 경락수량
				TextView tvKgcost = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryMKgcost);// KG단가
				TextView tvCost = (TextView) v
						.findViewById(R.id.tvBrokerBidHistoryMCost);// 경락단가

				// Each view is null-checked so a row layout missing any of these ids still draws
				// the others.
				if (tvIdate != null) {
					tvIdate.setText(value.IDATE);
				}
				if (tvSserial != null) {
					tvSserial.setText(value.SSERIAL);
				}
				if (tvCodename != null) {
					tvCodename.setText(value.CODENAME);
				}
				if (tvFarmname != null) {
					tvFarmname.setText(value.FARMNAME);
				}
				if (tvItemname != null) {
					tvItemname.setText(value.ITEMNAME);
				}
				if (tvWeight != null) {
					tvWeight.setText(value.WEIGHT);
				}
				if (tvGrade != null) {
					tvGrade.setText(value.GRADE);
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
			}
			// The color index is position modulo the array length, so with a two-color array the
			// rows alternate; this runs even for null records.
			v.setBackgroundColor(colors[position % colors.length]);
			return v;
		}
	}
}
