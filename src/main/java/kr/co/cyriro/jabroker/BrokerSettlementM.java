/*
 * Settlement list screen. The user picks a start and end date, and the search button sends that
 * range as yyyyMMdd, together with a fixed serial range and the login identifiers, to
 * clsService.getBrokerSettlementM. The returned rows replace the contents of lstObjects, which the
 * ObjectAdapter wraps and draws one row per record with alternating background colours. Tapping a
 * row opens BrokerSettlementS with that row's date, broker, serial and sequence as extras. Both
 * date fields start on today or yesterday depending on the current time, and the date dialog caps
 * the selectable date in a time-dependent way.
 */
package kr.co.cyriro.jabroker;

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
import android.widget.ListView;
import android.widget.TextView;

import iien.utils.IIConst;
import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.dorriro.transfer.BROKER_RST_SETTLEMENTM;
import kr.co.dorriro.transfer.clsService;

public class BrokerSettlementM extends IIListActivity implements View.OnClickListener {

    public BrokerSettlementM() {
        // Field initializers, including the null assignment on the DI declaration, run before this
        // body, so this assignment is the value DI keeps.
        DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
                "http://broker-app.example/BrokerService.asmx");
    }

    private clsService DI = null;
    private ObjectAdapter   m_adapter;

    private Button      btSearch;
    private TextView    tvIdateS;
    private TextView    tvIdateE;

    /**
     * Tells the shared date dialog which field it edits: true means the start date and false means
     * the end date. onClick sets it before each dialog opens.
     */
    private boolean isSearchDateFrom = true;

    /**
     * Shared backing list. The adapter holds this same list, so clearing and refilling it in
     * onClick is what changes the rows shown.
     */
    private ArrayList<BROKER_RST_SETTLEMENTM>   lstObjects = new ArrayList<BROKER_RST_SETTLEMENTM>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.broker_settlementm_act);
        btSearch = (Button) findViewById(R.id.btBrokerSettlementMSearch);
        btSearch.setOnClickListener(this);

        tvIdateS = (TextView) findViewById(R.id.tvBrokerSettlementMIdateS);
        tvIdateS.setOnClickListener(this);

        tvIdateE = (TextView) findViewById(R.id.tvBrokerSettlementMIdateE);
        tvIdateE.setOnClickListener(this);

        TextView tvUser = (TextView) findViewById(R.id.tvBrokerSettlementMUser);
        tvUser.setText("사용자:"+IIConst.LoginUSERNAME);

        Log.v("정산원표", "2");
        // The hyphenated pattern gives fixed offsets, so the substrings below pick out year (0–4),
        // month (5–7), day (8–10), hour (11–13) and minute (14–16).
        SimpleDateFormat md = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.KOREA);
        String searchData = md.format(new Date());
        String searchData_Y = searchData.substring(0,4);
        String searchData_M = searchData.substring(5,7);
        String searchData_D = searchData.substring(8,10);
        String searchData_H = searchData.substring(11,13);
        String searchData_m = searchData.substring(14,16);
        Log.v("searchData ::",searchData_Y);
        Log.v("searchData ::",searchData_M);
        Log.v("searchData ::",searchData_D);
        Log.v("searchData ::",searchData_H);
        Log.v("searchData ::",searchData_m);
        //검색시작일 - 저녁 6시이전이면 하루전으로 변경
        int dateT = Integer.parseInt(searchData_H)*100+Integer.parseInt(searchData_m );

        // Hour and minute are packed as HHmm. For example, 18:30 gives 1830, which is above 1800
        // and keeps today. 18:00 exactly or any earlier time gives 1800 or less and falls back to
        // yesterday.
        if(dateT>1800){
            searchData = searchData_Y+"-"+searchData_M+"-"+searchData_D;
            tvIdateS.setText(searchData);
            tvIdateE.setText(searchData);
        }else{
            // Calendar handles month and year rollover, so on the first day of a month this gives
            // the last day of the previous month.
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);
            searchData = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(yesterday.getTime());
            tvIdateS.setText(searchData);
            tvIdateE.setText(searchData);
        }
        Log.v("searchData ::",searchData);

        LoadData();

        // The adapter is created here but attached to the list only when the search button is
        // pressed, so the list stays empty until the first search.
        m_adapter = new ObjectAdapter(this, R.layout.broker_settlementm_row, lstObjects);

    }

    public void LoadData() {
        ArrayList<BROKER_RST_SETTLEMENTM> lst = new ArrayList<BROKER_RST_SETTLEMENTM>();

    }


    @Override
    public void onClick(View v)
    {
        Log.v("위치 :: ","정산내역 조회 시작");
        if(v == tvIdateS){
            isSearchDateFrom = true;
            IphDateDialog();
        }else if(v == tvIdateE){
            isSearchDateFrom = false;
            IphDateDialog();
        }else if (v == btSearch) {
            String idate_S = tvIdateS.getText().toString().replace("-","");
            String idate_E = tvIdateE.getText().toString().replace("-","");

            String gmlCode = GLOBAL.LOGINUSERCODE;
            String gmlId = GLOBAL.LOGINUSERID;
            // The range 00000–99999 covers every five-digit serial, so only the dates and login
            // identifiers narrow the result.
            String serial_S = "00000";
            String serial_E = "99999";

            BROKER_RST_SETTLEMENTM[] objList = DI.getBrokerSettlementM(idate_S, idate_E,serial_S, serial_E, gmlId, gmlCode);

            // The list is cleared before the null check, so a failed or empty search leaves an
            // empty list instead of the previous results.
            lstObjects.clear();

            if (objList != null) {
                if (objList.length >= 1) {
                    for (int i = 0; i < objList.length; i++) {
                        lstObjects.add(objList[i]);
                    }
                    Log.v("위치 :: ","정산내역 리턴 완료 2");
                }
            }

            // Setting the same adapter again makes the list redraw from the refilled lstObjects.
            setListAdapter(m_adapter);

            if (lstObjects.size() == 0) {
                IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
                Log.v("위치 :: ","정산내역 리턴 실패");
            }
        }
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
        // The position indexes lstObjects directly, which matches the displayed row because the
        // adapter wraps the same list.
        BROKER_RST_SETTLEMENTM o = lstObjects.get(position);
        IIUtils.ShowForm(this, BrokerSettlementS.class, true, 100, "idate", o.IDATE, "broker", o.BROKER, "sserial", o.SSERIAL, "sseq", o.SSEQ);
    }

    private void IphDateDialog() {

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA);
        final String searchData = df.format(new Date());
        // In the yyyyMMddHHmm string, HHmm starts at index 8, so a time of 13:05 parses to 1305.
        int searchData2 = Integer.parseInt(searchData.substring(8));


        DatePickerDialog.OnDateSetListener mDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String strDateFrom = "";
                // Picking a start date also copies it into the end date, so the range becomes that
                // single day until the end date is picked separately.
                if (isSearchDateFrom) {
                    strDateFrom = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                    tvIdateS.setText(strDateFrom);
                    tvIdateE.setText(tvIdateS.getText().toString());
                } else {
                    strDateFrom = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                    tvIdateE.setText(strDateFrom);
                }
            }
        };

        // The dialog opens on the date already shown in the field being edited. That text must be
        // yyyy-MM-dd, or the parsing below throws.
        TextView tv = isSearchDateFrom ? tvIdateS : tvIdateE;
        String[] strDate = tv.getText().toString().split("-");
        DatePickerDialog dlg = new DatePickerDialog(this, mDateListener, Integer.parseInt(strDate[0]), Integer.parseInt(strDate[1]) - 1, Integer.parseInt(strDate[2]));

        // After 12:00 the latest selectable date is the current moment. At 12:00 or earlier it is
        // one day before.
        if(searchData2>1200){
            dlg.getDatePicker().setMaxDate(new Date().getTime()); // 현재 날짜 이후로 설정 안됨
        }else{
            Date d = new Date();
            // 1*24*1*60*60*1000 is 86,400,000 ms, exactly one day before the current instant.
            long dTm = (d.getTime())-(long)1*24*1*60*60*1000;
            dlg.getDatePicker().setMaxDate(dTm);
            Log.v("위치222 :: ",String.valueOf(new Date().getTime()));
        }

        dlg.show();
    }


    /**
     * Row renderer for settlement records. It reuses convertView when the list supplies one and
     * otherwise inflates broker_settlementm_row.
     */
    private class ObjectAdapter extends ArrayAdapter<BROKER_RST_SETTLEMENTM> {

        private ArrayList<BROKER_RST_SETTLEMENTM> items;
        private int[] colors = BrokerclsCommon.listcolor;

        public ObjectAdapter(Context context, int textViewResourceId, ArrayList<BROKER_RST_SETTLEMENTM> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.broker_settlementm_row, null);
            }
            BROKER_RST_SETTLEMENTM o = items.get(position);
            // Each text view is null-checked, so a row layout missing one of these ids still fills
            // in the rest.
            if (o != null) {
                TextView tvIdate    = (TextView) v.findViewById(R.id.tvBrokerSettlementMIdate);
                TextView tvSserial  = (TextView) v.findViewById(R.id.tvBrokerSettlementMSserial);
                TextView tvCodename = (TextView) v.findViewById(R.id.tvBrokerSettlementMCodename);
                TextView tvFarmname = (TextView) v.findViewById(R.id.tvBrokerSettlementMFarmname);
                TextView tvItemname = (TextView) v.findViewById(R.id.tvBrokerSettlementMItemname);
                TextView tvWeight   = (TextView) v.findViewById(R.id.tvBrokerSettlementMWeight);
                TextView tvPackname = (TextView) v.findViewById(R.id.tvBrokerSettlementMPackname);
                TextView tvGrade    = (TextView) v.findViewById(R.id.tvBrokerSettlementMGrade);
                TextView tvQty      = (TextView) v.findViewById(R.id.tvBrokerSettlementMQty);
                TextView tvKgcost   = (TextView) v.findViewById(R.id.tvBrokerSettlementMKgcost);
                TextView tvCost     = (TextView) v.findViewById(R.id.tvBrokerSettlementMCost);
                TextView tvAmt      = (TextView) v.findViewById(R.id.tvBrokerSettlementMAmt);
                TextView tvHoldname = (TextView) v.findViewById(R.id.tvBrokerSettlementMHoldname);

                if (tvIdate    != null) tvIdate.setText(o.IDATE);
                if (tvSserial  != null) tvSserial.setText(o.SSERIAL);
                if (tvCodename != null) tvCodename.setText(o.CODENAME);
                if (tvFarmname != null) tvFarmname.setText(o.FARMNAME);
                if (tvItemname != null) tvItemname.setText(o.ITEMNAME);
                if (tvWeight   != null) tvWeight.setText(o.WEIGHT);
                if (tvPackname != null) tvPackname.setText(o.PACKNAME);
                if (tvGrade    != null) tvGrade.setText(o.GRADE);
                if (tvQty      != null) tvQty.setText(o.QTY);
                if (tvKgcost   != null) tvKgcost.setText(o.KGCOST);
                if (tvCost     != null) tvCost.setText(o.COST);
                if (tvAmt      != null) tvAmt.setText(o.AMT);
                if (tvHoldname != null) tvHoldname.setText(o.HOLDNAME);

            }

            // With the two colours in BrokerclsCommon, even positions get the first colour and odd
            // positions get the second.
            v.setBackgroundColor(colors[position % colors.length]);
            return v;
        }
    }
}
