/*
 * Covers the broker side against standIns: login input checks and order rights, searches that go
 * from a menu row to a list and then to a tapped detail, and screens no menu opens, started
 * directly with their extras. Every test logs in through MainMenu first, so directly started
 * screens run after that login. Expected counts and texts come from the rows standIns hold, with
 * dates relative to today; results searched from defaultDay depend on the hour of the run.
 */
package kr.co.cyriro.jabroker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import kr.co.cyriro.AppTest;
import kr.co.cyriro.R;
import kr.co.cyriro.jaemploy.EmployLogin;
import kr.co.cyriro.jaemploy.OrderSheet;

/** The broker's (농협) login, searches and details, and the screens no menu opens, against the stand-ins. */
public class BrokerTest extends AppTest {

	static BrokerMenu loginMenu(String id, String password) {
		// A refused login starts no screen, so next would fail on the missing intent.
		return next(login(R.id.btn_brokermenu, BrokerLogin.class, id, password), BrokerMenu.class);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Sets a date range as the date pickers would, and presses 조회. */
	static void search(Activity a, int from, int to, String fromDay, String toDay, int button) {
		((TextView) a.findViewById(from)).setText(fromDay);
		((TextView) a.findViewById(to)).setText(toDay);
		// The fields were set directly, without the pickers, so the texts must already be in the
		// yyyy-MM-dd form day() gives before the button is pressed.
		a.findViewById(button).performClick();
	}

	static <T extends Activity> T start(Class<T> type, String... extras) {
		Intent intent = new Intent();
		// Extras come as key and value pairs; an odd count throws on the missing value, and none
		// at all starts the screen with a bare intent.
		for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void loginChecksItsInputAndShowsOrdersOnlyWithOrderRights() {
		BrokerLogin login = login(R.id.btn_brokermenu, BrokerLogin.class, "", "1111");
		assertEquals("아이디를 입력하세요!", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.edtid)).setText("broker01");
		((EditText) login.findViewById(R.id.edtpassword)).setText("");
		login.findViewById(R.id.btnlogin).performClick();
		assertEquals("패스워드를 입력하세요!", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.edtpassword)).setText("2222");
		login.findViewById(R.id.btnlogin).performClick();
		assertEquals("아이디, 패스워드를 확인하세요!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());

		((EditText) login.findViewById(R.id.edtpassword)).setText("1111");
		login.findViewById(R.id.btnlogin).performClick();
		BrokerMenu menu = next(login, BrokerMenu.class);
		// broker01 gets four menu rows, the last being order entry, while broker02 gets three, so
		// order rights show as the extra row.
		assertEquals(4, menu.getListAdapter().getCount());
		assertEquals("◎ 주문서 등록", menu.getListAdapter().getItem(3));
		((EditText) login.findViewById(R.id.edtid)).setText("broker02");	// Back to the same login screen
		((EditText) login.findViewById(R.id.edtpassword)).setText("2222");
		login.findViewById(R.id.btnlogin).performClick();
		assertEquals(3, next(login, BrokerMenu.class).getListAdapter().getCount());
	}

	@Test
	public void bidHistorySearchesARangeAndOpensTheTappedRow() {
		BrokerMenu menu = loginMenu("broker01", "1111");
		tap(menu, 0);
		BrokerBidHistoryM m = next(menu, BrokerBidHistoryM.class);
		search(m, R.id.tvBrokerBidHistoryMIdateS, R.id.tvBrokerBidHistoryMIdateE, day(-1), day(0),
				R.id.btBrokerBidHistoryMSearch);
		assertEquals(3, m.getListAdapter().getCount());
		assertEquals("00012", text(m, 2, R.id.tvBrokerBidHistoryMSserial));
		tap(m, 2);
		BrokerBidHistoryS s = next(m, BrokerBidHistoryS.class);
		// Detail rows are read by position, so a change in the order of the detail fields moves
		// these checks.
		assertEquals(13, s.getListAdapter().getCount());
		assertEquals("00012-2", text(s, 2, R.id.tvBrokerBidHistorySItemNM));
		assertEquals("새송이", text(s, 4, R.id.tvBrokerBidHistorySItemNM));
		assertEquals("B001", text(s, 12, R.id.tvBrokerBidHistorySItemNM));
	}

	@Test
	public void settlementSearchesARangeAndOpensTheTappedRow() {
		BrokerMenu menu = loginMenu("broker01", "1111");
		tap(menu, 1);
		BrokerSettlementM m = next(menu, BrokerSettlementM.class);
		assertEquals(defaultDay(), text(m, R.id.tvBrokerSettlementMIdateS));
		search(m, R.id.tvBrokerSettlementMIdateS, R.id.tvBrokerSettlementMIdateE, day(-1), day(-1),
				R.id.btBrokerSettlementMSearch);
		assertEquals(1, m.getListAdapter().getCount());
		assertEquals("30000", text(m, 0, R.id.tvBrokerSettlementMAmt));
		tap(m, 0);
		BrokerSettlementS s = next(m, BrokerSettlementS.class);
		// The first detail row shows the sale day without dashes, so day(-1) is compared with them
		// removed.
		assertEquals(day(-1).replace("-", ""), text(s, 0, R.id.tvBrokerSettlementSItemNM));
		assertEquals("00011-1", text(s, 1, R.id.tvBrokerSettlementSItemNM));
		assertEquals("정농가", text(s, 3, R.id.tvBrokerSettlementSItemNM));
	}

	@Test
	public void distributionLedgerSearchesFromItsDefaultDay() {
		BrokerMenu menu = loginMenu("broker01", "1111");
		tap(menu, 2);
		BrokerDistributionContractSheetM m = next(menu, BrokerDistributionContractSheetM.class);
		assertEquals(defaultDay(), text(m, R.id.tvBrokerDistributionContractSheetMIdateS));
		m.findViewById(R.id.btBrokerDistributionContractSheetMSearch).performClick();
		// The default search covers defaultDay; when that is today two rows are expected,
		// otherwise one.
		assertEquals(defaultDay().equals(day(0)) ? 2 : 1, m.getListAdapter().getCount());
		search(m, R.id.tvBrokerDistributionContractSheetMIdateS, R.id.tvBrokerDistributionContractSheetMIdateE, day(0),
				day(0), R.id.btBrokerDistributionContractSheetMSearch);
		assertEquals("3", text(m, 0, R.id.tvBrokerDistributionContractSheetMPlt_tot));
		assertEquals("플라스틱상자", text(m, 1, R.id.tvBrokerDistributionContractSheetMPlt_name));
	}

	@Test
	public void depositListAndItemHistoryWorkWhenStartedDirectly() {
		// The menu is not used; the login only has to come before the directly started screens.
		loginMenu("broker01", "1111");
		BrokerDepositListM deposits = start(BrokerDepositListM.class);
		deposits.findViewById(R.id.btBrokerDepositListMSearch).performClick();
		assertEquals(1, deposits.getListAdapter().getCount());
		assertEquals("11800", text(deposits, 0, R.id.tvBrokerDepositListMJamt));
		// The detail takes its lot from the idate, sserial and sseq extras, with idate in compact
		// form without dashes.
		BrokerDepositListS deposit = start(BrokerDepositListS.class, "idate", day(0).replace("-", ""), "sserial", "00012", "sseq", "2");
		assertEquals("00012-2", text(deposit, 1, R.id.tvBrokerDepositListSItemNM));
		assertEquals("푸른농장", text(deposit, 3, R.id.tvBrokerDepositListSItemNM));

		BrokerBidHistoryByItemM byItem = start(BrokerBidHistoryByItemM.class);
		assertEquals(defaultDay(), text(byItem, R.id.tvBrokerBidHistoryByItemMIdateS));
		search(byItem, R.id.tvBrokerBidHistoryByItemMIdateS, R.id.tvBrokerBidHistoryByItemMIdateE, day(0),
				day(0), R.id.btBrokerBidHistoryByItemMSearch);
		assertEquals(2, byItem.getListAdapter().getCount());
		assertEquals("새송이", text(byItem, 0, R.id.tvBrokerBidHistoryByItemMItemname));
		assertEquals("40000", text(byItem, 0, R.id.tvBrokerBidHistoryByItemMAmt));
	}

	@Test
	public void reservationRegistersWithTheBrokersItemAndListsIt() {
		loginMenu("broker01", "1111");
		BrokerReservationM m = start(BrokerReservationM.class);
		m.findViewById(R.id.btBrokerReservationMRegister).performClick();
		BrokerReservationP p = next(m, BrokerReservationP.class);
		// The item spinner is expected to open at position 1.
		assertEquals(1, ((Spinner) p.findViewById(R.id.spBrokerReservationPItem)).getSelectedItemPosition());
		((EditText) p.findViewById(R.id.etBrokerReservationPQty)).setText("12");
		p.findViewById(R.id.btBrokerReservationPRegister).performClick();
		assertEquals("주문서 작성 완료", ShadowToast.getTextOfLatestToast());
		search(m, R.id.tvBrokerReservationMIdateS, R.id.tvBrokerReservationMIdateE, day(-1), day(0),
				R.id.btBrokerReservationMSearch);
		// The new reservation joins the one already held, as row 1 with its item code and
		// quantity.
		assertEquals(2, m.getListAdapter().getCount());
		assertEquals("70109", text(m, 1, R.id.tvBrokerReservationMtvItem));
		assertEquals("12", text(m, 1, R.id.tvBrokerReservationMtvQty));
	}

	@Test
	public void distributionDetailAndTheSettlementClonesWorkWhenStartedDirectly() {
		loginMenu("broker01", "1111");
		// One set of lot extras, key then value, goes to both detail screens; the
		// DistributionContractSheet screens use the settlement screens' view ids.
		String[] lot = { "idate", day(-1).replace("-", ""), "broker", "B001", "sserial", "00011", "sseq", "1" };
		assertEquals("00011-1", text(start(BrokerDistributionContractSheetS.class, lot), 1, R.id.tvBrokerDistributionContractSheetSItemNM));
		assertEquals("00011-1", text(start(DistributionContractSheetS.class, lot), 1, R.id.tvBrokerSettlementSItemNM));

		DistributionContractSheetM m = start(DistributionContractSheetM.class);
		assertEquals(defaultDay(), text(m, R.id.tvBrokerSettlementMIdateS));
		m.findViewById(R.id.btBrokerSettlementMSearch).performClick();
		assertEquals(defaultDay().equals(day(0)) ? 2 : 1, m.getListAdapter().getCount());
	}

	@Test
	public void employeeOrderSheetListsEveryBrokersOrders() {
		login(R.id.btn_employmenu, EmployLogin.class, "emp01", "1111");
		OrderSheet sheet = start(OrderSheet.class);
		search(sheet, R.id.tvBrokerMushroomOrderMIdateS, R.id.tvBrokerMushroomOrderMIdateE, day(0), day(1),
				R.id.btBrokerMushroomOrderMSearch);
		assertEquals(3, sheet.getListAdapter().getCount());
		assertEquals("마감", text(sheet, 0, R.id.tvBrokerOrderConfirm));
		assertEquals("푸른팽이", text(sheet, 2, R.id.tvBrokerMushroomOrderMtvChulcode));
		ListView l = sheet.getListView();
		// As in the order list, row 0's view is recycled for row 1, whose confirm text must come
		// back empty.
		assertEquals("", ((TextView) sheet.getListAdapter().getView(1, l.getAdapter().getView(0, null, l), l)
				.findViewById(R.id.tvBrokerOrderConfirm)).getText().toString());
	}
}
