/*
 * Search screen for settlement records over a date range for the logged-in user. onCreate fills
 * both date fields with a default day: today after 18:00, otherwise yesterday. Tapping a date
 * field opens a date picker, and isSearchDateFrom tells the shared listener which field to update.
 * The search button sends the dash-free dates and the user code to getChulhaSettlementM, refills
 * lstObjects and binds the adapter. Tapping a result row splits its SSERIAL into a serial and a
 * sequence and opens ChulhaSettlementS with them.
 */
package kr.co.cyriro.jachulha;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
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
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kr.co.cyriro.R;
import kr.co.dorriro.transfer.CHULHA_RST_SETTLEMENTM;
import kr.co.dorriro.transfer.clsService;

/**
 * 
 * ChulhaSettlementM Activity 정산 원표 Main Activity
 * 
 */
public class ChulhaSettlementM extends IIListActivity implements View.OnClickListener {
	/**
	 * Client for the settlement web service, built once per activity instance.
	 */
	private clsService DI = new clsService("http://tempuri.org/",
			"http://tempuri.org/",
			"http://api.market.example/JAServiceBroker.asmx");
	private TextView tvIdateS, tvIdateE;
	private Button btSearch;
	/**
	 * Shared by onClick, IphDateDialog and its listener. It must be set before IphDateDialog runs,
	 * because both the date the picker opens on and the field it writes back to depend on it.
	 */
	private boolean isSearchDateFrom = true; // 시작,종료 날짜

	/**
	 * Backing list for m_adapter. It is cleared and refilled in place on each search, so the
	 * adapter never needs to be rebuilt.
	 */
	private ArrayList<CHULHA_RST_SETTLEMENTM> lstObjects = new ArrayList<CHULHA_RST_SETTLEMENTM>();
	private ObjectAdapter m_adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chulha_settlementm_act);

		btSearch = (Button) findViewById(R.id.btChulhaSettlementMSearch);
		btSearch.setOnClickListener(this);

		tvIdateS = (TextView) findViewById(R.id.tvChulhaSettlementMIdateS);
		tvIdateS.setOnClickListener(this);
		tvIdateE = (TextView) findViewById(R.id.tvChulhaSettlementMIdateE);
		tvIdateE.setOnClickListener(this);

		TextView tvUser = (TextView) findViewById(R.id.tvChulhaSettlementMUser);
		tvUser.setText("사용자:" + IIConst.LoginUSERNAME);

		Log.v("정산원표", "2");

		// The time is formatted with fixed-width fields, so offsets 0-4, 5-7, 8-10, 11-13 and
		// 14-16 pick out year, month, day, hour and minute.
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm",
				Locale.KOREA);
		String currentDate = sdf.format(d);
		String year = currentDate.substring(0, 4);
		String month = currentDate.substring(5, 7);
		String day = currentDate.substring(8, 10);
		String hour = currentDate.substring(11, 13);
		String minute = currentDate.substring(14, 16);
		Log.v("searchData ::", year);
		Log.v("searchData ::", month);
		Log.v("searchData ::", day);
		Log.v("searchData ::", hour);
		Log.v("searchData ::", minute);

		// 18시 이후면 오늘, 그 전이면 전날을 기본 조회일로 사용
		String searchData = "";
		// hour*100+minute forms an HHMM number. At 18:05 that is 1805, which is above 1800, so
		// today is used; at exactly 18:00 it is 1800, which is not greater, so yesterday is used.
		if (Integer.parseInt(hour) * 100 + Integer.parseInt(minute) > 1800) {
			searchData = year + "-" + month + "-" + day;
		} else {
			// Calendar subtracts the day, so month and year boundaries roll back correctly.
			Calendar yesterday = Calendar.getInstance();
			yesterday.add(Calendar.DATE, -1);
			searchData = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(yesterday.getTime());
		}

		tvIdateS.setText(searchData);
		tvIdateE.setText(searchData);
		Log.v("searchData ::", searchData);

		LoadData();
		// The adapter is created here but only attached on the first search, so the list stays
		// empty until btSearch is pressed.
		m_adapter = new ObjectAdapter(this, R.layout.chulha_settlementm_row,lstObjects);

	}

	public void LoadData() {
		ArrayList<String> menus = new ArrayList<String>();
	}

	/**
	 * 
	 * onClick() Button Click Event
	 * 
	 */
	public void onClick(View v) {

		Log.v("위치 :: ", "정산내역 조회 시작");

		if (v == tvIdateS) {
			isSearchDateFrom = true;
			IphDateDialog();
		} else if (v == tvIdateE) {
			isSearchDateFrom = false;
			IphDateDialog();
		} else if (v == btSearch) {
			// Dates are shown as yyyy-MM-dd but sent as yyyyMMdd by dropping the dashes.
			String IDATES = tvIdateS.getText().toString().replace("-", "");
			String IDATEE = tvIdateE.getText().toString().replace("-", "");
			String CODE = kr.co.Priletec.GLOBAL.LOGINUSERCODE;
			Log.v("code ::::",kr.co.Priletec.GLOBAL.LOGINUSERCODE);
			Log.v("day IDATES ::::",IDATES);
			Log.v("day IDATEE ::::", IDATEE);
			// The two fixed strings go unchanged with every search; only the dates and the
			// logged-in user code vary.
			CHULHA_RST_SETTLEMENTM[] data = DI.getChulhaSettlementM(IDATES, IDATEE, "00000", "99999", CODE);

			// The list is cleared before the result check, so an empty or null result leaves no
			// rows from an earlier search.
			lstObjects.clear();
			if (data == null || data.length < 1) {

			} else {
				for (int i = 0; i < data.length; i++) {
					lstObjects.add(data[i]);
				}
				Log.v("위치 :: ", "정산내역 리턴 완료 2");
			}
			
			// Binding the adapter again makes the list redraw from the refilled lstObjects.
			setListAdapter(m_adapter);

			if (lstObjects.size() == 0) {
				IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
				Log.v("위치 :: ", "정산내역 리턴 실패");
			}
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// SSERIAL is split at its last dash: "123-4" gives sserial "123" and sseq "4". With no
		// dash (idx -1) or a leading dash (idx 0), the whole value is sent as the serial and sseq
		// is "0".
		CHULHA_RST_SETTLEMENTM tmp = lstObjects.get(position);
		int idx = tmp.SSERIAL.lastIndexOf("-");
		// kind is always sent empty from this screen.
		IIUtils.ShowForm(this, ChulhaSettlementS.class, true, 100, "idate", tmp.IDATE, "kind", "",
				"sserial", idx < 1 ? tmp.SSERIAL : tmp.SSERIAL.substring(0, idx), "sseq", idx < 1 ? "0" : tmp.SSERIAL.substring(idx + 1));
	}

	/**
	 * 
	 * IphDateDialog 날짜 선택 Dialog Box
	 * 
	 */
	private void IphDateDialog() {
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA);
		String currentDate = sdf.format(new Date());
		// substring(8) of yyyyMMddHHmm is HHmm, so 13:30 becomes 1330; this is compared with 1200
		// below to set the latest date that can be picked.
		int hhmm = Integer.parseInt(currentDate.substring(8));

		DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker v, int year, int monthOfYear,int dayOfMonth) {
				// monthOfYear is zero-based, hence the +1. Picking a start date also overwrites
				// the end date, so the range becomes a single day until an end date is chosen.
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

		// The picker opens on the date already in the field, found by splitting yyyy-MM-dd on
		// dashes; the month is made zero-based again for the dialog.
		String[] temp = null;
		if (isSearchDateFrom) {
			temp = tvIdateS.getText().toString().split("-");
		} else {
			temp = tvIdateE.getText().toString().split("-");
		}

		DatePickerDialog dpd = new DatePickerDialog(this, dateSetListener,
				Integer.parseInt(temp[0]), Integer.parseInt(temp[1]) - 1,
				Integer.parseInt(temp[2]));

		// After 12:00 the latest pickable date is today; at or before 12:00 it is one day earlier,
		// now minus DAY_IN_MILLIS.
		if (hhmm > 1200) {
			dpd.getDatePicker().setMaxDate(new Date().getTime());
		} else {
			dpd.getDatePicker().setMaxDate(new Date().getTime() - DateUtils.DAY_IN_MILLIS);
			Log.v("위치222 :: ", String.valueOf(new Date().getTime()));

		}
		dpd.show();

	}

	/**
	 * 
	 * ObjectAdapter Listview가 상속할 ObjectAdapter
	 * 
	 */
	private class ObjectAdapter extends
			ArrayAdapter<CHULHA_RST_SETTLEMENTM> {

		private int[] colors = ChulhaclsCommon.listcolor;
		private ArrayList<CHULHA_RST_SETTLEMENTM> items;

		public ObjectAdapter(Context context, int textViewResourceId,
				ArrayList<CHULHA_RST_SETTLEMENTM> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.chulha_settlementm_row, null);
			}
			CHULHA_RST_SETTLEMENTM object = items.get(position);
			// Each field is set only if its view exists in the row layout, so a layout without one
			// of them still renders the rest.
			if (object != null) {
				TextView IDATE = (TextView) v
						.findViewById(R.id.tvChulhaSettlementMIdate);
				TextView SSERIAL = (TextView) v
						.findViewById(R.id.tvChulhaSettlementMSserial);
				TextView CODENAME = (TextView) v
						.findViewById(R.id.tvChulhaSettlementMCodename);
				TextView FARMNAME = (TextView) v
						.findViewById(R.id.tvChulhaSettlementMFarmname);
				TextView ITEMNAME = (TextView) v
						.findViewById(R.id.tvChulhaSettlementMItemname);
				TextView WEIGHT = (TextView) v
						.findViewById(R.id.tvChulhaSettlementMWeight);

				if (IDATE != null) {
					IDATE.setText(object.IDATE);
				}
				if (SSERIAL != null) {
					SSERIAL.setText(object.SSERIAL);
				}
				if (CODENAME != null) {
					CODENAME.setText(object.CODENAME);
				}
				if (FARMNAME != null) {
					FARMNAME.setText(object.FARMNAME);
				}
				if (ITEMNAME != null) {
					ITEMNAME.setText(object.ITEMNAME);
				}
				if (WEIGHT != null) {
					WEIGHT.setText(object.WEIGHT);
				}
			}

			// Row colours alternate by position through the shared palette, the same way as on the
			// menu screen.
			v.setBackgroundColor(colors[position % colors.length]);
			return v;
		}
	}

}
