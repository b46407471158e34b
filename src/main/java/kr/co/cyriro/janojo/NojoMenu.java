/*
 * Menu screen shown after login. It lists one entry through ObjectAdapter, coloring rows from
 * clsCommon.listcolor, and tapping the entry at position 0 opens NojoDocSale. Its title greets the
 * user by the name stored at login.
 */
package kr.co.cyriro.janojo;

import android.content.Context;
import android.os.Bundle;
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

public class NojoMenu extends IIListActivity implements View.OnClickListener {
	
	private ObjectAdapter m_adapter;
	private ArrayList<String> menus = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nojomenu_act);
		setTitle("사용자 : "+IIConst.LoginUSERNAME + "님");
		// The adapter holds the menus list by reference, so the entry added below still shows once
		// setListAdapter attaches it.
		m_adapter = new   ObjectAdapter(this, R.layout.nojomenu_row, menus);
	 
		menus.add(   "◎ 낙찰내역 조회");
	 
		setListAdapter( m_adapter );
		
	}

	@Override
	public void onClick(View v) {
		  
	}
	
	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		// Position 0 opens NojoDocSale whether or not NOJOCLASS is 701; any other position does
		// nothing.
		if(GLOBAL.NOJOCLASS == 701)
		{
			if (position == 0) 				
				IIUtils.ShowForm(this, NojoDocSale.class, false, 111);
		 
		}
		else
		{
			if (position == 0) 				
				IIUtils.ShowForm(this, NojoDocSale.class, false, 111);
			
		}
			
		
	}
	  
	
    private class ObjectAdapter extends ArrayAdapter<String> {
        private ArrayList<String> items;
        private int[] colors = clsCommon.listcolor;
        
        public ObjectAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            items = objects;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // Inflates a new row only when no recycled view is passed in.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.nojomenu_row, null);
            }

            String o = items.get(position);
            if (o != null) {
                TextView tt = (TextView) v.findViewById(R.id.MenuNojoMenuItem);
                
                if (tt != null) {
                	tt.setText(o);
                }
            }
            
            // Cycles the background by position modulo the palette size, set on every bind so
            // recycled rows are recolored.
            v.setBackgroundColor(colors[position % colors.length]);
            return v;
        }
    }

	 
}
