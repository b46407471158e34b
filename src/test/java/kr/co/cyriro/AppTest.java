package kr.co.cyriro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.co.cyriro.comman.MainMenu;
import stubs.StandIns;

/** Runs the app's screens in Robolectric against fresh stand-ins, joined as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * New for every test, and closed after it.
	 */
	protected StandIns standIns;

	@Before
	public void startStandIns() throws Exception {
		standIns = StandIns.start();
	}

	@After
	public void stopStandIns() throws Exception {
		standIns.close();
	}

	/** The screen that {@code from} started last, created with the Intent it was given. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// This consumes the next started Intent. A second call gives the one after it, and
		// NullPointerException if none is left.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Built with that very Intent so its extras reach the new screen.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** MainMenu → the role's button → its login screen, with the ID and password typed and 로그인 pressed. */
	public static <T extends Activity> T login(int roleButton, Class<T> loginType, String id, String password) {
		// Nothing here checks the outcome. Callers read the toast or call next() for the screen
		// that login started.
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		menu.findViewById(roleButton).performClick();
		T login = next(menu, loginType);
		((EditText) login.findViewById(R.id.edtid)).setText(id);
		((EditText) login.findViewById(R.id.edtpassword)).setText(password);
		login.findViewById(R.id.btnlogin).performClick();
		return login;
	}

	/** Today plus {@code offset} days, as the screens' date fields show it. */
	public static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		// Formatted as yyyy-MM-dd, which is how the screens' date fields show a day.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(c.getTime());
	}

	/** The screens' default search day: the previous day, today after 18:00. */
	public static String defaultDay() {
		Calendar c = Calendar.getInstance();
		// The time is read as hour×100 + minute. 18:30 gives 1830, above 1800, so today. 18:00
		// gives exactly 1800, so the previous day.
		return day(c.get(Calendar.HOUR_OF_DAY) * 100 + c.get(Calendar.MINUTE) > 1800 ? 0 : -1);
	}

	/** Taps row {@code position} of a list screen, as a user's touch does. */
	public static void tap(ListActivity screen, int position) {
		ListView list = screen.getListView();
		// No rows are laid out in Robolectric, so a fresh row view and the adapter's id stand in
		// for the touched row.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
	}

	/** The text of view {@code id} in row {@code position} of a list screen. */
	public static String text(ListActivity screen, int position, int id) {
		// Reads from a freshly built row view, not one on screen.
		return ((TextView) screen.getListAdapter().getView(position, null, screen.getListView()).findViewById(id)).getText().toString();
	}
}
