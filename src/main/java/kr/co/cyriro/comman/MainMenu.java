/*
 * Shows the user-type selection screen and opens the matching login activity when one of five
 * buttons is tapped. onCreate inflates the user_select layout, finds the five buttons and
 * registers this activity as the single click listener for all of them. onClick then picks the
 * login screen to start from the id of the tapped view.
 */
package kr.co.cyriro.comman;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import iien.utils.IIActivity;

import kr.co.cyriro.R;
import kr.co.cyriro.jabroker.BrokerLogin;
import kr.co.cyriro.jachulha.ChulhaLogin;
import kr.co.cyriro.jaemploy.EmployLogin;
import kr.co.cyriro.jafarmer.FarmerLogin;
import kr.co.cyriro.janojo.NojoLogin;

public class MainMenu extends IIActivity implements View.OnClickListener{

	@Override	
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);        
		setContentView(R.layout.user_select);
		Button btFarmerLogin   = (Button)findViewById(R.id.btn_farmermenu);
		Button btChoolhaLogin  = (Button)findViewById(R.id.btn_chulhamenu);
		Button btBrokerLogin   = (Button)findViewById(R.id.btn_brokermenu);
		Button btEmployLogin   = (Button)findViewById(R.id.btn_employmenu);
		Button btNojoLogin     = (Button)findViewById(R.id.btn_nojomenu);
		
		// All five buttons share this activity as their listener, so onClick must tell them apart
		// by view id; a new button needs both a registration here and a case in the switch below.
		btFarmerLogin.setOnClickListener(this);
		btChoolhaLogin.setOnClickListener(this);
		btBrokerLogin.setOnClickListener(this);
		btEmployLogin.setOnClickListener(this);
		btNojoLogin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// An id with no matching case falls through the switch, and nothing is started.
		switch(v.getId()){
		//====================== 출하사업자 ========================//
			case R.id.btn_chulhamenu:
				startActivity(new Intent(this, ChulhaLogin.class));
				break;
		//======================= 채용자 ===========================//	
			case R.id.btn_employmenu:
				startActivity(new Intent(this, EmployLogin.class));
				break;
		//==================== 생산자(농가) =========================//	
			case R.id.btn_farmermenu:
				startActivity(new Intent(this, FarmerLogin.class));
				break;
		//======================= 농협 ============================//		
			case R.id.btn_brokermenu:
				startActivity(new Intent(this, BrokerLogin.class));
				break;
		//======================= 노동조합 =========================//	
			case R.id.btn_nojomenu:
				startActivity(new Intent(this, NojoLogin.class));
				break;
		}
	}
	
}
