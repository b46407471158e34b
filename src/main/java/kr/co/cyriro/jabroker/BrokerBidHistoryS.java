/*
 * Shows the detail of one winning bid as a two-column list of label and value rows. onCreate reads
 * the date, broker, auction serial and sequence keys from FromExtra. LoadData then asks the
 * service for the matching record and turns its fields into thirteen SaleData rows. ObjectAdapter
 * draws those rows straight from lstObjects, the same list LoadData clears and refills. When no
 * row results, the stored date, serial and sequence keys are blanked and a no-data message is
 * shown.
 */
package kr.co.cyriro.jabroker;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import iien.utils.IIConst;
import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.util.ArrayList;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.dorriro.transfer.BROKER_RST_BIDHISTORYS;
import kr.co.dorriro.transfer.clsService;

/**
	* 낙찰내역 - 상세
	*/

public class BrokerBidHistoryS  extends IIListActivity implements View.OnClickListener {
	private clsService DI = new clsService("http://tempuri.org/",
			"http://tempuri.org/",
			"http://service.example/BrokerService.asmx");

	private ObjectAdapter m_adapter;
	/**
	 * Backing list shared with m_adapter: LoadData clears and refills this instance, so the
	 * adapter shows the new rows without being rebuilt.
	 */
	private ArrayList<SaleData> lstObjects = new ArrayList<SaleData>();

	private String saveIDATE = "";
	private String saveBROKER = "";
	private String saveSSERIAL = "";
	private String saveSSEQ = "";

	private static final int APP_PERMISSIONS_REQUEST = 2016;
	private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.broker_bidhistorys_act);

		setTitle("사용자 : " + IIConst.LoginUSERNAME + "님");
		TextView tvuser = (TextView) findViewById(R.id.tvBrokerBidHistorySMUser);
		tvuser.setText("사용자:" + IIConst.LoginUSERNAME);

		// m_adapter must exist before LoadData runs, because LoadData hands it to setListAdapter.
		m_adapter = new ObjectAdapter(this, R.layout.broker_bidhistorys_row, lstObjects);

		this.saveIDATE = FromExtra.getString("idate");
		this.saveBROKER = FromExtra.getString("broker");
		this.saveSSERIAL = FromExtra.getString("sserial");
		this.saveSSEQ = FromExtra.getString("sseq");

		LoadData();
		setListAdapter(m_adapter);
	}

	private void LoadData() {
		BROKER_RST_BIDHISTORYS[] rst = DI.getBrokerBidHistoryS(this.saveIDATE, this.saveBROKER, this.saveSSERIAL, this.saveSSEQ );
		Log.v("code ::::", "ㅇㅇㅇㅇ");
		this.lstObjects.clear();
		// Only a result of exactly one record fills the detail. A null, empty or multi-record
		// result leaves the list empty and falls into the no-data branch below.
		if (rst!=null && rst.length==1){

			this.lstObjects.add(new SaleData("판매일자", rst[0].IDATE));
			this.lstObjects.add(new SaleData("원표번호", rst[0].BANIB_NO));
			// The auction number joins serial and sequence with a dash, e.g. serial "12" and
			// sequence "3" give "12-3".
			this.lstObjects.add(new SaleData("경매번호", rst[0].SSERIAL + "-" + rst[0].SSEQ));
			this.lstObjects.add(new SaleData("출하주", rst[0].CODENAME));
			this.lstObjects.add(new SaleData("품종", rst[0].ITEMNAME));
			this.lstObjects.add(new SaleData("중량", rst[0].WEIGHT));
			this.lstObjects.add(new SaleData("규격", rst[0].PACKNAME));
			this.lstObjects.add(new SaleData("등급", rst[0].GRADENAME));
			this.lstObjects.add(new SaleData("수량", rst[0].QTY));
			this.lstObjects.add(new SaleData("단팩", rst[0].BOXCOUNT));
			this.lstObjects.add(new SaleData("관단팩단가", rst[0].KGCOST));
			this.lstObjects.add(new SaleData("낙찰가", rst[0].COST));
			this.lstObjects.add(new SaleData("낙찰자", rst[0].BROKER));
		}

		setListAdapter(m_adapter);

		// An empty list means no single record matched. The date, serial and sequence keys are
		// reset, the broker key is kept, and the user is told no data fits the conditions.
		if (this.lstObjects.size() ==0){
			this.saveIDATE = ""; this.saveSSERIAL = ""; this.saveSSEQ = "";
			Log.v("BROKER ::::", GLOBAL.LOGINUSERCODE);
			Log.v("saveIDATE ::::", this.saveIDATE);
			IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
			Log.v("위치 ::::", "낙찰내역 리스트1");
		}
	}


	public void onClick(View v){
		return;
	}

	/**
	 * Renders each SaleData as a label view and a value view in the row layout. A recycled
	 * convertView is reused, and the layout is inflated only when none is passed in.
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
			if (v == null) { LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); v = vi.inflate(R.layout.broker_bidhistorys_row, null); }

			SaleData o = items.get(position);
			// Views missing from the row layout are skipped rather than written, so a layout
			// without one of the two ids still renders.
			if (o != null) {
				TextView itemGB = (TextView) v.findViewById(R.id.tvBrokerBidHistorySItemGB);
				TextView itemNM = (TextView) v.findViewById(R.id.tvBrokerBidHistorySItemNM);

				if (itemGB != null) {
					itemGB.setText(o.itemGubun);}
				if (itemNM != null) {
					itemNM.setText(o.itemValue);}

				if (itemGB != null) { itemGB.setText(o.itemGubun);}
				if (itemNM != null) { itemNM.setText(o.itemValue);}
			}
			// Row backgrounds cycle through BrokerclsCommon.listcolor by position; with three
			// colors, rows 0, 1, 2 and 3 get colors 0, 1, 2 and 0.
			v.setBackgroundColor(colors[position % colors.length]);
			return v;
		}
	}

	/**
	 * One display row: itemGubun holds the fixed label text and itemValue the matching field from
	 * the service record.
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
