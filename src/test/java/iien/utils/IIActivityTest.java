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
		String[] three = { "가", "나", "다" }, one = { "라" };
		iientest1 a = Robolectric.setupActivity(iientest1.class);
		a.VoiceRecognitionActivity(1, "", "", IIConst.VoiceSelectedType.vstButton);
		heard(a, three);
		chooseTheThirdAndCancel();
		a.VoiceRecognitionActivity(1, "", "", IIConst.VoiceSelectedType.vstButton);
		heard(a, one);
		okAsksForAChoice();
		a.ShowDialog(1, three, IIConst.PopupSelectedType.pstButton, "", "확인", "취소");
		chooseTheThirdAndCancel();
		a.ShowDialog(1, one, IIConst.PopupSelectedType.pstButton, "", "확인", "취소");
		okAsksForAChoice();

		FarmerMenu l = Robolectric.setupActivity(FarmerMenu.class);
		l.VoiceRecognitionActivity(1, "", "", IIConst.VoiceSelectedType.vstButton);
		heard(l, three);
		chooseTheThirdAndCancel();
		l.VoiceRecognitionActivity(1, "", "", IIConst.VoiceSelectedType.vstButton);
		heard(l, one);
		okAsksForAChoice();
		l.ShowDialog(1, three, IIConst.PopupSelectedType.pstButton, "", "확인", "취소");
		chooseTheThirdAndCancel();
		l.ShowDialog(1, one, IIConst.PopupSelectedType.pstButton, "", "확인", "취소");
		okAsksForAChoice();
	}

	/** Answers the speech recognizer that {@code screen} started. */
	private static void heard(Activity screen, String... matches) {
		Intent asked = shadowOf(screen).getNextStartedActivity();
		shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(matches))));
	}

	private static void chooseTheThirdAndCancel() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(2);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void okAsksForAChoice() {
		ShadowToast.reset();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("항목을 먼저 선택해 주십시요", ShadowToast.getTextOfLatestToast());
	}
}
