/*
 * Menu shown after login, listing two lookup screens in a single-column list titled with the
 * logged-in user's name. A tap at position 0 opens ChulhaShipmentHistoryM and a tap at position 1
 * opens ChulhaYearStateM. A private ArrayAdapter fills each row's text and colours the row from
 * the shared ChulhaclsCommon.listcolor palette.
 */
package kr.co.cyriro.jachulha;

import android.content.Context;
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

import kr.co.cyriro.R;

public class ChulhaMenu extends IIListActivity implements View.OnClickListener {

	private ArrayList<String> menus = new ArrayList<String>();
	private ObjectAdapter m_adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chulhamenu_act);

		setTitle("사용자 : " + IIConst.LoginUSERNAME + "님");
		// The adapter holds a reference to menus, so entries added after it is constructed still
		// appear once setListAdapter binds it.
		m_adapter = new ObjectAdapter(this, R.layout.chulhamenu_row, menus);
		menus.add("◎ 낙찰내역 조회");
		menus.add("◎ 년간실적현황 조회");
		
		setListAdapter(m_adapter);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Positions match the order of the add calls in onCreate; reordering those entries means
		// changing these branches as well.
		if (position == 0) {
			IIUtils.ShowForm(this, ChulhaShipmentHistoryM.class, false, 111);
			Log.v("낙찰내역 조회","1");
		} else if (position == 1) {
			IIUtils.ShowForm(this, ChulhaYearStateM.class, false, 112);
			Log.v("년간실적현황 조회","2");
		}
		

	}

	private class ObjectAdapter extends ArrayAdapter<String> {

		/**
		 * Palette shared with the other list screens, so all their rows alternate colours the same
		 * way.
		 */
		private int[] colors = ChulhaclsCommon.listcolor;
		private ArrayList<String> items;

		public ObjectAdapter(Context context, int textViewResourceId,
				ArrayList<String> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// A recycled row is reused as is and only its text and colour are reset; a new row is
			// inflated only when none is offered.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.chulhamenu_row, null);
			}
			String object = items.get(position);
			if (object != null) {
				TextView objectname = (TextView) v.findViewById(R.id.MenuChulhaMenuItem);

				if (objectname != null) {
					objectname.setText(object);
				}
			}

			// Row colour cycles by position: with three colours, position 4 gets colors[1].
			v.setBackgroundColor(colors[position % colors.length]);
			return v;

		}
	}


	/**
	 * Does nothing; no view in this screen is registered with this listener.
	 */
	@Override
	public void onClick(View v) {
		
	}
}
