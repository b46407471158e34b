/*
 * Shows a broker's settlement rows for a chosen date range in a striped list. onCreate sets both
 * date fields to a default day and builds the adapter. Tapping a date field opens a picker whose
 * choice is written back to that field. The search button sends the two dates to the service and
 * refills the list. Picking a start date also overwrites the end date, so the range starts as a
 * single day until the end is changed.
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

/**
 * onClick tells the search button and the two date fields apart by comparing view identity.
 */
public class DistributionContractSheetM extends IIListActivity implements  View.OnClickListener{
    /**
     * Service client built once per activity; only the search button uses it.
     */
    private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://broker.service.example/JAServiceBroker.asmx");

    private ObjectAdapter m_adapter;
    private Button btSearch;
    private TextView tvIdateS;
    private TextView tvIdateE;

    /**
     * Set by onClick just before the picker opens; the picker reads it to choose which field seeds
     * the dialog and which field its callback writes.
     */
    private boolean isSearchDateFrom = true;
    /**
     * The same list instance is handed to the adapter, so clearing and adding here changes what
     * the list shows without a new adapter.
     */
    private ArrayList<BROKER_RST_SETTLEMENTM> lstObjects = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.broker_settlementm_act);

        btSearch = (Button)findViewById(R.id.btBrokerSettlementMSearch);
        btSearch.setOnClickListener(this);

        tvIdateS = (TextView)(findViewById(R.id.tvBrokerSettlementMIdateS));
        tvIdateS.setOnClickListener(this);
        tvIdateE = (TextView)(findViewById(R.id.tvBrokerSettlementMIdateE));
        tvIdateE.setOnClickListener(this);

        TextView txt = (TextView)(findViewById(R.id.tvBrokerSettlementMUser));
        txt.setText("사용자:" + IIConst.LoginUSERNAME);

        Log.v("정산원표","2");

        // This pattern gives a fixed-width string, so the substrings below use fixed offsets: year
        // 0-4, month 5-7, day 8-10, hour 11-13, minute 14-16.
        SimpleDateFormat sdfsearchData = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.KOREA );
        Date nowData = new Date();
        String searchData = sdfsearchData.format(nowData);
        String year = searchData.substring(0, 4);
        String month = searchData.substring(5,7);
        String day = searchData.substring(8,10);
        String hour = searchData.substring(11,13);
        String mm = searchData.substring(14,16);
        Log.v("searchData ::", year);
        Log.v("searchData ::", month);
        Log.v("searchData ::", day);
        Log.v("searchData ::", hour);
        Log.v("searchData ::", mm);

        int nowHour = Integer.parseInt(hour);



        // Packs the time as HHMM, so 18:05 becomes 1805 and 09:30 becomes 930; this allows a
        // single integer comparison.
        int nowtime = nowHour*100 + Integer.parseInt(mm);


        // The check is strict, so exactly 18:00 (1800) still falls to the else branch and defaults
        // to yesterday.
        if (nowtime > 1800) // 18시 이후
        {
            searchData = year + "-" + month + "-" + day;
        }
        else
        {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);
            // Calendar.add rolls the month and year back as needed, so the 1st of a month gives
            // the last day of the previous month.
            searchData = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(yesterday.getTime());
        }
        // Both fields get the same default, so the first search covers a single day.
        tvIdateS.setText(searchData);
        tvIdateE.setText(searchData);
        Log.v("searchData ::", searchData);

        LoadData();
        // The adapter is attached to the list only when search is pressed.
        m_adapter = new ObjectAdapter(DistributionContractSheetM.this, R.layout.broker_settlementm_row, lstObjects);
    }

    public void LoadData()
    {

        ArrayList<BROKER_RST_SETTLEMENTM> objReturn = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        Log.v("위치 :: ", "정산내역 조회 시작");
        if (v == tvIdateS) {
            isSearchDateFrom = true;
            IphDateDialog();
        } else if (v == tvIdateE) {
            isSearchDateFrom = false;
            IphDateDialog();
        }
        else if (v == btSearch) {
            // Turns "yyyy-MM-dd" into the eight-digit yyyyMMdd form sent to the service.
            String day1 = tvIdateS.getText().toString().replace("-","");
            String day2 = tvIdateE.getText().toString().replace("-","");
            String code = GLOBAL.LOGINUSERCODE;
            String id = GLOBAL.LOGINUSERID;

            Log.v("code ::::",GLOBAL.LOGINUSERCODE);
            Log.v("day IDATES ::::",day1);
            Log.v("day IDATEE ::::",day2);

            BROKER_RST_SETTLEMENTM[] response = DI.getBrokerSettlementM(day1, day2, "00000", "99999", id, code);

            // Cleared before filling, so earlier results disappear even when the response is null
            // or empty.
            lstObjects.clear();
            if (response != null && response.length >= 1) {
                for (int i = 0; i < response.length; i++) {
                    lstObjects.add(response[i]);

                }
                Log.v("위치 :: ", "정산내역 리턴 완료 2");
            }
            // Attaching the adapter here also shows the list on the first search.
            setListAdapter(m_adapter);
            if (lstObjects.size() == 0) {
                IIUtils.ShowMessage(DistributionContractSheetM.this, "조건에 맞는 자료가 없습니다.");
                Log.v("위치 :: ", "정산내역 리턴 실패");
            }
        }
    }

    private void IphDateDialog() {
        // substring(8) of yyyyMMddHHmm keeps only HHmm, so 09:30 gives 930 and 13:15 gives 1315.
        SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA );
        Date now = new Date();
        String todayStr = sdfYMD.format(now);
        int time = Integer.parseInt(todayStr.substring(8));
        // monthOfYear is zero-based, so one is added before formatting it as yyyy-MM-dd.
        DatePickerDialog.OnDateSetListener mDateDialogListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (isSearchDateFrom) {
                    tvIdateS.setText(String.format("%d-%02d-%02d", year, (monthOfYear+1), dayOfMonth));
                    tvIdateE.setText(tvIdateS.getText().toString());
                } else {
                    tvIdateE.setText(String.format("%d-%02d-%02d", year, (monthOfYear+1), dayOfMonth));
                }
            }
        };

        // Seeds the dialog from the active field's text. That text must be in yyyy-MM-dd form, or
        // the split and parse fail. The month is reduced by one for the zero-based picker.
        String timeArr[] = (isSearchDateFrom ? tvIdateS : tvIdateE).getText().toString().split("-");
        DatePickerDialog dialog = new DatePickerDialog(this,
                mDateDialogListener,
                Integer.parseInt(timeArr[0]),
                Integer.parseInt(timeArr[1])-1,
                Integer.parseInt(timeArr[2]));

        // 12시 이전에는 어제까지만 선택 가능
        if (time > 1200)
        {
            // After 12:00 the picker allows up to the current moment. At exactly 1200 the else
            // branch applies.
            dialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        else
        {
            // 1000*60*60*24 is 86,400,000 ms, one day, which fits in an int; the latest selectable
            // date becomes yesterday.
            dialog.getDatePicker().setMaxDate(new Date().getTime()-(1000*60*60*24));
            Log.v("위치222 :: ", String.valueOf(new Date().getTime()));
        }

        dialog.show();
    }

    /**
     * ArrayAdapter 상속받은 클래스 사용.
     *
     */
    private class ObjectAdapter extends ArrayAdapter<BROKER_RST_SETTLEMENTM> {
        /**
         * Same list object as lstObjects, so rows reflect the activity's latest search.
         */
        private ArrayList<BROKER_RST_SETTLEMENTM> items;
        /**
         * Row colours come from a shared array and cycle by position.
         */
        private int[] colors = BrokerclsCommon.listcolor;

        public ObjectAdapter(Context context, int textViewResourceId, ArrayList<BROKER_RST_SETTLEMENTM> objects) {
            super(context, textViewResourceId, objects);
            items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row view and inflates a new one only when none is passed in.
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.broker_settlementm_row, null);
            }

            BROKER_RST_SETTLEMENTM o = items.get(position);
            // A null entry leaves the row's old text in place, but the background is still set
            // below.
            if (o != null) {
                TextView tvIdate = (TextView)v.findViewById(R.id.tvBrokerSettlementMIdate);
                TextView tvSserial = (TextView)v.findViewById(R.id.tvBrokerSettlementMSserial);
                TextView tvCodename = (TextView)v.findViewById(R.id.tvBrokerSettlementMCodename);
                TextView tvFarmname = (TextView)v.findViewById(R.id.tvBrokerSettlementMFarmname);
                TextView tvItemname = (TextView)v.findViewById(R.id.tvBrokerSettlementMItemname);
                TextView tvWeight = (TextView)v.findViewById(R.id.tvBrokerSettlementMWeight);
                TextView tvPackname = (TextView)v.findViewById(R.id.tvBrokerSettlementMPackname);
                TextView tvGrade = (TextView)v.findViewById(R.id.tvBrokerSettlementMGrade);
                TextView tvQty = (TextView)v.findViewById(R.id.tvBrokerSettlementMQty);
                TextView tvKgcost = (TextView)v.findViewById(R.id.tvBrokerSettlementMKgcost);
                TextView tvCost = (TextView)v.findViewById(R.id.tvBrokerSettlementMCost);
                TextView tvAmt = (TextView)v.findViewById(R.id.tvBrokerSettlementMAmt);
                TextView tvHoldname = (TextView)v.findViewById(R.id.tvBrokerSettlementMHoldname);

                // Each field is guarded, so a row layout lacking one of these ids simply skips it.
                if (tvIdate != null) tvIdate.setText(o.IDATE);
                if (tvSserial != null) tvSserial.setText(o.SSERIAL);
                if (tvCodename != null) tvCodename.setText(o.CODENAME);
                if (tvFarmname != null) tvFarmname.setText(o.FARMNAME);
                if (tvItemname != null) tvItemname.setText(o.ITEMNAME);
                if (tvWeight != null) tvWeight.setText(o.WEIGHT);
                if (tvPackname != null) tvPackname.setText(o.PACKNAME);
                if (tvGrade != null) tvGrade.setText(o.GRADE);
                if (tvQty != null) tvQty.setText(o.QTY);
                if (tvKgcost != null) tvKgcost.setText(o.KGCOST);
                if (tvCost != null) tvCost.setText(o.COST);
                if (tvAmt != null) tvAmt.setText(o.AMT);
                if (tvHoldname != null)tvHoldname.setText(o.HOLDNAME);
            }

            // With a two-colour array, rows 0, 2, 4 get the first colour and rows 1, 3, 5 the
            // second.
            v.setBackgroundColor(colors[position % colors.length]);
            return v;
        }
    }
}
