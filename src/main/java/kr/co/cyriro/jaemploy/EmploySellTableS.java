/*
 * Shows one auction sale record as a list of label and value rows, and uploads a photo linked to
 * that sale. onCreate reads the date, kind, serial and sequence keys from the inherited FromExtra.
 * LoadData fetches the record from the web service and rebuilds lstObjects, and ObjectAdapter
 * draws each SaleData pair with alternating row colors. onActivityResult sends a camera or gallery
 * image to the file server, then registers it under the saved keys, so it relies on the keys
 * LoadData left in place.
 */
package kr.co.cyriro.jaemploy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import iien.utils.IIConst;
import iien.utils.IIFileTransfer;
import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.util.ArrayList;

import kr.co.dorriro.transfer.EMPLOY_RST_SELLTABLES;
import kr.co.dorriro.transfer.clsService;

public class EmploySellTableS extends IIListActivity implements View.OnClickListener {
	/**
	 * Web service client used both to read the sale record and to register uploaded photos.
	 */
	private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://service.example/JAServiceEmploy.asmx");
	
	/**
	 * Backing list handed to m_adapter; LoadData clears and refills this same instance, so the
	 * adapter shows the new rows.
	 */
	private ArrayList<SaleData> lstObjects = new ArrayList<SaleData>();
	private ObjectAdapter m_adapter;
	
	/**
	 * Directory and file name that onActivityResult joins into the full path of a camera shot.
	 */
	private String 	nowPicDir = "/sdcard/PICTEMP";
	private String	nowPicName = "";
	/**
	 * Request code for a gallery pick, checked alongside the camera request code.
	 */
	private int SELECT_PICTURE = 3278;
    private static final int APP_PERMISSIONS_REQUEST = 2016;
    private static String[] PERMISSIONS_STORAGE = {
    	    Manifest.permission.READ_EXTERNAL_STORAGE,
    	    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    	    Manifest.permission.CAMERA
    	};	
	private View selectView;
	
	/**
	 * Keys of the sale currently shown, sent with every photo registration; LoadData blanks them
	 * all when no record is found.
	 */
	private String saveIDATE = "";
	private String saveKIND = "";	
	private String saveBanib = "";
	private String saveSSERIAL = "";
	private String saveSSEQ = "";
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.employ_selltables_act);
		
		TextView tvEmploySellTableSMUser = (TextView) findViewById(R.id.tvEmploySellTableSMUser);
		tvEmploySellTableSMUser.setText("사용자:" + IIConst.LoginUSERNAME);
		
		m_adapter = new ObjectAdapter(this, R.layout.employ_selltables_row, lstObjects);
		
		saveIDATE = FromExtra.getString("idate");
		saveKIND = FromExtra.getString("kind");
		saveSSERIAL = FromExtra.getString("sserial");
		saveSSEQ = FromExtra.getString("sseq");
        

		LoadData();	
		
        this.setListAdapter(m_adapter);
	}
	
	private void LoadData() {
        // Exactly one record is expected: a null, empty or multi-record result leaves the list
        // empty and goes to the no-data branch below.
        EMPLOY_RST_SELLTABLES[] lst = DI.getEmploySellTableS(saveIDATE,saveKIND,saveSSERIAL,saveSSEQ);
        lstObjects.clear();
        
        if (lst != null && lst.length == 1) {
        	// The order of these adds is the order of the rows on screen; each row pairs a fixed
        	// Korean label with one record field.
        	lstObjects.add(new SaleData("판매일자", lst[0].IDATE));
        	lstObjects.add(new SaleData("원표번호", lst[0].BANIB_NO));
        	lstObjects.add(new SaleData("경매번호", lst[0].SSERIAL+"-"+lst[0].SSEQ));
        	lstObjects.add(new SaleData("출하주", lst[0].CODENAME));
        	lstObjects.add(new SaleData("생산자", lst[0].FARMNAME));
        	lstObjects.add(new SaleData("품종", lst[0].ITEMNAME));
        	lstObjects.add(new SaleData("중량", lst[0].WEIGHT));
        	lstObjects.add(new SaleData("규격", lst[0].PACKNAME));
        	lstObjects.add(new SaleData("크기", lst[0].SIZENAME));
        	lstObjects.add(new SaleData("등급", lst[0].GRADENAME));
        	lstObjects.add(new SaleData("수량", lst[0].QTY));
        	lstObjects.add(new SaleData("단팩", lst[0].BOXCOUNT));
        	lstObjects.add(new SaleData("관단팩단가", lst[0].KGCOST));
        	lstObjects.add(new SaleData("낙찰가격", lst[0].COST));
        	lstObjects.add(new SaleData("낙찰자", lst[0].BROKER));
        			
        	// left-pad the slip number with zeros to six digits
        	saveBanib = "000000".substring(lst[0].BANIB_NO.length()) + lst[0].BANIB_NO;
		}
        
        // Rebinds the adapter after the list has been rebuilt.
        this.setListAdapter(m_adapter);
        
        // With nothing shown, every saved key is blanked, so a later photo registration would send
        // empty keys; the user also gets a no-matching-data message.
        if (lstObjects.size() == 0) {
        	saveIDATE = "";
        	saveKIND = "";	
        	saveSSERIAL = "";
        	saveSSEQ = "";
        	saveBanib = "";
        	
			IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
        }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == IIConst.IICAMERA_REQUEST_CODE || requestCode == SELECT_PICTURE) {
				String fullName;
				String fileName;
				// A camera shot is read from the fixed directory under nowPicName, while a gallery
				// pick has its path resolved from the returned intent and its name taken from that
				// path.
				if( requestCode == IIConst.IICAMERA_REQUEST_CODE ) {
					fullName = nowPicDir + "/" + nowPicName;
					fileName = nowPicName;
				}
				else {
		        	fullName = IIUtils.GetImageNameFromIntent(this, data);
		        	fileName = IIUtils.GetFileNameFromPath(fullName);
				}
	        	
	        	// Shows the resolved path and name before uploading.
	        	IIUtils.ShowMessage(this, "FULL NAME : " + fullName + "\n" + "FILE NAME : " + fileName);
	        	
	        	// Uploads to the file server on port 15959 as an image; 0 means success, and any
	        	// other value is shown as the error code.
	        	int rst = IIUtils.SendPutFile(kr.co.Priletec.GLOBAL.FILESERVER, 15959, fullName, IIFileTransfer.ftImage, fileName );
	        	if (rst == 0) {
	        		// Registration runs only after a successful upload, using the saved keys, the
	        		// login user id and the file name; a non-zero result is reported separately
	        		// from an upload error.
	        		if (DI.PictureInfoInsert(saveIDATE, saveKIND, saveBanib, saveSSERIAL, saveSSEQ
	        				, IIConst.LOGINUSERID, fileName) == 0) {
	        			IIUtils.ShowMessageLong(this, "사진전송이 완료 되었습니다");
	        		} else {
	        			IIUtils.ShowMessageLong(this, "사진 전송후 사진 정보 등록중 에러가 발생 했습니다.");
	        		}
	        	} else {
	        		IIUtils.ShowMessageLong(this, "사진전송에 에러가 발생 했습니다, 에러코드 : " + IIUtils.IntToStr(rst));	        		
	        	}
			}
		}
	}	
	
	/**
	 * Draws SaleData rows; items is the same list object as lstObjects.
	 */
	private class ObjectAdapter extends ArrayAdapter<SaleData>
    {
    	private ArrayList<SaleData> items;
    	private int [] colors = clsCommon.listcolor;
    	
		public ObjectAdapter(Context context, int textviewResourceID,
				ArrayList<SaleData> objects) {
			super(context, textviewResourceID, objects);
			
			items = objects;
		}
		
		@Override
    	public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// A recycled row view is reused, and the row layout is inflated only when none is
			// supplied.
			if (v == null) {
			   LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			   v = vi.inflate(R.layout.employ_selltables_row, null);
			}
			
            SaleData o = items.get(position);
            if (o != null) {
                TextView tvItemGB = (TextView) v.findViewById(R.id.tvEmploySellTableSItemGB);
                TextView tvItemNM = (TextView) v.findViewById(R.id.tvEmploySellTableSItemNM);
                
                if (tvItemGB != null)
                	tvItemGB.setText(o.itemGubun);
                
                if (tvItemNM != null)
                	tvItemNM.setText(o.itemValue);
                
                if (tvItemGB != null)
                	tvItemGB.setText(o.itemGubun);
                
                if (tvItemNM != null)
                	tvItemNM.setText(o.itemValue);
            }
            
            // Cycles the palette by position: with two colors, rows 0, 1 and 2 get colors 0, 1 and
            // 0.
            int colorPos = position % colors.length;
            v.setBackgroundColor(colors[colorPos]);
            
            return v;
    	}
    }
	
	/**
	 * One displayed row: a label and its value, both as text.
	 */
	private class SaleData {
		public String itemGubun;
		public String itemValue;
		
		public SaleData(String _itemGB, String _itemNM) {
			itemGubun = _itemGB;
			itemValue = _itemNM;
		}
	}

	@Override
	public void onClick(View v) {
	}
}
