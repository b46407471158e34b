/*
 * Shows a form for one broker mushroom order. It edits an existing record passed in the launching
 * Intent under "data" when the "modify" extra is true, and otherwise creates a new one. onCreate
 * fills the goods spinner through loadData, and each goods selection calls selectBrandName to
 * fetch the matching customers into the brand spinner; in edit mode initData also preselects the
 * stored goods and brand. onClick reads the goods and customers arrays by spinner position and
 * sends a register, modify or delete call to the service. backPage then hands the shown date back
 * to the caller. The goods and customers arrays and the position fields are state shared between
 * the spinner listeners and onClick.
 */
package kr.co.cyriro.jabroker;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import iien.utils.IIActivity;
import iien.utils.IIConst;
import iien.utils.IIUtils;

import java.util.ArrayList;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.R;
import kr.co.dorriro.transfer.BROKER_RST_MUSHROOMORDERM;
import kr.co.dorriro.transfer.CustomerEntity;
import kr.co.dorriro.transfer.GoodsEntity;
import kr.co.dorriro.transfer.SaleDate;
import kr.co.dorriro.transfer.clsService;

/**
 * 중도매인 주문서 등록/수정 폼
 * @see Android Form과 Activity 구현체를 만드는 클래스. IIActivitiy를 상속받아 처리
 */
public class BrokerMushroomOrderP extends IIActivity implements View.OnClickListener {
	/**
	 * Every order read and write in this activity goes through this one service client.
	 */
	private clsService DI = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://broker.example/BrokerService.asmx");

	/**
	 * Only ever set to true here, so the date listener always writes into tvIdate.
	 */
	private boolean isSearchDateFrom = true; // 날짜선택 영역

	private TextView tvIdate;

	private Spinner spItem;
	private Spinner spChulcode;
	private EditText etQty;
	private EditText etMemo;
	
	private EditText etVersion;
	private Button btnRegister;
	private Button btnDelete;
	private TextView tvTitle;

	/**
	 * True in edit mode. onClick uses it to choose between modify and register, and it is set to
	 * true after a successful register.
	 */
	private boolean flag;
	/**
	 * In edit mode this is parsed from the record. On register it is overwritten with the
	 * service's return value, and modify and delete send it as a string.
	 */
	private int serial; // 전표NO

	/**
	 * May be null in new mode; selectBrandName uses it to preselect the stored brand when it is
	 * present.
	 */
	BROKER_RST_MUSHROOMORDERM brm;

	private SaleDate saleDate;
	private CustomerEntity[] customers;
	private GoodsEntity[] goods;

	private GoodsEntity[] distinctGoods;

	private ArrayAdapter<String> adapterAuction2;

	/**
	 * Kept in step with the spinners by their listeners. customerPos indexes customers for the
	 * farm and brand names sent by onClick.
	 */
	private int goodPos=0,customerPos=0;
	/**
	 * Android Form이 처음 출력될 때 발생하는 이벤트
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.broker_mushroomorderp_act); // 사용하는 xml의 이름을 입력하면됨


		tvTitle = (TextView)findViewById(R.id.tvBrokerOrderTitle);
		
		tvIdate = (TextView) findViewById(R.id.tvBrokerMushroomOrderPIdate);
		tvIdate.setOnClickListener(this);
		// Disabled, so the date comes only from the passed sale date or from the edited record.
		tvIdate.setEnabled(false);

		spItem = (Spinner) findViewById(R.id.spBrokerMushroomOrderPItem);
		spChulcode = (Spinner) findViewById(R.id.spBrokerMushroomOrderPChulcode);

		etQty = (EditText) findViewById(R.id.etBrokerMushroomOrderPQty);
		etMemo = (EditText) findViewById(R.id.etBrokerMushroomOrderPMemo);

		btnRegister = (Button) findViewById(R.id.btBrokerMushroomOrderPRegister);
		btnRegister.setOnClickListener(this);
		btnDelete = (Button) findViewById(R.id.btBrokerOrderDelete);
		btnDelete.setOnClickListener(this);
		
		((TextView)findViewById(R.id.tvBrokerMushroomOrderPUser)).setText("사용자:" + IIConst.LoginUSERNAME);

		// Intent로부터 데이터를 전달 받음
		Intent intent = getIntent();
		// A missing "modify" extra reads as false, but getExtras() must not be null.
		this.flag = intent.getExtras().getBoolean("modify");
		this.saleDate = (SaleDate) intent.getSerializableExtra("saleDate");
		if(saleDate != null)
			tvIdate.setText(saleDate.saleDate);
		brm = (BROKER_RST_MUSHROOMORDERM) intent.getSerializableExtra("data");
		// loadData has to run before initData, because initData looks up the stored goods by index
		// in the loaded array.
		if(flag){
			loadData();
			initData(brm);
		}else{
			loadData();
			btnDelete.setVisibility(View.GONE);
		}
		spChulcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				customerPos = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// Each goods selection reloads the brand spinner with the customers for that goods entry.
		spItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				goodPos = position;
				selectBrandName(position);
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
	}
	public void loadData(){
		// Up to three attempts, stopping at the first non-null array. After three nulls goods
		// stays null and the spinner gets no adapter.
		for(int tries = 0; tries < 3; tries++){
			
			goods = DI.getSaleOrderGoods(GLOBAL.STORE_NO); //품목세부리스트를 불러옴. 
			if(goods != null)
				break;
		}
		ArrayList<String> list1 = new ArrayList<String>();
		if(goods != null && goods.length>0){
			for(GoodsEntity item : goods){
				String name = "";
				// Builds a label such as item name, weight with "kg" and state name, each joined
				// by "/ ". For a weight of "2" the middle part reads "2kg", and a non-empty bind
				// is appended as a fourth part.
				name = name.concat(item.itemName).concat("/ ").concat(item.weight).concat("kg").concat("/ ").concat(item.stateName);
				if(!item.bind.equals(""))
					name =  name.concat("/ ").concat(item.bind);
				list1.add(name);
			}
			// Adapter Bind
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
					this,
					android.R.layout.simple_spinner_item, list1);
			// The list is built in goods order, so a spinner position is also the goods index used
			// by selectBrandName and onClick.
			spItem.setAdapter(adapter1);
			adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		} else {
			list1.add("없음");
		}
		
		
		
	}
	

	/**
	 * Queries the customers that match the goods entry at this position by item, state, weight and
	 * bind. The position must be a valid index into goods.
	 */
	public void selectBrandName(int position){
		
		String weight = goods[position].weight;
		String state = goods[position].state;
		String item = goods[position].item;
		String bind = goods[position].bind;
		
		// Same three-attempt retry as loadData; if every attempt returns null, the brand spinner
		// keeps its previous adapter.
		for(int tries = 0; tries < 3; tries++){
			customers = DI.getSaleOrderCustomer(item,state,weight,bind);
			if(customers != null)
				break;
		}
		ArrayList<String> list = new ArrayList<String>();
		if(customers != null){
		
			
			for(CustomerEntity customer :  customers){
				list.add(customer.brandName);
			}
			
			// A new adapter replaces the previous brand list on every call, in customers order, so
			// positions match customers indices.
			adapterAuction2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
					list);
			spChulcode.setAdapter(adapterAuction2);
			adapterAuction2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			if(customers != null){
				// In edit mode the first customer whose chulCode and brandName both match the
				// record is selected. With no match the spinner stays at its first entry.
				if(brm != null){
					for(int i=0;i<customers.length;i++){
						if(customers[i].chulCode.equals(brm.CODE) && customers[i].brandName.equals(brm.BRAND_NAME)){
							spChulcode.setSelection(i);
							break;
						}
					}
				}
			}
		} else {
			list.add("없음");
			
		}
		
	}

	/**
	 * Puts the form into edit mode and copies the record's fields into the controls.
	 */
	private void initData(BROKER_RST_MUSHROOMORDERM brm){
		tvTitle.setText("주문서수정");
		btnRegister.setText("수정");
		btnDelete.setText("삭제");
		// SERIAL must be numeric, or parseInt throws.
		this.serial = Integer.parseInt(brm.SERIAL);
		// IDATE is read as an 8-character yyyyMMdd value and shown as yyyy-MM-dd, the form onClick
		// strips back. A shorter value throws.
		String date = brm.IDATE.substring(0,4) + "-" +
				 brm.IDATE.substring(4,6) + "-" +
				 brm.IDATE.substring(6,8);
		tvIdate.setText(date);
		if(goods != null){
			for(int i=0;i< goods.length;i++){
				// A goods entry matches only when all four keys are equal, and the first match
				// wins. With no match the goods spinner keeps its default item.
				if(goods[i].item.equals(brm.ITEM) && goods[i].state.equals(brm.STATE) && goods[i].weight.equals(brm.WEIGHT)&& goods[i].bind.equals(brm.BIND)){
					spItem.setSelection(i);
					// 브랜드 리스트를 선택
					selectBrandName(i);
					

					break;
				}
			}
		}
		etQty.setText(brm.QTY);
		etMemo.setText(brm.MEMO);
	}
	/**
	 * 날짜선택 Dialog
	 */
	private void IphDateDialog() {

		// monthOfYear is zero-based, so 1 is added; month index 2 and day 5 give "-03-05" through
		// the %02d padding.
		DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int years, int monthOfYear,
					int dayOfMonth) {
				if (isSearchDateFrom) {
					tvIdate.setText(String.format("%d-%02d-%02d", years,
							monthOfYear + 1, dayOfMonth));
				}
			}
		};
		TextView current = (isSearchDateFrom) ? tvIdate
				: tvIdate;
		// The current text must be in yyyy-MM-dd form, because each part is parsed as an int and
		// the month is reduced by one for the picker.
		String curDate = current.getText().toString();
		String[] arrCurDate = curDate.split("-");

		DatePickerDialog alert = new DatePickerDialog(this, dateListener,
				Integer.parseInt(arrCurDate[0]),
				Integer.parseInt(arrCurDate[1]) - 1,
				Integer.parseInt(arrCurDate[2]));

		alert.show();

	}

	/**
	 * 버튼을 클릭할 때 발생하는 이벤트를 처리
	 * @see OnClickListner를 implements하면, onClick(View v)에서 클릭이 발생한 버튼의 View 오브젝트를 인수로 한다.
	 * 이 때 각 View들을 비교하여 어떤 컨트롤이 클릭 되었는지 확인할 수 있다.
	 */
	public void onClick(View v) {
		
		// For an ArrayAdapter the selected item id equals the position, so it indexes goods
		// directly. Empty strings are sent when goods is null or empty.
		String item = goods!=null && goods.length>0?goods[(int)spItem.getSelectedItemId()].item:"";
		String weight = goods!=null && goods.length>0?goods[(int)spItem.getSelectedItemId()].weight:"";
		String state = goods!=null && goods.length>0?goods[(int)spItem.getSelectedItemId()].state:"";
		String bind = goods!=null && goods.length>0?goods[(int)spItem.getSelectedItemId()].bind:"";

		// Farm and brand names use customerPos while chulCode uses the spinner's selected id; both
		// come from the same brand selection.
		String farmName = customers!=null && customers.length>0?customers[customerPos].farmName:"";
		String brandName = customers!=null && customers.length>0?customers[customerPos].brandName:"";
		String chulCode = customers!=null && customers.length>0?customers[(int)spChulcode.getSelectedItemId()].chulCode:"";

		// Strips the dashes, so yyyy-MM-dd becomes the 8-digit yyyyMMdd sent to the service.
		String idate = tvIdate.getText().toString().replace("-", ""); // 날짜
		String qty = etQty.getText().toString().trim(); // 수량
		String memo = etMemo.getText().toString().trim(); // 특기사항

		String code = GLOBAL.LOGINUSERCODE;
		String uid = IIConst.LOGINUSERID;
		String division = Integer.toString(GLOBAL.BROKERCLASS);
		String kind = GLOBAL.KIND;

		Integer broker = GLOBAL.BROKERCLASS;

		// A date tap still goes on to the button checks below, which do not match the date view.
		if (v == tvIdate) {
			// 검색 시작일자 Dialog
			isSearchDateFrom = true;
			IphDateDialog();
		}
		if (v == btnRegister) { // 등록/수정 버튼
			// Only the date and the quantity are checked for emptiness; the quantity is sent as
			// text without numeric validation.
			if (tvIdate.getText().toString().trim().length() == 0) {
				IIUtils.ShowMessage(this, "날짜를 선택하세요!");
				tvIdate.requestFocus();
				return;
			}
			if (etQty.getText().toString().trim().length() == 0) {
				IIUtils.ShowMessage(this, "수량을 입력하세요!");
				etQty.requestFocus();
				return;
			}

			if (flag) { // 수정
				int result = DI.setBrokerOrderModify(Integer.toString(serial),
						idate, item, qty, weight, memo, code, uid, farmName,
						brandName, state, chulCode, bind);
				// The modify call reports success with 0; any other value shows the error message
				// and keeps the form open.
				if (result == 0) {
					IIUtils.ShowMessageLong(this, "주문서 수정 완료");
					backPage();
				} else {
					IIUtils.ShowMessageLong(this, "주문서 수정 오류");
				}

			} else { // 등록

				serial = DI.setBrokerMushroomOrderP(idate, item, qty,
						memo, code, uid, weight, broker, farmName, brandName,
						division, chulCode, kind, state, bind);
				// Any serial of 0 or more counts as a successful registration.
				if (serial > -1) {
					flag = true;
					IIUtils.ShowMessageLong(this, "주문서 작성 완료");
					backPage();
				} else {
					IIUtils.ShowMessageLong(this, "주문서 등록 오류");
				}

			}

		} else if (v == btnDelete) { // 삭제 버튼

			// Deletes by the serial loaded in initData, so this only makes sense in edit mode, the
			// only mode where the button is visible.
			int result = DI.setBrokerOrderDelete(Integer.toString(serial),
					idate, code);
			if (result == 0) {
				IIUtils.ShowMessageLong(this, "주문서 삭제 완료");
				backPage();
			} else {
				IIUtils.ShowMessageLong(this, "주문서 삭제 오류");
			}
		}

	}

	/**
	 * Returns result code 201 with the shown date, so the caller can refresh for that date, and
	 * then closes the form.
	 */
	public void backPage() {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("date", tvIdate.getText().toString());
		setResult(201, returnIntent);
		finish();
	}
	


	

}
