/*
 * Checks two behaviours of the base screens, with iientest1 and FarmerMenu as one instance of
 * each: showing and hiding the soft keyboard, and choice dialogs offered directly or through
 * speech recognition. The choice check shows three items, picks one and cancels, then shows a
 * single item and presses OK, which must be refused with a prompt toast. The show helper answers a
 * recognizer request where one was made, so both kinds of dialog reach the same checks.
 */
package iien.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import iien.framework.iientest1;
import kr.co.cyriro.jafarmer.FarmerMenu;

/** The base screens' keyboard and choice dialogs: IIActivity (iientest1) and IIListActivity (FarmerMenu). */
@RunWith(RobolectricTestRunner.class)
public class IIActivityTest {

	@Test
	public void keyboardShowsThenHidesWithNoViewFocused() {
		iientest1 a = Robolectric.setupActivity(iientest1.class);
		FarmerMenu l = Robolectric.setupActivity(FarmerMenu.class);
		// Visibility for both screens is read from the manager obtained through a, so the test
		// relies on both screens reaching the same input method manager.
		ShadowInputMethodManager imm = shadowOf((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE));
		a.KeyboardShow(true);
		assertTrue(imm.isSoftInputVisible());
		a.KeyboardShow(false);
		assertFalse(imm.isSoftInputVisible());
		l.KeyboardShow(true);
		assertTrue(imm.isSoftInputVisible());
		l.KeyboardShow(false);
		assertFalse(imm.isSoftInputVisible());
	}

	@Test
	public void aShorterChoiceShownAgainStartsWithNothingChosen() {
		iientest1 a = Robolectric.setupActivity(iientest1.class);
		chooseThenShowAShorterChoice(a, items -> a.VoiceRecognitionActivity(1, "", "", IIConst.VoiceSelectedType.vstButton));
		chooseThenShowAShorterChoice(a, items -> a.ShowDialog(1, items, IIConst.PopupSelectedType.pstButton, "", "확인", "취소"));
		FarmerMenu l = Robolectric.setupActivity(FarmerMenu.class);
		chooseThenShowAShorterChoice(l, items -> l.VoiceRecognitionActivity(1, "", "", IIConst.VoiceSelectedType.vstButton));
		chooseThenShowAShorterChoice(l, items -> l.ShowDialog(1, items, IIConst.PopupSelectedType.pstButton, "", "확인", "취소"));
	}

	/** Chooses the third of three items and cancels; then OK on a choice of one asks for a choice. */
	private static void chooseThenShowAShorterChoice(Activity screen, Consumer<String[]> show) {
		show(screen, show, "가", "나", "다");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Index 2 is the third item; a choice of 2 carried into the one-item list would point past
		// its only item.
		shadowOf(dialog).clickOnItem(2);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		show(screen, show, "라");
		// Toasts are cleared so the final check can only see a toast raised by the OK press.
		ShadowToast.reset();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("항목을 먼저 선택해 주십시요", ShadowToast.getTextOfLatestToast());
	}

	/** Shows the items; where the screen asked the speech recognizer, it hears them. */
	private static void show(Activity screen, Consumer<String[]> show, String... items) {
		show.accept(items);
		// getNextStartedActivity consumes the started intent; where nothing was started, asked is
		// null and nothing is returned, otherwise the items come back as recognition results with
		// RESULT_OK.
		Intent asked = shadowOf(screen).getNextStartedActivity();
		if (asked != null)
			shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
					new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(items))));
	}
}
