/*
 * Settlement search screen. The user picks a start and end date and runs a search against the
 * remote service for the logged-in shipper, and the matching settlement records fill the list.
 * Tapping a date field opens a date picker seeded from that field, and the shared isSearchDateFrom
 * flag tells the picker's callback which field to update. Tapping a result splits its serial into
 * a number and a sequence and opens FarmerSettlementS for that record. Results live in lstObjects,
 * which the adapter reads directly, so a search only refills that list and reattaches the adapter.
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
import java.util.Map;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.cyriro.jachulha.ChulhaclsCommon;
import kr.co.dorriro.transfer.CHULHA_RST_SETTLEMENTM;
import kr.co.dorriro.transfer.clsService;

public class FarmerSettlementM extends IIListActivity  implements View.OnClickListener{
    private TextView tvIdateS, tvIdateE;
    private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://service-host.example/JAServiceChulha.asmx");
    /**
     * Set just before each dialog opens and read by the dialog callback, so the same listener code
     * serves both date fields.
     */
    private boolean isSearchDateFrom = true;
    private EditText etSerialS, etSerialE;
    private Button btSearch;
    private ObjectAdapter m_adapter;
    /**
     * Shared by reference with m_adapter; clearing or filling it changes what the list shows.
     */
    private ArrayList<CHULHA_RST_SETTLEMENTM> lstObjects = new ArrayList<CHULHA_RST_SETTLEMENTM>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chulha_settlementm_act);

        btSearch = (Button) findViewById(R.id.btChulhaSettlementMSearch);
        btSearch.setOnClickListener(this);

        tvIdateS = (TextView) findViewById(R.id.tvChulhaSettlementMIdateS);
        tvIdateS.setOnClickListener(this);
        tvIdateE = (TextView) findViewById(R.id.tvChulhaSettlementMIdateE);
        tvIdateE.setOnClickListener(this);

        TextView tvUser = (TextView) findViewById(R.id.tvChulhaSettlementMUser);
        tvUser.setText("사용자:" + IIConst.LoginUSERNAME);

        Log.v("정산원표", "2");

        // Both fields start at today in yyyy-MM-dd form, which IphDateDialog later splits on
        // dashes to seed the picker.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
        String today = dateFormat.format(new java.util.Date());

        tvIdateS.setText(today);
        tvIdateE.setText(today);
        LoadData();
        m_adapter = new ObjectAdapter(this, R.layout.chulha_settlementm_row, lstObjects);
    }
    public void LoadData() {
        ArrayList<Map<String, String>> arraylist = new ArrayList<Map<String, String>>();


    }
    public void onClick(View v) {
        if(v == tvIdateS) {
            isSearchDateFrom = true;
            IphDateDialog();
        } else if(v == tvIdateE) {
            isSearchDateFrom = false;
            IphDateDialog();
        } else if(v == btSearch) {
            String idateS, idateE, codeS, codeE, gcode;
            // Removing the dashes turns the yyyy-MM-dd text into the eight-digit yyyyMMdd form
            // passed to the service.
            idateS = tvIdateS.getText().toString().replace("-", "");
            idateE = tvIdateE.getText().toString().replace("-", "");
            // The code bounds are fixed, so the user can only change the dates; the shipper code
            // comes from the value stored at login.
            codeS = "00000";
            codeE = "99999";
            gcode = GLOBAL.LOGINUSERCHUL_CODE;
            Log.v("LOGINUSERCODE ::::", GLOBAL.LOGINUSERCODE);
            Log.v("LOGINUSERCHUL_CODE ::::", gcode);
            Log.v("IDATES ::::", idateS);
            Log.v("IDATEE ::::", idateE);
            CHULHA_RST_SETTLEMENTM[] objs = DI.getChulhaSettlementM(idateS, idateE, codeS, codeE, gcode);
            // The list is cleared before filling, so an empty or null result leaves no rows from
            // the previous search.
            lstObjects.clear();
            if(objs != null && objs.length >= 1) {
                for(int i = 0;i < objs.length;i++) {
                    lstObjects.add(objs[i]);
                }
            }
            // Attaching the adapter again on each search makes the list show the refilled
            // lstObjects.
            setListAdapter(m_adapter);
            if(lstObjects.size() == 0) IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
        }
    }
    private void IphDateDialog() {
        DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayofMonth) {
                if(isSearchDateFrom) {
                    // DatePicker months are zero-based, hence the +1 for display. Picking a start
                    // date also copies it to the end date, so a new start always begins as a
                    // one-day range.
                    tvIdateS.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayofMonth));
                    tvIdateE.setText(tvIdateS.getText().toString());
                } else {
                    tvIdateE.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayofMonth));
                }
            }
        };

        TextView tvTmp;
        if(isSearchDateFrom) {
            tvTmp = tvIdateS;
        } else {
            tvTmp = tvIdateE;
        }
        // The field text must be three dash-separated numbers, which holds because only onCreate
        // and the date callback write it. The month goes back to zero-based with -1, so "03" seeds
        // the picker with 2.
        String[] str = tvTmp.getText().toString().split("-");
        DatePickerDialog datePicker = new DatePickerDialog(this, mDateSetListener,
                Integer.parseInt(str[0]),
                Integer.parseInt(str[1])-1,
                Integer.parseInt(str[2]));
        datePicker.show();
    }
    @Override
    public void onListItemClick(ListView l, View v, int p, long id) {
        CHULHA_RST_SETTLEMENTM tmp = lstObjects.get(p);
        String sSerial = "", sSeq = "";
        // The serial is split at the last dash, so "1234-5" gives serial "1234" and sequence "5".
        // When there is no dash, or the dash is the first character, the whole text is the serial
        // and the sequence is "0".
        int idx = tmp.SSERIAL.lastIndexOf("-");
        if(idx < 1) {
            sSerial = tmp.SSERIAL;
            sSeq = "0";
        } else {
            sSerial = tmp.SSERIAL.substring(0, idx);
            sSeq = tmp.SSERIAL.substring(idx + 1);
        }
        // Passes the record date, an empty kind and the two serial parts under the keys
        // FarmerSettlementS reads from its extras.
        IIUtils.ShowForm(this, FarmerSettlementS.class, true, 100, "idate", tmp.IDATE, "kind", "", "sserial", sSerial, "sseq", sSeq);
        return;
    }

    private class ObjectAdapter extends ArrayAdapter<CHULHA_RST_SETTLEMENTM> {
        private int[] colors = ChulhaclsCommon.listcolor;
        private ArrayList<CHULHA_RST_SETTLEMENTM> items;
        public ObjectAdapter(Context context, int textViewResourceId, ArrayList<CHULHA_RST_SETTLEMENTM> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
        }
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.chulha_settlementm_row, null);
            }
            // Each view found in the row layout gets its field; views missing from the layout are
            // skipped.
            CHULHA_RST_SETTLEMENTM o = items.get(position);
            if (o != null) {
                TextView tvIdate = (TextView) v.findViewById(R.id.tvChulhaSettlementMIdate);
                TextView tvSserial = (TextView) v.findViewById(R.id.tvChulhaSettlementMSserial);
                TextView tvCodename = (TextView) v.findViewById(R.id.tvChulhaSettlementMCodename);
                TextView tvFarmname = (TextView) v.findViewById(R.id.tvChulhaSettlementMFarmname);
                TextView tvItemname = (TextView) v.findViewById(R.id.tvChulhaSettlementMItemname);
                TextView tvWeight  = (TextView) v.findViewById(R.id.tvChulhaSettlementMWeight);
                TextView tvQty = (TextView) v.findViewById(R.id.tvChulhaSettlementMQty);
                TextView tvCost    = (TextView) v.findViewById(R.id.tvChulhaSettlementMCost);
                if(tvIdate != null) tvIdate.setText(o.IDATE);
                if(tvSserial != null) tvSserial.setText(o.SSERIAL);
                if(tvCodename != null) tvCodename.setText(o.CODENAME);
                if(tvFarmname != null) tvFarmname.setText(o.FARMNAME);
                if(tvItemname!= null) tvItemname.setText(o.ITEMNAME);
                if(tvWeight != null) tvWeight.setText(o.WEIGHT);
                if(tvQty != null) tvQty.setText(o.QTY);
                if(tvCost != null) tvCost.setText(o.COST);
            }
            // Row colors cycle through ChulhaclsCommon.listcolor by position modulo its length.
            int colorPos = position % colors.length;
            v.setBackgroundColor(colors[colorPos]);
            return v;
        }
    }

}
