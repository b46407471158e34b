/*
 * Detail screen for one settlement record. It takes the date, kind, serial and sequence passed by
 * the search screen, asks the remote service for that record and shows its fields as label and
 * value rows. LoadData turns the single returned record into SaleData pairs in lstObjects. The
 * private adapter draws each pair as two text views with a cycling background color. If no record
 * comes back, the saved keys are cleared and a no-data message is shown.
 */
package kr.co.cyriro.jafarmer;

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
import kr.co.cyriro.jachulha.ChulhaclsCommon;
import kr.co.dorriro.transfer.CHULHA_RST_SETTLEMENTS;
import kr.co.dorriro.transfer.clsService;

public class FarmerSettlementS extends IIListActivity  implements View.OnClickListener{
    private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://service-host.example/JAServiceChulha.asmx");
    private ObjectAdapter m_adapter;
    private ArrayList<SaleData> lstObjects = new ArrayList<SaleData>();
    /**
     * These are the lookup keys for the record, filled from the extras in onCreate; LoadData
     * resets them to empty when the lookup finds nothing.
     */
    private String saveIDATE = "", saveKIND = "", saveSSERIAL = "", saveSSEQ = "";
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chulha_settlements_act);

        setTitle("사용자 : " + IIConst.LoginUSERNAME+"님");

        TextView tvUser = (TextView) findViewById(R.id.tvChulhaSettlementSMUser);
        tvUser.setText("사용자:" + IIConst.LoginUSERNAME);

        // The adapter is created before LoadData fills lstObjects, which works because it reads
        // that same list.
        m_adapter = new ObjectAdapter(this, R.layout.chulha_settlements_row, lstObjects);
        // The keys match those FarmerSettlementM passes to ShowForm, where kind is always an empty
        // string.
        saveIDATE = FromExtra.getString("idate");
        saveKIND = FromExtra.getString("kind");
        saveSSERIAL = FromExtra.getString("sserial");
        saveSSEQ = FromExtra.getString("sseq");

        Log.v("경로 :::: ","상세외부1");
        Log.v("경로 :::: ",saveIDATE);
        Log.v("경로 :::: ",saveKIND);
        Log.v("경로 :::: ",saveSSERIAL);
        Log.v("경로 :::: ",saveSSEQ);
        LoadData();
        setListAdapter(m_adapter);
    }
    public void onClick(View v) {

    }
    private void LoadData() {
        CHULHA_RST_SETTLEMENTS[] objs = DI.getChulhaSettlementS(saveIDATE, saveKIND, saveSSERIAL, saveSSEQ);
        lstObjects.clear();
        // Rows are built only when exactly one record returns; zero or several records both lead
        // to the no-data path below.
        if(objs != null && objs.length == 1) {
            lstObjects.add(new SaleData("판매일자", objs[0].IDATE));
            // The serial and sequence are joined back with a dash, reversing the split done in
            // FarmerSettlementM.
            lstObjects.add(new SaleData("경매번호", objs[0].SSERIAL + "-" + objs[0].SSEQ));
            lstObjects.add(new SaleData("출하주",   objs[0].CODENAME));
            lstObjects.add(new SaleData("생산자",   objs[0].FARMNAME));
            lstObjects.add(new SaleData("품종",     objs[0].ITEMNAME));
            lstObjects.add(new SaleData("중량",     objs[0].WEIGHT));
            lstObjects.add(new SaleData("규격",     objs[0].PACKNAME));
            lstObjects.add(new SaleData("등급",     objs[0].GRADENAME));
            lstObjects.add(new SaleData("수량",     objs[0].QTY));
            lstObjects.add(new SaleData("단팩",     objs[0].BOXCOUNT));
            lstObjects.add(new SaleData("관단팩단가", objs[0].KGCOST));
            lstObjects.add(new SaleData("낙찰가",    objs[0].COST));

            Log.v("경로 :::: ","상세4");
        }
        setListAdapter(m_adapter);
        // An empty list here means the lookup produced no single record, so the keys are blanked
        // before the message.
        if(lstObjects.size() == 0) {
            saveIDATE = "";
            saveKIND = "";
            saveSSERIAL = "";
            saveSSEQ = "";
            Log.v("경로 :::: ","상세5");

            Log.v("경로 :::: ",saveIDATE);
            Log.v("경로 :::: ",saveKIND);
            Log.v("경로 :::: ",saveSSERIAL);
            Log.v("경로 :::: ",saveSSEQ);

            IIUtils.ShowMessage(this, "조건에- 맞는 자료가 없습니다.");
        }
    }

    private class ObjectAdapter extends ArrayAdapter<SaleData> {
        private ArrayList<SaleData> items;
        private int[] colors = ChulhaclsCommon.listcolor;

        public ObjectAdapter(Context context, int textViewResourceId, ArrayList<SaleData> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
        }
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.chulha_settlements_row, null);
            }
            SaleData o = items.get(position);
            if (o != null) {
                TextView itemGB = (TextView) v.findViewById(R.id.tvChulhaSettlementSItemGB);
                TextView itemNM = (TextView) v.findViewById(R.id.tvChulhaSettlementSItemNM);

                if(itemGB != null) itemGB.setText(o.itemGubun);
                if(itemNM != null) itemNM.setText(o.itemValue);

                if(itemGB != null) itemGB.setText(o.itemGubun);
                if(itemNM != null) itemNM.setText(o.itemValue);
            }
            // Background colors repeat through ChulhaclsCommon.listcolor by position, so row 0 and
            // row n share a color when n equals the array length.
            int colorPos = position % colors.length;
            v.setBackgroundColor(colors[colorPos]);
            return v;
        }
    }
    /**
     * One row of the detail list, a label and its value, both empty strings until the constructor
     * sets them.
     */
    private class SaleData {
        public String itemGubun = "", itemValue = "";
        public SaleData(String _itemGB, String _itemNM) {
            itemGubun = _itemGB;
            itemValue = _itemNM;
        }
    }
}
