/*
 * Searches RST_DOCSALEM records by date range, kind, serial range and farm name, and lists them.
 * The two date texts open a date picker, and isSearchDateFrom, set in onClick just before
 * IphDateDialog, decides which text the dialog reads and writes. The search button sends the dates
 * without hyphens and the kind as the spinner position plus one to DI.getDocSaleM. It then refills
 * lstObjects, which ObjectAdapter displays. Tapping a row splits its SSERIAL at the last hyphen
 * and opens DocSaleS with the date, kind, serial and sequence.
 */
package kr.co.cyriro.jaemploy;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import iien.utils.IIConst;
import iien.utils.IIListActivity;
import iien.utils.IIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kr.co.dorriro.transfer.RST_DOCSALEM;
import kr.co.dorriro.transfer.clsService;

public class DocSaleM extends IIListActivity implements View.OnClickListener {
	private Button btSearch;
	private TextView tvIdateS;
	private TextView tvIdateE;
	private EditText etSerialS;
	private EditText etSerialE;
	private EditText etFarmName;
	private Spinner spKind;
	
	private clsService			DI = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://api.example/JAServiceEmploy.asmx");
	/**
	 * Shared between onClick, IphDateDialog and the dialog listener; true means the start date is
	 * being edited.
	 */
	private boolean				isSearchDateFrom = true;

	private ArrayList<RST_DOCSALEM> 	lstObjects = new ArrayList<RST_DOCSALEM>();
	private ObjectAdapter				m_adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.docsalem_act);
		
		btSearch = (Button) findViewById(R.id.btDocSaleMSearch);
		btSearch.setOnClickListener(this);
		tvIdateS = (TextView) findViewById(R.id.tvDocSaleMIdateS);
		tvIdateS.setOnClickListener(this);
		tvIdateE = (TextView) findViewById(R.id.tvDocSaleMIdateE);
		tvIdateE.setOnClickListener(this);
		spKind = (Spinner) findViewById(R.id.spDocSaleMKind);
		etSerialS = (EditText) findViewById(R.id.etDocSaleMSerialS);
		etSerialE = (EditText) findViewById(R.id.etDocSaleMSerialE);
		etFarmName = (EditText) findViewById(R.id.etDocSaleMFarmName);
		
		TextView tvUser = (TextView) findViewById(R.id.tvDocSaleMUser);
		tvUser.setText("사용자:"+IIConst.LoginUSERNAME);
		
		// Both date texts start at today in yyyy-MM-dd, the exact format that IphDateDialog splits
		// and parses back.
		String tmpStr = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(new Date());
		tvIdateS.setText(tmpStr);
		tvIdateE.setText(tmpStr);
		
		LoadData();
		// Built after LoadData over the still-empty lstObjects; it is first attached on the first
		// search.
		m_adapter = new ObjectAdapter(DocSaleM.this, R.layout.docsalem_row, lstObjects);
	}
	
	public void LoadData() {
		ArrayList<String> kindsdata = new ArrayList<String> ();
		kindsdata.add("과일");
		kindsdata.add("채소");

		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, kindsdata);
		spKind.setAdapter(spinnerArrayAdapter);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The login value "2210" preselects position 1, and any other value preselects position 0.
		if (IIConst.LoginBUSEO.equals("2210")) { //채소
			spKind.setSelection(1);
				
		}
		else {
			spKind.setSelection(0);
					
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v == tvIdateS) {
			isSearchDateFrom = true;
			IphDateDialog();
		}
		else if (v == tvIdateE) {
			isSearchDateFrom = false;
			IphDateDialog();
		}
		else if (v == btSearch) {
			RST_DOCSALEM[]		objects = null;
			
			// Removing the hyphens sends the displayed yyyy-MM-dd text as yyyyMMdd.
			String idateS = tvIdateS.getText().toString().replace("-", "");
			String idateE = tvIdateE.getText().toString().replace("-", "");
			// The position is shifted to be 1-based, so the first entry sends "1" and the second
			// sends "2".
			String kind = String.valueOf(spKind.getSelectedItemId() + 1);
			String serialS = etSerialS.getText().toString().trim();
			String serialE = etSerialE.getText().toString().trim();
			String farmName = etFarmName.getText().toString().trim();
			objects = DI.getDocSaleM(idateS, idateE, kind, serialS, serialE, farmName);
			
			// Clearing before the null check means a failed or empty search shows an empty list,
			// not stale rows.
			lstObjects.clear();
			if (objects != null && objects.length >= 1) {
				for (int i = 0; i < objects.length; i++) {
					lstObjects.add(objects[i]);
				}
			}
			
			// Re-attaching the same adapter makes the ListView read the refilled lstObjects.
			setListAdapter(m_adapter); // 리스트뷰에 어댑터 설정
			
			if (lstObjects.size() == 0) {
				IIUtils.ShowMessage(DocSaleM.this, "조건에 맞는 자료가 없습니다.");
			}
		}
	}
	/**
	 * Opens a picker that starts on the date currently shown in the text chosen by
	 * isSearchDateFrom, and writes the chosen date back in yyyy-MM-dd.
	 */
	private void IphDateDialog() {
		DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				if (isSearchDateFrom) {
					// The picker's month is zero-based, hence the +1; picking a start date also
					// resets the end date to the same day.
					tvIdateS.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
					tvIdateE.setText(tvIdateS.getText().toString());
				}
				else {
					tvIdateE.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
				}
			}
		};
		TextView tvSrcDate = isSearchDateFrom ? tvIdateS : tvIdateE;
		String[] selectedDates = tvSrcDate.getText().toString().split("-");
		// split gives year, month and day; the month is shifted back to zero-based, and parseInt
		// throws if the text is not in yyyy-MM-dd form.
		DatePickerDialog dateDialog = new DatePickerDialog(this, mDateSetListener, Integer.parseInt(selectedDates[0]), Integer.parseInt(selectedDates[1]) - 1, Integer.parseInt(selectedDates[2]));
		dateDialog.show();
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		RST_DOCSALEM o = lstObjects.get(position);
		
		String sserial = "";
		String seq = "";
		// For "12-34-5" idx is 5, giving sserial "12-34" and seq "5"; idx below 1 covers no hyphen
		// (-1) or a leading hyphen (0), where the whole value is kept and seq becomes "0".
		int idx = o.SSERIAL.lastIndexOf("-");
		if (idx < 1) {
			sserial = o.SSERIAL;
			seq = "0";
		}
		else {
			sserial = o.SSERIAL.substring(0, idx);
			seq = o.SSERIAL.substring(idx+1);
		}
		// Passes the values to DocSaleS as name/value pairs under the keys idate, kind, sserial
		// and sseq.
		IIUtils.ShowForm(DocSaleM.this,	DocSaleS.class, true, 100,
				"idate", o.IDATE,
				"kind", o.KIND,
				"sserial", sserial,
				"sseq", seq);
	}

	private class ObjectAdapter extends ArrayAdapter<RST_DOCSALEM> {
		/**
		 * Same list object as lstObjects, so positions match the latest search result.
		 */
		private ArrayList<RST_DOCSALEM> items;
		private int[] colors = clsCommon.listcolor;
		public ObjectAdapter(Context context, int textViewResourceId, ArrayList<RST_DOCSALEM> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			
			// New rows are inflated only when no recycled row is given; recycled rows have their
			// texts overwritten below.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.docsalem_row, null);
			}
			
			RST_DOCSALEM o = items.get(position);
			
			// Each view lookup is null-checked, so the row layout may leave out any field.
			if (o != null) {
				TextView tvIdate = (TextView) v.findViewById(R.id.tvDocSaleMIdate);
				TextView tvSserial = (TextView) v.findViewById(R.id.tvDocSaleMSserial);
				TextView tvCodename = (TextView) v.findViewById(R.id.tvDocSaleMCodename);
				TextView tvFarmname = (TextView) v.findViewById(R.id.tvDocSaleMFarmname);
				TextView tvItemname = (TextView) v.findViewById(R.id.tvDocSaleMItemname);
				TextView tvWeight = (TextView) v.findViewById(R.id.tvDocSaleMWeight);
				TextView tvQty = (TextView) v.findViewById(R.id.tvDocSaleMQty);
				TextView tvCost = (TextView) v.findViewById(R.id.tvDocSaleMCost);
				
				if (tvIdate != null) tvIdate.setText(o.IDATE);
				if (tvSserial != null) tvSserial.setText(o.SSERIAL);
				if (tvCodename != null) tvCodename.setText(o.CODENAME);
				if (tvFarmname != null) tvFarmname.setText(o.FARMNAME);
				if (tvItemname != null) tvItemname.setText(o.ITEMNAME);
				if (tvWeight != null) tvWeight.setText(o.WEIGHT);
				if (tvQty != null) tvQty.setText(o.QTY);
				if (tvCost != null) tvCost.setText(o.COST);
			}
			
			// Cycles the colors by position, so with two colors even rows get the first and odd
			// rows get the second.
			v.setBackgroundColor(colors[position % colors.length]);
			return v;
		}		
	}
}
