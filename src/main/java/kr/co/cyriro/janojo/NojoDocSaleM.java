/*
 * Searches sale records over a start and end date and an optional serial range, with the kind
 * fixed by GLOBAL.NOJOCLASS, and lists them. onCreate shows the user name and puts today in both
 * date fields. onClick opens the picker for the tapped date field or runs the search. A search
 * calls clsService.getNojoDocSaleM synchronously, refills the shared lstObjects and attaches the
 * adapter, which draws each NOJO_RST_DOCSALEM as a coloured row.
 */
package kr.co.cyriro.janojo;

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
import android.widget.EditText;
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
import kr.co.dorriro.transfer.NOJO_RST_DOCSALEM;
import kr.co.dorriro.transfer.clsService;

public class NojoDocSaleM extends IIListActivity implements View.OnClickListener {

	// 웹서비스로부터 데이터 수신
	private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
			"http://mobile.service.example/JAServiceNojo.asmx");
	
	private Button btSearch;
	private TextView tvIdateS;
	private TextView tvIdateE;
	private EditText etSerialS;
	private EditText etSerialE;
	
	private ObjectAdapter m_adapter;
	
	// DatePicker 입력값 구분
	private boolean isSearchDateFrom = true;
	/**
	 * Shared with the adapter. Only onClick changes its contents.
	 */
	private ArrayList<NOJO_RST_DOCSALEM> lstObjects = new ArrayList<NOJO_RST_DOCSALEM>();
	private EditText etBroker;
 
	@Override
	public void onCreate(Bundle savedInstanceState)
	{	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nojo_docsalem_act);
		
		btSearch = (Button)findViewById(R.id.btNojoDocSaleMSearch);
		btSearch.setOnClickListener(this);
		
		tvIdateS = (TextView)findViewById(R.id.tvNojoDocSaleMIdateS);
		tvIdateS.setOnClickListener(this);
		tvIdateE = (TextView)findViewById(R.id.tvNojoDocSaleMIdateE);
		tvIdateE.setOnClickListener(this);
		
		etSerialS = (EditText)findViewById(R.id.etNojoDocSaleMSerialS);
		etSerialE = (EditText)findViewById(R.id.etNojoDocSaleMSerialE);
		
		TextView tvUser = (TextView)findViewById(R.id.tvNojoDocSaleMUser);
		
		tvUser.setText("사용자:"+IIConst.LoginUSERNAME);
		
		Log.v("L", "사용자이름");
		
		// Both dates start at today in yyyy-MM-dd. IphDateDialog parses this shape, and the search
		// turns it into eight digits by dropping the dashes.
		SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
		Date to = new Date();
		String now = transFormat.format(to);
		tvIdateS.setText(now);
		tvIdateE.setText(now);
			
		LoadData();
		
		// Built once over lstObjects but attached only when a search runs.
		m_adapter = new ObjectAdapter(NojoDocSaleM.this, R.layout.nojo_docsalem_row, lstObjects);
	}
	
	public void LoadData(){
		
		ArrayList<NOJO_RST_DOCSALEM> lstObjs = new ArrayList<NOJO_RST_DOCSALEM>();
		
	}
	
	public void onClick(View v)
    {
		// The flag records which date field was tapped. The picker's listener reads it later to
		// decide which date to write.
		if(v == tvIdateS){
			isSearchDateFrom = true;
			IphDateDialog();
		}else if(v == tvIdateE){
			isSearchDateFrom = false;
			IphDateDialog();
		}else if(v == btSearch){
			String IDATE_S = tvIdateS.getText().toString().replace("-", "");
			String IDATE_E = tvIdateE.getText().toString().replace("-", "");
			Log.v("code ::::", GLOBAL.LOGINUSERCODE);
			
			String SSERIAL_S = etSerialS.getText().toString().trim();
			String SSERIAL_E = etSerialE.getText().toString().trim();
			// KIND is recomputed on every search rather than chosen by the user: 701 gives "1",
			// and any other value gives "2".
			String KIND = (GLOBAL.NOJOCLASS == 701) ? "1" : "2";
			
			Log.v("KIND ::::", KIND);
			
			NOJO_RST_DOCSALEM[] data = DI.getNojoDocSaleM(IDATE_S, IDATE_E, SSERIAL_S, SSERIAL_E, KIND);
			
			// Cleared after the call returns, so a null or empty reply still leaves an empty list
			// and leads to the no-data message.
			lstObjects.clear();
			
			if(data != null && data.length >= 1){
				
				for (int i=0; i<data.length; i++){
					lstObjects.add(data[i]);
				}
			}
			
			// Reattaching the adapter makes the ListView redraw from the refilled list.
			setListAdapter(m_adapter);
			if (lstObjects.size() == 0) {
				IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
			}
		}
		
    }
	
	// <-- 날짜검색 상자
	private void IphDateDialog() {
		DatePickerDialog.OnDateSetListener dateListener;
		dateListener = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// Choosing a start date also copies it into the end date, so the range becomes a
				// single day until an end date is picked. Choosing an end date leaves the start
				// unchanged.
				if(isSearchDateFrom){
					tvIdateS.setText(String.format("%d-%02d-%02d", year, monthOfYear+1, dayOfMonth));
					tvIdateE.setText(tvIdateS.getText().toString());
				}else{
					tvIdateE.setText(String.format("%d-%02d-%02d", year, monthOfYear+1, dayOfMonth));
				}
			}		
		};

		String[] cal;
		
		// The picker opens at the tapped field's date, which must be three dash-separated integers
		// or parseInt throws. The month is lowered by one for the zero-based picker, and onDateSet
		// adds it back.
		if(isSearchDateFrom){
			cal = tvIdateS.getText().toString().split("-");
		}else{
			cal = tvIdateE.getText().toString().split("-");
		}

		DatePickerDialog dpd = new DatePickerDialog(this, dateListener, Integer.parseInt(cal[0]), Integer.parseInt(cal[1])-1,Integer.parseInt(cal[2])); 

		dpd.show();
	}
	
	/***************************************** Adapter Open ***********************************/
	 private class ObjectAdapter extends ArrayAdapter<NOJO_RST_DOCSALEM> 
		 {

			private ArrayList<NOJO_RST_DOCSALEM> items;
			/**
			 * Colours cycle by position modulo the array length, so with three colours row 4 gets
			 * colors[1].
			 */
			private int[] colors = clsCommon.listcolor;

			public ObjectAdapter(Context context, int textViewResourceId, ArrayList<NOJO_RST_DOCSALEM> items) {
				super(context, textViewResourceId, items);
				this.items = items;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = convertView;
				if (v == null) 
				{
					LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = vi.inflate(R.layout.nojo_docsalem_row, null);
				}
				NOJO_RST_DOCSALEM obj = items.get(position);
				
				// Any field whose TextView is missing from the row layout is skipped.
				if (obj != null) 
				{
					TextView idate = (TextView) v.findViewById(R.id.tvNojoDocSaleMIdate);
					TextView sserial = (TextView) v.findViewById(R.id.tvNojoDocSaleMSserial);
					TextView codename = (TextView) v.findViewById(R.id.tvNojoDocSaleMCodename);
					TextView farmname = (TextView) v.findViewById(R.id.tvNojoDocSaleMFarmname);
					TextView itemname = (TextView) v.findViewById(R.id.tvNojoDocSaleMItemname);
					TextView weight = (TextView) v.findViewById(R.id.tvNojoDocSaleMWeight);
					TextView qty = (TextView) v.findViewById(R.id.tvNojoDocSaleMQty);
					TextView broker = (TextView) v.findViewById(R.id.tvNojoDocSaleMBroker);
					
					if (idate != null)  idate.setText(obj.IDATE);
					if (sserial != null)  sserial.setText(obj.SSERIAL);
					if (codename != null)  codename.setText(obj.CODENAME);
					if (farmname != null)  farmname.setText(obj.FARMNAME);
					if (itemname != null)  itemname.setText(obj.ITEMNAME);
					if (weight != null)  weight.setText(obj.WEIGHT);
					if (qty != null)  qty.setText(obj.QTY);
					if (broker != null)  broker.setText(obj.BROKER);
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
