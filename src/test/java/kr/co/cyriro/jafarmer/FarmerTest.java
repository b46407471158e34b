/*
 * Logs in as farmer01 and runs the Farmer shipment history and settlement searches with their
 * default fields, then checks the settlement detail of a tapped row. Row fields are read by
 * reflection through ChulhaTest.field.
 */
package kr.co.cyriro.jafarmer;

import static kr.co.cyriro.jachulha.ChulhaTest.field;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kr.co.cyriro.AppTest;
import kr.co.cyriro.R;

public class FarmerTest extends AppTest {

	static FarmerMenu menu() {
		return next(login(R.id.btn_farmermenu, FarmerLogin.class, "farmer01", "1111"), FarmerMenu.class);
	}

	@Test
	public void shipmentHistorySearchesTheFarmersLots() throws Exception {
		FarmerMenu menu = menu();
		tap(menu, 0);
		FarmerShipmentHistoryM search = next(menu, FarmerShipmentHistoryM.class);
		// Searched with the screen's default criteria; nothing is typed.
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
		// The search button is found under the Chulha settlement id.
		search.findViewById(R.id.btChulhaSettlementMSearch).performClick();
		assertEquals(1, search.getListAdapter().getCount()); // today's lot of shipper C001
		tap(search, 0);
		FarmerSettlementS detail = next(search, FarmerSettlementS.class);
		assertEquals("", detail.FromExtra.getString("kind")); // Log.v throws on a null kind on a device
		// The detail repeats the serial in row 1 and shows the farm name 정농가 in row 3.
		assertEquals("00101-1", field(detail, 1, "itemValue"));
		assertEquals("정농가", field(detail, 3, "itemValue"));
	}
}
