package kr.co.cyriro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** MainMenu → the role's button → its login screen, with the ID and password typed and 로그인 pressed. */
	public static <T extends Activity> T login(int roleButton, Class<T> loginType, String id, String password) {
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		menu.findViewById(roleButton).performClick();
		T login = next(menu, loginType);
		((EditText) login.findViewById(R.id.edtid)).setText(id);
		((EditText) login.findViewById(R.id.edtpassword)).setText(password);
		login.findViewById(R.id.btnlogin).performClick();
		return login;
	}
}
