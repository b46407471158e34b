/*
 * Shows, for one year picked from a spinner, a list of rows returned by the service for the
 * logged-in user code. LoadData fills the year spinner, and onCreate then builds m_adapter over
 * lstObjects. A search click turns the selected spinner position into a start and end date string
 * and calls DI.getChulhaYearStateM. It then refills lstObjects in place and re-attaches m_adapter
 * so the list reads the new contents. ObjectAdapter copies the AMTIN1–12, AMTOUT1–12 and both sum
 * fields into each row and alternates the row background by position.
 */
package kr.co.cyriro.jachulha;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import iien.utils.IIConst;
import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.util.ArrayList;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.dorriro.transfer.CHULHA_RST_YEARSTATEM;
import kr.co.dorriro.transfer.clsService;

public class ChulhaYearStateM extends IIListActivity implements View.OnClickListener {
	private Button btSearch;
	private Spinner spYear;
	 
	/**
	 * Service client for every search from this screen; it is called directly inside onClick, so
	 * the handler returns only after the call has finished.
	 */
	private clsService			DI = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://api.example/JAServiceChulha.asmx");
	/**
	 * Backing list shared with m_adapter; it is cleared and refilled in place so the adapter
	 * always sees the same list object.
	 */
	private ArrayList<CHULHA_RST_YEARSTATEM> 	lstObjects = new ArrayList<CHULHA_RST_YEARSTATEM>();
	private ObjectAdapter							m_adapter;
			
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or those lookups return null.
		setContentView(R.layout.chulha_yearstatem_act);
		
		btSearch = (Button) findViewById(R.id.btChulhaYearStateMSearch);
		btSearch.setOnClickListener(this);
		
		spYear = (Spinner) findViewById(R.id.spChulhaYearStateMYear);
		
		TextView tvUser = (TextView) findViewById(R.id.tvChulhaYearStateMUser);
		tvUser.setText("사용자:"+IIConst.LoginUSERNAME);
		Log.v("L", "사용자이름");
		// LoadData needs spYear to be assigned already, so it must stay after the findViewById
		// above.
		LoadData();
		// The adapter wraps lstObjects while it is still empty; it is first attached to the list
		// on the first search click.
		m_adapter = new ObjectAdapter(ChulhaYearStateM.this, R.layout.chulha_yearstatem_row, lstObjects);
	}
	
	
	/**
	 * Fills the spinner with year labels, newest first; the position of each label is what onClick
	 * maps to dates, so this order and the if-chain in onClick must change together.
	 */
	public void LoadData() {
		ArrayList<String> yearssdata = new ArrayList<String> ();
		yearssdata.add("2017");
		yearssdata.add("2016");
		yearssdata.add("2015");
		yearssdata.add("2014");
		yearssdata.add("2013");
		yearssdata.add("2012");
		yearssdata.add("2011");
		
 
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, yearssdata);
		spYear.setAdapter(spinnerArrayAdapter);
		// The drop-down layout applies only to the opened list; the closed spinner keeps the
		// simple_spinner_item layout given to the constructor.
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
	
	@Override
	public void onClick(View v) {
		
		if (v == btSearch) {
			CHULHA_RST_YEARSTATEM[]		objects = null;
			
			 
			String code = GLOBAL.LOGINUSERCODE ;
			Log.v("code ::::", GLOBAL.LOGINUSERCODE);
			String IDATES;
			String IDATEE;
			
			// For an ArrayAdapter the item id equals the position, so choosing the third entry
			// gives id 2, which selects the third branch's start and end strings.
			if (spYear.getSelectedItemId() == 0) { 
				IDATES="20170101" ; 
				IDATEE="20171231";
			}else if (spYear.getSelectedItemId() == 1) { 
				IDATES="20160101" ;
				IDATEE="20161231";
			}else if (spYear.getSelectedItemId() == 2) { 
				IDATES="20150101" ;
				IDATEE="20151231";
			}else if (spYear.getSelectedItemId() == 3) { 
				IDATES="20140101" ;
				IDATEE="20141231";
			}else if (spYear.getSelectedItemId() == 4) { 
				IDATES="20130101" ;
				IDATEE="20131231";
			}else if (spYear.getSelectedItemId() == 5) { 
				IDATES="20120101" ;
				IDATEE="20121231";
			}else if (spYear.getSelectedItemId() == 6) { 
				IDATES="20110101" ;
				IDATEE="20111231";
			}
			else {
					IDATES="" ;
					IDATEE="" ;
			}
						 
			Log.v("IDATES ::::", IDATES);
			Log.v("IDATEE ::::", IDATEE);	
		
			objects = DI.getChulhaYearStateM(IDATES, IDATEE, code);
			Log.v("경로 ::::", "CHULHA_RST_YEARSTATEM");
			// The old rows are cleared before the result is checked, so a null or empty result
			// leaves the list empty rather than showing the previous search.
			lstObjects.clear();
			
			if (objects != null && objects.length >= 1) {
				for (int i = 0; i < objects.length; i++) {
					lstObjects.add(objects[i]);
				}
			}
			
			// Setting the same adapter again makes the ListView rebuild from lstObjects, which was
			// changed without a notifyDataSetChanged call.
			setListAdapter(m_adapter); // 리스트뷰에 어댑터 설정
			
			
			// The no-data message appears both for a null result and for a zero-length array.
			if (lstObjects.size() == 0) {
				IIUtils.ShowMessage(ChulhaYearStateM.this, "조건에 맞는 자료가 없습니다.");
				Log.v("경로 ::::", "list_null");
			}
		}
	}
	/**
	 * Binds one result object per row; items is the same list as lstObjects, so position indexes
	 * straight into the latest search result.
	 */
	private class ObjectAdapter extends ArrayAdapter<CHULHA_RST_YEARSTATEM> {
		private ArrayList<CHULHA_RST_YEARSTATEM> items;
		private int[] colors = ChulhaclsCommon.listcolor;
		public ObjectAdapter(Context context, int textViewResourceId, ArrayList<CHULHA_RST_YEARSTATEM> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		 
		}
		
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			
			// A recycled row keeps its earlier texts and is overwritten below; a new row is
			// inflated only when none can be reused.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.chulha_yearstatem_row, null);
			}
			
			CHULHA_RST_YEARSTATEM o = items.get(position);
			
			// A null element leaves whatever text a recycled row already had, but the background
			// below is still set.
			if (o != null) {
				
				// Each lookup is null-checked below, so the row layout may leave out any of these
				// views without causing a crash.
				TextView tvAmtin1 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtin1);
				TextView tvAmtin2 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtin2);
				TextView tvAmtin3 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtin3);
				TextView tvAmtin4 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtin4);
				TextView tvAmtin5 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtin5);
				TextView tvAmtin6 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtin6);
				TextView tvAmtin7 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtin7);
				TextView tvAmtin8 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtin8);
				TextView tvAmtin9 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtin9);
				TextView tvAmtin10 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtin10);
				TextView tvAmtin11 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtin11);
				TextView tvAmtin12 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtin12);
				TextView tvAmtout1 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtout1);
				TextView tvAmtout2 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtout2);
				TextView tvAmtout3 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtout3);
				TextView tvAmtout4 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtout4);
				TextView tvAmtout5 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtout5);
				TextView tvAmtout6 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtout6);
				TextView tvAmtout7 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtout7);
				TextView tvAmtout8 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtout8);
				TextView tvAmtout9 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtout9);
				TextView tvAmtout10 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtout10);
				TextView tvAmtout11 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtout11);
				TextView tvAmtout12 = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtout12);
				TextView tvAmtin_Sum = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtin_Sum);
				TextView tvAmtout_Sum = (TextView) v.findViewById(R.id.tvChulhaYearStateMAmtout_Sum);
				
				if (tvAmtin1 != null) tvAmtin1.setText(o.AMTIN1);
				if (tvAmtin2 != null) tvAmtin2.setText(o.AMTIN2);
				if (tvAmtin3 != null) tvAmtin3.setText(o.AMTIN3);
				if (tvAmtin4 != null) tvAmtin4.setText(o.AMTIN4);
				if (tvAmtin5 != null) tvAmtin5.setText(o.AMTIN5);
				if (tvAmtin6 != null) tvAmtin6.setText(o.AMTIN6);
				if (tvAmtin7 != null) tvAmtin7.setText(o.AMTIN7);
				if (tvAmtin8 != null) tvAmtin8.setText(o.AMTIN8);
				if (tvAmtin9 != null) tvAmtin9.setText(o.AMTIN9);
				if (tvAmtin10 != null) tvAmtin10.setText(o.AMTIN10);
				if (tvAmtin11 != null) tvAmtin11.setText(o.AMTIN11);
				if (tvAmtin12 != null) tvAmtin12.setText(o.AMTIN12);
				if (tvAmtout1 != null) tvAmtout1.setText(o.AMTOUT1);
				if (tvAmtout2 != null) tvAmtout2.setText(o.AMTOUT2);
				if (tvAmtout3 != null) tvAmtout3.setText(o.AMTOUT3);
				if (tvAmtout4 != null) tvAmtout4.setText(o.AMTOUT4);
				if (tvAmtout5 != null) tvAmtout5.setText(o.AMTOUT5);
				if (tvAmtout6 != null) tvAmtout6.setText(o.AMTOUT6);
				if (tvAmtout7 != null) tvAmtout7.setText(o.AMTOUT7);
				if (tvAmtout8 != null) tvAmtout8.setText(o.AMTOUT8);
				if (tvAmtout9 != null) tvAmtout9.setText(o.AMTOUT9);
				if (tvAmtout10 != null) tvAmtout10.setText(o.AMTOUT10);
				if (tvAmtout11 != null) tvAmtout11.setText(o.AMTOUT11);
				if (tvAmtout12 != null) tvAmtout12.setText(o.AMTOUT12);
				if (tvAmtin_Sum != null) tvAmtin_Sum.setText(o.AMTIN_SUM);
				if (tvAmtout_Sum != null) tvAmtout_Sum.setText(o.AMTOUT_SUM);
				
			}
			
			// Alternates the two shared colors: position 3 gives 3 % 2 = 1, the second color, and
			// even positions get the first.
			v.setBackgroundColor(colors[position % colors.length]);
			return v;
		}		
	}
}
