/*
 * Drives the order list and order form against the data in standIns: the broker adds, changes and
 * deletes an order, a closed order cannot be opened, and the employee gets the same list
 * read-only. Two tests change the SQL tables first, closing entry for the whole day or removing
 * the sale date and dropping tables, and check which screens still open. The helpers keep the
 * steps in order: open the list, open the form and let its posted work run, then press a form
 * button and hand the result back.
 */
package kr.co.cyriro.jabroker;

import static kr.co.cyriro.jabroker.BrokerTest.loginMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import kr.co.cyriro.AppTest;
import kr.co.cyriro.R;
import kr.co.cyriro.jaemploy.EmployLogin;
import kr.co.cyriro.jaemploy.EmployMenu2;

/** 주문서: the broker's orders (register, modify, delete, no-entry hours) and the employee's read-only list. */
public class BrokerOrderTest extends AppTest {

	static BrokerMushroomOrderM orders() {
		// Row 3 of broker01's four-row menu opens the order list.
		BrokerMenu menu = loginMenu("broker01", "1111");
		tap(menu, 3);
		return next(menu, BrokerMushroomOrderM.class);
	}

	/** Opens the order form that {@code m} started, with its spinners' selections delivered. */
	static BrokerMushroomOrderP form(BrokerMushroomOrderM m) {
		BrokerMushroomOrderP p = next(m, BrokerMushroomOrderP.class);
		// Idling runs the selection callbacks the spinners posted, so their values are in place
		// before the test reads them.
		shadowOf(Looper.getMainLooper()).idle();
		return p;
	}

	/** Presses a button of the form and hands its result back to the list, as finishing it does. */
	static void press(BrokerMushroomOrderM m, BrokerMushroomOrderP p, int button, String toast) {
		p.findViewById(button).performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		// Handing the result back lets the list react as after the form finished, so its rows can
		// be checked next.
		shadowOf(m).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
	}

	@Test
	public void registeredOrderIsListedThenModifiedAndDeleted() {
		BrokerMushroomOrderM m = orders();
		// Two orders exist at the start; the new one is expected as the third row, position 2.
		assertEquals(2, m.getListAdapter().getCount());
		m.findViewById(R.id.btBrokerMushroomOrderMRegister).performClick();
		BrokerMushroomOrderP p = form(m);
		// A new order defaults to tomorrow.
		assertEquals(day(1), BrokerTest.text(p, R.id.tvBrokerMushroomOrderPIdate));
		assertEquals(3, ((Spinner) p.findViewById(R.id.spBrokerMushroomOrderPItem)).getCount());
		assertEquals("푸른팽이", ((Spinner) p.findViewById(R.id.spBrokerMushroomOrderPChulcode)).getSelectedItem());
		((EditText) p.findViewById(R.id.etBrokerMushroomOrderPQty)).setText("5");
		press(m, p, R.id.btBrokerMushroomOrderPRegister, "주문서 작성 완료");
		assertEquals(3, m.getListAdapter().getCount());
		assertEquals("팽이", text(m, 2, R.id.tvBrokerMushroomOrderMtvItem));
		assertEquals("푸른팽이", text(m, 2, R.id.tvBrokerMushroomOrderMtvChulcode));
		assertEquals("5", text(m, 2, R.id.tvBrokerMushroomOrderMtvQty));

		tap(m, 2);
		p = form(m);
		assertEquals("5", ((EditText) p.findViewById(R.id.etBrokerMushroomOrderPQty)).getText().toString());
		((EditText) p.findViewById(R.id.etBrokerMushroomOrderPQty)).setText("7");
		press(m, p, R.id.btBrokerMushroomOrderPRegister, "주문서 수정 완료");
		assertEquals("7", text(m, 2, R.id.tvBrokerMushroomOrderMtvQty));

		tap(m, 2);
		press(m, form(m), R.id.btBrokerOrderDelete, "주문서 삭제 완료");
		assertEquals(2, m.getListAdapter().getCount());
	}

	@Test
	public void closedOrderStaysClosedAndItsRowIsNotReusedAsClosed() {
		BrokerMushroomOrderM m = orders();
		tap(m, 0);
		assertEquals("마감", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(m).getNextStartedActivity());
		ListView l = m.getListView();
		// Row 0's view is built first and passed as the recycled view for row 1, so a closed
		// marker left on it would show on the open row.
		View closed = l.getAdapter().getView(0, null, l);
		assertEquals("마감", text(m, 0, R.id.tvBrokerOrderConfirm));
		assertEquals("", ((android.widget.TextView) l.getAdapter().getView(1, closed, l).findViewById(R.id.tvBrokerOrderConfirm)).getText().toString());
	}

	@Test
	public void registeringIsRefusedInTheNoEntryHours() throws Exception {
		// A no-entry window spanning the whole day puts any current time inside it.
		standIns.soap.db.createStatement().execute("UPDATE SALE_DATE SET NO_ENTRY_S = '00:00:00', NO_ENTRY_E = '23:59:59'");
		BrokerMushroomOrderM m = orders();
		m.findViewById(R.id.btBrokerMushroomOrderMRegister).performClick();
		assertEquals("입력시간 마감( 23:59이후 입력가능)", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(m).getNextStartedActivity());
	}

	@Test
	public void withoutASaleDateGoodsOrShippersTheOrderScreensStillOpen() throws Exception {
		java.sql.Statement db = standIns.soap.db.createStatement();
		db.execute("DELETE FROM SALE_DATE");
		// Without a sale date row and without SALE_CUSTOMER, adding is refused, yet an existing
		// order still opens with its three items; with SALE_GOODS dropped too, it can still be
		// deleted.
		db.execute("DROP TABLE SALE_CUSTOMER");
		BrokerMushroomOrderM m = orders();
		m.findViewById(R.id.btBrokerMushroomOrderMRegister).performClick();
		assertEquals("판매일자를 가져오지 못했습니다.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(m).getNextStartedActivity());
		tap(m, 1);
		assertEquals(3, ((Spinner) form(m).findViewById(R.id.spBrokerMushroomOrderPItem)).getCount());
		db.execute("DROP TABLE SALE_GOODS");
		tap(m, 1);
		press(m, form(m), R.id.btBrokerOrderDelete, "주문서 삭제 완료");
	}

	@Test
	public void employeeSeesEveryBrokersOrdersReadOnly() {
		EmployMenu2 menu = next(login(R.id.btn_employmenu, EmployLogin.class, "emp01", "1111"), EmployMenu2.class);
		tap(menu, 2);
		BrokerMushroomOrderM m = next(menu, BrokerMushroomOrderM.class);
		assertEquals("주문서조회", BrokerTest.text(m, R.id.orderTitle));
		// The button layer is hidden and tapping a row opens nothing, so the employee can only
		// read.
		assertEquals(View.GONE, m.findViewById(R.id.btLayer).getVisibility());
		assertEquals(3, m.getListAdapter().getCount());
		assertEquals("B002", text(m, 2, R.id.tvBroker));
		tap(m, 1);
		assertNull(shadowOf(m).getNextStartedActivity());
	}
}
