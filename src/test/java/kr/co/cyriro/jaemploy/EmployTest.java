/*
 * Exercises the Employ screens: the login checks, the item lists the menu hands to the sell table,
 * the DocSale search and slip, photo upload from camera and gallery with its refusal and failure
 * paths, the sell table search and the EmployMenu button. openSlip and takePicture are shared
 * steps. openSlip needs a logged-in EmployMenu2, and takePicture needs a slip whose camera and
 * storage permissions are granted. Each upload is checked at both ends: as a file in the folder of
 * standIns.files.get(0) and as a DOC_PICTURE row in standIns.soap.db.
 */
package kr.co.cyriro.jaemploy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ListActivity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import iien.av.GetCameraImage;
import kr.co.cyriro.AppTest;

public class EmployTest extends AppTest {
	/**
	 * Logs in through the Employ menu button and returns the login screen; next() on it gives the
	 * screen the login started.
	 */
	static EmployLogin login(String id, String password) {
		return login(R.id.btn_employmenu, EmployLogin.class, id, password);
	}

	@Test
	public void loginChecksItsFieldsThenTheMenuLoadsTheItemLists() {
		login("", "");
		assertEquals("아이디를 입력하세요!", ShadowToast.getTextOfLatestToast());
		login("emp01", "");
		assertEquals("패스워드를 입력하세요!", ShadowToast.getTextOfLatestToast());
		// This toast ends in two exclamation marks, unlike the Chulha one, and the text is
		// compared exactly.
		login("emp01", "9999");
		assertEquals("아이디, 패스워드를 확인하세요!!", ShadowToast.getTextOfLatestToast());
		// A good login starts EmployMenu2, titled with the user's name.
		EmployMenu2 menu = next(login("emp01", "1111"), EmployMenu2.class);
		assertEquals("사용자 : 이채용님", menu.getTitle().toString());
		// Item 1 starts the sell table, and its intent already carries the fruit and vegetable
		// item lists as string-array extras.
		shadowOf(menu.getListView()).performItemClick(1);
		Intent sellTable = shadowOf(menu).getNextStartedActivity();
		assertArrayEquals(new String[] { "사과-0101", "배-0102" }, sellTable.getStringArrayExtra("fruit"));
		assertArrayEquals(new String[] { "배추-0201", "무-0202" }, sellTable.getStringArrayExtra("vegetable"));
	}

	/** Menu → 정정자료 등록(사진): the search, with the kind 채소 preselected for department 2210, then the slip. */
	static DocSaleS openSlip(Activity menu) {
		// Item 0 opens DocSaleM; the dates, serials 10 to 20 and the farm name leave two rows,
		// 20-1 first and 12-1 second.
		shadowOf(((ListActivity) menu).getListView()).performItemClick(0);
		DocSaleM search = next(menu, DocSaleM.class);
		((TextView) search.findViewById(R.id.tvDocSaleMIdateS)).setText(day(-1));
		((TextView) search.findViewById(R.id.tvDocSaleMIdateE)).setText(day(0));
		((EditText) search.findViewById(R.id.etDocSaleMSerialS)).setText("10");
		((EditText) search.findViewById(R.id.etDocSaleMSerialE)).setText("20");
		((EditText) search.findViewById(R.id.etDocSaleMFarmName)).setText("정농");
		search.findViewById(R.id.btDocSaleMSearch).performClick();
		assertEquals(2, search.getListAdapter().getCount());
		assertEquals("20-1", text(search, 0, R.id.tvDocSaleMSserial));
		assertEquals("12-1", text(search, 1, R.id.tvDocSaleMSserial));
		assertEquals("배추", text(search, 1, R.id.tvDocSaleMItemname));
		// Row 1 (12-1) opens its slip, which repeats that serial in row 2.
		shadowOf(search.getListView()).performItemClick(1);
		DocSaleS slip = next(search, DocSaleS.class);
		assertEquals("123", text(slip, 1, R.id.tvDocSaleSItemNM));
		assertEquals("12-1", text(slip, 2, R.id.tvDocSaleSItemNM));
		return slip;
	}

	/** 카메라 → iien.av.GetCameraImage, answered as that screen does on 저장: the picture written where it was told. */
	static File takePicture(DocSaleS slip) throws Exception {
		slip.findViewById(R.id.btDocSaleSCamera).performClick();
		// The camera button must start GetCameraImage; its PICDIR and PICNAME extras are the only
		// record of where the slip will look for the picture, so the file must exist before
		// receiveResult.
		Intent camera = shadowOf(slip).getNextStartedActivity();
		assertEquals(GetCameraImage.class.getName(), camera.getComponent().getClassName());
		File picture = new File(camera.getStringExtra("PICDIR"), camera.getStringExtra("PICNAME"));
		// The directory may not exist yet, and deleteOnExit stops pictures from piling up across
		// runs.
		picture.getParentFile().mkdirs();
		Files.write(picture.toPath(), new byte[] { 1, 2, 3 });
		picture.deleteOnExit();
		// RESULT_OK with an empty intent is enough for the slip to upload the file; callers assert
		// the outcome toast right after, with no looper idling.
		shadowOf(slip).receiveResult(camera, Activity.RESULT_OK, new Intent());
		return picture;
	}

	@Test
	public void slipPhotosFromTheCameraAndTheGalleryAreUploadedAndRecorded() throws Exception {
		DocSaleS slip = openSlip(next(login("emp01", "1111"), EmployMenu2.class));
		// Granted after openSlip but before the camera tap, so the button goes straight to the
		// camera instead of asking.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		File picture = takePicture(slip);
		assertEquals("사진전송이 완료 되었습니다", ShadowToast.getTextOfLatestToast());

		slip.findViewById(R.id.btDocSaleSGallery).performClick();
		Intent pick = shadowOf(slip).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		ContentValues values = new ContentValues();		// a picture in the gallery
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "gallery.jpg");
		// The MediaStore insert yields a content URI whose DATA column is a file path; the bytes
		// written there are what the slip uploads for the picked URI.
		Uri uri = slip.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		Cursor c = slip.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		c.moveToFirst();
		File image = new File(c.getString(0));
		c.close();
		image.getParentFile().mkdirs();
		Files.write(image.toPath(), new byte[] { 4, 5 });
		// The picked URI comes back as the data of the ACTION_PICK result.
		shadowOf(slip).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals("사진전송이 완료 되었습니다", ShadowToast.getTextOfLatestToast());

		// Both uploads land in the first file server's folder under the local file names.
		File folder = standIns.files.get(0).folder();
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(folder, picture.getName()).toPath()));
		assertArrayEquals(new byte[] { 4, 5 }, Files.readAllBytes(new File(folder, image.getName()).toPath()));
		// The camera file name starts with today's date without dashes, then 2000123, each
		// followed by a dash.
		String today = day(0).replace("-", "");
		assertTrue(picture.getName().startsWith(today + "-2000123-"));
		// The key columns are concatenated so each row is checked with one comparison; the loop
		// expects the camera picture's name to sort before the gallery file's.
		ResultSet rs = standIns.soap.db.createStatement().executeQuery(
				"SELECT IPHDATE || IPHGUBN || IPNUM || PANNO || PANSEQ || CREATEUSER, PICNAME FROM DOC_PICTURE ORDER BY PICNAME");
		for (String name : new String[] { picture.getName(), image.getName() }) {
			assertTrue(rs.next());
			assertEquals(today + "2000123121emp01", rs.getString(1));
			assertEquals(name, rs.getString(2));
		}
		// Exactly one row per upload.
		assertFalse(rs.next());
	}

	@Test
	public void aRefusedPermissionOrAFileServerDownIsReported() throws Exception {
		DocSaleS slip = openSlip(next(login("emp01", "1111"), EmployMenu2.class));
		// With no permissions granted, the camera tap requests them instead of starting the
		// camera.
		slip.findViewById(R.id.btDocSaleSCamera).performClick();
		String[] asked = shadowOf(slip).getLastRequestedPermission().requestedPermissions;
		// The request is answered directly; three denials give the refusal toast.
		slip.onRequestPermissionsResult(2016, asked, new int[] { PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
				PackageManager.PERMISSION_DENIED });
		assertEquals("카메라, 파일 액세스 권한 거부로 정정사진을 등록할 수 없습니다.", ShadowToast.getTextOfLatestToast());
		// Cleared so the next check sees only what the partial grant starts.
		shadowOf(slip).clearNextStartedActivities();
		slip.onRequestPermissionsResult(2016, asked, new int[] { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
				PackageManager.PERMISSION_DENIED });	// the camera refused
		// With only the third permission denied, nothing starts either.
		assertNull(shadowOf(slip).getNextStartedActivity());
		slip.onRequestPermissionsResult(2016, asked, new int[0]);	// the request interrupted
		// shownToastCount counts every toast since the test began, not just those after the clear,
		// so a toast added anywhere earlier in the test changes it too.
		assertEquals(3, ShadowToast.shownToastCount());

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
		// With permissions granted but the first file server closed, the picture is taken yet its
		// upload fails with code -2, and no DOC_PICTURE row is written.
		standIns.files.get(0).close();
		takePicture(slip);
		assertEquals("사진전송에 에러가 발생 했습니다, 에러코드 : -2", ShadowToast.getTextOfLatestToast());
		assertFalse(standIns.soap.db.createStatement().executeQuery("SELECT * FROM DOC_PICTURE").next());
	}

	@Test
	public void sellTableSearchesByKindItemCustomerAndSerialThenOpensTheSlip() {
		EmployMenu2 menu = next(login("emp01", "1111"), EmployMenu2.class);
		shadowOf(menu.getListView()).performItemClick(1);
		EmploySellTableM search = next(menu, EmploySellTableM.class);
		shadowOf(Looper.getMainLooper()).idle();		// the kind spinner's selection (채소 for department 2210)
		((TextView) search.findViewById(R.id.tvEmploySellTableMIdateS)).setText(day(-1));
		((TextView) search.findViewById(R.id.tvEmploySellTableMIdateE)).setText(day(0));
		AutoCompleteTextView item = (AutoCompleteTextView) search.findViewById(R.id.autocomplete);
		// Its first item is 배추-0201 from the vegetable list, matching the kind the spinner
		// selected.
		assertEquals("배추-0201", item.getAdapter().getItem(0));
		// With filter false, setText shows no dropdown.
		item.setText("배추-0201", false);
		AutoCompleteTextView customer = (AutoCompleteTextView) search.findViewById(R.id.etEmploySellTableMCompany);
		customer.performClick();
		// After the click the customer adapter offers two entries.
		assertEquals(2, customer.getAdapter().getCount());
		assertEquals("최출하-C001", customer.getAdapter().getItem(0));
		customer.setText("최출하-C001", false);
		((EditText) search.findViewById(R.id.etEmploySellTableMSerialS)).setText("15");
		// Item, customer and a start serial of 15 leave one row of yesterday and today, 20-1.
		search.findViewById(R.id.btEmploySellTableMSearch).performClick();
		assertEquals(1, search.getListAdapter().getCount());
		assertEquals("20-1", text(search, 0, R.id.tvEmploySellTableMSserial));
		shadowOf(search.getListView()).performItemClick(0);
		// Its slip repeats the serial in row 2, as DocSaleS does.
		EmploySellTableS slip = next(search, EmploySellTableS.class);
		assertEquals("88", text(slip, 1, R.id.tvEmploySellTableSItemNM));
		assertEquals("20-1", text(slip, 2, R.id.tvEmploySellTableSItemNM));
	}

	@Test
	public void employMenuStartedDirectlyOpensTheSlipSearch() {
		login("emp01", "1111");
		// The login only prepares the session; EmployMenu is then built directly, and its image
		// button opens DocSaleM.
		EmployMenu menu = Robolectric.setupActivity(EmployMenu.class);
		menu.findViewById(R.id.btnWonImage).performClick();
		next(menu, DocSaleM.class);
	}
}
