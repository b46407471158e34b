/*
 * Searches sales records by date range, kind, item, customer, serial range and farm name through a
 * web-service client, and lists the rows it gets back; tapping a row opens a detail form for it.
 * The fields sdate, edate and KIND are shared state: the date and spinner listeners write them,
 * and both the customer lookup and the search read them. Each change to a date or to the kind asks
 * the second service for a new customer list and replaces the company suggestions. onCreate
 * attaches all listeners before it writes today's date and calls LoadData, so those writes fire
 * the listeners.
 */
package kr.co.cyriro.jaemploy;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import iien.utils.IIConst;
import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kr.co.cyriro.jaemploy.adapter.AutoCompleteAdapter;
import kr.co.dorriro.transfer.EMPLOY_RST_SELLTABLEM;
import kr.co.dorriro.transfer.clsService;
import kr.co.dorriro.transfer.clsServiceCommons;

/**
 * List activity that is also the click listener for the two date fields, the search button and the
 * company field; onClick tells them apart by view identity.
 */
public class EmploySellTableM extends IIListActivity implements View.OnClickListener{
	private Button btSearch;
	private EditText etItem, etSerialS, etSerialE, etFarmName;
	private AutoCompleteTextView etCompany;
	private TextView tvIdateS, tvIdateE;
	private String [] items;
	private String [] fruit ;
	private String [] vegetable ;
	private String [] customers;
	private TextView clearItem;
	private TextView clearCustomer;
	private AutoCompleteTextView autoComplete;
	private AutoCompleteAdapter itemAdapter;
	private AutoCompleteAdapter companyAdapter;
	/**
	 * Endpoint of the search service; the search passes it again through URL before each query.
	 */
	private String employUrl = "http://service.example/JAServiceEmploy.asmx";
	private String commonsUrl = "http://service.example/JAServiceCommons.asmx";
	/**
	 * DI runs the sales search, and DI2 supplies the customer lists for the company suggestions.
	 */
	private clsService DI = new clsService(  "http://tempuri.org/", "http://tempuri.org/", employUrl);;	
	private clsServiceCommons DI2 = new clsServiceCommons("http://tempuri.org/", "http://tempuri.org/", commonsUrl);
	
	/**
	 * Tells the date picker callback which field to write: true for the start date, false for the
	 * end date.
	 */
	private boolean isSearchDateFrom = true;
	private Spinner spKind;
	
	private ArrayList<EMPLOY_RST_SELLTABLEM> lstObjects = new ArrayList<EMPLOY_RST_SELLTABLEM>();
    private ObjectAdapter m_adapter;
    /**
     * Holds the spinner position plus one, so the first entry sends "1" and the second sends "2";
     * "1" is used until the spinner reports a selection.
     */
    private String KIND = "1";
    /**
     * Dates in the date fields' text with the dashes removed, so a yyyy-MM-dd value becomes eight
     * digits.
     */
    private String sdate, edate;
	private   ArrayList<String> arrNamet ;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		Log.v("판매원표 조회","11");
		
		setContentView(R.layout.employ_selltablem_act);
		   Intent intents=getIntent();
		   Bundle bundles=intents.getExtras();
		   // Both arrays must be in the extras: a missing bundle fails here, and a null fruit
		   // array fails in Arrays.asList further down.
		   fruit =    bundles.getStringArray("fruit");
		   vegetable =  bundles.getStringArray("vegetable");
		   
		    clearItem = (TextView)findViewById(R.id.clear_item);
	        // The clear buttons stay hidden until the matching field has non-blank text; the
	        // watchers near the end of onCreate toggle them.
	        clearItem.setVisibility(View.INVISIBLE);
	        clearItem.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                autoComplete.setText("");
	            }
	        });
		   
	        clearCustomer = (TextView)findViewById(R.id.clear_customer);
	        clearCustomer.setVisibility(View.INVISIBLE);
	        clearCustomer.setOnClickListener(new View.OnClickListener() {
	            
	            @Override
	            public void onClick(View v) {
	                etCompany.setText("");
	            }
	        });
	        
	        btSearch =(Button)findViewById(R.id.btEmploySellTableMSearch);
	        btSearch.setOnClickListener(this);
	        
	        tvIdateS =(TextView)findViewById(R.id.tvEmploySellTableMIdateS);
	        tvIdateS.setOnClickListener(this);
	        tvIdateS.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					// Each change to the start date reloads customers for the new range and kind;
					// the first change comes from the setText call that writes today's date
					// further down.
					sdate = s.toString().replace("-", "");
					
					customers = DI2.customers(sdate, edate, KIND);
					setCustomer(customers);
				}
			}); 
	        
	        tvIdateE =(TextView)findViewById(R.id.tvEmploySellTableMIdateE);
	        tvIdateE.setOnClickListener(this);
	        tvIdateE.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					s.toString();
					// Same as the start-date watcher, but it updates the end of the range before
					// reloading customers.
					edate = s.toString().replace("-", "");
					customers = DI2.customers(sdate, edate, KIND);
					setCustomer(customers);
				}
			});
	        
	 
	        //기본 리스트 

	        arrNamet= new ArrayList<String>() ;
	        // Seeds the company suggestions with the two spinner labels until the first customer
	        // lookup replaces them.
	        arrNamet.add("과일");
	        arrNamet.add("채소");
	        
	        etFarmName = (EditText)findViewById(R.id.etDocSaleMFarmName);
	        
	        autoComplete = (AutoCompleteTextView)findViewById(R.id.autocomplete);
	        
	        // Item suggestions start with the fruit list, which matches the first spinner entry
	        // and the default KIND of "1".
	        itemAdapter = new AutoCompleteAdapter(this, 
	                android.R.layout.simple_dropdown_item_1line, new ArrayList<String>(Arrays.asList(fruit)));
	        autoComplete.setAdapter(itemAdapter);
	        
	        etCompany =(AutoCompleteTextView) findViewById(R.id.etEmploySellTableMCompany);
	        etCompany.setOnClickListener(this);
	        
	     

	        companyAdapter = new AutoCompleteAdapter(this, android.R.layout.simple_dropdown_item_1line, arrNamet);
	        etCompany.setAdapter(companyAdapter);
	        
	        spKind =(Spinner)findViewById(R.id.spEmploySellTableMKind);

	        spKind.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,	int position, long id) {
				// Position 0 gives "1" and position 1 gives "2". Both text fields are cleared, so
				// an item or customer picked under the other kind is not sent with the new one.
				KIND = String.valueOf(position +1);
				itemAdapter.clear();
				etCompany.setText("");
				autoComplete.setText("");
				if(position == 0 ){
					setItems(fruit);
				}else{
					setItems(vegetable);
				}
				
				// The customer list depends on the kind as well as the dates, so it is fetched
				// again after each selection.
				customers = DI2.customers(sdate, edate, KIND);
				setCustomer(customers);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	        
	        etSerialS = (EditText)findViewById(R.id.etEmploySellTableMSerialS);
	        etSerialE = (EditText)findViewById(R.id.etEmploySellTableMSerialE);
	        
	        // This lookup replaces the reference taken earlier, so the search reads the view with
	        // this id.
	        etFarmName = (EditText)findViewById(R.id.etEmploySellTableMFarmName);
	         
	        TextView tvUser =(TextView)findViewById(R.id.tvEmploySellTableMUser);
	        tvUser.setText("사용자:"+IIConst.LoginUSERNAME);
	        
	        // Today's date in yyyy-MM-dd, the format that IphDateDialog later splits on "-".
	        // Setting the start field first runs a lookup while edate may still be unset; setting
	        // the end field runs a second lookup with both dates.
	        SimpleDateFormat sdfCurrent = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = sdfCurrent.format(currentTime);
			tvIdateS.setText(mTime);
			tvIdateE.setText(mTime);
	        
			
		       // The adapter wraps lstObjects itself, so each search fills that list in place and
		       // then attaches the adapter again.
		       m_adapter = new ObjectAdapter(this, R.layout.employ_selltablem_row, lstObjects);
		       
		       autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		            @Override
		            public void onItemClick(AdapterView<?> av, View view, int index, long id) {
		                hideKeyboard();
		                
		            }
		        });
	        
	
		       etCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		           @Override
		           public void onItemClick(AdapterView<?> av, View view, int index, long id) {
		               hideKeyboard();
		               
		           }
		       });
		   
	        
	        
	        autoComplete.addTextChangedListener(new TextWatcher() {
	            
	            @Override
	            public void onTextChanged(CharSequence s, int start, int before, int count) {
	            }
	            
	            @Override
	            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	            }
	            
	            @Override
	            public void afterTextChanged(Editable e) {
	                if(autoComplete.getText().toString().trim().length() > 0) {
	                    clearItem.setVisibility(View.VISIBLE);
	                } else {
	                    clearItem.setVisibility(View.INVISIBLE);
	                }
	            }
	        });
	        
	        
	        etCompany.addTextChangedListener(new TextWatcher() {
	            
	            @Override
	            public void onTextChanged(CharSequence s, int start, int before, int count) {
	            }
	            
	            @Override
	            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	            }
	            
	            @Override
	            public void afterTextChanged(Editable e) {
	                if(etCompany.getText().toString().trim().length() > 0) {
	                    clearCustomer.setVisibility(View.VISIBLE);
	                } else {
	                    clearCustomer.setVisibility(View.INVISIBLE);
	                }
	            }
	        });
	        // Runs last because the spinner selection it makes leads to onItemSelected, which uses
	        // the adapters and text fields created above.
	        LoadData();
    }
	
	public void LoadData()
    {

        ArrayList<String> arrName= new ArrayList<String>() ;
        arrName.add("과일");
        arrName.add("채소");
        ArrayAdapter<String> gsdapter = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item, arrName);
    	spKind.setAdapter(gsdapter);
    	gsdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
    	// The login department code picks the starting kind: "2210" selects the second entry and
    	// any other value selects the first.
    	if(IIConst.LoginBUSEO.equals("2210"))
    		spKind.setSelection(1);
    		else
    			spKind.setSelection(0);
    	
    }

	@Override
	public void onClick(View v) {
		Log.v("판매원표 조회","17");
		if(v == tvIdateS){
			isSearchDateFrom = true;
			IphDateDialog();
		}else if(v == tvIdateE){
			isSearchDateFrom = false;
			IphDateDialog();
		}else if(v == btSearch){
			// Every filter is trimmed and sent as it is, so an empty field goes to the service as
			// an empty string.
			String sitem = autoComplete.getText().toString().trim();
			String sCompany = etCompany.getText().toString().trim();
			String sserialS = etSerialS.getText().toString().trim();
			String sSerialE = etSerialE.getText().toString().trim();

			String sFarmName = etFarmName.getText().toString().trim();
			// The result array is copied into lstObjects after the list is cleared. A null or
			// empty result leaves the list empty, so the old rows disappear and the no-data
			// message is shown.
			EMPLOY_RST_SELLTABLEM[] ret = DI
					.URL(employUrl)
					.getEmploySellTableM(sdate,edate,sitem,sCompany,KIND,sserialS,sSerialE,sFarmName);
			lstObjects.clear();
			
			if (ret != null && ret.length >= 1) {
				int cnt = ret.length;
				for (int i = 0; i < cnt; i++) {
					lstObjects.add(ret[i]);
				}
			}
			// Attaching the adapter again makes the list show the rows that were just copied in.
			setListAdapter(m_adapter);
			if(lstObjects.size() == 0){
				IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
			}
			hideKeyboard();
		}else if(v == etCompany){
			// Fetches again only when fewer than two names are loaded. It reads customers
			// directly, so a lookup must already have filled that field before the company field
			// is tapped.
			if(customers.length < 2){
				customers = DI2.customers(sdate, edate, KIND);
				setCustomer(customers);
			}
		}
	}

	   /**
	    * Opens a date picker set to the current value of the chosen field. That value must be
	    * yyyy-MM-dd: it is split on "-" into year, month and day, and the month has one subtracted
	    * because the picker counts months from zero, so a text month of 3 opens on index 2.
	    */
	   private void IphDateDialog() {
	        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
	            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	            	// Picking a start date also copies it into the end field, so the range becomes
	            	// a single day until the end is picked. Both writes fire their watchers, which
	            	// means two customer lookups.
	            	if(isSearchDateFrom){
	            		// Adds one back to the zero-based month and pads month and day to two
	            		// digits, so month index 0 and day 7 are written as -01-07.
	            		tvIdateS.setText(String.format("%d-%02d-%02d", year, monthOfYear+1, dayOfMonth));
	            		tvIdateE.setText(tvIdateS.getText().toString());
	            	}else{
	            		tvIdateE.setText(String.format("%d-%02d-%02d", year, monthOfYear+1, dayOfMonth));
	            	}
	            }
	        };
	        String strDate =""; 
	    	if(isSearchDateFrom){
	    		strDate = tvIdateS.getText().toString();
	    	}else{
	    		strDate =tvIdateE.getText().toString();
	    	}
	        String[] arrDate = strDate.split("-");
	        DatePickerDialog dialog = new DatePickerDialog(this, dateListener,Integer.parseInt(arrDate[0]),Integer.parseInt(arrDate[1])-1, Integer.parseInt(arrDate[2]));
	        dialog.show();
	    }
	
	@Override 
	public void onListItemClick(ListView l, View v, int position, long id) {
			EMPLOY_RST_SELLTABLEM info = lstObjects.get(position);
			String ssSerial= "";
			String ssSeq = "";
			// SSERIAL is "serial-seq"; without a separator the sequence is 0
			int splitPos = info.SSERIAL.lastIndexOf("-");
			if(splitPos <1){
				ssSerial = info.SSERIAL;
				ssSeq = "0";
			}else{
				ssSerial = info.SSERIAL.substring(0, splitPos);
				ssSeq = info.SSERIAL.substring(splitPos+1);
			}
			
			// Opens EmploySellTableS with the row's date and kind plus the split serial and
			// sequence as named values.
			IIUtils.ShowForm(this, EmploySellTableS.class, true, 100, "idate", info.IDATE,"kind", info.KIND, "sserial",ssSerial,"sseq",ssSeq);
	}
	/**
	 * Both serial fields belong to this activity's window, so either token hides the keyboard
	 * whichever field has focus.
	 */
	private void hideKeyboard(){
        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(etSerialS.getWindowToken(), 0);
        mgr.hideSoftInputFromWindow(etSerialE.getWindowToken(), 0);
    }
	
	
	/**
	 * Swaps in a new adapter instead of changing the old one; the old adapter is cleared first. A
	 * null array fails in Arrays.asList.
	 */
	private void setItems(String[] strs){
		itemAdapter.clear();
		itemAdapter = new AutoCompleteAdapter(this, 
		        android.R.layout.simple_dropdown_item_1line, new ArrayList<String>(Arrays.asList(strs)));
		autoComplete.setAdapter(itemAdapter);
		itemAdapter.notifyDataSetChanged();
    }
	/**
	 * Same replacement for the company suggestions. The array returned by DI2.customers must be
	 * non-null, or Arrays.asList fails.
	 */
	private void setCustomer(String[] strs){
		companyAdapter.clear();
		companyAdapter = new AutoCompleteAdapter(this, 
		        android.R.layout.simple_dropdown_item_1line, new ArrayList<String>(Arrays.asList(strs)));
		etCompany.setAdapter(companyAdapter);
		companyAdapter.notifyDataSetChanged();
    }
	
    /**
     * Builds one row per result, reusing convertView when the list supplies one.
     */
    private class ObjectAdapter extends ArrayAdapter<EMPLOY_RST_SELLTABLEM> {

        private ArrayList<EMPLOY_RST_SELLTABLEM> items;
        /**
         * Row backgrounds cycle through these colors by position; with two colors, even rows take
         * the first and odd rows the second.
         */
        private int[] colors = clsCommon.listcolor;
        public ObjectAdapter(Context context, int textViewResourceId, ArrayList<EMPLOY_RST_SELLTABLEM> items) {
                super(context, textViewResourceId, items);
                this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                     v = vi.inflate(R.layout.employ_selltablem_row, null);
                
                }
                // A null entry leaves a reused view showing the text of the row it last displayed;
                // only its background color changes.
                EMPLOY_RST_SELLTABLEM o = items.get(position);
    			
                if (o != null) {
                		
                			
                	    TextView tvIdate = (TextView) v.findViewById(R.id.tvEmploySellTableMIdate); 
                	    TextView tvSserial = (TextView) v.findViewById(R.id.tvEmploySellTableMSserial);
                		TextView tvCodename = (TextView) v.findViewById(R.id.tvEmploySellTableMCodename);
                		TextView tvFarmname = (TextView) v.findViewById(R.id.tvEmploySellTableMFarmname);
                		TextView tvItemname = (TextView) v.findViewById(R.id.tvEmploySellTableMItemname);
                		TextView tvWeight= (TextView) v.findViewById(R.id.tvEmploySellTableMWeight); 
                		TextView tvGrade= (TextView) v.findViewById(R.id.tvEmploySellTableMGrade); 
                		TextView tvQty= (TextView) v.findViewById(R.id.tvEmploySellTableMQty2);
                		TextView tvCost= (TextView) v.findViewById(R.id.tvEmploySellTableMCost);
                		
                		// Each field is filled only when the row layout contains it, so a layout
                		// can leave out columns without causing an exception.
                		if (tvIdate != null) {
                			tvIdate.setText(o.IDATE);
                		}
                		if (tvSserial != null) {
                			tvSserial.setText(o.SSERIAL);
                		}
                		if (tvCodename != null) {
			                	tvCodename.setText(o.CODENAME);
                		}
                		if (tvFarmname != null) {
                			tvFarmname.setText(o.FARMNAME);
                		}
                		if (tvItemname != null) {
                			tvItemname.setText(o.ITEMNAME);
                		}
                		if (tvWeight!= null) {
                			tvWeight.setText(o.WEIGHT);
                		}
                		if (tvGrade!= null) {
                			tvGrade.setText(o.GRADE);
                		}
                		if (tvQty!= null) {
                			tvQty.setText(o.QTY);
                		}
                		if (tvCost != null) {
                			tvCost.setText(o.COST);
                		}
                     	
                	
                }
                // The color is set on every row, including reused ones, so a recycled view does
                // not keep the color of its earlier position.
                v.setBackgroundColor(colors[position % colors.length]);
                return v;
        }
}

}
