/*
 * Lists the mushroom orders of the logged-in broker for a date range. onCreate wires the date
 * fields and buttons, hides the register button and its layer, and sets both dates to today.
 * Tapping a date sets isSearchDateFrom and opens IphDateDialog, whose listener writes the chosen
 * date back. Search strips the dashes from both dates, calls the service, replaces lstObjects and
 * binds ObjectAdapter. Both date fields must stay in yyyy-MM-dd form, because the dialog parses
 * that text back into numbers.
 */
package kr.co.cyriro.jaemploy;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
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
import kr.co.cyriro.jabroker.BrokerMushroomOrderP;
import kr.co.cyriro.jabroker.BrokerclsCommon;
import kr.co.dorriro.transfer.BROKER_RST_MUSHROOMORDERM;
import kr.co.dorriro.transfer.clsService;

public class OrderSheet extends IIListActivity implements View.OnClickListener{

	
	/**
	 * Web service client used for the order query.
	 */
	private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://service.example/JAServiceBroker.asmx");
	
	private ObjectAdapter m_adapter;
	
	/**
	 * Shared between onClick and the date listener: it selects which field seeds the dialog and
	 * which field receives the picked date.
	 */
	private boolean isSearchDateFrom  = true;
	private TextView tvIdateS;
	private TextView tvIdateE;
	private Button   btSearch;
	private Button   btRegister;

	/**
	 * Backing list for m_adapter, cleared and refilled on each search.
	 */
	private ArrayList<BROKER_RST_MUSHROOMORDERM> lstObjects = new ArrayList<BROKER_RST_MUSHROOMORDERM>();
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_mushroomorderm_act);
        TextView tvtitle = (TextView) findViewById(R.id.orderTitle);
        tvtitle.setText("주문서조회");
        
        
        btSearch = (Button) findViewById(R.id.btBrokerMushroomOrderMSearch);
        btSearch.setOnClickListener(this);
        btRegister = (Button) findViewById(R.id.btBrokerMushroomOrderMRegister);
        btRegister.setOnClickListener(this);
        // With the register button and its container hidden, the screen only queries orders.
        btRegister.setVisibility(View.GONE);
        View btLayer = findViewById(R.id.btLayer);
        btLayer.setVisibility(View.GONE);
        
        tvIdateS = (TextView) findViewById(R.id.tvBrokerMushroomOrderMIdateS);
        tvIdateS.setOnClickListener(this);
        tvIdateE = (TextView) findViewById(R.id.tvBrokerMushroomOrderMIdateE);
        tvIdateE.setOnClickListener(this);
        
        TextView tvBrokerMushroomOrderMUser = (TextView) findViewById(R.id.tvBrokerMushroomOrderMUser);
        tvBrokerMushroomOrderMUser.setText("사용자:" + IIConst.LoginUSERNAME);
      
        Log.v("정산원표", "2");
        
        // Today's date in yyyy-MM-dd, the form IphDateDialog later splits on '-'.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.KOREA);
        String assignDate = sdf.format(new Date());
        tvIdateS.setText(assignDate);
        tvIdateE.setText(assignDate);
        
        // The adapter is built here but bound only on search, so the list stays empty until the
        // first search.
        m_adapter = new ObjectAdapter(this, R.layout.broker_mushroomorderm_row, lstObjects);
    }
	
	public void LoadData() {
		ArrayList<BROKER_RST_MUSHROOMORDERM> lst = new ArrayList<BROKER_RST_MUSHROOMORDERM>();
	}
	
    @Override
    public void onClick( View v ) {
    	Log.v("위치 :: ", "버섯 주문서 클릭이벤트 시작");
    	// The clicked view is matched by reference against the stored fields.
    	if( v == tvIdateS )
    	{
    		isSearchDateFrom = true;
    		IphDateDialog();
    	}
    	else if( v == tvIdateE )
    	{
    		isSearchDateFrom = false;
    		IphDateDialog();
    	}
    	else if (v == btRegister) 
    	{
    		Intent nextActivities = new Intent(getApplicationContext(), BrokerMushroomOrderP.class);
    		// Opens the order entry screen with modify set to false.
    		nextActivities.putExtra("modify",false);
    		startActivity(nextActivities);
    		
    	}
    	else if (v == btSearch)
    	{
    		// yyyy-MM-dd becomes yyyyMMdd for the service call.
    		String  idateS = tvIdateS.getText().toString().replace("-", "");
    		String  idateE = tvIdateE.getText().toString().replace("-", "");
    		// The broker code comes from the logged-in user, and gubn is always sent as "0".
    		String  broker = GLOBAL.LOGINUSERCODE;
    		String  gubn   = "0";
    		BROKER_RST_MUSHROOMORDERM[] lst = DI.getBrokerMushroomOrderM(idateS, idateE, broker, gubn);
    		lstObjects.clear();
    		// A null or empty result leaves the list cleared; otherwise every element is copied in
    		// its original order.
    		if (lst != null && lst.length >= 1) 
    		{
        		for (int i=0; i < lst.length; i++) 
        		{
        			lstObjects.add(lst[i]);
        		}
    		}

            // Binding again after the refill redraws the list from lstObjects.
            this.setListAdapter(m_adapter);
            if (lstObjects.size() == 0) 
            {
                IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
            }
    	}
    }
    
	private void IphDateDialog()
	{
		DatePickerDialog.OnDateSetListener getSelectedDate = new DatePickerDialog.OnDateSetListener() 
		{
			@Override
			public void onDateSet(DatePicker dp, int y, int m, int d)
			{
				// Picking a start date also copies it into the end date, so the range starts as a
				// single day; the end date is set alone, and nothing checks it against the start.
				if(isSearchDateFrom)
				{
					// The picker month is zero-based, so 1 is added; with month index 2 and day 5
					// this writes yyyy-03-05.
					tvIdateS.setText(String.format("%d-%02d-%02d", y, m+1, d));	
					tvIdateE.setText(tvIdateS.getText().toString());
				}
				else
				{
					tvIdateE.setText(String.format("%d-%02d-%02d", y, m+1, d));
				}
			}
		};
		
		TextView tvIdateSelect = null;
		if(isSearchDateFrom) tvIdateSelect = tvIdateS;
		else				 tvIdateSelect = tvIdateE;
		
		// Expects three dash-separated numbers; the month has 1 subtracted to return to the
		// picker's zero-based form, and other text makes parseInt throw.
		String[] sDates = tvIdateSelect.getText().toString().split("-");
		DatePickerDialog dialog = new DatePickerDialog( OrderSheet.this , getSelectedDate , Integer.parseInt(sDates[0]) , Integer.parseInt(sDates[1])-1 , Integer.parseInt(sDates[2]));
		dialog.show();
	}
    
	/**
	 * Draws one order per row from the shared lstObjects list.
	 */
	private class ObjectAdapter extends ArrayAdapter<BROKER_RST_MUSHROOMORDERM>
    {
    	private ArrayList<BROKER_RST_MUSHROOMORDERM> items;
    	private int [] colors = BrokerclsCommon.listcolor;
		public ObjectAdapter(Context context, int textviewResourceID,
				ArrayList<BROKER_RST_MUSHROOMORDERM> objects) {
			super(context, textviewResourceID, objects);
			
			items = objects;
		}
		
		@Override
    	public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			
			if (v == null) {
			   LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			   v = vi.inflate(R.layout.broker_mushroomorderm_row, null);
			}
			
			BROKER_RST_MUSHROOMORDERM o = items.get(position);
            if (o != null) {
                TextView tvIdate = (TextView) v.findViewById(R.id.tvBrokerMushroomOrderMtvIdate);
                TextView tvItem = (TextView) v.findViewById(R.id.tvBrokerMushroomOrderMtvItem);
                TextView tvChulcode = (TextView) v.findViewById(R.id.tvBrokerMushroomOrderMtvChulcode);
                TextView tvQty = (TextView) v.findViewById(R.id.tvBrokerMushroomOrderMtvQty);
                TextView tvMemo = (TextView) v.findViewById(R.id.tvBrokerMushroomOrderMtvMemo);
                TextView tvConfirm = (TextView) v.findViewById(R.id.tvBrokerOrderConfirm);
                
                if (tvIdate != null) tvIdate.setText(o.IDATE);
                if (tvItem != null) tvItem.setText(o.ITEM_NAME);
                if (tvChulcode != null) tvChulcode.setText(o.BRAND_NAME);
                if (tvQty != null) tvQty.setText(o.QTY);
                if (tvMemo != null) tvMemo.setText(o.MEMO);
                // The label is cleared explicitly when CONFIRM_YN is not "Y", because a recycled
                // row may still show the label from an earlier order.
                if (o.CONFIRM_YN.equals("Y"))
                {
                	tvConfirm.setText("마감");
                }                
                else tvConfirm.setText("");
            }
            
            // Alternates the background colors by row position, in the same way as the other list
            // screens.
            int colorPos = position % colors.length;
            v.setBackgroundColor(colors[colorPos]);
            
            return v;
    	}
    }
}
