/*
 * Exercises IIUtils and the soap file transfer client. It covers a put and get round trip and a
 * server error code against GLOBAL.FILESERVER on port 15959, replies from a local one-shot server
 * that splits its header and can cut the body short, and smaller helpers for dates, intent extras
 * and custom dialogs. It extends AppTest, so standIns run for each test.
 */
package iien.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import iien.framework.R;
import iien.framework.iientest1;
import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.AppTest;

public class IIUtilsTest extends AppTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void putThenGetGivesTheSameBytes() throws Exception {
		// The seed makes the random content the same on every run.
		byte[] photo = new byte[100000];
		new java.util.Random(7).nextBytes(photo);
		File local = tmp.newFile("photo.jpg");
		Files.write(local.toPath(), photo);
		assertEquals(0, IIUtils.SendPutFile(GLOBAL.FILESERVER, 15959, local.getPath(), (byte) 1, "20240105-1000123-093015123.jpg"));
		File back = new File(tmp.getRoot(), "back.jpg");
		assertEquals(0, IIUtils.SendGetFile(GLOBAL.FILESERVER, 15959, (byte) 1, "20240105-1000123-093015123.jpg", back.getPath()));
		assertArrayEquals(photo, Files.readAllBytes(back.toPath()));
	}

	@Test
	public void getOfAMissingFileGivesTheServersCode() {
		assertEquals(25, IIUtils.SendGetFile(GLOBAL.FILESERVER, 15959, (byte) 1, "nothing.jpg", new File(tmp.getRoot(), "x").getPath()));
	}

	/** A file server that answers one request with {@code header} in two segments, then {@code body}, and hangs up. */
	static int answerOnce(byte[] header, byte[] body) throws Exception {
		// Port 0 lets the system pick a free port, which is returned so the client can connect to
		// it.
		ServerSocket server = new ServerSocket(0);
		new Thread(() -> {
			// Both sockets close when the block ends, so a client still waiting on a short body
			// sees the stream end instead of blocking.
			try (ServerSocket s = server; Socket c = s.accept()) {
				// The 250-byte request is read in full before any reply is written.
				new DataInputStream(c.getInputStream()).readFully(new byte[250]);
				OutputStream out = c.getOutputStream();
				out.write(header, 0, 100);
				out.flush();
				// The pause between the two header writes makes the header arrive in separate
				// reads, so the client must keep reading until all 250 bytes are in.
				Thread.sleep(200);
				out.write(header, 100, 150);
				out.write(body);
			} catch (Exception e) {
			}
		}).start();
		return server.getLocalPort();
	}

	@Test
	public void aReplyHeaderInTwoSegmentsIsReadWholeAndAFileCutShortFails() throws Exception {
		byte[] photo = { 1, 2, 3, 4, 5 }, cut = { 1, 2 };
		byte[] header = new byte[250];		// as iien.utils.IIFileTransfer reads it: result 0, length little-endian
		header[2] = 5;
		File back = new File(tmp.getRoot(), "back.jpg");
		assertEquals(0, IIUtils.SendGetFile(GLOBAL.FILESERVER, answerOnce(header, photo), (byte) 1, "a.jpg", back.getPath()));
		assertArrayEquals(photo, Files.readAllBytes(back.toPath()));
		File part = new File(tmp.getRoot(), "part.jpg");
		// The same header promises five bytes but only two follow before the server hangs up; -1
		// is expected and no partial file may be left.
		assertEquals(-1, IIUtils.SendGetFile(GLOBAL.FILESERVER, answerOnce(header, cut), (byte) 1, "a.jpg", part.getPath()));
		assertFalse(part.exists());

		// The soap client reads its header differently, so the array is rewritten: index 1 takes
		// the value SendCommand is expected to return, and the length moves; the servers above
		// already wrote their replies, as both calls returned.
		header[1] = iien.soap.IIFileTransfer.ctRSTFile;		// as iien.soap.IIFileTransfer reads it: length big-endian
		header[2] = 0;
		header[5] = 5;
		iien.soap.IIFileTransfer soap = new iien.soap.IIFileTransfer(GLOBAL.FILESERVER, answerOnce(header, photo));
		soap.Connect();
		assertEquals(header[1], soap.SendCommand(iien.soap.IIFileTransfer.ctREQGetFile, "a.jpg", (byte) 1, null));
		assertArrayEquals(photo, soap.ReceiveData);
		soap = new iien.soap.IIFileTransfer(GLOBAL.FILESERVER, answerOnce(header, cut));
		soap.Connect();
		assertEquals(-1, soap.SendCommand(iien.soap.IIFileTransfer.ctREQGetFile, "a.jpg", (byte) 1, null));
	}

	@Test
	public void aDateGoesToThePickerAndTheCalendarWithItsOwnYear() {
		Date date = new GregorianCalendar(2024, Calendar.JANUARY, 5).getTime();
		Calendar calendar = Calendar.getInstance();
		// The year of the date must reach both the calendar and the picker unchanged.
		IIUtils.DateToDateCalendar(date, calendar);
		assertEquals(2024, calendar.get(Calendar.YEAR));
		DatePicker picker = new DatePicker(RuntimeEnvironment.getApplication());
		IIUtils.DateToDatePicker(date, picker);
		assertEquals(2024, picker.getYear());
	}

	@Test
	public void aPrimitiveArrayGoesIntoTheIntent() {
		Intent intent = new Intent();
		assertTrue(IIUtils.IIPutExtra(intent, "serials", new int[] { 10, 20 }, false));
		assertArrayEquals(new int[] { 10, 20 }, intent.getIntArrayExtra("serials"));
	}

	@Test
	public void aCustomDialogShowsItsLayoutInflatedAgainstTheRootGiven() {
		Activity screen = Robolectric.setupActivity(iientest1.class);
		ViewGroup root = (ViewGroup) screen.findViewById(android.R.id.content);
		IIUtils.ShowCustomDialog(screen, R.layout.iientest1, root, "", "확인", "취소", null);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Read through the class, NowShowlayout is expected to hold the layout just inflated,
		// which contains btn1.
		assertTrue(IIUtils.NowShowlayout.findViewById(R.id.btn1) != null);
	}
}
