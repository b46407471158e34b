/*
 * Runs the Nojo screens. nojo01 reaches NojoDocSale from the menu and opens a sale's detail from
 * its hold cell. After nojo02's login, NojoDocSaleM, NojoDocSaleF and NojoDocSaleV are each built
 * directly and searched with one narrowing field.
 */
package kr.co.cyriro.janojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;

import kr.co.cyriro.AppTest;
import kr.co.cyriro.R;

public class NojoTest extends AppTest {
	@Test
	public void fruitMemberSearchesTodaysSalesAndADoubleTapOnHoldOpensTheDetail() {
		NojoMenu menu = next(login(R.id.btn_nojomenu, NojoLogin.class, "nojo01", "1111"), NojoMenu.class);
		shadowOf(menu.getListView()).performItemClick(0);
		NojoDocSale search = next(menu, NojoDocSale.class);
		// For nojo01 the fruit kind is checked and vegetable disabled, so this member can't switch
		// kind.
		assertTrue(((RadioButton) search.findViewById(R.id.fruit)).isChecked());
		assertFalse(search.findViewById(R.id.vegetable).isEnabled());
		// Searched with the screen's defaults, it lists two sales; row 1, 31-1, is on hold.
		search.findViewById(R.id.btNojoDocSaleSearch).performClick();
		assertEquals(2, search.getListAdapter().getCount());
		assertEquals("31-1", text(search, 1, R.id.tvNojoDocSaleSserial));
		assertEquals("배", text(search, 1, R.id.tvNojoDocSaleItemname));
		assertEquals("보류", text(search, 1, R.id.tvNojoDocSaleHold));
		// The row view is built from the adapter because the handler that opens the detail sits on
		// the hold cell, not on the list's item click; two clicks on it start NojoDocSaleS.
		View row = search.getListAdapter().getView(1, null, search.getListView());
		row.findViewById(R.id.tvNojoDocSaleHold).performClick();
		row.findViewById(R.id.tvNojoDocSaleHold).performClick();
		NojoDocSaleS detail = next(search, NojoDocSaleS.class);
		// The detail repeats the serial in row 2 and shows 김중매 in row 13.
		assertEquals("900", text(detail, 1, R.id.tvNojoDocSaleSItemNM));
		assertEquals("31-1", text(detail, 2, R.id.tvNojoDocSaleSItemNM));
		assertEquals("김중매", text(detail, 13, R.id.tvNojoDocSaleSItemNM));
	}

	/** NojoDocSaleM, NojoDocSaleF and NojoDocSaleV, which no menu opens, search the vegetable member's sales. */
	@Test
	public void screensStartedDirectlySearchTheVegetableMembersSales() {
		// Only nojo02's login is needed; each screen built afterwards works for that member.
		login(R.id.btn_nojomenu, NojoLogin.class, "nojo02", "2222");
		NojoDocSaleM range = Robolectric.setupActivity(NojoDocSaleM.class);
		((EditText) range.findViewById(R.id.etNojoDocSaleMSerialS)).setText("13");
		// A start serial of 13 leaves one row, 15-2.
		range.findViewById(R.id.btNojoDocSaleMSearch).performClick();
		assertEquals(1, range.getListAdapter().getCount());
		assertEquals("15-2", text(range, 0, R.id.tvNojoDocSaleMSserial));

		NojoDocSaleF sales = Robolectric.setupActivity(NojoDocSaleF.class);
		// For nojo02 vegetable is checked, the reverse of nojo01.
		assertTrue(((RadioButton) sales.findViewById(R.id.vegetable)).isChecked());
		((EditText) sales.findViewById(R.id.etNojoSalesChulName)).setText("최출하");
		// The name filter leaves one sale, of 배추.
		sales.findViewById(R.id.btNojoDocSaleSearch).performClick();
		assertEquals(1, sales.getListAdapter().getCount());
		assertEquals("배추", text(sales, 0, R.id.tvNojoDocSaleItemname));

		NojoDocSaleV view = Robolectric.setupActivity(NojoDocSaleV.class);
		((EditText) view.findViewById(R.id.etNojoDocSaleVSerialE)).setText("12");
		// An end serial of 12 leaves only 12-1.
		view.findViewById(R.id.btNojoDocSaleVSearch).performClick();
		assertEquals(1, view.getListAdapter().getCount());
		assertEquals("12-1", text(view, 0, R.id.tvNojoDocSaleVSserial));
	}
}
