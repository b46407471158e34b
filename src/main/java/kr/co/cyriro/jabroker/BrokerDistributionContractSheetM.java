/*
 * Shows a date-range list of settlement rows for the logged-in broker. onCreate fills both date
 * fields with one default day and builds the row adapter over lstObjects. The default day is today
 * when the time is after 18:00, and yesterday otherwise. Tapping either date field opens one
 * shared date picker, and isSearchDateFrom decides which field it fills. The search button strips
 * the dashes from both dates, queries the web service with GLOBAL.LOGINUSERCODE, refills
 * lstObjects in place and attaches the adapter, so no adapter is attached before the first search.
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
import kr.co.dorriro.transfer.BROKER_RST_DISTRIBUTIONCONTRACTSHEETM;
import kr.co.dorriro.transfer.clsService;

// 정산내역 조회
public class BrokerDistributionContractSheetM extends IIListActivity implements View.OnClickListener {

    // Instance of WebService Class!!
    private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
            "http://service.example/JAServiceBroker.asmx");
    // 날짜 선택, 조회 버튼
    private TextView tvIdateS, tvIdateE;
    private Button btSearch;
    /**
     * True when the date picker should write the start field and false for the end field; onClick
     * sets it just before each IphDateDialog call, and onDateSet reads it.
     */
    private boolean isSearchDateFrom;

    // ListViewCode..
    private ObjectAdapter m_adapter;
    /**
     * Shared with m_adapter; each search clears and refills this same instance instead of
     * replacing it, so the adapter always shows the latest rows.
     */
    private ArrayList<BROKER_RST_DISTRIBUTIONCONTRACTSHEETM> lstObjects = new ArrayList<BROKER_RST_DISTRIBUTIONCONTRACTSHEETM>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_distributioncontractsheetm_act);
        isSearchDateFrom = true;

        btSearch = (Button) findViewById(R.id.btBrokerDistributionContractSheetMSearch);
        btSearch.setOnClickListener(this);

        // 달력 버튼
        tvIdateS = (TextView) findViewById(R.id.tvBrokerDistributionContractSheetMIdateS);
        tvIdateS.setOnClickListener(this);
        tvIdateE = (TextView) findViewById(R.id.tvBrokerDistributionContractSheetMIdateE);
        tvIdateE.setOnClickListener(this);

        TextView tv = (TextView) findViewById(R.id.tvBrokerDistributionContractSheetMUser);
        tv.setText("사용자:" + IIConst.LoginUSERNAME);

        // 오늘날짜
        String nowDate = (new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.KOREA)).format(new Date());

        String searchData="";
        // Fixed positions in the yyyy-MM-dd-HH-mm text: 0-4 is the year, 5-7 the month, 8-10 the
        // day, 11-13 the hour and 14-16 the minute.
        String strYear = nowDate.substring(0, 4);
        String strMonth = nowDate.substring(5, 7);
        String strDay = nowDate.substring(8, 10);
        String strHour = nowDate.substring(11, 13);
        String strMin = nowDate.substring(14, 16);


        // Packs the hour and minute into one number, e.g. 18:05 gives 18*100+5 = 1805; exactly
        // 18:00 gives 1800, which is not greater than 1800 and so takes yesterday.
        int tCurTime = Integer.parseInt(strHour) * 100 + Integer.parseInt(strMin);

        // 18시 이전에는 전날 날짜로 조회
        if (tCurTime > 1800) {
            // Formatting the parsed day with %02d gives back the same two digits as strDay, so
            // this is today's date as yyyy-MM-dd.
            searchData = strYear + "-" + strMonth + "-" + String.format("%02d", Integer.parseInt(strDay) );
        } else {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);
            searchData = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(yesterday.getTime());
        }



        // Both fields start on the same day, so the default range is one day; IphDateDialog parses
        // this text back later, so it has to stay in yyyy-MM-dd form.
        tvIdateS.setText(searchData);
        tvIdateE.setText(searchData);

        Log.v("searchData ::", searchData);

        LoadData();

        // Built here but only attached by setListAdapter in onClick when the search button is
        // pressed.
        m_adapter = new ObjectAdapter(BrokerDistributionContractSheetM.this,
                R.layout.broker_distributioncontractsheetm_row, lstObjects);
    }

    public void LoadData() {
        ArrayList<BROKER_RST_DISTRIBUTIONCONTRACTSHEETM> result_data = new ArrayList<BROKER_RST_DISTRIBUTIONCONTRACTSHEETM>();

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
        } else if (v == btSearch) {

            String IDATES = tvIdateS.getText().toString();
            // Removing the dashes turns the yyyy-MM-dd text into eight digits in yyyyMMdd order
            // for the service call.
            IDATES = IDATES.replace("-", "");

            String IDATEE = tvIdateE.getText().toString();
            IDATEE = IDATEE.replace("-", "");

            String code = GLOBAL.LOGINUSERCODE;

            Log.v("code ::::", code);
            Log.v("day IDATES ::::", IDATES);
            Log.v("day IDATEE ::::", IDATEE);

            BROKER_RST_DISTRIBUTIONCONTRACTSHEETM[] BROKER_RST_DISTRIBUTIONCONTRACTSHEETM =
                    DI.getBrokerDistributionContractSheetM(IDATES, IDATEE, code);

            // Old rows are dropped before the reply is checked, so a null or empty reply leaves an
            // empty list and leads to the no-data message below.
            lstObjects.clear();

            if (BROKER_RST_DISTRIBUTIONCONTRACTSHEETM != null && BROKER_RST_DISTRIBUTIONCONTRACTSHEETM.length >= 1) {
                for (int i = 0; i < BROKER_RST_DISTRIBUTIONCONTRACTSHEETM.length; i++)
                    lstObjects.add(BROKER_RST_DISTRIBUTIONCONTRACTSHEETM[i]);

                Log.v("위치 :: ", "정산내역 리턴 완료 2");
            }

            setListAdapter(m_adapter);

            if (lstObjects.size() == 0) {
                IIUtils.ShowMessage(BrokerDistributionContractSheetM.this, "조건에 맞는 자료가 없습니다.");
                Log.v("위치 :: ", "물류기기원장조회 실패");

                return;
            }
        }
    }


    //////////////////////////// 달력 관련 함수////////////////////////////////////////////
    private void IphDateDialog() {
        final SimpleDateFormat curTimeFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA);
        String nowTime = curTimeFormat.format(new Date());
        // substring(8) of the yyyyMMddHHmm text is the HHmm part, so 14:05 reads as 1405.
        int tCurTime = Integer.parseInt(nowTime.substring(8));

        DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (isSearchDateFrom == true) {
                    // monthOfYear is zero-based, so +1 gives the calendar month: month index 2 and
                    // day 5 become -03-05 after the year. Picking a start date also resets the end
                    // date to match it.
                    tvIdateS.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                    tvIdateE.setText(tvIdateS.getText().toString());
                } else {
                    tvIdateE.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                }
            }

        };

        String[] tmp;

        if (isSearchDateFrom == true) {
            tmp = tvIdateS.getText().toString().split("-");
        } else {
            tmp = tvIdateE.getText().toString().split("-");
        }

        // The picker opens on the current field text, split on '-' into year, month and day, with
        // the month moved back to zero-based by -1. Text not in yyyy-MM-dd form makes parseInt or
        // the array index throw.
        DatePickerDialog dateDialog = new DatePickerDialog(this, mDateSetListener, Integer.parseInt(tmp[0]),
                Integer.parseInt(tmp[1]) - 1, Integer.parseInt(tmp[2]));

        // 12시 이전에는 전날까지만 선택 가능
        if (tCurTime > 1200) {
            dateDialog.getDatePicker().setMaxDate(new Date().getTime());
        } else {
            // 24 * 3600000 ms is one day, so the latest selectable moment is this time yesterday.
            dateDialog.getDatePicker().setMaxDate(new Date().getTime() - (24 * 3600000));
            Log.v("위치222 :: ", String.valueOf(new Date().getTime()));
        }

        dateDialog.show();
    }

    private class ObjectAdapter extends ArrayAdapter<BROKER_RST_DISTRIBUTIONCONTRACTSHEETM> {

        private ArrayList<BROKER_RST_DISTRIBUTIONCONTRACTSHEETM> items;
        private int[] colors = BrokerclsCommon.listcolor;


        public ObjectAdapter(Context context, int textViewResourceId,
                             ArrayList<BROKER_RST_DISTRIBUTIONCONTRACTSHEETM> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view still holds the previous row's text, and the setText calls below
            // overwrite it; a new row is inflated only when no view is supplied.
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.broker_distributioncontractsheetm_row, null);
            }

            BROKER_RST_DISTRIBUTIONCONTRACTSHEETM item = items.get(position);

            if (item != null) {
                TextView tvIdate = (TextView) v.findViewById(R.id.tvBrokerDistributionContractSheetMIdate);
                TextView tvPlt_name = (TextView) v.findViewById(R.id.tvBrokerDistributionContractSheetMPlt_name);
                TextView tvPlt_out_sum = (TextView) v.findViewById(R.id.tvBrokerDistributionContractSheetMPlt_out_sum);

                TextView tvPlt_in_sum = (TextView) v.findViewById(R.id.tvBrokerDistributionContractSheetMPlt_in_sum);
                TextView tvPlt_tot = (TextView) v.findViewById(R.id.tvBrokerDistributionContractSheetMPlt_tot);
                TextView tvPlt_p_cnt = (TextView) v.findViewById(R.id.tvBrokerDistributionContractSheetMPlt_p_cnt);
                TextView tvPlt_a_cnt = (TextView) v.findViewById(R.id.tvBrokerDistributionContractSheetMPlt_a_cnt);

                if (tvIdate != null) tvIdate.setText(item.IDATE);
                if (tvPlt_name != null) tvPlt_name.setText(item.PLT_NAME);
                if (tvPlt_out_sum != null) tvPlt_out_sum.setText(item.PLT_OUT_SUM);
                if (tvPlt_in_sum != null) tvPlt_in_sum.setText(item.PLT_IN_SUM);
                if (tvPlt_tot != null) tvPlt_tot.setText(item.PLT_TOT);
                if (tvPlt_p_cnt != null) tvPlt_p_cnt.setText(item.PLT_P_CNT);
                if (tvPlt_a_cnt != null) tvPlt_a_cnt.setText(item.PLT_A_CNT);

            }
            // Row colours cycle through BrokerclsCommon.listcolor by position; with two colours,
            // even positions get the first and odd positions the second.
            v.setBackgroundColor(colors[position % colors.length]);

            return v;
        }


    }// end of ObjectAdapter!!

}
