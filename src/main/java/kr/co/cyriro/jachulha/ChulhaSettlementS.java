/*
 * Detail screen for one settlement record chosen in ChulhaSettlementM. onCreate reads the idate,
 * kind, sserial and sseq keys from FromExtra, and LoadData sends them to getChulhaSettlementS. A
 * single returned record is turned into label/value rows of SaleData, shown as a two-column list.
 * Any other result leaves the list empty, clears the saved keys and shows a no-data message.
 */
package kr.co.cyriro.jachulha;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import iien.utils.IIConst;
import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.util.ArrayList;

import kr.co.cyriro.R;
import kr.co.dorriro.transfer.CHULHA_RST_SETTLEMENTS;
import kr.co.dorriro.transfer.clsService;

/**
 * 
 * ChulhaSettlementS Activity 정산 원표 Sub Activity
 *
 */
public class ChulhaSettlementS extends IIListActivity implements View.OnClickListener {
    private clsService DI = new clsService( "http://tempuri.org/", 
										 	"http://tempuri.org/", 
										 	"http://api.market.example/JAServiceChulha.asmx");
    /**
     * One entry per displayed field. The adapter shares this list, so LoadData fills it in place.
     */
    private ArrayList<SaleData> lstObjects = new ArrayList<SaleData>();
    private ObjectAdapter m_adapter;
    
    /**
     * Query keys for the detail call; they start empty and are reset to empty when the lookup
     * finds nothing.
     */
    private String saveIDATE = "";
    private String saveKIND = "";
    private String saveSSERIAL = "";
    private String saveSSEQ = "";

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chulha_settlements_act);
        setTitle("사용자 : " + IIConst.LoginUSERNAME + "님");
        
        TextView tvUser = (TextView)findViewById(R.id.tvChulhaSettlementSMUser);
        tvUser.setText("사용자:" + IIConst.LoginUSERNAME);

        m_adapter = new ObjectAdapter(this, R.layout.chulha_settlements_row, lstObjects);

        // These keys match the ones ChulhaSettlementM passes to ShowForm when a row is tapped.
        saveIDATE = FromExtra.getString("idate");
        saveKIND = FromExtra.getString("kind");
        saveSSERIAL = FromExtra.getString("sserial");
        saveSSEQ = FromExtra.getString("sseq");
        Log.v("경로 :::: ", "상세외부1");
        Log.v("경로 :::: ", saveIDATE);
        Log.v("경로 :::: ", saveKIND);
        Log.v("경로 :::: ", saveSSERIAL);
        Log.v("경로 :::: ", saveSSEQ);
        
        LoadData();
        setListAdapter(m_adapter);
	}
	
	/**
	 * 
	 * LoadData
	 * 		정산내역 상세 조회
	 *
	 */
	private void LoadData() {
		
        CHULHA_RST_SETTLEMENTS[] data = DI.getChulhaSettlementS(saveIDATE, saveKIND, saveSSERIAL, saveSSEQ); 
        
        lstObjects.clear();
                
        // Only exactly one record is shown. Zero or several records leave the list empty and fall
        // into the no-data branch below.
        if(data == null || data.length != 1) {
        		
        } else {
            // The order of these adds is the display order of the rows.
            lstObjects.add(new SaleData("판매일자", data[0].IDATE));
            // The auction number is rebuilt as SSERIAL-SSEQ, reversing the split made in
            // ChulhaSettlementM.
            lstObjects.add(new SaleData("경매번호", data[0].SSERIAL + "-" + data[0].SSEQ));
            lstObjects.add(new SaleData("출하주", data[0].CODENAME));
            lstObjects.add(new SaleData("생산자", data[0].FARMNAME));
            lstObjects.add(new SaleData("품종", data[0].ITEMNAME));
            lstObjects.add(new SaleData("중량", data[0].WEIGHT));
            lstObjects.add(new SaleData("규격", data[0].PACKNAME));
            lstObjects.add(new SaleData("등급", data[0].GRADENAME));
            lstObjects.add(new SaleData("수량", data[0].QTY));
            lstObjects.add(new SaleData("단팩", data[0].BOXCOUNT));
            lstObjects.add(new SaleData("관단팩단가", data[0].KGCOST));
            lstObjects.add(new SaleData("낙찰가",  data[0].COST));
            Log.v("경로 :::: ", "상세4");
        }
        
        // Binding here refreshes the list after every load, including the empty case.
        setListAdapter(m_adapter);
        if(lstObjects.size() == 0) {
	        
	        saveIDATE = "";
	        saveKIND = "";
	        saveSSERIAL = "";
	        saveSSEQ = "";
	        
	        Log.v("경로 :::: ", "상세5");
	        Log.v("경로 :::: ", saveIDATE);
	        Log.v("경로 :::: ", saveKIND);
	        Log.v("경로 :::: ", saveSSERIAL);
	        Log.v("경로 :::: ", saveSSEQ);
	       IIUtils.ShowMessage(this, "조건에- 맞는 자료가 없습니다.");
	       
        }
	}
	
	/**
	 * Does nothing; no view in this screen is registered with this listener.
	 */
	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * 
	 * SaleData Listview에서 사용할 항목명/값
	 *
	 */
	private class SaleData {
	       public String itemGubun;
	       public String itemValue;

	       public SaleData(String _itemGB, String _itemNM) {
	    	   itemGubun =  _itemGB;
	    	   itemValue =  _itemNM;
	       }        
	}
	
	/**
	 * 
	 * ObjectAdapter Listview가 상속할 ObjectAdapter
	 *
	 */
	private class ObjectAdapter extends ArrayAdapter<SaleData> {
		
		private int[] colors = ChulhaclsCommon.listcolor;
		private ArrayList<SaleData> items;

		public ObjectAdapter(Context context, int textViewResourceId,ArrayList<SaleData> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.chulha_settlements_row, null);
			}
			// A recycled row keeps its views, so both text fields are overwritten for every
			// position to avoid showing stale values.
			SaleData object = items.get(position);
			if (object != null) {
				TextView tvItemGB = (TextView) v.findViewById(R.id.tvChulhaSettlementSItemGB);
				TextView tvItemNM = (TextView) v.findViewById(R.id.tvChulhaSettlementSItemNM);
                
                if (tvItemGB != null) {
                	tvItemGB.setText(object.itemGubun);
                }
                if (tvItemNM != null) {
                	tvItemNM.setText(object.itemValue);
                }
    			if (tvItemGB != null) {
    				tvItemGB.setText(object.itemGubun);
    			}
    			if (tvItemNM != null) {
    				tvItemNM.setText(object.itemValue);
    			}
			}

			// Row colour cycles by position through the palette shared with the other list
			// screens.
			v.setBackgroundColor(colors[position % colors.length]);
			return v;
		}
	}
	

}
