package iien.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kr.co.Priletec.GLOBAL;
import kr.co.cyriro.AppTest;

public class IIUtilsTest extends AppTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void putThenGetGivesTheSameBytes() throws Exception {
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
}
