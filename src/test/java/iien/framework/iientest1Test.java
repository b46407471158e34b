/*
 * Runs two iientest1 features against the standIns that AppTest starts before each test. The btn1
 * upload of a file from the card is checked by its result toast and by the bytes on the receiving
 * side; the test2 service is checked for answering a binder ping and then stopping itself.
 */
package iien.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.IBinder;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import kr.co.cyriro.AppTest;

public class iientest1Test extends AppTest {

	@Test
	public void btn1SendsTheFileToTheFileServer() throws Exception {
		File local = new File("/sdcard/PICTEMP/cmstest3.gp3");
		local.getParentFile().mkdirs();
		byte[] movie = "3gp movie bytes".getBytes("UTF-8");
		Files.write(local.toPath(), movie);
		iientest1 test = Robolectric.setupActivity(iientest1.class);
		test.findViewById(R.id.btn1).performClick();
		assertEquals("전송결과 : 0", ShadowToast.getTextOfLatestToast());
		// The uploaded copy is expected, byte for byte, under the folder of entry 1 in
		// standIns.files.
		assertArrayEquals(movie, Files.readAllBytes(new File(standIns.files.get(1).folder(), "cmstest3.gp3").toPath()));

		local.delete();	// no file: IIUtils' own code (its connection is left open, so this comes last)
		test.findViewById(R.id.btn1).performClick();
		assertEquals("전송결과 : -3", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void test2ServesABinderAndStopsItselfAfter15Seconds() throws Exception {
		ServiceController<test2> service = Robolectric.buildService(test2.class).create();
		IBinder binder = service.get().onBind(null);
		assertTrue(binder.pingBinder());
		// Waits up to 20 seconds on each thread named test2; if none is found the loop does
		// nothing and the check below decides alone.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("test2")) t.join(20000);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		service.destroy();
	}
}
