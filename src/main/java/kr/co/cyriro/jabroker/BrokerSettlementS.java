/*
 * Detail screen for one settlement record. It reads the date, broker, serial and sequence passed
 * in as extras and asks clsService.getBrokerSettlementS for the matching record. It turns that
 * record into label/value pairs shown one per row, held as SaleData objects in lstObjects, which
 * the ObjectAdapter wraps and paints with alternating colours. When the service does not return
 * exactly one record, the list stays empty, the saved keys are reset to empty strings and a
 * no-data message is shown.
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

public class BrokerSettlementS extends IIListActivity implements View.OnClickListener {

    private static final int APP_PERMISSIONS_REQUEST = 2016;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
            "http://broker-app.example/BrokerService.asmx");

    private View selectView;

    private ArrayList<SaleData> lstObjects = new ArrayList<SaleData>();
    private ObjectAdapter  m_adapter;

    /**
     * Lookup keys received from the calling list screen. LoadData sends them to the service and
     * clears them when nothing is found.
     */
    private String saveIDATE = "";
    private String saveBROKER = "";
    private String saveBanib = "";
    private String saveSSERIAL = "";
    private String saveSSEQ="";

    /**
     * One display row, holding a label in itemGubun and its value in itemValue.
     */
    private class SaleData {
        public String itemGubun;
        public String itemValue;

        public SaleData(String _itemGB, String _itemNM){
            this.itemGubun = _itemGB;
            this.itemValue = _itemNM;
        }
    }
    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_settlements_act);

        setTitle("사용자 : "+ IIConst.LoginUSERNAME+"님");
        Log.v("code ::::",GLOBAL.LOGINUSERCODE);
        TextView tvUser = (TextView) findViewById(R.id.tvBrokerSettlementSMUser);
        tvUser.setText("사용자:"+IIConst.LoginUSERNAME);
        m_adapter = new ObjectAdapter(this, R.layout.broker_settlements_row, lstObjects);

        // The keys match those BrokerSettlementM passes to ShowForm. They must be read before
        // LoadData, which sends them to the service.
        saveIDATE = FromExtra.getString("idate");
        saveBROKER = FromExtra.getString("broker");
        saveSSERIAL = FromExtra.getString("sserial");
        saveSSEQ = FromExtra.getString("sseq");
        LoadData();

        setListAdapter(m_adapter);

    }

    private void LoadData() {
        BROKER_RST_SETTLEMENTS[] objList  = DI.getBrokerSettlementS(saveIDATE, saveBROKER, saveSSERIAL, saveSSEQ);

        lstObjects.clear();
        if (objList != null) {
            // Only a result with exactly one record is shown. Zero or several records leave the
            // list empty and lead to the no-data branch below.
            if (objList.length == 1) {
                //판매일자
                lstObjects.add(new SaleData("판매일자",objList[0].IDATE));
                //경매번호
                lstObjects.add(new SaleData("경매번호",objList[0].SSERIAL+"-"+objList[0].SSEQ));
                //출하주
                lstObjects.add(new SaleData("출하주",objList[0].CODENAME));
                //생산자
                lstObjects.add(new SaleData("생산자",objList[0].FARMNAME));
                //품종
                lstObjects.add(new SaleData("품종",objList[0].ITEMNAME));
                //중량
                lstObjects.add(new SaleData("중량",objList[0].WEIGHT));
                //규격
                lstObjects.add(new SaleData("규격",objList[0].PACKNAME));
                //등급
                lstObjects.add(new SaleData("등급",objList[0].GRADENAME));
                //수량
                lstObjects.add(new SaleData("수량",objList[0].QTY));
                //단팩
                lstObjects.add(new SaleData("단팩",objList[0].BOXCOUNT));
                //관단팩단가
                lstObjects.add(new SaleData("관단팩단가",objList[0].KGCOST));
                //낙찰가
                lstObjects.add(new SaleData("낙찰가",objList[0].COST));
                //낙찰자
                lstObjects.add(new SaleData("낙찰자",objList[0].BROKER));

                // Left-pads BANIB_NO with zeros to six characters. For example, "42" has length 2,
                // takes "0000" from the prefix and becomes "000042". A value longer than six
                // characters makes substring throw.
                saveBanib = "000000".substring(objList[0].BANIB_NO.length())+objList[0].BANIB_NO;

            }
        }
        Log.v("code ::::",GLOBAL.LOGINUSERCODE);
        setListAdapter(m_adapter);

        // Reached for a null result as well as for any result without exactly one record.
        if (lstObjects.size() == 0) {

            saveIDATE = "";
            saveBROKER = "";
            saveSSERIAL = "";
            saveSSEQ = "";
            saveBanib = "";

            IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
        }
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
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.broker_settlements_row, null);
            }
            // The position indexes the same lstObjects that LoadData filled, one entry per label.
            SaleData o = items.get(position);
            if (o != null) {
                TextView tvItemGB	= (TextView) v.findViewById(R.id.tvBrokerSettlementSItemGB);
                TextView tvItemNM	= (TextView) v.findViewById(R.id.tvBrokerSettlementSItemNM);

                if (tvItemGB != null) tvItemGB.setText(o.itemGubun);
                if (tvItemNM != null) tvItemNM.setText(o.itemValue);

                if (tvItemGB != null) tvItemGB.setText(o.itemGubun);
                if (tvItemNM != null) tvItemNM.setText(o.itemValue);

            }
            // Even positions take the first shared colour and odd positions the second, matching
            // the list screen.
            v.setBackgroundColor(colors[position % colors.length]);
            return v;
        }
    }

    @Override
    public void onClick(View v) {}
}
