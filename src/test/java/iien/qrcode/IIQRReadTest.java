/*
 * Follows the path from iientest1 to QrTest5 to the IIQRRead scanner, feeds the scanner's camera
 * two preview frames, and checks that the decoded text comes back to QrTest5. A blank frame must
 * leave the scanner open; a frame holding a QR code must finish it with the text as its result.
 */
package iien.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import iien.framework.R;
import iien.framework.iientest1;
import iien.qrcodetest.QrTest5;
import kr.co.cyriro.AppTest;

@RunWith(RobolectricTestRunner.class)
public class IIQRReadTest {

	@Test
	public void qrTest5ShowsTheTextReadFromThePreview() throws Exception {
		iientest1 test = Robolectric.setupActivity(iientest1.class);
		test.findViewById(R.id.btnTest1).performClick();
		QrTest5 qr = AppTest.next(test, QrTest5.class);
		ViewGroup layout = (ViewGroup) ((ViewGroup) qr.findViewById(android.R.id.content)).getChildAt(0);
		layout.getChildAt(0).performClick();
		IIQRRead reader = AppTest.next(qr, IIQRRead.class);
		Camera camera = ReflectionHelpers.getField(reader, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();

		// Width times height times 3/2 is the size of a YUV 4:2:0 frame, the luma plane plus half
		// as many chroma bytes; 640 by 480 gives 460800.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(frame, (byte) 128);
		shadowOf(camera).invokePreviewCallback(frame);	// a frame with no code: still reading
		assertFalse(reader.isFinishing());

		// The code is drawn at the full preview size, with UTF-8 named so the Korean text survives
		// encoding.
		BitMatrix code = new QRCodeWriter().encode("도매시장 QR 12345", BarcodeFormat.QR_CODE, size.width, size.height,
			java.util.Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		// Only the luma plane is written, black for set modules and white otherwise; the chroma
		// bytes stay at the neutral 128.
		for (int y = 0; y < size.height; y++)
			for (int x = 0; x < size.width; x++)
				frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
		shadowOf(camera).invokePreviewCallback(frame);
		assertTrue(reader.isFinishing());
		shadowOf(qr).receiveResult(reader.getIntent(), shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
		assertEquals("도매시장 QR 12345", ((TextView) layout.getChildAt(1)).getText().toString());
	}
}
