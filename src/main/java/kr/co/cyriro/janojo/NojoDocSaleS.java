/*
 * Shows the full detail of one sale as label/value rows. onCreate reads the date, kind, serial and
 * sequence keys from FromExtra. LoadData then asks clsService.getNojoDocSaleS for that record and
 * turns its fields into SaleData pairs in lstObjects, which ObjectAdapter draws as alternately
 * coloured rows. There is no search input, and the data is loaded only from onCreate.
 */
package kr.co.cyriro.janojo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import iien.utils.IIConst;
import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.util.ArrayList;

import kr.co.cyriro.R;
import kr.co.dorriro.transfer.NOJO_RST_DOCSALES;
import kr.co.dorriro.transfer.clsService;

public class NojoDocSaleS extends IIListActivity implements View.OnClickListener {

	// 웹서비스로부터 데이터 수신
	private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/",
			"http://mobile.service.example/JAServiceNojo.asmx");
	
	
	private ObjectAdapter m_adapter;
	/**
	 * Query keys taken from FromExtra in onCreate. LoadData resets all four to empty strings when
	 * nothing is found.
	 */
	private String saveIDATE;
	private String saveKIND;
	private String saveSSEQ;
	private String saveSSERIAL;
	private ArrayList<SaleData> lstObjects = new ArrayList<SaleData>();
 
	@Override
	public void onCreate(Bundle savedInstanceState)
	{	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nojo_docsales_act);
		
		TextView tvUser = (TextView)findViewById(R.id.tvNojoDocSaleSMUser);
		
		tvUser.setText("사용자:"+IIConst.LoginUSERNAME);
			
		// The adapter must exist before LoadData runs, because LoadData attaches it.
		m_adapter = new ObjectAdapter(NojoDocSaleS.this, R.layout.nojo_docsales_row, lstObjects);
		
		saveIDATE = this.FromExtra.getString("idate");
		saveKIND = this.FromExtra.getString("kind");
		saveSSERIAL = this.FromExtra.getString("sserial");
		saveSSEQ = this.FromExtra.getString("sseq");
		
		LoadData();
		
		setListAdapter(m_adapter);
		
	}
	
	private void LoadData(){
		
		NOJO_RST_DOCSALES[] data = DI.getNojoDocSaleS(saveIDATE, saveKIND, saveSSERIAL, saveSSEQ);
		
		lstObjects.clear();
		
		// Only a reply of exactly one record is shown. A null, empty or multi-record reply leaves
		// the list empty and leads to the no-data message.
		if(data != null && data.length == 1){
			
			// Fourteen fixed rows in this order, one per field. The auction number joins serial
			// and sequence with a dash, so serial 12 and sequence 3 show as 12-3.
			lstObjects.add(new SaleData("판매일자", data[0].IDATE));
			lstObjects.add(new SaleData("원표번호", data[0].BANIB_NO));
			lstObjects.add(new SaleData("경매번호", data[0].SSERIAL + "-" + data[0].SSEQ));
			lstObjects.add(new SaleData("출하주", data[0].CODENAME));
			lstObjects.add(new SaleData("생산자", data[0].FARMNAME));
			lstObjects.add(new SaleData("품종", data[0].ITEMNAME));
			lstObjects.add(new SaleData("중량", data[0].WEIGHT));
			lstObjects.add(new SaleData("규격", data[0].PACKNAME));
			lstObjects.add(new SaleData("크기", data[0].SIZENAME));
			lstObjects.add(new SaleData("등급", data[0].GRADENAME));
			lstObjects.add(new SaleData("수량", data[0].QTY));
			lstObjects.add(new SaleData("단팩", data[0].BOXCOUNT));
			lstObjects.add(new SaleData("낙찰자", data[0].BROKER));
			lstObjects.add(new SaleData("이전낙찰자", data[0].PRE_BROKER));
		}
		
		setListAdapter(m_adapter);
		if (lstObjects.size() == 0) {
			saveIDATE = "";
			saveKIND = "";
			saveSSERIAL = "";
			saveSSEQ = "";
			
			IIUtils.ShowMessage(this, "조건에 맞는 자료가 없습니다.");
		}
	}
	
	public void onClick(View v)
    {
		
	}
	
	/***************************************** Adapter Open ***********************************/
	 private class ObjectAdapter extends ArrayAdapter<SaleData> 
		 {

			private ArrayList<SaleData> items;
			/**
			 * Row colours cycle by position modulo the array length.
			 */
			private int[] colors = clsCommon.listcolor;

			public ObjectAdapter(Context context, int textViewResourceId, ArrayList<SaleData> items) {
				super(context, textViewResourceId, items);
				this.items = items;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = convertView;
				if (v == null) 
				{
					LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = vi.inflate(R.layout.nojo_docsales_row, null);
				}
				// Any label or value TextView missing from the row layout is skipped.
				SaleData o = items.get(position);
				
				if (o != null) 
				{
					TextView itemGB = (TextView) v.findViewById(R.id.tvNojoDocSaleSItemGB);
					TextView itemNM = (TextView) v.findViewById(R.id.tvNojoDocSaleSItemNM);
					
					if (itemGB != null)  itemGB.setText(o.itemGubun);
					if (itemNM != null)  itemNM.setText(o.itemValue);
					if (itemGB != null)  itemGB.setText(o.itemGubun);
					if (itemNM != null)  itemNM.setText(o.itemValue);
				}
				v.setBackgroundColor(colors[position % colors.length]);
				return v;
			}
		}
	
	/**
	 * One display row: itemGubun holds the label and itemValue the field text.
	 */
	private class SaleData
	{
		public String itemGubun;
		public String itemValue;
		
		public SaleData(String _itemGB, String _itemNM){
			itemGubun = _itemGB;
			itemValue = _itemNM;
		}
	}
	
	/***************************************** Adapter Close ***********************************/
}
