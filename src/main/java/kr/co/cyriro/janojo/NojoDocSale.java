/*
 * Searches sale documents for one date, a serial range and the text in etChulName, filtered by a
 * kind code held in KIND. onCreate fixes the kind from GLOBAL.NOJOCLASS and disables the other
 * radio button. A search stores the response in rst and copies it in order into lstObjects, which
 * the adapter shows. Each row's hold field gets a double-click listener that calls show(position).
 * show reads rst by that position, which relies on rst and the list keeping the same order.
 */
package kr.co.cyriro.janojo;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.dorriro.transfer.NOJO_RST_DOCSALE;
import kr.co.dorriro.transfer.clsService;

public class NojoDocSale extends IIListActivity implements View.OnClickListener {

	private static final long DOUBLE_CLICK_TIME_DELTA = 300;

	private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
			"http://app-server.example/JAServiceNojo.asmx");

	private Button btSearch;
	private EditText etSerialS, etSerialE, etChulName;
	private TextView tvIdate;

	/**
	 * Starts as "0". onCreate replaces it with "1" or "2" before any search can run, and the radio
	 * listener may change it afterwards.
	 */
	private String KIND = "0";

	/**
	 * Kept as a field so that show can read the full record by row position; each search replaces
	 * it.
	 */
	private NOJO_RST_DOCSALE[] rst;
	private boolean isSearchDateFrom = true;

	private ArrayList<NOJO_RST_DOCSALE> lstObjects = new ArrayList<NOJO_RST_DOCSALE>();
	private ObjectAdapter m_adapter;
	private RadioGroup storeGroup;
	private RadioButton fruit;
	private RadioButton vegetable;

	long lastClickTime = 0;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nojo_docsale_act);

		// 버튼
		btSearch = (Button) findViewById( R.id.btNojoDocSaleSearch );
		btSearch.setOnClickListener(this);

		tvIdate = (TextView) findViewById(R.id.tvNojoDocSaleIdate);
		tvIdate.setOnClickListener(this);

		etSerialS = (EditText) findViewById(R.id.etNojoDocSaleSerialS);
		etSerialE = (EditText) findViewById(R.id.etNojoDocSaleSerialE);

		etChulName = (EditText) findViewById(R.id.etNojoSalesChulName);

		/*전과 채의 구분*/
		storeGroup = (RadioGroup) findViewById(R.id.storeGroup);
		storeGroup.setOnCheckedChangeListener(radioGroupButtonChangeListener); //	radiogroup
		
		fruit = (RadioButton) findViewById(R.id.fruit); // radio button (전)
		vegetable = (RadioButton) findViewById(R.id.vegetable); // radio button (채)
		
		// Whichever kind is chosen, the other radio button is disabled so the user cannot switch
		// to it. setChecked also fires the group listener registered above, which sets KIND again
		// and clears etChulName.
		if(GLOBAL.NOJOCLASS == 701) { // 701 과가 전임으로 나온다.
			KIND = "1"; // 전(과)
			fruit.setChecked(true);
			vegetable.setEnabled(false);
		} else {
			KIND = "2"; // 채(소)
			vegetable.setChecked(true);
			fruit.setEnabled(false);
		}

		String date = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(new  Date());
		tvIdate.setText(date);

		LoadData();

		m_adapter = new ObjectAdapter(this, R.layout.nojo_docsale_row_bak2, lstObjects);
	}

	
	
	/**전과 채의 구분**/
	RadioGroup.OnCheckedChangeListener radioGroupButtonChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// The name filter is cleared every time the selected kind changes.
			etChulName.setText("");
			if (checkedId == R.id.fruit) { 		// 전
				KIND = "1";
			} else if (checkedId == R.id.vegetable) {	// 채
				KIND = "2";
			}
		}
	};
	
	/**
	 * 데이터 로딩
	 */
	public void LoadData() {
		ArrayList<NOJO_RST_DOCSALE>  result = new ArrayList<NOJO_RST_DOCSALE>();
	}

	@Override
	public void onClick(View v) {
		if (v == tvIdate) {
			isSearchDateFrom = true;
			IphDateDialog();

		} else if (v == btSearch) {

			// Removing the dashes leaves an eight-digit yyyyMMdd string.
			String date = tvIdate.getText().toString().replace("-", "");
			
			Log.v("code ::::", GLOBAL.LOGINUSERCODE);
			
			String sSerialS = etSerialS.getText().toString().trim();
			String sSerialE = etSerialE.getText().toString().trim();
			String sChul = etChulName.getText().toString().trim();

			// Old rows are removed before the call, so a null or empty response leaves the list
			// empty and shows the no-data message.
			lstObjects.clear();
			
			rst = DI.getNojoDocSale(date,sSerialS,sSerialE,KIND, sChul);
			Log.v("code ::::", ">" + date +"/"+ sSerialS +"/"+ sSerialE +"/"+ sChul +"/"+ KIND);

			if (rst != null && rst.length >= 1) {
				for (int i = 0; i < rst.length; i++) {
					lstObjects.add(rst[i]);
				}
			}

			// Attaching the adapter after the list is filled makes the new rows appear.
			setListAdapter(m_adapter);
			
			if (lstObjects.size() == 0)
				IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
			}
	}

	private void IphDateDialog() {
		DatePickerDialog.OnDateSetListener mDateSetListener =
			new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// onClick is the only caller, and it sets isSearchDateFrom to true first, so
					// this check always passes.
					if(isSearchDateFrom == true)
					tvIdate.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
				}
			};

		// The date must be in yyyy-MM-dd form so that splitting on '-' gives year, month and day,
		// with the month converted to zero-based below.
		String date = tvIdate.getText().toString();

		String[] arr = date.split("-");

		DatePickerDialog dialog =  new DatePickerDialog(this, mDateSetListener,	Integer.parseInt(arr[0]),
			Integer.parseInt(arr[1]) - 1, Integer.parseInt(arr[2]));
			dialog.show();

	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etSerialS.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(etSerialE.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(etChulName.getWindowToken(), 0);
	}


	/**
	 * Tapping a row does nothing; the detail view opens only from a double-click on the hold
	 * field.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// 상세 보기는 보류 항목 더블클릭으로 처리한다.
	}

	/**
	 * Each instance keeps its own lastClickTime, so two taps count as a double-click only when the
	 * same listener receives both.
	 */
	public abstract class DoubleClickListener implements View.OnClickListener {

		private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds 

		long lastClickTime = 0; 

		@Override
		public void onClick(View v) {
			long clickTime = System.currentTimeMillis(); 

			// With taps at 1000 and 1250 ms the gap is 250, below 300, so the second tap is a
			// double-click. Taps at 1000 and 1400 ms give two single clicks. The first tap of
			// every double-click still calls onSingleClick.
			if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
				onDoubleClick(v);
			} else {
				onSingleClick(v);
			} 

			// This is updated on every click, so a quick third tap also counts as a double-click.
			lastClickTime = clickTime; 
		}

		public abstract void onSingleClick(View v); 
		public abstract void onDoubleClick(View v); 


	}

	/** 상세 내역**/
	public void show(final int position){
		// SSERIAL must contain a '-'. The part before it is sent as sserial and the part after it
		// as sseq, so "12-3" sends "12" and "3". The record is taken from rst at the list
		// position, which works because lstObjects was copied from rst in the same order.
		IIUtils.ShowForm(this, NojoDocSaleS.class, true, 100, 
				"idate", rst[position].IDATE,
				"kind", KIND, 
				"sserial", rst[position].SSERIAL.split("-")[0], 
				"sseq", rst[position].SSERIAL.split("-")[1]);
	}


	private class ObjectAdapter extends ArrayAdapter<NOJO_RST_DOCSALE> {

		private ArrayList<NOJO_RST_DOCSALE> items;
		/**
		 * Row background colors, picked by position modulo the array length.
		 */
		private int [] colors = clsCommon.listcolor;
		
		public ObjectAdapter(Context context, int textViewResourceld, ArrayList<NOJO_RST_DOCSALE> _items) {
			super(context, textViewResourceld, _items);
			this.items = _items;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Rows are always inflated from nojo_docsale_row; the layout id given to the
				// constructor is only passed on to ArrayAdapter.
				v = vi.inflate(R.layout.nojo_docsale_row, null);
			}

			final NOJO_RST_DOCSALE o = items.get(position);
			
			if (o != null) {
				TextView tvSserial  = (TextView) v.findViewById(R.id.tvNojoDocSaleSserial);
				TextView tvQty  = (TextView) v.findViewById(R.id.tvNojoDocSaleQty);
				TextView tvItemname  = (TextView) v.findViewById(R.id.tvNojoDocSaleItemname);
				TextView tvFarmname = (TextView) v.findViewById(R.id.tvNojoDocSaleFarmname);
				TextView tvBroker = (TextView) v.findViewById(R.id.tvNojoDocSaleBroker); 
				TextView tvHold = (TextView) v.findViewById(R.id.tvNojoDocSaleHold);
				TextView tvgradeName = (TextView) v.findViewById(R.id.tvNojoDocSaleGrade);
				TextView tvWeight = (TextView) v.findViewById(R.id.tvNojoDocSaleWeight);
				
				if (tvSserial != null) tvSserial.setText(o.SSERIAL);
				if (tvQty != null) tvQty.setText(o.QTY);
				if (tvItemname != null) tvItemname.setText(o.ITEMNAME);
				if (tvFarmname != null) tvFarmname.setText(o.FARMNAME);
				if (tvBroker != null) tvBroker.setText(o.BROKER);
				if (tvgradeName != null) tvgradeName.setText(o.GRADENAME);
				if (tvWeight != null) tvWeight.setText(o.WEIGHT);
				if (tvHold != null) tvHold.setText(o.HOLD);
				// A new listener is set on each bind so that a recycled view opens the record at
				// its current position. Because the listener is new, its click timing starts over
				// each time the row is bound.
				tvHold.setOnClickListener(new DoubleClickListener() {

					@Override
					public void onSingleClick(View v) {
						// 단일 클릭 이벤트. 원한다면 작성.
					}

					@Override
					public void onDoubleClick(View v) {
						show(position);
					}
				});
			}
			// The background is set for every row, including rows with a null record, and cycles
			// through clsCommon.listcolor by position.
			v.setBackgroundColor  ( colors [ position % colors.length]  );
			return v;
		}
	}
}
