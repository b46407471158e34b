/*
 * Login screen that restores a remembered ID from the app preferences and checks that neither
 * field is blank. It then calls the service's login method. On success it saves or clears the
 * remembered ID and puts the user's ID, name, code and class into static fields that later screens
 * read, then opens NojoMenu.
 */
package kr.co.cyriro.janojo;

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
import kr.co.dorriro.transfer.NOJO_RST_LOGIN;
import kr.co.dorriro.transfer.clsService;

public class NojoLogin extends IIActivity implements View.OnClickListener {

	private EditText edtId;
	private EditText edtPassword;
	
	private CheckBox chbId;
	private Button btnLogin;
	
	private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
			"http://nojo-service.example/JAServiceNojo.asmx");

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.login_act);	
		
		chbId = (CheckBox)findViewById(R.id.chbid);
		chbId.setOnClickListener(this);
		
		edtId = (EditText)findViewById(R.id.edtid);
		edtPassword = (EditText)findViewById(R.id.edtpassword);
		
		btnLogin = (Button)findViewById(R.id.btnlogin);
		btnLogin.setOnClickListener(this);
		
		SharedPreferences prefs = getSharedPreferences(getString(R.string.app_preferences), MODE_PRIVATE);

		// An empty stored ID means none is remembered: leave the box unchecked and focus the ID
		// field, otherwise fill the ID and focus the password.
		if (prefs.getString("ID", "").length() == 0) {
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
			
			// Whitespace-only input is rejected, but the untrimmed text is what gets sent.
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
			
			NOJO_RST_LOGIN[] ret = DI.getNojoLogIn(edtId.getText().toString(), edtPassword.getText().toString());
			 
			// Login succeeds only when exactly one row comes back and its EMNAME is not the empty
			// string.
			if (ret != null && ret.length ==  1 && !"".equals(ret[0].EMNAME)) {
				
				SharedPreferences.Editor edit = getSharedPreferences(getString(R.string.app_preferences), MODE_PRIVATE).edit();

				// Storing "" when unchecked makes onCreate treat the ID as not remembered next
				// time.
				if (chbId.isChecked())
					edit.putString("ID", edtId.getText().toString());
				else
					edit.putString("ID", "");
				 // commit writes the preference synchronously before the menu opens.
				 edit.commit();
				 
				IIConst.LOGINUSERID = edtId.getText().toString();
				IIConst.LoginUSERNAME = ret[0].EMNAME;
				GLOBAL.LOGINUSERCODE = ret[0].EMCODE;
				// CHG_CODE must be an integer string, or parseInt throws; the class value later
				// picks the search kind.
				GLOBAL.NOJOCLASS = Integer.parseInt(ret[0].CHG_CODE);
				// Opens the menu only after the globals are set, since the menu reads
				// LoginUSERNAME for its title.
				IIUtils.ShowForm(this, NojoMenu.class, false, 100);
				
			}
			else
			{
				IIUtils.ShowMessage(this, "아이디, 패스워드를 확인하세요!");
			}
		}
		
	}
}
