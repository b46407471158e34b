/*
 * Shows one settlement record as a two-column list of labels and values. onCreate reads the
 * record's keys from the extras, and LoadData fetches the record with them. When the service
 * returns exactly one record, its fields are turned into label/value pairs in display order.
 * Otherwise the stored keys are cleared and a no-data message is shown.
 */
package kr.co.cyriro.jabroker;

import android.Manifest;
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
import kr.co.dorriro.transfer.BROKER_RST_SETTLEMENTS;
import kr.co.dorriro.transfer.clsService;

public class DistributionContractSheetS extends IIListActivity implements View.OnClickListener {

    /**
     * Service client used only by LoadData.
     */
    private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://broker.service.example/JAServiceBroker.asmx");

    private ObjectAdapter m_adapter;
    /**
     * Holds label/value pairs rather than records, one per displayed row; the adapter shares this
     * list.
     */
    private ArrayList<SaleData> lstObjects = new ArrayList<SaleData>();
    /**
     * Query keys filled from the extras; LoadData blanks them when nothing is found.
     */
    private String saveIDATE = "";
    private String saveBROKER = "";
    /**
     * Only filled from a returned record: BANIB_NO left-padded with zeros to six characters, so
     * "42" becomes "000042".
     */
    private String saveBANIB = "";
    private String saveSSERIAL = "";
    private String saveSSEQ = "";

    private View selectView;
    private static final int APP_PERMISSIONS_REQUEST = 2016;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.broker_settlements_act);

        this.setTitle("사용자 : " +IIConst.LoginUSERNAME+"님");

        Log.v("code ::::",GLOBAL.LOGINUSERCODE);
        TextView txt = (TextView)(findViewById(R.id.tvBrokerSettlementSMUser));
        txt.setText("사용자:" + IIConst.LoginUSERNAME);

        // Created before LoadData, because LoadData attaches this adapter to the list.
        m_adapter = new ObjectAdapter(DistributionContractSheetS.this, R.layout.broker_settlements_row, lstObjects);

        // The four keys passed to getBrokerSettlementS come from the extras in this order: date,
        // broker, serial, sequence.
        saveIDATE = FromExtra.getString("idate");
        saveBROKER = FromExtra.getString("broker");
        saveSSERIAL = FromExtra.getString("sserial");
        saveSSEQ = FromExtra.getString("sseq");

        LoadData();

        setListAdapter(m_adapter);
    }

    private void LoadData() {
        BROKER_RST_SETTLEMENTS[] response = DI.getBrokerSettlementS(saveIDATE, saveBROKER, saveSSERIAL, saveSSEQ);


        lstObjects.clear();
        // Only a single-record response is shown; zero records, several records, or null all leave
        // the list empty.
        if (response != null && response.length == 1) {
            lstObjects.add(new SaleData("판매일자", response[0].IDATE));
            // The auction number is shown as serial and sequence joined by a dash, so 12 and 3
            // give "12-3".
            lstObjects.add(new SaleData("경매번호", response[0].SSERIAL + "-" + response[0].SSEQ));
            lstObjects.add(new SaleData("출하주", response[0].CODENAME));
            lstObjects.add(new SaleData("생산자", response[0].FARMNAME));
            lstObjects.add(new SaleData("품종", response[0].ITEMNAME));
            lstObjects.add(new SaleData("중량", response[0].WEIGHT));
            lstObjects.add(new SaleData("규격", response[0].PACKNAME));
            lstObjects.add(new SaleData("등급", response[0].GRADENAME));
            lstObjects.add(new SaleData("수량", response[0].QTY));
            lstObjects.add(new SaleData("단팩", response[0].BOXCOUNT));
            lstObjects.add(new SaleData("관단팩단가", response[0].KGCOST));
            lstObjects.add(new SaleData("낙찰가", response[0].COST));
            lstObjects.add(new SaleData("낙찰자", response[0].BROKER));

            // 반입번호를 6자리로 0 채움
            saveBANIB = "000000".substring(response[0].BANIB_NO.length()) +  response[0].BANIB_NO;
        }

        Log.v("code ::::",GLOBAL.LOGINUSERCODE);
        setListAdapter(m_adapter);
        // An empty list resets every stored key, so no identifiers from this failed lookup remain.
        if (lstObjects.size() == 0) {
            saveIDATE = "";
            saveBROKER = "";
            saveSSERIAL = "";
            saveSSEQ = "";
            saveBANIB = "";
            IIUtils.ShowMessage(DistributionContractSheetS.this, "조건에 맞는 자료가 없습니다.");
        }
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Renders each SaleData as one row, label in the first text view and value in the second.
     */
    private class ObjectAdapter extends ArrayAdapter<SaleData> {
        private ArrayList<SaleData> items;
        private int[] colors = BrokerclsCommon.listcolor;


        public ObjectAdapter(Context context, int textViewResourceId, ArrayList<SaleData> objects) {
            super(context, textViewResourceId, objects);
            items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // Inflates a row only when no recycled view is passed in.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.broker_settlements_row, null);
            }

            SaleData o = items.get(position);
            if (o != null) {
                TextView tvItemGB = (TextView)v.findViewById(R.id.tvBrokerSettlementSItemGB);
                TextView tvItemNM = (TextView)v.findViewById(R.id.tvBrokerSettlementSItemNM);

                // Each setter is guarded, so a row layout lacking an id skips that field.
                if (tvItemGB != null) tvItemGB.setText(o.itemGubun);
                if (tvItemNM != null) tvItemNM.setText(o.itemValue);
                if (tvItemGB != null) tvItemGB.setText(o.itemGubun);
                if (tvItemNM != null) tvItemNM.setText(o.itemValue);
            }

            // Rows alternate through the shared colour array by position.
            v.setBackgroundColor(colors[position % colors.length]);
            return v;
        }
    }

    /**
     * One label/value pair for a single detail row; both strings are shown as given.
     */
    private class SaleData {
        public String itemGubun;
        public String itemValue;

        public SaleData(String _itemGB, String _itemNM) {
            itemGubun = _itemGB;
            itemValue = _itemNM;
        }


    }
}
