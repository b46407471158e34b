/*
 * Screen for entering a reservation order. It shows today's date and the logged-in user, and fills
 * a product spinner with six fixed entries. On the register button it checks the date and
 * quantity, turns the spinner position into a five-character item code, and sends the date, code,
 * quantity, memo and login identifiers through clsService.getBrokerReservationP. A return value of
 * 0 counts as success. The date text opens a DatePickerDialog that reads and writes it as
 * yyyy-MM-dd, and the submit path relies on that form.
 */
package kr.co.cyriro.jabroker;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import iien.utils.IIActivity;
import iien.utils.IIConst;
import iien.utils.IIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.dorriro.transfer.clsService;

public class BrokerReservationP extends IIActivity implements View.OnClickListener {

    public BrokerReservationP(){
        // Java runs the field initializer on the DI declaration, which sets it to null, before
        // this constructor body, so the service object assigned here is the one that remains.
        DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
                "http://broker-app.example/BrokerService.asmx");
    }
    private clsService 	DI = null;

    private TextView tvIdate;
    private EditText edtVersion;
    private Spinner spItem;
    private EditText etQty;
    private EditText etMemo;
    private Button   btnRegister;

    /**
     * Always true in this screen, and the date listener writes the date only while it is set.
     */
    private boolean isSearchDateFrom = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_reservationp_act);

        tvIdate = (TextView) findViewById(R.id.tvBrokerReservationPIdate);
        tvIdate.setOnClickListener(this);

        spItem= (Spinner) findViewById(R.id.spBrokerReservationPItem);
        etQty= (EditText) findViewById(R.id.etBrokerReservationPQty);
        etMemo= (EditText) findViewById(R.id.etBrokerReservationPMemo);
        btnRegister = (Button) findViewById(R.id.btBrokerReservationPRegister);
        btnRegister.setOnClickListener(this);

        //검색시작일
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
        // Defaults the date to today as yyyy-MM-dd, the shape IphDateDialog splits on '-' and the
        // register path turns into yyyyMMdd.
        String searchData = df.format(new Date());
        tvIdate.setText(searchData);

        TextView tvUser = (TextView) findViewById(R.id.tvBrokerReservationPUser);
        tvUser.setText("사용자:"+IIConst.LoginUSERNAME);

        LoadData();
    }

    public void LoadData() {

        // The order of entries matters, because onClick maps the selected position to an item
        // code; inserting or reordering entries changes which code is sent.
        List<String> list = new ArrayList<String>();
        list.add("맛느타리");
        list.add("팽이T.R");
        list.add("새송이");
        list.add("흰색만가닥");
        list.add("갈색만가닥");
        list.add("기타");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list);
        spItem.setAdapter(dataAdapter);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // When the global BROKERCLASS equals 2060 the second entry is preselected; any other value
        // leaves the first entry selected.
        if(GLOBAL.BROKERCLASS.equals(2060)){
            spItem.setSelection(1);
        }else{
            spItem.setSelection(0);
        }
    }

    private void IphDateDialog() {

        DatePickerDialog.OnDateSetListener mDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String strDateFrom = "";
                if (isSearchDateFrom) {
                    strDateFrom = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                    tvIdate.setText(strDateFrom);
                }
            }
        };

        // Expects exactly three numeric parts separated by dashes. The month is lowered by one
        // because DatePicker months run 0–11, and onDateSet adds it back.
        String[] strDate = tvIdate.getText().toString().split("-");
        DatePickerDialog dlg = new DatePickerDialog(this, mDateListener, Integer.parseInt(strDate[0]), Integer.parseInt(strDate[1]) - 1, Integer.parseInt(strDate[2]));

        dlg.show();
    }

    @Override
    public void onClick(View v) {
        if(v == tvIdate){
            isSearchDateFrom = true;
            IphDateDialog();
        }
        if (v == btnRegister) {
            //빈값 확인
            if(tvIdate.getText().toString().trim().length() ==0){
                IIUtils.ShowMessage(this, "날짜를 선택하세요!");
                tvIdate.requestFocus();
                return;
            }

            if(etQty.getText().toString().trim().length() ==0){
                IIUtils.ShowMessage(this, "수량을 입력하세요!");
                etQty.requestFocus();
                return;
            }

            // For an ArrayAdapter the selected item id equals the position, so position 2 gives
            // "70123" and position 5 gives "00000". The empty string is reached only when the id
            // is outside 0–5.
            String itemCode = spItem.getSelectedItemId() == 0 ? "70124" : (
                              spItem.getSelectedItemId() == 1 ? "70109" : (
                              spItem.getSelectedItemId() == 2 ? "70123" : (
                              spItem.getSelectedItemId() == 3 ? "70128" : (
                              spItem.getSelectedItemId() == 4 ? "70129" : (
                              spItem.getSelectedItemId() == 5 ? "00000" : "")))));

            // Removes the dashes so the service receives yyyyMMdd, eight digits with no
            // separators.
            String idate = tvIdate.getText().toString().replace("-","");
            String qty =  etQty.getText().toString().trim();
            String memo =  etMemo.getText().toString().trim();
            String gmlCode = GLOBAL.LOGINUSERCODE;
            String gmlId = IIConst.LOGINUSERID;
            String gmlName = IIConst.LOGINUSERID;

            // Only 0 is treated as success; any other value shows the error message and leaves the
            // inputs unchanged so the user can resend.
            if (DI.getBrokerReservationP(idate, itemCode, qty, memo, gmlCode, gmlId, gmlName) == 0) {
                IIUtils.ShowMessageLong(this, "주문서 작성 완료");
            } else {
                IIUtils.ShowMessageLong(this, "주문서 등록 오류");
            }
        }
    }
}
