/*
 * Drives the Chulha screens under Robolectric. It checks the login's validation toasts, then the
 * shipment history and year state searches reached from the menu, and the settlement search, which
 * is started directly. Each search test fills its date or year fields, clicks search, and checks
 * the row count and some row fields. The shipment history and settlement tests then tap a row and
 * check its detail list.
 */
package kr.co.cyriro.jachulha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import kr.co.cyriro.AppTest;
import kr.co.cyriro.R;

public class ChulhaTest extends AppTest {

	/**
	 * Logs in with working credentials through the Chulha button and returns the ChulhaMenu the
	 * login starts; every test here calls it.
	 */
	static ChulhaMenu menu() {
		return next(login(R.id.btn_chulhamenu, ChulhaLogin.class, "chulha01", "1111"), ChulhaMenu.class);
	}

	/** The field {@code name} of list row {@code position}. */
	public static String field(ListActivity screen, int position, String name) throws Exception {
		Object row = screen.getListAdapter().getItem(position);
		// getDeclaredField sees only fields declared on the row's own class, and setAccessible
		// lets private ones be read; the cast needs a String field, otherwise it throws
		// ClassCastException.
		Field f = row.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (String) f.get(row);
	}

	@Test
	public void loginShowsItsMessagesAndOpensTheMenu() {
		// An empty id is checked first, so only the id toast appears.
		login(R.id.btn_chulhamenu, ChulhaLogin.class, "", "");
		assertEquals("아이디를 입력하세요!", ShadowToast.getTextOfLatestToast());
		// A password of one space gets the same toast as an empty one.
		login(R.id.btn_chulhamenu, ChulhaLogin.class, "chulha01", " ");
		assertEquals("패스워드를 입력하세요!", ShadowToast.getTextOfLatestToast());
		ChulhaLogin wrong = login(R.id.btn_chulhamenu, ChulhaLogin.class, "chulha01", "2222");
		assertEquals("아이디, 패스워드를 확인하세요!", ShadowToast.getTextOfLatestToast());
		// A rejected login starts no activity.
		assertNull(shadowOf(wrong).getNextStartedActivity());
		// The menu has two entries: 0 opens shipment history and 1 the year state, as the tests
		// below tap them.
		assertEquals(2, menu().getListAdapter().getCount());
	}

	@Test
	public void shipmentHistorySearchesARangeAndOpensTheTappedRow() throws Exception {
		ChulhaMenu menu = menu();
		tap(menu, 0);
		ChulhaShipmentHistoryM search = next(menu, ChulhaShipmentHistoryM.class);
		((TextView) search.findViewById(R.id.tvChulhaShipmentHistoryMIdateS)).setText(day(-1));
		// Only the start date moves back a day; the end date stays as the screen set it.
		search.findViewById(R.id.btChulhaShipmentHistoryMSearch).performClick();
		assertEquals(2, search.getListAdapter().getCount()); // yesterday's and today's lots of C001, not C002's
		assertEquals("배(신고)", field(search, 0, "ITEMNAME"));
		tap(search, 0);
		ChulhaShipmentHistoryS detail = next(search, ChulhaShipmentHistoryS.class);
		// The detail is a twelve-row list whose itemValue in row 4 repeats the tapped row's
		// ITEMNAME.
		assertEquals(12, detail.getListAdapter().getCount());
		assertEquals("00102-2", field(detail, 1, "itemValue"));
		assertEquals("배(신고)", field(detail, 4, "itemValue"));
	}

	@Test
	public void yearStateShowsTheChosenYear() throws Exception {
		ChulhaMenu menu = menu();
		tap(menu, 1);
		ChulhaYearStateM year = next(menu, ChulhaYearStateM.class);
		((Spinner) year.findViewById(R.id.spChulhaYearStateMYear)).setSelection(1); // 2016
		// Position 1 is searched; the expected AMTIN_SUM 400000 equals AMTIN3 300000 plus AMTIN10
		// 100000.
		year.findViewById(R.id.btChulhaYearStateMSearch).performClick();
		assertEquals(1, year.getListAdapter().getCount());
		assertEquals("300000", field(year, 0, "AMTIN3"));
		assertEquals("100000", field(year, 0, "AMTIN10"));
		assertEquals("400000", field(year, 0, "AMTIN_SUM"));
		assertEquals("20000", field(year, 0, "AMTOUT_SUM"));
		((Spinner) year.findViewById(R.id.spChulhaYearStateMYear)).setSelection(0); // 2017: nothing sold
		year.findViewById(R.id.btChulhaYearStateMSearch).performClick();
		assertEquals("조건에 맞는 자료가 없습니다.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settlementDefaultsToAPaddedDaySearchesAndOpensTheTappedRow() throws Exception {
		// menu() runs only for its login; the settlement screen is built directly, not tapped from
		// the menu.
		menu();
		String expected = defaultDay();
		ChulhaSettlementM search = Robolectric.buildActivity(ChulhaSettlementM.class).setup().get();
		// Both date fields must start at defaultDay(), read before the screen was built.
		assertEquals(expected, ((TextView) search.findViewById(R.id.tvChulhaSettlementMIdateS)).getText().toString());
		assertEquals(expected, ((TextView) search.findViewById(R.id.tvChulhaSettlementMIdateE)).getText().toString());
		((TextView) search.findViewById(R.id.tvChulhaSettlementMIdateS)).setText(day(-1));
		((TextView) search.findViewById(R.id.tvChulhaSettlementMIdateE)).setText(day(0));
		search.findViewById(R.id.btChulhaSettlementMSearch).performClick();
		assertEquals(2, search.getListAdapter().getCount());
		// The 00101-1 lot is row 1, not 0, so list order matters; its detail shows that serial
		// again in row 1 and the item name in row 4.
		assertEquals("00101-1", field(search, 1, "SSERIAL"));
		tap(search, 1);
		ChulhaSettlementS detail = next(search, ChulhaSettlementS.class);
		assertEquals(12, detail.getListAdapter().getCount());
		assertEquals("00101-1", field(detail, 1, "itemValue"));
		assertEquals("사과(부사)", field(detail, 4, "itemValue"));
	}
}
