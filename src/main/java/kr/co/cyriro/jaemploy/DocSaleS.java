/*
 * Shows the details of one sale record and lets the user attach a photo to it. onCreate reads four
 * keys from FromExtra and calls LoadData, which asks the service for the record and fills
 * label/value rows for the list. LoadData also fills the save* fields, or clears them all when no
 * single record comes back. onClick refuses to continue unless every key is set, remembers which
 * button was pressed, and checks runtime permissions before calling SelectPictureJob, either
 * directly or from onRequestPermissionsResult. SelectPictureJob starts the camera or the gallery
 * picker. onActivityResult uploads the chosen file and then records the picture against the same
 * keys.
 */
package kr.co.cyriro.jaemploy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import iien.utils.IIConst;
import iien.utils.IIFileTransfer;
import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.util.ArrayList;

import kr.co.dorriro.transfer.RST_DOCSALES;
import kr.co.dorriro.transfer.clsService;

public class DocSaleS extends IIListActivity  implements View.OnClickListener {

	/**
	 * Service client shared by the record lookup in LoadData and the picture registration in
	 * onActivityResult.
	 */
	private clsService DI = new clsService("http://tempuri.org/",
			"http://tempuri.org/",
			"http://jaapp.example/JAServiceEmploy.asmx");

	/**
	 * Backing list that m_adapter holds, so clearing and refilling it in LoadData changes what the
	 * list shows.
	 */
	private ArrayList<SaleData> lstObjects = new ArrayList<SaleData>();
	private ObjectAdapter m_adapter;

	private Button btCamera;
	private Button btGallery;

	/**
	 * Camera output folder; onActivityResult rebuilds the camera file path from this and
	 * nowPicName, so neither may change between SelectPictureJob and the result.
	 */
	private String nowPicDir = "/sdcard/PICTEMP";	//일단 이곳에!!
	private String nowPicName="";

	
	/**
	 * Request code matched in onRequestPermissionsResult; the result check there expects exactly
	 * these three permissions, in this order.
	 */
	private static final int APP_PERMISSIONS_REQUEST = 2016;
	private static String[] PERMISSIONS_STORAGE = { Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA
			 };
	
	/**
	 * Kept so SelectPictureJob still knows which button started the flow when it runs later from
	 * the permission callback.
	 */
	private View selectView;
	/**
	 * Request code that tells gallery results apart from IIConst.IICAMERA_REQUEST_CODE in
	 * onActivityResult.
	 */
	private int SELECT_PICTURE = 3278;
	
	/**
	 * Keys of the displayed record; an empty string means no valid record, and onClick then blocks
	 * both photo actions. saveBanib is set only by LoadData after a single match.
	 */
	private String saveIDATE="";
	private String saveKIND="";
	private String saveBanib="";
	private String saveSSERIAL="";
	private String saveSSEQ="";

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.docsales_act);
		btCamera = (Button) findViewById(R.id.btDocSaleSCamera);
		btCamera.setOnClickListener(this);
		btGallery = (Button) findViewById(R.id.btDocSaleSGallery);
		btGallery.setOnClickListener(this);

		TextView tvuser = (TextView) findViewById(R.id.tvDocSaleSMUser);
		tvuser.setText("사용자:" + IIConst.LoginUSERNAME);

		// The adapter must exist before LoadData runs, because LoadData passes m_adapter to
		// setListAdapter.
		m_adapter = new ObjectAdapter(this, R.layout.docsales_row, lstObjects);

		// The keys must be set before LoadData, which sends them to the service.
		saveIDATE = FromExtra.getString("idate");
		saveKIND = FromExtra.getString("kind");
		saveSSERIAL = FromExtra.getString("sserial");
		saveSSEQ = FromExtra.getString("sseq");
		
		LoadData();
		setListAdapter(m_adapter);

	}

	private void LoadData() {
		RST_DOCSALES[] list = DI.getDocSaleS(saveIDATE,saveKIND,saveSSERIAL,saveSSEQ);

		lstObjects.clear();

		//정확히 한 건일 때만 보여준다.

		if(list!= null){

			// Only exactly one row is displayed; null, zero or several rows leave the list empty.
			// BANIB_NO is then left-padded to six characters, e.g. "42" gives
			// "000000".substring(2) = "0000", so "000042". This needs a non-null BANIB_NO of at
			// most six characters.
			if(list.length==1){

				lstObjects.add(new SaleData("판매일자", list[0].IDATE));
				lstObjects.add(new SaleData("원표번호", list[0].BANIB_NO));
				// The auction number is shown as serial and sequence joined by a dash, e.g. "12"
				// and "3" give "12-3".
				lstObjects.add(new SaleData("경매번호", list[0].SSERIAL + "-" + list[0].SSEQ));

				lstObjects.add(new SaleData("출하주", list[0].CODENAME));
				lstObjects.add(new SaleData("생산자", list[0].FARMNAME));
				lstObjects.add(new SaleData("품종", list[0].ITEMNAME));
				lstObjects.add(new SaleData("중량", list[0].WEIGHT));
				lstObjects.add(new SaleData("규격", list[0].PACKNAME));
				lstObjects.add(new SaleData("크기", list[0].SIZENAME));
				lstObjects.add(new SaleData("등급", list[0].GRADENAME));
				lstObjects.add(new SaleData("수량", list[0].QTY));
				lstObjects.add(new SaleData("단팩", list[0].BOXCOUNT));
				lstObjects.add(new SaleData("관단팩단가", list[0].KGCOST));
				lstObjects.add(new SaleData("낙찰가", list[0].COST));
				lstObjects.add(new SaleData("낙찰자", list[0].BROKER));

				//원표번호 앞을 0으로 채워 6자리로
				saveBanib = "000000".substring(list[0].BANIB_NO.length())+list[0].BANIB_NO;

			}
		}

		setListAdapter(m_adapter);

		// An empty list clears every key, so later camera or gallery clicks show the "invalid
		// data" message instead of uploading.
		if(lstObjects.size()==0){
			saveIDATE = "";
			saveKIND = "";
			saveSSERIAL = "";
			saveSSEQ = "";
			saveBanib = "";

			IIUtils.ShowMessage(this,"조건에 맞는 자료가 없습니다.");
		}
	}

	public void onClick(View v) {
		// Both buttons need all five keys non-empty, which holds only after a single record was
		// loaded.
		if (v == btCamera || v == btGallery) {
			// 판매데이터 확인

			if("".equals(saveIDATE) || "".equals(saveKIND) || "".equals(saveBanib) || "".equals(saveSSERIAL) || "".equals(saveSSEQ)){
				IIUtils.ShowMessage(this, "판매데이터가 정확하지 않습니다. \n 이전 화면에서 다시 선택해 주세요.");
				return;
			}

			// Must be stored before any permission request, because the asynchronous callback
			// reads it through SelectPictureJob.
			selectView = v;
			//권한 체크
			if (Build.VERSION.SDK_INT > 21) {

				//각각 퍼미션 체크

				int permissionCheck=0;
				// Write, read and camera are checked in turn. The first one missing requests all
				// three together. On API 21 and below, the grants from the manifest are relied on.
				permissionCheck = ContextCompat.checkSelfPermission( this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);

				if(permissionCheck==PackageManager.PERMISSION_GRANTED)
				{
					permissionCheck = ContextCompat.checkSelfPermission( this,
							Manifest.permission.READ_EXTERNAL_STORAGE);

					if(permissionCheck==PackageManager.PERMISSION_GRANTED)
					{
						permissionCheck = ContextCompat.checkSelfPermission( this,
								Manifest.permission.CAMERA);

						if(permissionCheck==PackageManager.PERMISSION_GRANTED)
						{
							SelectPictureJob();
						}
						else{
							ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, APP_PERMISSIONS_REQUEST);
						}
					}
					else
					{
						ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, APP_PERMISSIONS_REQUEST);
					}			
				}
				else{
					ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, APP_PERMISSIONS_REQUEST);
				}
			}
			else	// 안드로이드 구버전
			{
				// 구버전은 매니패스트로!!!
				SelectPictureJob();
			}
		}
		
	}
	
	/**
	 * The camera file name is date-kind+padded number-time, e.g. IDATE "D", KIND "K", saveBanib
	 * "000042" give "D-K000042-<time>.jpg".
	 */
	public void SelectPictureJob(){
		if (selectView == btCamera) {

			//판매일자-구분+원표번호-시간.jpg
			nowPicName = saveIDATE+"-"+saveKIND+saveBanib+"-"+IIUtils.GetNowTimeMiliStr() + ".jpg";
			// The result is matched in onActivityResult by IIConst.IICAMERA_REQUEST_CODE and read
			// back from nowPicDir/nowPicName, not from the returned intent.
			IIUtils.GetCameraImage(this,nowPicDir,nowPicName);
			
		} else if (selectView == btGallery) {
			Intent intent = new Intent( Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, SELECT_PICTURE);
		}		
	}
	

	@Override
	 public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) 
	 {
	  if(requestCode==APP_PERMISSIONS_REQUEST)
	  {
	   // All three results must be granted. Any denial shows a message and nothing is launched.
	   if(grantResults.length==3 && grantResults[0]==PackageManager.PERMISSION_GRANTED && grantResults[1]==PackageManager.PERMISSION_GRANTED && grantResults[2]==PackageManager.PERMISSION_GRANTED)
	   {
		   SelectPictureJob();
	   }
	   else
	   {
		   IIUtils.ShowMessageLong(this,"카메라, 파일 액세스 권한 거부로 정정사진을 등록할 수 없습니다.");
	   }
	  }
	 }
	
	 @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
     {
 		// Cancelled or failed results are ignored without a message.
 		if (resultCode == RESULT_OK) 
 		{
  	    	if (requestCode == IIConst.IICAMERA_REQUEST_CODE || requestCode == SELECT_PICTURE) 
  	    	{
 	        	String fullImagePath="";
 	        	String fileName ="";
 	        	
 	        	if(requestCode==IIConst.IICAMERA_REQUEST_CODE)
 	        	{
 	        		fullImagePath = nowPicDir+"/"+nowPicName;
 	        		fileName = nowPicName;
 	        	}
 	        	else //gallery
 	        	{
 	        		// The gallery path is resolved from the returned intent, and the upload name
 	        		// is its last path segment.
 	        		fullImagePath =  IIUtils.GetImageNameFromIntent(this,data);
 	        		fileName = IIUtils.GetFileNameFromPath(fullImagePath);
 	        	}

 	        	IIUtils.ShowMessage(this, "FULL NAME : " + fullImagePath + "\nFILE NAME : " + fileName);
 	        	
 	    		// Uploads to the file server on port 15959. A return of 0 counts as success, and
 	    		// any other value is shown as an error code.
 	    		int hr = IIUtils.SendPutFile(kr.co.Priletec.GLOBAL.FILESERVER,15959,fullImagePath,IIFileTransfer.ftImage,fileName);
 	    		if(hr==0)
 	    		{
 	    			// Picture info is registered only after a successful upload, under the same
 	    			// keys and the logged-in user ID; a return of 0 counts as success.
 	    			if(DI.PictureInfoInsert(saveIDATE, saveKIND, saveBanib, saveSSERIAL, saveSSEQ,IIConst.LOGINUSERID,fileName) ==0)
 	    				IIUtils.ShowMessageLong(this,"사진전송이 완료 되었습니다");
 	    			else
 	    				IIUtils.ShowMessageLong(this,"사진 전송후 사진 정보 등록중 에러가 발생 했습니다.");
 	    		}
 	    		else
 	    		IIUtils.ShowMessageLong(this,"사진전송에 에러가 발생 했습니다, 에러코드 : " + IIUtils.IntToStr(hr));
 	    	
  	    	}
  	    }
	 }

	/**
	 * One list row: a label and the value shown beside it.
	 */
	private class SaleData {
		public String itemGubun;
		public String itemValue;

		public SaleData(String _itemGB, String _itemNM) {
			this.itemGubun = _itemGB;
			this.itemValue = _itemNM;
		}
	}

	/**
	 * Fills each row's label and value. Recycled views are reused, and the background cycles
	 * through clsCommon.listcolor by position.
	 */
	private class ObjectAdapter extends ArrayAdapter<SaleData> {
		private ArrayList<SaleData> items;
		private int []colors = clsCommon.listcolor;

		public ObjectAdapter(Context context, int textViewResourceId,
				ArrayList<SaleData> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

				// Inflates a new row only when no recycled view is passed in.
				if (convertView == null) {
					LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = vi.inflate(R.layout.docsales_row, null);
				}
				SaleData o = items.get(position);
				if (o != null) {
					TextView tvItemGB = (TextView) convertView.findViewById(R.id.tvDocSaleSItemGB);
					TextView tvItemNM = (TextView) convertView.findViewById(R.id.tvDocSaleSItemNM);

					if (tvItemGB != null) {
						tvItemGB.setText(o.itemGubun);
					}

					if (tvItemNM != null) {
						tvItemNM.setText(o.itemValue);
					}

					if(tvItemGB != null){
						tvItemGB.setText(o.itemGubun);
					}

					if(tvItemNM != null){
						tvItemNM.setText(o.itemValue);
					}


				}
				// Modulo wraps around the palette, e.g. with two colours, position 3 uses
				// colors[1].
				int colorPos = position % colors.length;
				convertView.setBackgroundColor(colors[colorPos]);			

			return convertView;
		}
		
	}

}
