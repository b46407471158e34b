/*
 * Shows one auction record as a two-column list of captions and values. onCreate builds the
 * adapter and reads the record keys idate, broker, sserial and sseq from FromExtra. LoadData then
 * asks the web service for that record. A reply of exactly one record fills the list with one
 * caption/value row per field and also stores BANIB_NO left-padded to six characters. Any other
 * reply blanks the saved keys and shows a no-data message.
 */
package kr.co.cyriro.jabroker;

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

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.dorriro.transfer.BROKER_RST_DISTRIBUTIONCONTRACTSHEETS;
import kr.co.dorriro.transfer.clsService;

// 정산내역 조회
public class BrokerDistributionContractSheetS extends IIListActivity implements View.OnClickListener {
    // Instance of WebService Class!!
    private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
            "http://service.example/JAServiceBroker.asmx");

    private View selectView;

    // listview item
    private ArrayList<SaleData> lstObjects = new ArrayList<SaleData>();
    private ObjectAdapter m_adapter;

    /**
     * Keys of the record being shown; onCreate sets them, and LoadData blanks them together when
     * it finds no single match.
     */
    private String saveIDATE = "";
    private String saveBROKER = "";
    private String saveBanib = "";
    private String saveSSERIAL = "";
    private String saveSSEQ = "";

    private static final int APP_PERMISSIONS_REQUEST = 2016;
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_distributioncontractsheets_act);
        setTitle("사용자 : " + IIConst.LoginUSERNAME + "님");

        String code = GLOBAL.LOGINUSERCODE;
        Log.v("code ::::", code);

        TextView tv = (TextView) findViewById(R.id.tvBrokerDistributionContractSheetSMUser);
        tv.setText("사용자:" + IIConst.LoginUSERNAME);

        // Has to exist before LoadData runs, because LoadData itself calls
        // setListAdapter(m_adapter).
        m_adapter = new ObjectAdapter(BrokerDistributionContractSheetS.this, R.layout.broker_distributioncontractsheets_row, lstObjects);

        saveIDATE = FromExtra.getString("idate");
        saveBROKER = FromExtra.getString("broker");
        saveSSERIAL = FromExtra.getString("sserial");
        saveSSEQ = FromExtra.getString("sseq");

        LoadData();
        setListAdapter(m_adapter);
    }


    private void LoadData() {
        BROKER_RST_DISTRIBUTIONCONTRACTSHEETS[] result = DI.getBrokerDistributionContractSheetS(saveIDATE, saveBROKER, saveSSERIAL, saveSSEQ);

        lstObjects.clear();

        // Exactly one record is required; a null reply, an empty array or more than one record all
        // leave the list empty and fall into the no-data branch below.
        if (result != null && result.length == 1) {

            // Rows appear in this order with the caption first; the auction number joins SSERIAL
            // and SSEQ with a dash.
            lstObjects.add(new SaleData("판매일자", result[0].IDATE));
            lstObjects.add(new SaleData("경매번호", result[0].SSERIAL + "-" + result[0].SSEQ));
            lstObjects.add(new SaleData("출하주", result[0].CODENAME));
            lstObjects.add(new SaleData("생산자", result[0].FARMNAME));
            lstObjects.add(new SaleData("품종", result[0].ITEMNAME));
            lstObjects.add(new SaleData("중량", result[0].WEIGHT));
            lstObjects.add(new SaleData("규격", result[0].PACKNAME));
            lstObjects.add(new SaleData("등급", result[0].GRADENAME));
            lstObjects.add(new SaleData("수량", result[0].QTY));
            lstObjects.add(new SaleData("단팩", result[0].BOXCOUNT));
            lstObjects.add(new SaleData("관단팩단가", result[0].KGCOST));
            lstObjects.add(new SaleData("낙찰가", result[0].COST));
            lstObjects.add(new SaleData("낙찰자", result[0].BROKER));

            // Left-pads BANIB_NO with zeros to six characters: '123' has length 3, so
            // "000000".substring(3) is "000" and the result is "000123". A value longer than six
            // characters makes substring throw.
            saveBanib = "000000".substring(result[0].BANIB_NO.length()) + result[0].BANIB_NO;
        }

        Log.v("code ::::", GLOBAL.LOGINUSERCODE);


        setListAdapter(m_adapter);

        // All keys are blanked together so that no keys from a failed lookup remain.
        if (lstObjects.size() == 0) {
            saveIDATE = "";
            saveBROKER = "";
            saveSSERIAL = "";
            saveSSEQ = "";
            saveBanib = "";

            IIUtils.ShowMessage(BrokerDistributionContractSheetS.this, "조건에 맞는 자료가 없습니다.");
            return;
        }
    }

    public void onClick(View v) {

    }

    /**
     * Caption/value pair for one list row: itemGubun holds the fixed caption and itemValue holds
     * the text taken from the record.
     */
    private class SaleData {
        // Fields
        public String itemGubun;
        public String itemValue;

        // Constructor
        public SaleData(String _itemGB, String _itemNM) {

            this.itemGubun = _itemGB;
            this.itemValue = _itemNM;

        };

    }

    private class ObjectAdapter extends ArrayAdapter<SaleData> {

        private ArrayList<SaleData> items;
        private int[] colors = BrokerclsCommon.listcolor;

        public ObjectAdapter(Context context, int textViewResourceId, ArrayList<SaleData> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // A recycled row view is reused; a new row is inflated only when none is supplied.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.broker_distributioncontractsheets_row, null);
            }

            SaleData s = items.get(position);

            if (s != null) {
                TextView tvItem_GB = (TextView) v.findViewById(R.id.tvBrokerDistributionContractSheetSItemGB);
                TextView tvItem_NM = (TextView) v.findViewById(R.id.tvBrokerDistributionContractSheetSItemNM);

                if (tvItem_GB != null) tvItem_GB.setText(s.itemGubun);
                if (tvItem_NM != null) tvItem_NM.setText(s.itemValue);
                if (tvItem_GB != null) tvItem_GB.setText(s.itemGubun);
                if (tvItem_NM != null) tvItem_NM.setText(s.itemValue);

            }

            // Row colours cycle through BrokerclsCommon.listcolor, with the position taken modulo
            // the array length.
            v.setBackgroundColor(colors[position % colors.length]);

            return v;
        }

    }// end of ObjectAdapter!!

}
