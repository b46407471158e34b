/*
 * Logs a broker in through the web service and opens BrokerMenu. onCreate restores a saved user ID
 * from shared preferences and ticks the checkbox when one exists. The login button requires a
 * non-blank ID and password. The reply must hold exactly one record with a non-empty EMNAME. The
 * ID is then saved or blanked according to the checkbox, session values go into IIConst and GLOBAL
 * for later screens, and the order flag is passed to the menu.
 */
package kr.co.cyriro.jabroker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import iien.utils.IIActivity;
import iien.utils.IIConst;
import iien.utils.IIUtils;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.dorriro.transfer.BROKER_RST_LOGIN;
import kr.co.dorriro.transfer.clsService;

public class BrokerLogin extends IIActivity implements View.OnClickListener{

    // Instance of WebService Class!!
    private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
            "http://service.example/JAServiceBroker.asmx");

    private CheckBox chbId;
    private EditText edtId, edtPassword, edtVersion;
    private Button btnLogin;
    /**
     * Set when a returned record has a non-empty BROKER and USE_YN "Y"; it is sent to BrokerMenu
     * as the "order" extra.
     */
    private boolean order;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_login);

        chbId = (CheckBox) findViewById(R.id.chbid);
        chbId.setOnClickListener(this);

        edtId = (EditText) findViewById(R.id.edtid);
        edtPassword = (EditText) findViewById(R.id.edtpassword);

        btnLogin = (Button) findViewById(R.id.btnlogin);
        btnLogin.setOnClickListener(this);

        SharedPreferences pref = getSharedPreferences(getString(R.string.app_preferences), MODE_PRIVATE);

        // An empty stored ID, including the empty string written when the checkbox was off at the
        // last login, counts as no saved ID.
        if (pref.getString("ID", "").length() == 0) {
            chbId.setChecked(false);
            edtId.requestFocus();
        } else {
            chbId.setChecked(true);
            edtId.setText(pref.getString("ID", ""));
            edtPassword.requestFocus();
        }
    }

    // ********** Perform Log In ****************************************
    public void onClick(View v) {

        if (v == btnLogin) {

            // check user id
            if (edtId.getText().toString().trim().length() == 0) {
                IIUtils.ShowMessage(BrokerLogin.this, "아이디를 입력하세요!");
                edtId.requestFocus();
                return;
            }

            // check password
            if (edtPassword.getText().toString().trim().length() == 0) {
                IIUtils.ShowMessage(BrokerLogin.this, "패스워드를 입력하세요!");

                edtPassword.requestFocus();
                return;
            }

            BROKER_RST_LOGIN[] BROKER_RST_LOGIN = DI.getBrokerLogIn(edtId.getText().toString(),edtPassword.getText().toString());

            // A null reply, any count other than one and an empty EMNAME all get the same message,
            // so the loop below only ever sees one record.
            if (BROKER_RST_LOGIN == null || BROKER_RST_LOGIN.length != 1 || "".equals(BROKER_RST_LOGIN[0].EMNAME)) {
                IIUtils.ShowMessage(BrokerLogin.this, "아이디, 패스워드를 확인하세요!");
                return;
            }

            // 사용자 아이디 저장
            SharedPreferences.Editor sEdit;
            sEdit = getSharedPreferences(getString(R.string.app_preferences), MODE_PRIVATE).edit();

            if (chbId.isChecked()) {
                sEdit.putString("ID", edtId.getText().toString());
            } else {
                // Writing an empty string instead of removing the key makes the next onCreate
                // treat it as no saved ID.
                sEdit.putString("ID", "");
            }

            sEdit.commit();

            IIConst.LOGINUSERID = edtId.getText().toString();
            IIConst.LoginUSERNAME = BROKER_RST_LOGIN[0].EMNAME;

            GLOBAL.LOGINUSERCODE = BROKER_RST_LOGIN[0].EMCODE;
            // CHG_CODE has to be numeric text, or parseInt throws.
            GLOBAL.BROKERCLASS = Integer.parseInt(BROKER_RST_LOGIN[0].CHG_CODE);
            GLOBAL.LOGINUSERID = edtId.getText().toString();
            GLOBAL.KIND  = BROKER_RST_LOGIN[0].KIND;
            GLOBAL.STORE_NO  = BROKER_RST_LOGIN[0].STORE_NO;

            this.order = false;
            // BROKER and USE_YN are compared by calling equals on the record fields, so both must
            // be non-null; the first matching record sets order and ends the loop.
            for (BROKER_RST_LOGIN rst : BROKER_RST_LOGIN) {
                if (!rst.BROKER.equals("") && rst.USE_YN.equals("Y"))
                {
                    Log.v("","ynynynyn"+rst.USE_YN);
                    this.order = true;
                    break;
                }
            }

            // 메뉴로 이동하기
            Intent i = new Intent(getApplicationContext(), BrokerMenu.class);
            i.putExtra("order", this.order);
            startActivity(i);

        } // end if(v ==btnLogin)
    }
}
