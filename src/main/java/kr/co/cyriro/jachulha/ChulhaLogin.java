/*
 * Login screen that checks the entered ID and password against the clsService login call and, on
 * success, opens the menu screen. onCreate restores a remembered ID from the app preferences and
 * sets the checkbox and focus to match. onClick rejects blank fields, calls getChulhaLogIn, then
 * writes or clears the remembered ID according to the checkbox. It then stores the user's ID,
 * name, code and shipping code in static fields that later screens read as the session.
 */
package kr.co.cyriro.jachulha;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import iien.utils.IIActivity;
import iien.utils.IIConst;
import iien.utils.IIUtils;

import kr.co.cyriro.R;
import kr.co.dorriro.transfer.CHULHA_RST_LOGIN;
import kr.co.dorriro.transfer.clsService;

public class ChulhaLogin extends IIActivity implements View.OnClickListener{
	private CheckBox chbId;
	private EditText edtId, edtPassword;
	private Button btnLogin;
	/**
	 * Client for the login web service; its namespace and endpoint are fixed when the activity is
	 * created.
	 */
	private clsService DI = new clsService("http://tempuri.org/",
			"http://tempuri.org/",
			"http://api.market.example/JAServiceChulha.asmx");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chulha_login);

		chbId = (CheckBox) findViewById(R.id.chbid);
		chbId.setOnClickListener(this);
		edtId = (EditText) findViewById(R.id.edtid);
		edtPassword = (EditText) findViewById(R.id.edtpassword);

		btnLogin = (Button) findViewById(R.id.btnlogin);
		btnLogin.setOnClickListener(this);

		// The remembered ID lives under the key "ID". An empty string means nothing is remembered,
		// so the checkbox state is derived from it rather than stored on its own.
		SharedPreferences prefs = getSharedPreferences(getString(R.string.app_preferences),MODE_PRIVATE);
		String sLoginID = prefs.getString("ID", "");
		if (sLoginID.length() == 0) {
			chbId.setChecked(false);
			edtId.requestFocus();
		} else {
			chbId.setChecked(true);
			edtId.setText(prefs.getString("ID", ""));
			edtPassword.requestFocus();
		}
	}

	@Override
	public void onClick(View v) {

		if (v == btnLogin) {
			// The blank checks trim the text, so an ID of only spaces is rejected. The untrimmed
			// text is still what gets sent to the service.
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

			CHULHA_RST_LOGIN[] data = DI
					.getChulhaLogIn(edtId.getText().toString(), edtPassword
							.getText().toString());
			// Login succeeds only when exactly one row comes back with a non-empty EMNAME. A null
			// result, zero rows or two or more rows all count as failure.
			if (data == null || data.length != 1
					|| "".equals(data[0].EMNAME)) {
				IIUtils
						.ShowMessage(this, "아이디, 패스워드를 확인하세요!");
				return;
			} else {
				SharedPreferences prefs = getSharedPreferences(getString(R.string.app_preferences),MODE_PRIVATE);
				SharedPreferences.Editor prefEditor = prefs.edit();
				if (chbId.isChecked()) {
					prefEditor.putString("ID", edtId.getText().toString());
				} else {
					// An unchecked box writes an empty ID rather than removing the key, which
					// onCreate reads as nothing remembered.
					prefEditor.putString("ID", "");
				}
				prefEditor.commit();

				// These static values act as the session: other screens read LoginUSERNAME for
				// titles and GLOBAL.LOGINUSERCODE for queries, so they must be set before the menu
				// opens.
				IIConst.LOGINUSERID = edtId.getText().toString();
				IIConst.LoginUSERNAME = data[0].EMNAME;
				kr.co.Priletec.GLOBAL.LOGINUSERCODE = data[0].EMCODE;
				kr.co.Priletec.GLOBAL.LOGINUSERCHUL_CODE = data[0].EMCHUL_CODE;
				IIUtils.ShowForm(this, ChulhaMenu.class, false, 100);
			}
		}
	}

}
