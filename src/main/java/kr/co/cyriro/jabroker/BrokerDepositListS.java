/*
 * Shows one trade record's details as label and value rows. onCreate reads the date, auction
 * serial and sequence from FromExtra, and LoadData fetches the record through
 * getBrokerDepositListS. Only a result of exactly one record becomes twelve SaleData rows in
 * lstObjects, which ObjectAdapter draws. Alongside the rows, the record's BANIB_NO is kept in
 * saveBanib, padded to six characters. When nothing is found, every saved key including saveBanib
 * is cleared and a message is shown.
 */
package kr.co.cyriro.jabroker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import iien.utils.IIConst;
import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.util.ArrayList;

import kr.co.cyriro.R;
import kr.co.dorriro.transfer.BROKER_RST_DEPOSITLISTS;
import kr.co.dorriro.transfer.clsService;

/**
	* 거래원표 상세
	*/

public class BrokerDepositListS  extends IIListActivity implements View.OnClickListener {
	private clsService DI = new clsService("http://tempuri.org/",
			"http://tempuri.org/",
			"http://service.example/BrokerService.asmx");

	private ObjectAdapter m_adapter;
	/**
	 * Backing list shared with m_adapter. LoadData clears and refills this same instance.
	 */
	private ArrayList<SaleData> lstObjects = new ArrayList<SaleData>();

	private Button btCamera, btGallery;
	private View selectView;

	private String nowPicDir = "/sdcard/PICTEMP";
	private String nowPicName = "";
	private int SELECT_PICTURE = 3278;

	private String saveIDATE = "";
	private String saveKIND = "";
	private String saveBanib = "";
	private String saveSSERIAL = "";
	private String saveSSEQ = "";

	private static final int APP_PERMISSIONS_REQUEST = 2016;
	private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.broker_depositlists_act);

		setTitle("사용자 : " + IIConst.LoginUSERNAME + "님");
		TextView tvuser = (TextView) findViewById(R.id.tvBrokerDepositListSMUser);
		tvuser.setText("사용자:" + IIConst.LoginUSERNAME);


		// The adapter is created before LoadData because LoadData passes m_adapter to
		// setListAdapter.
		m_adapter = new ObjectAdapter(this, R.layout.broker_depositlists_row, lstObjects);

		this.saveIDATE = FromExtra.getString("idate");
		this.saveSSERIAL = FromExtra.getString("sserial");
		this.saveSSEQ = FromExtra.getString("sseq");

		LoadData();
		setListAdapter(m_adapter);
	}

	private void LoadData() {
		BROKER_RST_DEPOSITLISTS[] rst = DI.getBrokerDepositListS(this.saveIDATE, this.saveSSERIAL, this.saveSSEQ);
		this.lstObjects.clear();

		// Exactly one record is required; null, empty or multiple results skip this block. The
		// padding below takes the leading part of "000000" sized to the missing length, e.g. "42"
		// gives "0000" + "42" = "000042". A BANIB_NO longer than six characters makes substring
		// throw.
		if (rst!=null && rst.length==1){
			this.lstObjects.add(new SaleData("판매일자", rst[0].IDATE));
			// Serial and sequence are joined with a dash, e.g. "7" and "15" show as "7-15".
			this.lstObjects.add(new SaleData("경매번호", rst[0].SSERIAL + "-" + rst[0].SSEQ));
			this.lstObjects.add(new SaleData("출하주", rst[0].CODENAME));
			this.lstObjects.add(new SaleData("생산자", rst[0].FARMNAME));
			this.lstObjects.add(new SaleData("품종", rst[0].ITEMNAME));
			this.lstObjects.add(new SaleData("중량", rst[0].WEIGHT));
			this.lstObjects.add(new SaleData("규격", rst[0].PACKNAME));
			this.lstObjects.add(new SaleData("등급", rst[0].GRADENAME));
			this.lstObjects.add(new SaleData("수량", rst[0].QTY));
			this.lstObjects.add(new SaleData("단팩", rst[0].BOXCOUNT));
			this.lstObjects.add(new SaleData("관단팩단가", rst[0].KGCOST));
			this.lstObjects.add(new SaleData("낙찰가", rst[0].COST));
			// 원표번호를 앞자리 0으로 채워 6자리로 맞춤
			this.saveBanib = (("000000").substring(rst[0].BANIB_NO.length()) + rst[0].BANIB_NO);

		}

		setListAdapter(m_adapter);
		// No rows means no single record matched. The date, serial, sequence and padded number are
		// all reset before the no-data message.
		if (this.lstObjects.size() ==0){
			this.saveIDATE = ""; this.saveSSERIAL = ""; this.saveSSEQ = ""; this.saveBanib = "";
			IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
		}
	}


	public void onClick(View v){}

	/**
	 * Renders each SaleData as a label view and a value view, reusing convertView when the list
	 * recycles a row and inflating the row layout only when none is given.
	 */
	private class ObjectAdapter extends ArrayAdapter<SaleData> {
		private ArrayList<SaleData> items;
		private int[] colors = BrokerclsCommon.listcolor;

		public ObjectAdapter(Context context, int textViewResourceId, ArrayList<SaleData> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) { LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); v = vi.inflate(R.layout.broker_depositlists_row, null); }

			SaleData o = items.get(position);
			if (o != null) {
				TextView itemGB = (TextView) v.findViewById(R.id.tvBrokerDepositListSItemGB);
				TextView itemNM = (TextView) v.findViewById(R.id.tvBrokerDepositListSItemNM);

				if (itemGB != null) { itemGB.setText(o.itemGubun);}
				if (itemNM != null) { itemNM.setText(o.itemValue);}

				if (itemGB != null) { itemGB.setText(o.itemGubun);}
				if (itemNM != null) { itemNM.setText(o.itemValue);}
			}
			// Row backgrounds repeat through BrokerclsCommon.listcolor by position modulo its
			// length.
			v.setBackgroundColor(colors[position % colors.length]);
			return v;
		}
	}

	/**
	 * One display row: itemGubun is the label text and itemValue the field value taken from the
	 * service record.
	 */
	private class SaleData {
		public String itemGubun;
		public String itemValue;

		public SaleData(String _itemGB, String _itemNM) {
			this.itemGubun = _itemGB;
			this.itemValue = _itemNM;
		}
	}

}
