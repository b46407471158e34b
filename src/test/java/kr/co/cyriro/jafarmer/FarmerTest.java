package kr.co.cyriro.jafarmer;

import static kr.co.cyriro.jachulha.ChulhaTest.field;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import kr.co.cyriro.AppTest;
import kr.co.cyriro.R;
import kr.co.cyriro.jachulha.ChulhaSettlementS;

public class FarmerTest extends AppTest {

	static FarmerMenu menu() {
		return next(login(R.id.btn_farmermenu, FarmerLogin.class, "farmer01", "1111"), FarmerMenu.class);
	}

	@Test
	public void shipmentHistorySearchesTheFarmersLots() throws Exception {
		FarmerMenu menu = menu();
		tap(menu, 0);
		FarmerShipmentHistoryM search = next(menu, FarmerShipmentHistoryM.class);
		search.findViewById(R.id.btFarmerShipmentHistoryMSearch).performClick();
		assertEquals(1, search.getListAdapter().getCount()); // today's lot of F001, not F002's
		assertEquals("사과(부사)", field(search, 0, "ITEMNAME"));
	}

	@Test
	public void settlementFromTheMenuSearchesAndOpensTheTappedRow() throws Exception {
		FarmerMenu menu = menu();
		assertEquals("◎ 정산내역 조회", menu.getListAdapter().getItem(1));
		tap(menu, 1);
		FarmerSettlementM search = next(menu, FarmerSettlementM.class);
		search.findViewById(R.id.btChulhaSettlementMSearch).performClick();
		assertEquals(1, search.getListAdapter().getCount()); // today's lot of shipper C001
		tap(search, 0);
		ChulhaSettlementS detail = next(search, ChulhaSettlementS.class);
		assertEquals("", detail.FromExtra.getString("kind")); // Log.v throws on a null kind on a device
		assertEquals("00101-1", field(detail, 1, "itemValue"));
		assertEquals("정농가", field(detail, 3, "itemValue"));
	}

	@Test
	public void settlementDetailWorksWhenStartedDirectly() throws Exception {
		menu();
		Intent intent = new Intent().putExtra("idate", "20160315").putExtra("kind", "1").putExtra("sserial", "00301").putExtra("sseq", "1");
		FarmerSettlementS detail = Robolectric.buildActivity(FarmerSettlementS.class, intent).setup().get();
		assertEquals(12, detail.getListAdapter().getCount());
		assertEquals("00301-1", field(detail, 1, "itemValue"));
		assertEquals("300000", field(detail, 11, "itemValue"));
	}
}
