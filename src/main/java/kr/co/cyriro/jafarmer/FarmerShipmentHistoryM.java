/*
 * Shows the logged-in farmer's shipment history for a date range as a colored list. Tapping either
 * date field opens a date picker seeded from that field's text. The search button turns both dates
 * into compact strings, calls the service with login identifiers and refills lstObjects, then
 * attaches the adapter that draws each row. isSearchDateFrom tells the single date listener which
 * field to write. lstObjects is the same list the adapter wraps, so refilling it in place changes
 * what the list shows.
 */
package kr.co.cyriro.jafarmer;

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
import kr.co.dorriro.transfer.FARMER_RST_SHIPMENTHISTORYM;
import kr.co.dorriro.transfer.clsService;

public class FarmerShipmentHistoryM extends IIListActivity implements View.OnClickListener {

	/**
	 * One service client serves every search made from this screen.
	 */
	private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
			"http://app-server.example/JAServiceFarmer.asmx");

	private Button btSearch;
	private TextView tvIdateS, tvIdateE;

	
	/**
	 * Chooses which date field IphDateDialog reads from and which field its listener writes to;
	 * onClick sets it just before each dialog opens.
	 */
	private boolean isSearchDateFrom = true;
	
	/**
	 * The adapter wraps this exact instance, so searches clear and refill it rather than replacing
	 * it.
	 */
	private ArrayList<FARMER_RST_SHIPMENTHISTORYM> lstObjects = new ArrayList<FARMER_RST_SHIPMENTHISTORYM>();
	private ObjectAdapter m_adapter;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.farmer_shipmenthistorym_act);
		
		// 버튼
		btSearch = (Button) findViewById( R.id.btFarmerShipmentHistoryMSearch );
		btSearch.setOnClickListener(this);

		
		tvIdateS = (TextView) findViewById(R.id.tvFarmerShipmentHistoryMIdateS);
		tvIdateS.setOnClickListener(this);
		tvIdateE = (TextView) findViewById(R.id.tvFarmerShipmentHistoryMIdateE);
		tvIdateE.setOnClickListener(this);
		
		TextView tvname  = (TextView) findViewById(R.id.tvFarmerShipmentHistoryMUser);
		tvname.setText("사용자:" + IIConst.LoginUSERNAME);
		Log.v("L", "사용자이름");
		
		
		
		

		// Both fields must keep this yyyy-MM-dd shape, because IphDateDialog splits the text on
		// '-' and parses three integers from it.
		String date = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(new  Date()); //현재 날짜

		tvIdateS.setText(date);
		tvIdateE.setText(date);
		
		
		LoadData();

		// The adapter is built here but attached only in the search branch of onClick, so the list
		// stays empty until the first search.
		m_adapter = new ObjectAdapter(this, R.layout.farmer_shipmenthistorym_row, lstObjects);
		
	}
	
	
	
	/**
	 * 데이터 로딩
	 */
	public void LoadData(){
		ArrayList<FARMER_RST_SHIPMENTHISTORYM>  result = new ArrayList<FARMER_RST_SHIPMENTHISTORYM>();
	}
	
	
	@Override
	public void onClick(View v) {
		// Clicks are routed by comparing view identity against the three views registered in
		// onCreate.
		if (v == tvIdateS) {
			isSearchDateFrom = true;
			IphDateDialog();
			
		} else if (v == tvIdateE) {
			isSearchDateFrom = false;
			IphDateDialog();
			
		} else if (v == btSearch) {

			
			// Removing the dashes leaves an eight-digit yyyyMMdd string, which is the form sent to
			// the service.
			String idateS 		= tvIdateS.getText().toString().replace("-", "");
			String idateE 		= tvIdateE.getText().toString().replace("-", "");
	
			String partnercode 	= GLOBAL.LOGINUSERCODE;
			String userid 		= GLOBAL.LOGINUSERID;	
			String chulcode 	= GLOBAL.LOGINUSERCHUL_CODE;
			String farmname = IIConst.LoginUSERNAME;
			
			Log.v("CODE1 ::::", partnercode);
			Log.v("CHUL_CODE ::::", chulcode);
			Log.v("USERID ::::", userid);
			Log.v("FARMNAME ::::", farmname);
			Log.v("IDATES ::::", idateS);
			Log.v("IDATEE ::::", idateE);

			// A null result and an empty array both leave lstObjects empty, and that triggers the
			// no-data message below.
			FARMER_RST_SHIPMENTHISTORYM[] rst = DI.getFarmerShipmentHistoryM(idateS, idateE, "00000", "99999", partnercode, userid, farmname);
			Log.v("경로 ::::", "FARMER_RST_SHIPMENTHISTORYM");
			
			// Rows from an earlier search are removed before the new results are copied in.
			lstObjects.clear();
			if (rst != null && rst.length >= 1) {
				for (int i = 0; i < rst.length; i++)
					lstObjects.add(rst[i]);
			}  
			
			
			// Attaching the adapter after the list is filled is what makes the results appear.
			setListAdapter(m_adapter);
			
			if (lstObjects.size() == 0) {
				IIUtils.ShowMessage(FarmerShipmentHistoryM.this, "조건에 맞는 자료가 없습니다.");
				Log.v("경로 ::::", "list_null");
			}
		}

	}

	/**
	 * Opens a date picker showing the date currently held by the field that isSearchDateFrom
	 * selects.
	 */
	private void IphDateDialog() {
		DatePickerDialog.OnDateSetListener mDateSetListener =
			new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					
					// Choosing a start date also copies it into the end date, which narrows the
					// range to one day until an end date is picked. Choosing an end date leaves
					// the start date unchanged.
					if(isSearchDateFrom)
					{
						// The picker's month is zero-based, so 1 is added, and %02d pads to two
						// digits; month index 2 and day 5 become "-03-05".
						tvIdateS.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
						tvIdateE.setText(tvIdateS.getText().toString());
					}
					else
					{
						tvIdateE.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
					}
					
				}
			};

		String date = null;

		if(isSearchDateFrom)		date = tvIdateS.getText().toString();
		else						date = tvIdateE.getText().toString();
		
		// Splitting gives [yyyy, MM, dd]. parseInt turns "03" into 3, and subtracting 1 converts
		// it back to the picker's zero-based month.
		String[] arr = date.split("-");

		DatePickerDialog dialog =  new DatePickerDialog(this, mDateSetListener,	Integer.parseInt(arr[0]), 
			Integer.parseInt(arr[1]) - 1, Integer.parseInt(arr[2]));
			dialog.show();

	}
	
	/**
	 * Binds each shipment record to a row view and alternates the row backgrounds.
	 */
	private class ObjectAdapter extends ArrayAdapter<FARMER_RST_SHIPMENTHISTORYM> {

		private ArrayList<FARMER_RST_SHIPMENTHISTORYM> items;
		
		private int [] colors = FarmerclsCommon.listcolor;

		public ObjectAdapter(Context context, int textViewResourceld, ArrayList<FARMER_RST_SHIPMENTHISTORYM> _items) {
			super(context, textViewResourceld, _items);
			this.items = _items;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// A recycled row view is reused when one is offered; a new row is inflated only when
			// none is.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.farmer_shipmenthistorym_row, null);
			}

			// 표시될 항목
			final FARMER_RST_SHIPMENTHISTORYM o = items.get(position);

			if (o != null) {
				TextView tvIdate  = (TextView) v.findViewById(R.id.tvFarmerShipmentHistoryMIdate);
				TextView tvCodename  = (TextView) v.findViewById(R.id.tvFarmerShipmentHistoryMCodename);
				TextView tvFarmname  = (TextView) v.findViewById(R.id.tvFarmerShipmentHistoryMFarmname);
				TextView tvItemname  = (TextView) v.findViewById(R.id.tvFarmerShipmentHistoryMItemname);
				TextView tvWeight = (TextView) v.findViewById(R.id.tvFarmerShipmentHistoryMWeight);
				TextView tvGrade = (TextView) v.findViewById(R.id.tvFarmerShipmentHistoryMGrade);
				TextView tvQty = (TextView) v.findViewById(R.id.tvFarmerShipmentHistoryMQty);
				TextView tvKgcost = (TextView) v.findViewById(R.id.tvFarmerShipmentHistoryMKgcost);
				TextView tvCost = (TextView) v.findViewById(R.id.tvFarmerShipmentHistoryMCost);
				
				

				// The null checks let the row layout leave out any of these views without causing
				// a crash.
				if (tvIdate != null)	tvIdate.setText(o.IDATE);
				if (tvCodename != null) tvCodename.setText(o.CODENAME);
				if (tvFarmname != null) tvFarmname.setText(o.FARMNAME);
				if (tvItemname != null) tvItemname.setText(o.ITEMNAME);
				if (tvWeight != null) tvWeight.setText(o.WEIGHT);
				if (tvGrade != null) tvGrade.setText(o.GRADE);
				if (tvQty != null) tvQty.setText(o.QTY);
				if (tvKgcost != null) tvKgcost.setText(o.KGCOST);
				if (tvCost != null) tvCost.setText(o.COST);
				
				
			}
			
			// The background is set outside the null check, so every row gets a color. With the
			// two FarmerclsCommon colors, even positions take the first color and odd positions
			// the second.
			v.setBackgroundColor  ( colors [ position % colors.length]  );
			return v;
		}
	}

	
}
