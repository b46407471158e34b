/*
 * Lists mushroom orders for a date range and the logged-in user code, and opens the order entry
 * screen to add new orders or edit unconfirmed ones. onCreate wires the buttons and date fields,
 * sets the range from today to two days ahead, and reads "gubn", where "0" makes the screen
 * read-only. It then loads the sale date and triggers a search. A search refills lstObjects, which
 * the adapter shares. Register checks the current time against the sale date's blocked window
 * before opening BrokerMushroomOrderP. A result code of 201 from that screen sets the end date and
 * searches again.
 */
package kr.co.cyriro.jabroker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.dorriro.transfer.BROKER_RST_MUSHROOMORDERM;
import kr.co.dorriro.transfer.SaleDate;
import kr.co.dorriro.transfer.clsService;

public class BrokerMushroomOrderM extends IIListActivity implements View.OnClickListener {

	private TextView tvIdateS;
	private TextView tvIdateE;
	private Button btSearch;
	private Button btRegister;
	private ListView listView;

	private ObjectAdapter m_adapter;

	/**
	 * One service client serves both the sale-date lookup and the order query.
	 */
	private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://broker.example/ServiceBroker.asmx");

	/**
	 * Tells IphDateDialog and its listener which field to edit; onClick sets it before each dialog
	 * opens.
	 */
	private boolean isSearchDateFrom = true;

	/**
	 * Backing list shared with m_adapter; each search clears and refills it in place.
	 */
	private ArrayList<BROKER_RST_MUSHROOMORDERM> lstObjects = new ArrayList<BROKER_RST_MUSHROOMORDERM>();

	private String gubn = "1";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.broker_mushroomorderm_act);

		// 버튼을 연결한다.
		btSearch = (Button) findViewById(R.id.btBrokerMushroomOrderMSearch);
		btSearch.setOnClickListener(this);
		btRegister = (Button) findViewById(R.id.btBrokerMushroomOrderMRegister);
		btRegister.setOnClickListener(this);

		// 날짜를 연결한다.
		tvIdateS = (TextView) findViewById(R.id.tvBrokerMushroomOrderMIdateS);
		tvIdateS.setOnClickListener(this);
		tvIdateE = (TextView) findViewById(R.id.tvBrokerMushroomOrderMIdateE);
		tvIdateE.setOnClickListener(this);

		// 사용자정보를 연결한다.
		TextView tvUser = (TextView) findViewById(R.id.tvBrokerMushroomOrderMUser);

		// 리스트뷰 아래서 부터 컨트롤
		listView = (ListView) findViewById(android.R.id.list);
		// Keeps the list scrolled to its last row whenever rows change.
		listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);

		// 현재날짜로 세팅
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
				Locale.KOREA);
		Calendar c1 = Calendar.getInstance();
		// The end date is today plus two days, so the default range covers three calendar days,
		// today included.
		c1.add(Calendar.DATE, 2);
		String strToday = formatter.format(new java.util.Date());
		String strNext3Day = formatter.format(c1.getTime());
		tvIdateS.setText(strToday);
		tvIdateE.setText(strNext3Day);

		// 리스트뷰 세팅
		m_adapter = new ObjectAdapter(BrokerMushroomOrderM.this,
				R.layout.broker_mushroomorderm_row, lstObjects);
		// Read before the search below, because the service query sends gubn.
		gubn = this.getIntent().getExtras().getString("gubn");
		
		if(gubn.equals("0")){
			TextView title = (TextView)findViewById(R.id.orderTitle);
			title.setText("주문서조회");
			findViewById(R.id.btLayer).setVisibility(View.GONE);
		}
		
		// The sale date is loaded once here, and register loads it again only if this attempt
		// returned null; performClick then runs the first search right away with the default
		// range.
		saleDate = getSaleDate();
		btSearch.performClick();
	}
	
	private SaleDate saleDate;
	public SaleDate getSaleDate(){
		SaleDate dd = null;
		// Makes up to three attempts and stops at the first non-null result.
		for(int tries = 0; tries < 3; tries++){
			dd = DI.getSaleDate();
			if(dd != null){
				break;
			}
		}
		
		if (dd != null) {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
					Locale.KOREA);
			try {
				// Parsing and reformatting reduces the value to yyyy-MM-dd, because parse ignores
				// any text after the date pattern; if parsing fails, the value is kept unchanged.
				Date current = formatter.parse(dd.saleDate);
				String currentTime = formatter.format(current);
				dd.saleDate = currentTime;
			} catch (ParseException |java.text.ParseException e) {
				e.printStackTrace();
			}
		} 
		return dd;
	}

	public void LoadData() {
		ArrayList<BROKER_RST_MUSHROOMORDERM> lstOD = new ArrayList<BROKER_RST_MUSHROOMORDERM>();
	}

	/**
	 * In read-only mode taps do nothing. Otherwise only rows with CONFIRM_YN "N" open the editor,
	 * with modify true and the row as data; closed rows show a toast. The id is used as the list
	 * index, which for an ArrayAdapter matches the position.
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if(!gubn.equals("0")){
		
		 if (lstObjects.get((int)id).CONFIRM_YN.equals("N")) {
				Intent intent = new Intent(getApplicationContext(),
						BrokerMushroomOrderP.class);
				intent.putExtra("modify", true);
				intent.putExtra("data", lstObjects.get((int)id));
				startActivityForResult(intent, 101);
			} else {
				Toast.makeText(this, "마감", Toast.LENGTH_LONG).show();
			}
		}
	}

	// 화면버튼 콜백 함수
	public void onClick(View v) {
		if (v == tvIdateS) {
			isSearchDateFrom = true;
			IphDateDialog();
		} else if (v == tvIdateE) {
			isSearchDateFrom = false;
			IphDateDialog();
		}
		else if(v==btRegister){
			
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");			
			Calendar c1 = Calendar.getInstance();

			if(saleDate == null){
				saleDate = getSaleDate();
			}
			if(saleDate == null){
				IIUtils.ShowMessage(this, "판매일자를 가져오지 못했습니다.");
				return;
			}
			
			// Removing the colons turns the time into a comparable number, for example 13:05:00
			// becomes 130500.
			String currTime = formatter.format(c1.getTime()).replaceAll(":", "");
			
			Long currTimeVal = Long.parseLong(currTime);
			Long startTimeVal = Long.parseLong(saleDate.notEnterTimeS.replaceAll(":", ""));
			Long endTimeVal = Long.parseLong(saleDate.notEnterTimeE.replaceAll(":", ""));
			String messageTime = saleDate.notEnterTimeE.substring(0, 5)+"이후 입력가능";
			// 입력불가 시간대에는 등록을 막는다.
			if(currTimeVal>=startTimeVal && currTimeVal<=endTimeVal){
				
				Toast.makeText(this, "입력시간 마감( "+messageTime+")", Toast.LENGTH_LONG).show();
			}else{
				Intent intent = new Intent(getApplicationContext(),
						BrokerMushroomOrderP.class);
				intent.putExtra("modify", false);
				intent.putExtra("saleDate", saleDate);
				// A new order gets the sale date instead of row data; request code 101 matches the
				// edit path.
				startActivityForResult(intent, 101);
			}
			
		}
		else if (v == btSearch) {
			// Dashes are removed, so the service receives yyyyMMdd strings.
			String strDateFrom = tvIdateS.getText().toString().replace("-", "");
			String strDateTo = tvIdateE.getText().toString().replace("-", "");
			String strUserCode = GLOBAL.LOGINUSERCODE;
			

			BROKER_RST_MUSHROOMORDERM[] objects = DI.getBrokerMushroomOrderM(strDateFrom,strDateTo, strUserCode,gubn);
			lstObjects.clear();
			if (objects != null) {
				if (objects.length >= 1) {
					for (int i = 0; i < objects.length; i++) {
						lstObjects.add(objects[i]);
					}
				}
			}
			// Re-setting the adapter after the refill makes the list show the new rows.
			setListAdapter(m_adapter);

			// 리스트가 하나도 없으면 메시지 출력
			if (lstObjects.size() == 0) {
				IIUtils.ShowMessage(BrokerMushroomOrderM.this, "조건에 맞는 자료가 없습니다.");
			}
		}

	}
	
	private void IphDateDialog(){
		DatePickerDialog.OnDateSetListener mDateSetListener =
        	    new DatePickerDialog.OnDateSetListener() {	 
                @Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                	
                	if(isSearchDateFrom){
                		// monthOfYear is zero-based, hence +1. Picking a start date also copies it
                		// into the end date, so the range becomes a single day until the end date
                		// is changed.
                		tvIdateS.setText(String.format("%d-%02d-%02d", year,monthOfYear+1,dayOfMonth));
                		tvIdateE.setText(tvIdateS.getText().toString());
                	}else{
                		tvIdateE.setText(String.format("%d-%02d-%02d", year,monthOfYear+1,dayOfMonth));
                	}
                	
				}
            };
        
        TextView editText = isSearchDateFrom?tvIdateS:tvIdateE;
        
        // Seeds the dialog from the field's yyyy-MM-dd text, subtracting one from the month to get
        // the dialog's zero-based month.
        String [] dates = editText.getText().toString().split("-");
        DatePickerDialog dd = new DatePickerDialog(this, mDateSetListener,
        		Integer.parseInt(dates[0]),
        		Integer.parseInt(dates[1])-1,
        		Integer.parseInt(dates[2]));
        dd.show();
	}
	
	

	private class ObjectAdapter extends ArrayAdapter<BROKER_RST_MUSHROOMORDERM> {
		private ArrayList<BROKER_RST_MUSHROOMORDERM> items ;
		private int[] colors = BrokerclsCommon.listcolor;

		public ObjectAdapter(Context context, int textViewResourceId,
				ArrayList<BROKER_RST_MUSHROOMORDERM> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;
			if (view == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = vi.inflate(R.layout.broker_mushroomorderm_table_row, null);
			}
			
			BROKER_RST_MUSHROOMORDERM obj = items.get(position);
			if (obj != null) {
				TextView tvIdate = (TextView) view.findViewById(R.id.tvBrokerMushroomOrderMtvIdate);
				TextView tvItem = (TextView) view.findViewById(R.id.tvBrokerMushroomOrderMtvItem);
				TextView tvChulcode = (TextView) view.findViewById(R.id.tvBrokerMushroomOrderMtvChulcode);
				TextView tvQty = (TextView) view.findViewById(R.id.tvBrokerMushroomOrderMtvQty);
				TextView tvMemo = (TextView) view.findViewById(R.id.tvBrokerMushroomOrderMtvMemo);
				TextView tvConfirm = (TextView) view.findViewById(R.id.tvBrokerOrderConfirm);
				TextView tvState = (TextView) view.findViewById(R.id.tvBrokerState);
				TextView tvBroker = (TextView) view.findViewById(R.id.tvBroker);
				TextView tvWeight = (TextView) view.findViewById(R.id.tvBrokerOrderWeight);
				TextView tvBind = (TextView) view.findViewById(R.id.tvBrokerMushroomOrderMtvBind);
				
				if (tvIdate != null) {
					tvIdate.setText(obj.IDATE);
				}
				if (tvItem != null) {
					tvItem.setText(obj.ITEM_NAME);
				}
				if (tvChulcode != null) {
					tvChulcode.setText(obj.BRAND_NAME);
				}
				if (tvQty != null) {
					tvQty.setText(obj.QTY);
				}
				
				if(tvWeight!=null){
					tvWeight.setText(obj.WEIGHT);
				}
				
				if (tvMemo != null) {
					tvMemo.setText(obj.MEMO);
				}
				if (tvState != null) {
					tvState.setText(obj.STATE_NAME);
				}
				if (tvBroker != null) {
					tvBroker.setText(obj.BROKER);
				}
				if(tvBind!=null){
					tvBind.setText(obj.BIND); 
				}
				// Shows the closed label for CONFIRM_YN "Y", the same flag onListItemClick checks
				// before allowing edits.
				if (obj.CONFIRM_YN.equals("Y")) {
					tvConfirm.setText("마감");
				} else {
					tvConfirm.setText("");
				}
			}

			// 색변경
			int colorPos = position % colors.length;
			view.setBackgroundColor(colors[colorPos]);

			return view;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode. Result 201 carries a "date" extra that becomes
		// the new end date before the search runs again.
		switch (resultCode) {
			// 돌려받은 날짜까지로 다시 조회한다.
			case 201:{
				tvIdateE.setText(data.getStringExtra("date"));
				btSearch.performClick();
				break;
			}
		}
	}
	
	public void scrollToEnd() {
        // Selects the last row; with an empty list this passes -1.
        listView.setSelection(m_adapter.getCount() - 1); 
    }
}
