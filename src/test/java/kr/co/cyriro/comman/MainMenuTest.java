/*
 * Checks that each of the five role buttons on MainMenu starts its own login screen, and that each
 * login screen can then be created.
 */
package kr.co.cyriro.comman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.co.cyriro.R;
import kr.co.cyriro.jabroker.BrokerLogin;
import kr.co.cyriro.jachulha.ChulhaLogin;
import kr.co.cyriro.jaemploy.EmployLogin;
import kr.co.cyriro.jafarmer.FarmerLogin;
import kr.co.cyriro.janojo.NojoLogin;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void eachRoleButtonOpensItsLogin() {
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		// The two arrays pair by index, so a button and its login must sit at the same position in
		// each.
		int[] buttons = { R.id.btn_farmermenu, R.id.btn_chulhamenu, R.id.btn_brokermenu, R.id.btn_employmenu, R.id.btn_nojomenu };
		Class<?>[] logins = { FarmerLogin.class, ChulhaLogin.class, BrokerLogin.class, EmployLogin.class, NojoLogin.class };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(logins[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			// The login is set up on its own, without the menu's intent, so only its plain startup
			// is checked.
			Robolectric.setupActivity(logins[i].asSubclass(android.app.Activity.class));
		}
	}
}
