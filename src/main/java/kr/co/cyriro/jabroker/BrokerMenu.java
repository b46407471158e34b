/*
 * Builds the broker's main menu as a list of fixed lookup entries, plus an order-registration
 * entry that is added only when the launching intent's "order" extra is true. onCreate fills the
 * shared menus list and binds it through the inner adapter. onListItemClick maps each tapped row
 * position to the screen it opens, so the order in which rows are added decides what each position
 * does.
 */
package kr.co.cyriro.jabroker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import iien.utils.IIConst;
import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.util.ArrayList;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.cyriro.jaemploy.clsCommon;
import kr.co.dorriro.transfer.clsService;

public class BrokerMenu extends IIListActivity implements View.OnClickListener {

	private clsService DI = new clsService("http://tempuri.org/",
			"http://tempuri.org/", "http://broker.example/ServiceBroker.asmx");

	private ObjectAdapter m_adapter;
	/**
	 * Shared with m_adapter, which is built over this same list, so rows added after the adapter
	 * is constructed still appear once setListAdapter runs.
	 */
	private ArrayList<String> menus = new ArrayList<String>();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brokermenu_act);
		setTitle("사용자 : " + IIConst.LoginUSERNAME + "님");

		m_adapter = new ObjectAdapter(this, R.layout.brokermenu_row,menus);

		boolean order = this.getIntent().getExtras().getBoolean("order");
		
		Log.v("LOGINUSERID ::::", GLOBAL.LOGINUSERID);
		Log.v("LOGINUSERCODE ::::", GLOBAL.LOGINUSERCODE);

		menus.add("◎ 낙찰내역 조회");
		menus.add("◎ 정산내역 조회");
		menus.add("◎ 물류기기거래원장 조회");
		// Without the order flag the list has only three rows, so position 3 can never be tapped.
		if(order){
			menus.add("◎ 주문서 등록");
		}

		setListAdapter(m_adapter);
	}

	public void onListItemClick(ListView l, View v, int position, long id) {

		// Positions 0 to 2 follow the add order in onCreate; each opens its form through
		// IIUtils.ShowForm with its own request code, 111 to 113.
		if (position == 0) {
			IIUtils.ShowForm(BrokerMenu.this, BrokerBidHistoryM.class, false,111);
			Log.v("낙찰내역 조회", "1");
		} else if (position == 1) {
			IIUtils.ShowForm(BrokerMenu.this, BrokerSettlementM.class, false,112);
			Log.v("정산원표 조회", "2");
		} else if (position == 2) {
			IIUtils.ShowForm(BrokerMenu.this, BrokerDistributionContractSheetM.class,
					false,113);
			Log.v("물류기기거래원장 조회", "3");
		}
		// The registration row also needs a non-empty user code; it opens the order screen with
		// gubn "1", which that screen treats as its editable mode rather than read-only "0".
		if(!GLOBAL.LOGINUSERCODE.equals("")){
			if (position == 3) {
				Intent intent = new Intent(getApplicationContext(),
						BrokerMushroomOrderM.class);
				intent.putExtra("gubn", "1");
				startActivity(intent);
				Log.v("주문서 등록", "4");
			} 
		}
	}

	private class ObjectAdapter extends ArrayAdapter<String> {

		private ArrayList<String> items;
		private int[] colors = clsCommon.listcolor;

		public ObjectAdapter(Context context, int textViewResourceId,
				ArrayList<String> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;
			if (view == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = vi.inflate(R.layout.brokermenu_row, null);
			}

			String obj = items.get(position);

			if (obj != null) {
				TextView menuItem = (TextView) view
						.findViewById(R.id.MenuBrokerMenuItem);

				if (menuItem != null) {
					menuItem.setText(obj);
				}
			}

			// Row colors cycle through clsCommon.listcolor; with three colors, for example,
			// position 4 takes colors[1].
			int colorPos = position % colors.length;
			view.setBackgroundColor(colors[colorPos]);

			return view;
		}
	}

	public void onClick(View arg0) {
	}
}
