/*
 * Static fields any screen can read or overwrite: login codes, kind, store number, selected item,
 * version text, two integer flags, and a file server host read from a system property with a fixed
 * fallback.
 */
package kr.co.Priletec;

import android.app.Activity;

public class GLOBAL extends Activity {
	public static Integer NOJOCLASS = 0;
	public static String LOGINUSERCODE = "";
	public static String LOGINUSERID = "";
	public static String LOGINUSERCHUL_CODE = "";
	public static String KIND = "";
	public static String STORE_NO = "";
	
	public static String SelectItem = "";
	public static String JAVERSION = "1.11";
	public static Integer BROKERCLASS = 0;
	public static String FILESERVER = System.getProperty("fileserver.host", "203.0.113.26");	// 사진 파일서버
}
