/*
 * Search screen for sale records: the user picks a date, enters a serial range and a name, and
 * pressing search fetches matching rows from the web service and lists them. The date text view
 * both shows the chosen date and seeds the date picker. The search reads it back, so its
 * yyyy-MM-dd form must be kept. lstObjects is the list behind ObjectAdapter: each search clears
 * and refills it, then attaches the adapter again. The request's kind value comes from
 * GLOBAL.NOJOCLASS, set at login.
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
import kr.co.dorriro.transfer.NOJO_RST_DOCSALEV;
import kr.co.dorriro.transfer.clsService;

public class NojoDocSaleV extends IIListActivity implements View.OnClickListener {

	private ObjectAdapter m_adapter;
	
	private Button btSearch;  
	private TextView tvIdate;
	 
	private EditText etSerialS;
	private EditText etSerialE;
	private EditText etChulName;
	
	/**
	 * Service client that onClick uses for the sale lookup.
	 */
	private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
			"http://nojo-service.example/JAServiceNojo.asmx");

	
	/**
	 * onDateSet writes the picked date to tvIdate only while this is true; onClick sets it true
	 * before opening the picker.
	 */
	private boolean isSearchDateFrom = true;
	  
	 /**
	  * Backing list shared by reference with m_adapter, so changes here show once the adapter is
	  * attached again.
	  */
	 private ArrayList<NOJO_RST_DOCSALEV> lstObjects = new ArrayList<NOJO_RST_DOCSALEV>();
	 
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.nojo_docsalev_act);
	          
	        btSearch = (Button) findViewById(R.id.btNojoDocSaleVSearch);
	        btSearch.setOnClickListener(this);
	        
	        tvIdate = (TextView) findViewById(R.id.tvNojoDocSaleVIdate);
	        tvIdate.setOnClickListener(this);
	           
	        etSerialS = (EditText) findViewById(R.id.etNojoDocSaleVSerialS);
	        etSerialE = (EditText) findViewById(R.id.etNojoDocSaleVSerialE);
	        etChulName = (EditText) findViewById(R.id.etNojoSalesChulName);
	         
	        TextView tvUser =(TextView) findViewById(R.id.tvNojoDocSaleVUser);
	        tvUser.setText("사용자:"+IIConst.LoginUSERNAME );
	        Log.v("L","사용자이름");
	        
			// Starts on today's date in yyyy-MM-dd form, which both the search (strips dashes) and
			// the picker (splits on dashes) depend on.
			String date = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(new Date());	
			tvIdate.setText(date);
	        
	        LoadData();
	        // The adapter is built here but only attached on the first search, so the list stays
	        // empty until then.
	        m_adapter = new   ObjectAdapter(this, R.layout.nojo_docsalev_row, lstObjects);
	    }
	  
	    
	    
	    public void LoadData() {
	    	ArrayList<NOJO_RST_DOCSALEV> deptList = new ArrayList<NOJO_RST_DOCSALEV>();
	   	}
	    
	    public void onClick(View v) {
	 	
	    	if (v == tvIdate) {
				isSearchDateFrom = true;
				IphDateDialog();
				
			} else if (v == btSearch) {
				
				// Turns the shown yyyy-MM-dd into yyyyMMdd for the request.
				String strDate = tvIdate.getText().toString().replace("-", "");
				Log.v("code ::::",GLOBAL.LOGINUSERCODE);
				 
				String serialstart = etSerialS.getText().toString().trim();
				String serialend   = etSerialE.getText().toString().trim();	 
				String kind = "";
				 String chulName = etChulName.getText().toString().trim();
				// NOJOCLASS comes from the login's CHG_CODE: 701 sends kind "1", any other value
				// sends "2".
				if(GLOBAL.NOJOCLASS == 701)
				{
					kind = "1";
				}
				else
				{
					kind = "2";
				}
				Log.v("KIND ::::",chulName);
				// Calls the service directly from the click handler and waits for the result,
				// which may be null or empty.
				NOJO_RST_DOCSALEV[] result = DI.getNojoDocSaleV(strDate, serialstart, serialend, kind,chulName);
			
				// Clears before refilling so rows from the previous search never remain, even when
				// the result is null.
				lstObjects.clear();
				
				if (result != null && result.length >= 1) {

					for (int i=0; i<result.length; i++) {
						lstObjects.add(result[i]);
					}
				}
				// Attaching the same adapter again makes the list redraw from the refilled
				// lstObjects.
				setListAdapter(m_adapter);

				// Shows a no-matching-data message when the search returned nothing.
				if(lstObjects.size() == 0)
					IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");	
				
				
			 
			}
		}
	    
	    /**
	     * Opens a date picker seeded with the date currently shown in tvIdate.
	     */
	    private void IphDateDialog() {
			DatePickerDialog.OnDateSetListener dateCallback = new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// monthOfYear is zero-based, so month 0, day 5 of a year is written as
					// year-01-05.
					if (isSearchDateFrom)
						tvIdate.setText(String.format("%d-%02d-%02d", year, (monthOfYear+1), dayOfMonth));
				}
			};

			
			
			String[] strDates = tvIdate.getText().toString().split("-");

			
			
			// Expects three dash-separated integers in tvIdate; the month is lowered by one
			// because the picker counts months from zero.
			DatePickerDialog dpd = new DatePickerDialog(this, dateCallback, Integer.parseInt(strDates[0]), Integer.parseInt(strDates[1])-1, Integer.parseInt(strDates[2]));
			dpd.show();
		}

	    /**
	     * Asks the input method manager to hide the soft keyboard for the window of each of the
	     * three input fields.
	     */
	    private void hideKeyboard() {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(etSerialS.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(etSerialE.getWindowToken(), 0); 
			imm.hideSoftInputFromWindow(etChulName.getWindowToken(), 0); 
			
		}
 
	
		@Override
		public void onListItemClick(ListView parent, View v, int position, long id) {
		
	 
		}
	 
	
	    /**
	     * Binds each record to a row view, filling the six text fields and giving the row a
	     * background color.
	     */
	    private class ObjectAdapter extends ArrayAdapter<NOJO_RST_DOCSALEV> {
	        private ArrayList<NOJO_RST_DOCSALEV> items;
	        private int[] colors = clsCommon.listcolor;
	        
	        public ObjectAdapter(Context context, int textViewResourceId, ArrayList<NOJO_RST_DOCSALEV> _items) {
	            super(context, textViewResourceId, _items);
	            items = _items;
	        }

	        public View getView(int position, View convertView, ViewGroup parent) {
	            View v = convertView;
	            // Inflates a new row only when no recycled view is passed in.
	            if (v == null) {
	                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	                v = vi.inflate(R.layout.nojo_docsalev_row, null);
	            }

	            NOJO_RST_DOCSALEV o = items.get(position);
	            if (o != null) {
	 
	            	TextView sserial = (TextView) v.findViewById(R.id.tvNojoDocSaleVSserial);
	                TextView qty = (TextView) v.findViewById(R.id.tvNojoDocSaleVQty);
	                TextView itemname = (TextView) v.findViewById(R.id.tvNojoDocSaleVItemname);
	                TextView farmname   = (TextView) v.findViewById(R.id.tvNojoDocSaleVFarmname);
	                TextView broker   = (TextView) v.findViewById(R.id.tvNojoDocSaleVBroker);
	                TextView hold   = (TextView) v.findViewById(R.id.tvNojoDocSaleVHold);
	                
	                // Each null check lets the row layout leave out any of these views without a
	                // crash.
	                if (sserial  != null) {
	                	sserial.setText(o.SSERIAL );
	                }
	                if (qty  != null) {
	                	qty.setText(o.QTY);
	                }
	                 
	                if (itemname   != null) {
	                	itemname.setText(o.ITEMNAME);
	                }
	                
	                if (farmname   != null) {
	                	farmname.setText(o.FARMNAME);
	                }
	                
	                if (broker   != null) {
	                	broker.setText(o.BROKER);
	                }
	                
	                if (hold   != null) {
	                	hold.setText(o.HOLD);
	                }
	                
	            }
	            
	            // Sets the color on every bind so recycled rows don't keep an old one; with two
	            // colors, even positions get the first color and odd positions the second.
	            v.setBackgroundColor(colors[position % colors.length]);
	            return v;
	        }
	    }
	     
	    
}
