/*
 * Drives feature tests from five buttons: sending a file, saving a camera image, opening a QR
 * form, and starting the video and audio recording activities for a result. onClick sends each
 * button to its action. onActivityResult matches the request codes 3777 and 3778 set in onClick
 * and shows a finished or cancelled message. CompleteSelected reacts to popup choices, and the
 * location callbacks are empty.
 */
package iien.framework;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import iien.av.GetCamMovie;
import iien.av.GetRecord;
import iien.qrcodetest.QrTest5;
import iien.utils.IIActivity;
import iien.utils.IIConst;
import iien.utils.IIUtils;

public class iientest1 extends IIActivity 
		implements View.OnClickListener, LocationListener {
	private Button btn1, btnCamera, btnCamcoder, btnRecorder, btnTest1;
	private TextView tvTest1;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iientest1);
		
		btn1 = (Button)findViewById(R.id.btn1);
		btnCamera = (Button)findViewById(R.id.btnCamera);
		btnCamcoder = (Button)findViewById(R.id.btnCamcorder);
		btnRecorder = (Button)findViewById(R.id.btnRecord);
		btnTest1 = (Button)findViewById(R.id.btnTest1);
		btn1.setOnClickListener(this);
		btnCamera.setOnClickListener(this);
		btnCamcoder.setOnClickListener(this);
		btnRecorder.setOnClickListener(this);
		btnTest1.setOnClickListener(this);
		tvTest1 =(TextView)this.findViewById(R.id.textView1);				
	}

  	@Override
	public void onClick(View view) {
		// Buttons are matched by identity against the views stored in onCreate.
		if(view == btn1) {
			// 서버에 파일보내기
			IIUtils.ShowMessage(this, "전송결과 : " + Integer.toString(
					IIUtils.SendPutFile("files.example"						
						, 27085, "/sdcard/PICTEMP/cmstest3.gp3", (byte)0, "cmstest3.gp3")));
		} 
		else if (view == btnCamera) {			
			// 사진 저장 테스트
			IIUtils.GetCameraImage(this, "/sdcard/PICTEMP", "cmstest77.jpg", true);
			IIUtils.ShowMessage(this, "테스트 입니다");
		} 
		else if (view == btnCamcoder) {
			// 동영상 찍기 테스트
			Intent intent = new Intent(this, GetCamMovie.class);
			// 결과파일 설정
			intent.putExtra("MOVEFILENAME", "/sdcard/PICTEMP/test8.mp4");
			startActivityForResult(intent, 3777);			
		} 
		else if (view == btnRecorder) {
			// 음성녹음 테스트
			Intent intent = new Intent(this, GetRecord.class);
			// The output path goes in "AUDIOFILENAME"; 3778 must match the check in
			// onActivityResult.
			intent.putExtra("AUDIOFILENAME", "/sdcard/PICTEMP/cmstest3.mp4");
			startActivityForResult(intent, 3778);
		}
		else if (view == btnTest1) {			
			// QR코드 테스트
			IIUtils.ShowForm(this, QrTest5.class);
		}		
	}
  	
    /**
     * Only RESULT_OK and RESULT_CANCELED produce a message; other result codes and the returned
     * data are ignored.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
        super.onActivityResult(requestCode, resultCode, data); 
        // 동영상 촬영 카메라로 부터의 인텐트 수신 
        if (requestCode == 3777) { 
        	if (resultCode == RESULT_OK) {
				IIUtils.ShowMessage(this, "동영상 촬영이 끝났습니다. 동영상을 서버로 전송 합니다.");
    		} else if (resultCode == RESULT_CANCELED){ 
				IIUtils.ShowMessage(this, "동영상 촬영이 취소 되었습니다");
    		} 
        } 
        // 음성녹음
        else if (requestCode == 3778) { 
        	if (resultCode == RESULT_OK) {
				IIUtils.ShowMessage(this, "음성녹음이 끝났습니다.");
        	} else if (resultCode == RESULT_CANCELED){
				IIUtils.ShowMessage(this, "음성녹음이 취소 되었습니다");
        	} 
        }        
    } 
  	
	@Override
	public void CompleteSelected( int nPopupType, int nIdx, String sValue ) {
		// Only popup type 1 is handled; sValue must not be null because indexOf is called on it.
		if(nPopupType == 1) {
			// 즐겨찾기 관련 메시지가 뜬 경우
			if( sValue.indexOf("즐겨찾기") >= 0 ) 
				ShowDialog(2, new String[] {"01: " + "003","02: " + "007","03: " + "009"}, IIConst.PopupSelectedType.pstCheck);
			else
				btnTest1.setText(sValue);
		}
	}

	/**
	 * The location callbacks do nothing.
	 */
	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}  	
}
