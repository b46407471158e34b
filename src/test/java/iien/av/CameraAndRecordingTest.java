/*
 * Drives the media screens of the av package through Robolectric: the still camera reached from
 * iientest1, the camcorder and voice recorder that hand a result back to it, GetAudio started on
 * its own, and the GetVoiceFile browser. Each test starts a screen and feeds it what a device
 * would give: surface callbacks, touch events, button taps and looper time. It then checks the
 * saved file or recorder state, the result code and the toast iientest1 shows. Recorders are read
 * through the private field named recorder, so that name is part of what these tests depend on.
 */
package iien.av;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import iien.framework.R;
import iien.framework.iientest1;
import kr.co.cyriro.AppTest;

@RunWith(RobolectricTestRunner.class)
public class CameraAndRecordingTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void btnCameraSavesTheTakenPictureUnderTheNameGiven() {
		// The picture path is fixed, so the file is deleted first; a file left by an earlier run
		// would otherwise let the isFile check pass without anything being saved.
		File picture = new File("/sdcard/PICTEMP/cmstest77.jpg");
		picture.delete();
		iientest1 test = Robolectric.setupActivity(iientest1.class);
		test.findViewById(R.id.btnCamera).performClick();
		GetCameraImage camera = AppTest.next(test, GetCameraImage.class);
		// The camera view is taken as the first child of the content root, so the screen's layout
		// must keep it in that slot.
		CameraView view = (CameraView) content(camera).getChildAt(0);
		SurfaceHolder holder = view.getHolder();
		// The fake holder's callbacks are invoked by hand, created before changed to 640 by 480 as
		// a real surface reports them, so the view can start its preview before the tap.
		for (SurfaceHolder.Callback c : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
			c.surfaceCreated(holder);
			c.surfaceChanged(holder, 0, 640, 480);
		}
		long t = SystemClock.uptimeMillis();	// one tap takes the picture
		// Down and up land on the same point 50 ms apart, which counts as a single tap rather than
		// a drag or long press.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		// Advancing the main looper by one second runs posted and delayed work, after which the
		// confirmation is expected as the latest dialog.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("사진을 저장하시겠습니까?", shadowOf(dialog).getMessage());
		// Confirming queues the save on the main looper, which idle() drains before the file and
		// result are checked.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(picture.isFile());
		assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
		assertTrue(camera.isFinishing());
		picture.delete();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void camcorderAndRecorderRecordToTheFileGivenAndReportBack() {
		// Each row holds, in order: the button on iientest1, the screen it opens, the expected
		// output path, the start and stop button texts, and the toasts expected after stopping and
		// after cancelling.
		Object[][] screens = {
			{ R.id.btnCamcorder, GetCamMovie.class, "/sdcard/PICTEMP/test8.mp4", "녹화", "중지",
				"동영상 촬영이 끝났습니다. 동영상을 서버로 전송 합니다.", "동영상 촬영이 취소 되었습니다" },
			{ R.id.btnRecord, GetRecord.class, "/sdcard/PICTEMP/cmstest3.mp4", "녹음", "정지",
				"음성녹음이 끝났습니다.", "음성녹음이 취소 되었습니다" } };
		iientest1 test = Robolectric.setupActivity(iientest1.class);
		for (Object[] s : screens) {
			// Each screen runs twice, ended once by its stop button and once by cancel; both
			// endings must release the recorder and finish the screen.
			for (String end : new String[] { (String) s[4], "취소" }) {
				test.findViewById((Integer) s[0]).performClick();
				Activity rec = AppTest.next(test, (Class<Activity>) s[1]);
				button(rec, (String) s[3]).performClick();
				ShadowMediaRecorder recorder = shadowOf((MediaRecorder) ReflectionHelpers.getField(rec, "recorder"));
				assertEquals(s[2], recorder.getOutputPath());
				assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
				button(rec, end).performClick();
				assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
				assertTrue(rec.isFinishing());
				// Robolectric does not route a finished screen's result back by itself, so it is
				// handed to iientest1 here; the toast then shows which branch iientest1 took.
				shadowOf(test).receiveResult(rec.getIntent(), shadowOf(rec).getResultCode(), shadowOf(rec).getResultIntent());
				assertEquals(end.equals("취소") ? s[6] : s[5], ShadowToast.getTextOfLatestToast());
			}
		}
	}

	@Test
	public void getAudioStartedDirectlyRecordsToADatedFile() {
		GetAudio audio = Robolectric.setupActivity(GetAudio.class);
		button(audio, "녹음").performClick();
		ShadowMediaRecorder recorder = shadowOf((MediaRecorder) ReflectionHelpers.getField(audio, "recorder"));
		// The path doubles as the failure message; the pattern needs the rec prefix, at least
		// eight digits and the mp4 extension.
		assertTrue(recorder.getOutputPath(), recorder.getOutputPath().matches("/sdcard/PICTEMP/rec\\d{8,}\\.mp4"));
		button(audio, "정지").performClick();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		assertEquals(Activity.RESULT_OK, shadowOf(audio).getResultCode());
		assertTrue(audio.isFinishing());
	}

	@Test
	public void leavingWhileRecordingReleasesTheRecorder() {
		for (Class<? extends Activity> screen : Arrays.asList(GetAudio.class, GetRecord.class, GetCamMovie.class)) {
			ActivityController<? extends Activity> rec = Robolectric.buildActivity(screen).setup();
			button(rec.get(), screen == GetCamMovie.class ? "녹화" : "녹음").performClick();
			ShadowMediaRecorder recorder = shadowOf((MediaRecorder) ReflectionHelpers.getField(rec.get(), "recorder"));
			assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
			// The lifecycle is run in order with the recorder still running.
			rec.pause().stop().destroy();	// Back while recording
			assertEquals(screen.getSimpleName(), ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		}
	}

	@Test
	public void getVoiceFileBrowsesFromTheSavedFolderAndAnswersTheChosenFile() throws Exception {
		// The tree is voice/sub/v.mp4, so the start folder lists only the parent entry and one
		// subfolder.
		File folder = tmp.newFolder("voice");
		tmp.newFolder("voice", "sub");
		new File(folder, "sub/v.mp4").createNewFile();
		// The appPreferences extra names the preferences file GetVoiceFile reads, and VOICEFOLDER
		// in it sets the folder it opens in.
		RuntimeEnvironment.getApplication().getSharedPreferences("iien", Activity.MODE_PRIVATE).edit()
			.putString("VOICEFOLDER", folder.getPath()).commit();
		GetVoiceFile voice = Robolectric.buildActivity(GetVoiceFile.class,
			new Intent(RuntimeEnvironment.getApplication(), GetVoiceFile.class).putExtra("appPreferences", "iien")).setup().get();
		ListView list = (ListView) ((ViewGroup) content(voice).getChildAt(0)).getChildAt(1);
		assertEquals(Arrays.asList("<..>", "<sub>"), items(list));
		// Position 1 is the first entry after the parent entry: the subfolder here, then the file
		// once inside it.
		list.performItemClick(null, 1, 1);
		assertEquals(Arrays.asList("<..>", "v.mp4"), items(list));
		list.performItemClick(null, 1, 1);
		// The positive button returns the folder and file name and stores the folder as the new
		// VOICEFOLDER.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		Intent data = shadowOf(voice).getResultIntent();
		assertEquals(folder.getPath() + "/sub", data.getStringExtra("path"));
		assertEquals("v.mp4", data.getStringExtra("file"));
		assertEquals(folder.getPath() + "/sub", voice.getSharedPreferences("iien", Activity.MODE_PRIVATE).getString("VOICEFOLDER", ""));
	}

	private static ViewGroup content(Activity a) {
		return (ViewGroup) a.findViewById(android.R.id.content);
	}

	private static Button button(Activity a, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText matches any view whose text contains the given text, ignoring case, so
		// the first match in tree order wins; no match throws, and a match that is not a Button
		// fails the cast.
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return (Button) found.get(0);
	}

	private static List<String> items(ListView list) {
		List<String> items = new ArrayList<String>();
		// Items are compared by toString, so folder entries keep their angle brackets.
		for (int i = 0; i < list.getAdapter().getCount(); i++) items.add(list.getAdapter().getItem(i).toString());
		return items;
	}
}
