package iien.qrcodetest;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QrTest5 extends Activity implements OnClickListener{
	
	private Button btn;
	private TextView tvw;
	/**
	 * Request code checked in onActivityResult, so results for other codes or with a non-OK result
	 * code leave the text view unchanged.
	 */
	private static final int REQUEST_QRCODE=22835;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {				//초기화
		super.onCreate(savedInstanceState);
		
		LinearLayout layout = new LinearLayout(this);		//리니어레이아웃 객체 생성
		
		btn = new Button(this);								//버턴객체 생성
		btn.setOnClickListener(this);						//버턴클릭시 이벤트 연결
		btn.setText("QR코드 시~~~작");						//버턴텍스트 변경
		layout.addView(btn);								//리니어레이아웃에 버턴추가
		
		tvw = new TextView(this);							//텍스트뷰 객체 생성
		tvw.setBackgroundColor(Color.rgb(0, 30, 0));		//텍스트뷰 배경색상 변경
		layout.addView(tvw);								//리니어레이아웃에 텍스트뷰추가
		
		setContentView(layout);								//화면에 리니어레이아웃적용
		
	}
	@Override
	public void onClick(View v) {
		startActivityForResult(new Intent(this, iien.qrcode.IIQRRead.class), REQUEST_QRCODE);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if(requestCode == REQUEST_QRCODE && resultCode== RESULT_OK){ //혹시 다른 requestCode 가 있을 경우를 대비
	        // The text comes from the "text" key of the QRCODE_RESULT preferences, not from the
	        // returned intent.
	        SharedPreferences sf = this.getSharedPreferences("QRCODE_RESULT",Activity.MODE_PRIVATE);
	        String data = sf.getString("text", "");     //저장되어 있던 문자열을 읽어온다. 없으면 빈 문자열
	        tvw.setText(data);
	    }
	}
}
