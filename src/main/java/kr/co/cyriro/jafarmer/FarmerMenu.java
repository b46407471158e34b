/*
 * Menu shown after login. It lists two fixed entries, titled with the logged-in user's name, and
 * opens the matching query screen when one is tapped. A private adapter draws each entry in the
 * farmermenu_row layout and stripes the rows with a color chosen by position.
 */
package kr.co.cyriro.jafarmer;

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

public class FarmerMenu extends IIListActivity  implements View.OnClickListener{
    private ArrayList<String> menus = new ArrayList<String>();
    private ObjectAdapter m_adapter;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.farmermenu_act);

        setTitle("사용자 : " + IIConst.LoginUSERNAME+"님");

        // The adapter wraps the menus list itself, so the entries added after this line still
        // appear once the adapter is set.
        m_adapter = new ObjectAdapter(this, R.layout.farmermenu_row, menus);

        menus.add("◎ 낙찰내역 조회");
        menus.add("◎ 정산내역 조회");

        setListAdapter(m_adapter);
    }
    @Override
    public void onClick(View arg0) {

    }
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Positions follow the order of the add calls in onCreate; reordering them changes which
        // screen each entry opens.
        if(position == 0) {
            IIUtils.ShowForm(this, FarmerShipmentHistoryM.class, false, 111);
            Log.v("낙찰내역 조회", "1");
        } else if(position == 1) {
            IIUtils.ShowForm(this, FarmerSettlementM.class, false, 112);
            Log.v("정산내역 조회", "2");
        }
    }
    private class ObjectAdapter extends ArrayAdapter<String> {
        private ArrayList<String> items;
        private int[] colors = FarmerclsCommon.listcolor;
        public ObjectAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
        }
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused when one is given, so the text and color must be set
            // on every call.
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.farmermenu_row, null);
            }
            String o = items.get(position);
            if (o != null) {
                TextView tt = (TextView) v.findViewById(R.id.MenuFarmerMenuItem);
                if(tt != null) tt.setText(o);
            }
            // Colors repeat through FarmerclsCommon.listcolor; with three colors, position 4 gets
            // colors[1].
            int colorPos = position % colors.length;
            v.setBackgroundColor(colors[colorPos]);
            return v;
        }
    }


}
