/*
 * Lists the records returned by getBrokerDepositListM for a chosen date range. onCreate wires the
 * two date fields and the search button to onClick and fills both dates with today's date in
 * yyyy-MM-dd form. Tapping a date opens a picker seeded from that field, and isSearchDateFrom
 * tells the shared callback which field to write. Tapping search strips the dashes, queries with
 * the range and GLOBAL.LOGINUSERCODE, and copies the results into lstObjects for ObjectAdapter to
 * draw.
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
import kr.co.dorriro.transfer.BROKER_RST_DEPOSITLISTM;
import kr.co.dorriro.transfer.clsService;

public class BrokerDepositListM extends IIListActivity implements View.OnClickListener {
	private clsService DI = new clsService("http://tempuri.org/",
			"http://tempuri.org/",
			"http://service.example/BrokerService.asmx");

	/**
	 * Set by onClick just before IphDateDialog, so the single date callback knows whether the
	 * start or the end field was tapped.
	 */
	private boolean isSearchDateFrom = true;

	private ObjectAdapter m_adapter;
	private Button btSearch;
	private TextView tvIdateS, tvIdateE;
	/**
	 * Shared with m_adapter. The search branch clears and refills this instance instead of
	 * replacing it, so the adapter always sees current results.
	 */
	private ArrayList<BROKER_RST_DEPOSITLISTM> lstObjects = new ArrayList<BROKER_RST_DEPOSITLISTM>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.broker_depositlistm_act);

		btSearch = (Button) this.findViewById(R.id.btBrokerDepositListMSearch);
		btSearch.setOnClickListener(this);
		tvIdateS = (TextView) this.findViewById(R.id.tvBrokerDepositListMIdateS);
		tvIdateS.setOnClickListener(this);
		tvIdateE = (TextView) this.findViewById(R.id.tvBrokerDepositListMIdateE);
		tvIdateE.setOnClickListener(this);


		TextView tvuser = (TextView) findViewById(R.id.tvBrokerDepositListMUser);
		tvuser.setText("사용자:" + IIConst.LoginUSERNAME);

		Log.v("정산원표", "2");
		// Fixed yyyy-MM-dd text with Locale.KOREA digits is the shape IphDateDialog later splits
		// on dashes and parses back into integers.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
		String nowDate = dateFormat.format(new Date());

		tvIdateS.setText(nowDate); tvIdateE.setText(nowDate);
		LoadData();
		// The list is not attached at startup; setListAdapter is called only from the search
		// branch of onClick, so the screen stays empty until the first search.
		m_adapter = new ObjectAdapter(this, R.layout.broker_depositlistm_row, lstObjects);
	}


	public void LoadData() {
		ArrayList<BROKER_RST_DEPOSITLISTM> items = new ArrayList<BROKER_RST_DEPOSITLISTM>();
	}


	public void onClick(View v) {
		if (v== this.tvIdateS){ isSearchDateFrom = true; IphDateDialog();
		}else if (v == this.tvIdateE){ isSearchDateFrom = false; IphDateDialog();
		} else if (v == this.btSearch) {
			// The service takes dates without separators, so text in yyyy-MM-dd form is sent as
			// yyyyMMdd.
			String IDATES = this.tvIdateS.getText().toString().replace("-", "");
			String IDATEE = this.tvIdateE.getText().toString().replace("-", "");
			String code = GLOBAL.LOGINUSERCODE;
			Log.v("code ::::", GLOBAL.LOGINUSERCODE);
			Log.v("IDATES ::::", IDATES);
			Log.v("IDATEE ::::", IDATEE);

			BROKER_RST_DEPOSITLISTM[] rst = DI.getBrokerDepositListM(IDATES, IDATEE, code);
			this.lstObjects.clear();
			// Every returned record is copied in service order. A null or empty result leaves the
			// list cleared and triggers the no-data message below.
			if (rst != null && rst.length >= 1) {
				for (int i = 0; i < rst.length; i++) this.lstObjects.add(rst[i]);
			}
			setListAdapter(m_adapter);

			if (this.lstObjects.size() == 0){ IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다."); }
		}
	}

	/**
	 * Opens a date picker that starts at the date currently shown in whichever field was tapped.
	 */
	private void IphDateDialog() {
		DatePickerDialog.OnDateSetListener ODSL = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				if (isSearchDateFrom) {
					// DatePicker months are zero-based, so one is added and month and day are
					// zero-padded, e.g. year 2020, month index 0, day 5 gives "2020-01-05".
					// Choosing a start date also copies it into the end field, so the range begins
					// as a single day.
					tvIdateS.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
					tvIdateE.setText(tvIdateS.getText().toString());
				} else {
					tvIdateE.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
				}
			}
		};

		// Relies on the field holding yyyy-MM-dd, which both onCreate and onDateSet write. The
		// month has one subtracted to match the picker's zero-based months.
		String[] strDate = (isSearchDateFrom) ? tvIdateS.getText().toString().split("-") : tvIdateE.getText().toString().split("-");
		DatePickerDialog dpd = new DatePickerDialog(this, ODSL, Integer.parseInt(strDate[0]), Integer.parseInt(strDate[1]) - 1, Integer.parseInt(strDate[2]));

		dpd.show();
	}


	/**
	 * Binds each service record to the six text views of the row layout and skips any view the
	 * layout lacks. A recycled convertView is reused instead of inflating a new row.
	 */
	private class ObjectAdapter extends ArrayAdapter<BROKER_RST_DEPOSITLISTM> {
		private ArrayList<BROKER_RST_DEPOSITLISTM> items;
		private int[] colors = BrokerclsCommon.listcolor;

		public ObjectAdapter(Context context, int textViewResourceId, ArrayList<BROKER_RST_DEPOSITLISTM> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) { LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); v = vi.inflate(R.layout.broker_depositlistm_row, null); }

			BROKER_RST_DEPOSITLISTM o = items.get(position);
			if (o != null) {
				TextView idate = (TextView) v.findViewById(R.id.tvBrokerDepositListMIdate);
				TextView amt1 = (TextView) v.findViewById(R.id.tvBrokerDepositListMAmt1);
				TextView amt2 = (TextView) v.findViewById(R.id.tvBrokerDepositListMAmt2);
				TextView iamt = (TextView) v.findViewById(R.id.tvBrokerDepositListMIamt);
				TextView jamt = (TextView) v.findViewById(R.id.tvBrokerDepositListMJamt);
				TextView kind = (TextView) v.findViewById(R.id.tvBrokerDepositListMKind);

				if (idate != null) { idate.setText(o.IDATE); }
				if (amt1 != null) { amt1.setText(o.AMT1); }
				if (amt2 != null) { amt2.setText(o.AMT2); }
				if (iamt != null) { iamt.setText(o.IAMT); }
				if (jamt != null) { jamt.setText(o.JAMT); }
				if (kind != null) { kind.setText(o.KIND); }
			}
			// Backgrounds cycle through BrokerclsCommon.listcolor by position modulo the array
			// length, so the colors repeat down the list.
			v.setBackgroundColor(colors[position % colors.length]);
			return v;
		}
	}
}
