/*
 * Starts one screen named by the activity system property, MainMenu when unset, and prints every
 * visible non-empty text in its view tree with the view's class name. The walk is depth-first in
 * child order, and visibility is checked only on each text view itself, not on its parents.
 */
package kr.co.cyriro;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts a screen of the app in Robolectric (-Dactivity=class, MainMenu by default) and prints the texts it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// asSubclass rejects a class that is not an Activity before Robolectric tries to start it.
		Class<? extends Activity> screen = Class.forName(System.getProperty("activity", "kr.co.cyriro.comman.MainMenu"))
				.asSubclass(Activity.class);
		Activity activity = Robolectric.setupActivity(screen);
		System.out.println("== " + screen.getName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View v) {
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
			System.out.println("[" + v.getClass().getSimpleName() + "] " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
		}
	}
}
