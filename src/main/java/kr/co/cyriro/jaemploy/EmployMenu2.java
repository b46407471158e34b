/*
 * Main menu after login, shown as a three-item list. Each item's position in menus selects the
 * screen opened in onListItemClick. onCreate also calls initDataLoad, which fetches fruit and
 * vegetable name lists from the commons service and copies them into arrays. These arrays are
 * passed as extras when the sales table screen opens. GetFileData is a static helper that reads a
 * whole file into memory.
 */
package kr.co.cyriro.jaemploy;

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

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.cyriro.jabroker.BrokerMushroomOrderM;
import kr.co.dorriro.transfer.clsServiceCommons;

public class EmployMenu2 extends IIListActivity implements View.OnClickListener {
	private ArrayList<String> menus = new ArrayList<String>();
	private ObjectAdapter m_adapter;
	private clsServiceCommons DI =new clsServiceCommons("http://tempuri.org/",
			"http://tempuri.org/", 
			"http://jaapp.example/JAServiceCommons.asmx");
	
	/**
	 * Set by initDataLoad during onCreate, then handed to EmploySellTableM as extras from position
	 * 1.
	 */
	private String[] fruit;
	private String[] vegetable;
	
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.employmenu2_act);
		setTitle("사용자 : " + IIConst.LoginUSERNAME + "님");
		// The items are added before setListAdapter. Their order must match the position branches
		// in onListItemClick.
		m_adapter = new ObjectAdapter(this,R.layout.employmenu2_row,menus);
		menus.add("◎ 정정자료 등록(사진)");
		menus.add("◎ 판매원표 조회");
		menus.add("◎ 주문서 조회");
		setListAdapter(m_adapter);
		
		initDataLoad();

	}
	
	
	/**
	 * Returns null if the file is missing, unreadable or the read throws. Otherwise the buffer is
	 * sized from the file length cast to int, so an empty file gives a zero-length array.
	 */
	public static byte[] GetFileData(String filepath)
	{
		  File file    = new File(filepath);
		  if(file.exists() && file.canRead()){

		   byte buf[] = new byte[(int)file.length()];
		   try {
		    FileInputStream fis = new FileInputStream(file);
		    fis.read(buf);
		    fis.close();
		   } catch (Exception e) {
		    Log.d("IIUTIL",e.toString());
		    return null;
		   }
		   
		   return buf;   
		  }
		  else
		  return null;
	}
	
	@Override
	public void onClick(View v) {

	}
	@Override
	public void onListItemClick(ListView l, View v, int position,long id) {

		// Positions 0, 1 and 2 are the three entries added to menus in onCreate, in the same
		// order.
		if(position==0)
		{
			IIUtils.ShowForm(this, DocSaleM.class, false, 111);			
			Log.v("정정자료 등록(사진)","0");
		}else if(position==1){
			Intent intent = new Intent(getApplicationContext(),EmploySellTableM.class);
			intent.putExtra("fruit",fruit);
			intent.putExtra("vegetable",vegetable);
			startActivity(intent);
			Log.v("판매원표 조회","1");
		}
		else if(position==2){
			Intent intent = new Intent(getApplicationContext(),BrokerMushroomOrderM.class);
			intent.putExtra("gubn","0");
			startActivity(intent);
			Log.v("주문서 조회","2");
		}
	}

	/**
	 * Draws each menu string into a recycled or newly inflated row and colours it by position
	 * modulo the clsCommon.listcolor length.
	 */
	private class ObjectAdapter extends ArrayAdapter<String> {
		private ArrayList<String> items;
		private int []colors = clsCommon.listcolor;

		public ObjectAdapter(Context context, int textViewResourceId,
				ArrayList<String> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

				if (convertView == null) {
					LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = vi.inflate(R.layout.employmenu2_row, null);
				}
				String o = items.get(position);
				if (o != null) {
					TextView EmployMenuItem = (TextView) convertView
							.findViewById(R.id.MenuEmployMenuItem);

					if (EmployMenuItem != null) {
						EmployMenuItem.setText(o);
					}

				}
				int colorPos = position % colors.length;
				convertView.setBackgroundColor(colors[colorPos]);			

			return convertView;
		}
		
	}

	/**
	 * Calls goodsItems with two empty arguments and expects map entries "fruit" and "vegetable"
	 * holding string lists. A missing entry would be null and fail at size().
	 */
	public void initDataLoad() {
		
		
		HashMap<String,List> hmResult = DI.goodsItems("","");
		
		ArrayList<String> alFruit = (ArrayList<String>) hmResult.get("fruit");
		int i =0;
		
		fruit = new String[alFruit.size()];
		
		// The shared index i is reset to 0 before the vegetable copy, so both arrays fill from
		// index 0.
		for(String fruitItem:alFruit){
			fruit[i++] = fruitItem;
		}
		
		ArrayList<String> alVegetable = (ArrayList<String>) hmResult.get("vegetable");
		
		i =0;
		
		vegetable = new String[alVegetable.size()];
		
		for(String vegetableItem:alVegetable){
			vegetable[i++] = vegetableItem;
		}
		
	}
	

}
