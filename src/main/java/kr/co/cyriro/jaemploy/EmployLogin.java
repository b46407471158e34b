/*
 * Handles login. The screen pre-fills a remembered ID from shared preferences and checks that both
 * fields are filled before calling getLogIn. It accepts the login only when exactly one row comes
 * back with a non-empty EMNAME. On success it saves or clears the remembered ID and stores the
 * user ID, name and DEPARTCD in IIConst static fields, which other screens read, such as DocSaleS
 * showing LoginUSERNAME and sending LOGINUSERID. Then it opens EmployMenu2.
 */
package kr.co.cyriro.jaemploy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import iien.utils.IIActivity;
import iien.utils.IIConst;
import iien.utils.IIUtils;

import kr.co.dorriro.transfer.RST_LOGIN;
import kr.co.dorriro.transfer.clsService;

public class EmployLogin extends IIActivity implements View.OnClickListener {

	private CheckBox chbId;
	private EditText edtId;
	private EditText edtPassword;
	private Button btnLogin;

	private clsService DI = new clsService("http://tempuri.org/",
			"http://tempuri.org/",
			"http://jaapp.example/JAServiceEmploy.asmx");

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_act);

		chbId = (CheckBox) findViewById(R.id.chbid);
		chbId.setOnClickListener(this);
		edtId = (EditText) findViewById(R.id.edtid);
		edtPassword = (EditText) findViewById(R.id.edtpassword);
		btnLogin = (Button) findViewById(R.id.btnlogin);
		btnLogin.setOnClickListener(this);
		SharedPreferences pref = getSharedPreferences(
				getString(R.string.app_preferences), Activity.MODE_PRIVATE);
		// An empty stored ID means none is remembered, so the checkbox is cleared and focus goes
		// to the ID field; otherwise the ID is filled and focus moves to the password.
		String id = pref.getString("ID", "");
		if (id.length() == 0) {
			chbId.setChecked(false);
			edtId.requestFocus();
		} else {
			chbId.setChecked(true);
			edtId.setText(pref.getString("ID", ""));
			edtPassword.requestFocus();
		}
	}
	public void onClick(View v) {

		if (v == btnLogin) {
			// ID를 입력하지 않았다면
			if (edtId.getText().toString().trim().length() == 0) {
				IIUtils.ShowMessage(this, "아이디를 입력하세요!");
				edtId.requestFocus();
				return;
			}
			if (edtPassword.getText().toString().trim().length() == 0) {
				IIUtils.ShowMessage(this, "패스워드를 입력하세요!");
				edtPassword.requestFocus();
				return;
			}

			// The empty check uses trimmed text, but the untrimmed ID and password are what get
			// sent.
			RST_LOGIN[] result = DI.getLogIn(edtId.getText().toString(), edtPassword.getText().toString());
			System.out.println(result);
			
			if(result!=null && result.length ==1 && !"".equals(result[0].EMNAME))	//이름이 없을 경우 로그인이 불가능
			{
				SharedPreferences pref = getSharedPreferences(
						getString(R.string.app_preferences),
						Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				// Unchecking stores an empty ID, so the next launch starts with the ID field
				// blank.
				if (chbId.isChecked()) {
					editor.putString("ID", edtId.getText().toString());
				} else {
					editor.putString("ID", "");
				}
				editor.commit();
				
				// These static fields stay set for later screens until the next login overwrites
				// them.
				IIConst.LOGINUSERID = edtId.getText().toString();
				IIConst.LoginUSERNAME =result[0].EMNAME;
				IIConst.LoginBUSEO = result[0].DEPARTCD;
				
				IIUtils.ShowForm(this, EmployMenu2.class, false, 100);
			}
			else
			{
				IIUtils.ShowMessage(this,"아이디, 패스워드를 확인하세요!!");
			}
				
			

		}


	

	}

}
