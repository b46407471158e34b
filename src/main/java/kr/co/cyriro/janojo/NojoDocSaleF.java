/*
 * Searches sale records for one date, an optional serial range, a kind code and a name filter, and
 * lists them. onCreate fixes the kind from GLOBAL.NOJOCLASS, shows today's date and builds the
 * adapter. onClick either opens the date picker or runs the search. A search calls
 * clsService.getNojoDocSale synchronously, refills the shared lstObjects in place and attaches the
 * adapter, which draws each NOJO_RST_DOCSALE as a coloured row.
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

public class NojoDocSaleF extends IIListActivity implements View.OnClickListener {

	// 웹서비스로부터 데이터 수신
	private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
			"http://mobile.service.example/JAServiceNojo.asmx");
	
	private Button btSearch;
	private TextView tvIdate;
	private EditText etSerialS;
	private EditText etSerialE;
	private EditText etChulName;
	private RadioGroup storeGroup;
	private RadioButton fruit;
	private RadioButton vegetable;
	
	/**
	 * Kind code sent with each search. onCreate always replaces the initial "0" with "1" or "2",
	 * and the radio listener keeps it in step after that.
	 */
	private String KIND = "0";	// '1':과일, '2':채소
	
	// DatePicker 입력값 구분
	private boolean isSearchDateFrom = true;
	
	/**
	 * Built once in onCreate over lstObjects, so what it shows is whatever onClick last cleared
	 * and added into that list.
	 */
	private ObjectAdapter m_adapter;
	private ArrayList<NOJO_RST_DOCSALE> lstObjects = new ArrayList<NOJO_RST_DOCSALE>();
 
	@Override
	public void onCreate(Bundle savedInstanceState)
	{	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nojo_docsale_act);
		
		btSearch = (Button)findViewById(R.id.btNojoDocSaleSearch);
		btSearch.setOnClickListener(this);
		
		tvIdate = (TextView)findViewById(R.id.tvNojoDocSaleIdate);
		tvIdate.setOnClickListener(this);
		
		etSerialS = (EditText)findViewById(R.id.etNojoDocSaleSerialS);
		etSerialE = (EditText)findViewById(R.id.etNojoDocSaleSerialE);
		etChulName = (EditText)findViewById(R.id.etNojoSalesChulName);
		
		storeGroup = (RadioGroup)findViewById(R.id.storeGroup);		
		storeGroup.setOnCheckedChangeListener(radioGroupButtonChangeListener);
		
		fruit = (RadioButton) findViewById(R.id.fruit);
		vegetable = (RadioButton) findViewById(R.id.vegetable);
		
		// Only one kind can be selected here. NOJOCLASS 701 checks fruit and disables vegetable,
		// and any other value does the reverse. Checking a button here also fires the radio
		// listener registered above, which sets KIND the same way and empties the name field.
		if(GLOBAL.NOJOCLASS == 701){
			KIND = "1";
			fruit.setChecked(true);
			vegetable.setEnabled(false);
		}else{
			KIND = "2";
			vegetable.setChecked(true);
			fruit.setEnabled(false);
		}
		
		// Today's date in yyyy-MM-dd. IphDateDialog splits this exact shape on "-", and the search
		// strips the dashes to send eight digits.
		SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
		Date to = new Date();
		String now = transFormat.format(to);
		tvIdate.setText(now);
			
		LoadData();
		
		// The adapter is attached only when a search runs, so the list stays empty until the first
		// search.
		m_adapter = new ObjectAdapter(NojoDocSaleF.this, R.layout.nojo_docsale_row_bak2, lstObjects);
	}
	
	public void LoadData(){
		
		ArrayList<NOJO_RST_DOCSALE> lstObjs = new ArrayList<NOJO_RST_DOCSALE>();
		
	}
	
	public void onClick(View v)
    {		
		if(v == tvIdate){
			isSearchDateFrom = true;
			IphDateDialog();
		}else if(v == btSearch){
			String IDATE = tvIdate.getText().toString().replace("-", "");
			Log.v("code ::::", GLOBAL.LOGINUSERCODE);
			
			String SSERIAL_S = etSerialS.getText().toString().trim();
			String SSERIAL_E = etSerialE.getText().toString().trim();
			String CHULNAME = etChulName.getText().toString().trim();
						
			// Old results are removed before the call, so a null or empty reply leaves the list
			// empty instead of showing stale rows.
			lstObjects.clear();
			NOJO_RST_DOCSALE[] data = DI.getNojoDocSale(IDATE, SSERIAL_S, SSERIAL_E, KIND, CHULNAME);
			
			Log.v("code ::::", ">"+IDATE+"/"+SSERIAL_S+"/"+SSERIAL_E+"/"+CHULNAME+"/"+KIND);
			
			// Null and zero-length replies are treated alike. Otherwise each element is appended
			// in the order the service returned it.
			if(data != null && data.length >= 1){
				for (int i=0; i<data.length; i++){
					lstObjects.add(data[i]);
				}
			}
			
			// Attaching the adapter again makes the ListView redraw from the refilled list. An
			// empty result then also gets the no-data message.
			setListAdapter(m_adapter);
			if (lstObjects.size() == 0) {
				IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
			}
		}
    }
	
	RadioGroup.OnCheckedChangeListener radioGroupButtonChangeListener =
		    		new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// Switching kind empties the name filter. Any id other than the two buttons
					// leaves KIND unchanged.
					etChulName.setText("");
					if(checkedId == R.id.fruit ){ KIND = "1";
					}else if(checkedId == R.id.vegetable){ KIND = "2"; }
				}
		};
	
	// <-- 날짜검색 상자
	private void IphDateDialog() {
		DatePickerDialog.OnDateSetListener dateListener;
		dateListener = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// onClick only ever sets this flag to true before opening the dialog, so the
				// chosen date always lands in tvIdate.
				if(isSearchDateFrom){
					tvIdate.setText(String.format("%d-%02d-%02d", year, monthOfYear+1, dayOfMonth));
				}
			}		
		};

		// The picker opens at the shown date, which must be three dash-separated integers or
		// parseInt throws. The month is lowered by one for the zero-based picker, so a shown 03
		// opens as 2, and onDateSet adds the one back.
		String[] cal = tvIdate.getText().toString().split("-");
		
		DatePickerDialog dpd = new DatePickerDialog(this, dateListener, Integer.parseInt(cal[0]), Integer.parseInt(cal[1])-1,Integer.parseInt(cal[2])); 

		dpd.show();
	}
	
	private void hideKeyboard() {

		// hide virtual keyboard
		InputMethodManager inputMgr = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMgr.hideSoftInputFromWindow(etSerialS.getWindowToken(), 0);
		inputMgr.hideSoftInputFromWindow(etSerialE.getWindowToken(), 0);
		inputMgr.hideSoftInputFromWindow(etChulName.getWindowToken(), 0);
	}
	
	
	 /***************************************** Adapter Open ***********************************/
	 private class ObjectAdapter extends ArrayAdapter<NOJO_RST_DOCSALE> 
		 {

			private ArrayList<NOJO_RST_DOCSALE> items;
			/**
			 * Row colours cycle by position modulo the array length, so with two colours row 3
			 * gets colors[1]. An empty array would make the modulo throw.
			 */
			private int[] colors = clsCommon.listcolor;

			/**
			 * Holds the same list object as lstObjects, so getView reads whatever onClick last put
			 * there.
			 */
			public ObjectAdapter(Context context, int textViewResourceId, ArrayList<NOJO_RST_DOCSALE> items) {
				super(context, textViewResourceId, items);
				this.items = items;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = convertView;
				if (v == null) 
				{
					LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = vi.inflate(R.layout.nojo_docsale_row, null);
				}
				NOJO_RST_DOCSALE obj = items.get(position);
				
				// Any field whose TextView is absent from the row layout is skipped.
				if (obj != null) 
				{
					TextView sserial = (TextView) v.findViewById(R.id.tvNojoDocSaleSserial);
					TextView qty = (TextView) v.findViewById(R.id.tvNojoDocSaleQty);
					TextView item = (TextView) v.findViewById(R.id.tvNojoDocSaleItemname);
					TextView farm = (TextView) v.findViewById(R.id.tvNojoDocSaleFarmname);
					TextView broker = (TextView) v.findViewById(R.id.tvNojoDocSaleBroker);
					TextView hold = (TextView) v.findViewById(R.id.tvNojoDocSaleHold);
					TextView grade = (TextView) v.findViewById(R.id.tvNojoDocSaleGrade);
					TextView weight = (TextView) v.findViewById(R.id.tvNojoDocSaleWeight);
					
					if (sserial != null)  sserial.setText(obj.SSERIAL);
					if (qty != null)  qty.setText(obj.QTY);
					if (item != null)  item.setText(obj.ITEMNAME);
					if (farm != null)  farm.setText(obj.FARMNAME);
					if (broker != null)  broker.setText(obj.BROKER);
					if (grade != null)  grade.setText(obj.GRADENAME);
					if (weight != null)  weight.setText(obj.WEIGHT);
					if (hold != null)  hold.setText(obj.HOLD);
				}
				v.setBackgroundColor(colors[position % colors.length]);
				return v;
			}
		}
	 
	 //onListItemClick --> 리스트뷰 클릭시 호출
     
	 @Override
	 public void onListItemClick(ListView l, View v, int position, long id)
	 {
	 }

	
	/***************************************** Adapter Close ***********************************/
}
