/*
 * Login screen for farmer users. It checks that an ID and password were typed, asks the remote
 * service for a matching account and, on success, stores the user's name and codes in shared
 * static fields before opening the farmer menu. The remember-ID checkbox decides whether the ID is
 * written to private preferences. onCreate reads that value back to prefill the ID on the next
 * start.
 */
package kr.co.cyriro.jafarmer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import iien.utils.IIActivity;
import iien.utils.IIConst;
import iien.utils.IIUtils;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.dorriro.transfer.FARMER_RST_LOGIN;
import kr.co.dorriro.transfer.clsService;

public class FarmerLogin  extends IIActivity implements View.OnClickListener {
    private EditText edtId, edtPassword;
    private Button  btnLogin;
    private CheckBox chbId;
    private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://service-host.example/JAServiceFarmer.asmx");
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.farmer_login);

        chbId = (CheckBox) findViewById(R.id.chbid);
        chbId.setOnClickListener(this);

        edtId = (EditText) findViewById(R.id.edtid);
        edtPassword = (EditText)findViewById(R.id.edtpassword);

        btnLogin = (Button) findViewById(R.id.btnlogin);
        btnLogin.setOnClickListener(this);

        SharedPreferences setting = getSharedPreferences(getString(R.string.app_preferences) ,MODE_PRIVATE);

        // An empty stored ID means the box was unchecked at the last successful login, so the form
        // starts blank with focus on the ID.
        String id = setting.getString("ID", "");
        if (id.length() == 0) {
            chbId.setChecked(false);
            edtId.requestFocus();
        } else {
            chbId.setChecked(true);
            edtId.setText(setting.getString("ID", ""));
            edtPassword.requestFocus();
        }

    }
    @Override
    public void onClick(View v) {
        if(v==btnLogin){
            // Trimming is only for the emptiness check; the service receives the ID and password
            // exactly as typed.
            if(edtId.getText().toString().trim().length() == 0) {
                IIUtils.ShowMessage(this, "아이디를 입력하세요!");
                edtId.requestFocus();
                return;
            }
            if(edtPassword.getText().toString().trim().length() == 0) {
                IIUtils.ShowMessage(this, "패스워드를 입력하세요!");
                edtPassword.requestFocus();
                return;
            }
            FARMER_RST_LOGIN[] objs = DI.getFarmerLogIn(edtId.getText().toString(), edtPassword.getText().toString());
            // Login counts as successful only when exactly one record comes back and its EMNAME is
            // not empty.
            if(objs == null || objs.length != 1 || "".equals(objs[0].EMNAME)) {
                IIUtils.ShowMessage(this, "아이디, 패스워드를 확인하세요!");
                return;
            }

            //Logination Successed
            SharedPreferences setting = getSharedPreferences(getString(R.string.app_preferences) ,MODE_PRIVATE);
            SharedPreferences.Editor editor = setting.edit();

            if(chbId.isChecked()) {
                editor.putString("ID", edtId.getText().toString());
            } else {
                // Storing an empty string instead of keeping the old value makes the next onCreate
                // start with the box unchecked and no ID filled in.
                editor.putString("ID", "");
            }
            editor.commit();

            // Later screens read these statics: the menu title uses LoginUSERNAME and the
            // settlement search sends LOGINUSERCHUL_CODE.
            IIConst.LOGINUSERID = edtId.getText().toString();
            IIConst.LoginUSERNAME = objs[0].EMNAME;

            GLOBAL.LOGINUSERID = edtId.getText().toString();
            GLOBAL.LOGINUSERCODE = objs[0].EMCODE;
            GLOBAL.LOGINUSERCHUL_CODE = objs[0].EMCHUL_CODE;

            IIUtils.ShowForm(this, FarmerMenu.class, false, 100);
        }
    }

}
