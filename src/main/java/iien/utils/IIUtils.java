/*
 * Gathers static helpers shared across the app: file commands sent through IIFileTransfer, string
 * and number conversions, date and time strings, Intent building for opening screens, Spinner
 * setup and reading of "code:name" items, and a few dialogs. The helpers mostly stand alone, but
 * several are layered on a few core ones. StrPadding builds every zero-padded date and time
 * string. SplitCode and SplitName back the Spinner readers and selectors. IIPutExtra fills the
 * Intent for all ShowForm overloads. The EditText date-range dialogs end in the DatePicker-based
 * ShowDateFromTo. The one piece of static state is NowShowlayout, which each custom dialog
 * overwrites.
 */
package iien.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import iien.soap.IIEN_Interfaces;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

//자주 쓰이는 것들을 모아놓은 Class 입니다. (대부분 Static 입니다.)
public class IIUtils {
	
	//이미지 크기 변환용 (현재는 비율만 계산하고 0을 반환)
	public static int ResizeImageSize(String OrgPath , String ConvPath , int TargetSize){
		Bitmap bitmap = BitmapFactory.decodeFile(OrgPath);
		float fWidth = bitmap.getWidth();
		float fHeight = bitmap.getHeight();
		if(fWidth / fHeight > 0){
			
		}else if(fWidth/fHeight == 0){
			
		}else{
			
		}
		return 0;
	}
	
	
	//공통 전송 함수 (Put 방식)
	public static int SendPutFile(String conURL , int conPort ,String LocalFile ,byte Type ,String GlobalFile ){
		// Result codes are -23 when the local file has zero bytes, -2 when Connect() reports
		// failure, and -3 when any exception leaves the transfer. Otherwise the result is whatever
		// SendCommand returns for the put.
		int rtnCode = 0;
		// Each call builds its own transfer object, so no connection is shared between calls or
		// threads here. URL and port are assigned before Connect() is called.
		IIFileTransfer transfer = new IIFileTransfer();
		transfer.ConnectURL = conURL;
		transfer.ConnectPort = conPort;
		try{
			if(transfer.Connect()){
				// The whole local file is read into memory before anything is sent, so the size it
				// can handle is bounded by available heap.
				byte[] LocalFileData = GetFileData(LocalFile);
				// Returning early still disconnects first, so this exit does not leave the opened
				// connection behind.
				if(LocalFileData.length == 0){
					transfer.DisConnect();
					return -23;
				}
				
				// The put command carries the remote name, the type byte and the file bytes in
				// that argument order, and its integer reply becomes this method's result.
				rtnCode = transfer.SendCommand(IIFileTransfer.ctREQPutFile, GlobalFile,Type,LocalFileData);
				transfer.DisConnect();
			}else{
				//접속에 실패한 경우 (사용자가 내린 고유코드)
				rtnCode = -2;
			}
		}catch(Exception ex){
			//파일 전송의 과정 상에 문제가 생긴 경우 (사용자가 내린 고유코드)
			rtnCode = -3;
		}
		return rtnCode;
	}
	
	//공통 삭제 함수 (Delete 방식)
	public static int SendDelete(String conURL, int conPort , byte Type , String GlobalFile) {
		// Uses the same connect, command and disconnect pattern as SendPutFile, with the same -2
		// (connect failed) and -3 (exception) codes; any other value comes from SendCommand.
		int rtnCode = 0;
		IIFileTransfer transfer = new IIFileTransfer();
		transfer.ConnectURL = conURL;
		transfer.ConnectPort = conPort;
		try{
			if(transfer.Connect()){
				// A delete sends no payload, so the data argument is null.
				rtnCode = transfer.SendCommand(IIFileTransfer.ctREQDeleteFile,GlobalFile, Type, null);
				transfer.DisConnect();
			}else{
				rtnCode = -2;
			}
		}catch(Exception ex){
			rtnCode = -3;
		}
		return rtnCode;
	}

	//공통 검색 함수 (Exists 방식)
	public static int SendExists(String conURL, int conPort , byte Type , String GlobalFile) {
		// Asks the far side whether GlobalFile exists under the given type, using the same -2/-3
		// codes as the other commands; the answer is SendCommand's return value.
		int rtnCode = 0;
		IIFileTransfer transfer = new IIFileTransfer();
		transfer.ConnectURL = conURL;
		transfer.ConnectPort = conPort;
		try{
			if(transfer.Connect()){
				// Like delete, the existence query carries no payload, so the data argument is
				// null.
				rtnCode = transfer.SendCommand(IIFileTransfer.ctREQExissFile,GlobalFile, Type, null);
				transfer.DisConnect();
			}else{
				rtnCode = -2;
			}
		}catch(Exception ex){
			rtnCode = -3;
		}
		return rtnCode;
	}

	//공통 받기 함수 (Get 방식)
	public static int SendGetFile(String conURL , int conPort ,byte Type ,String GlobalFile ,String LocalFile ){
		// Fetches GlobalFile and writes it to the LocalFile path; returns 0 only when both the get
		// and the local write succeed.
		int rtnCode = 0;
		IIFileTransfer transfer = new IIFileTransfer();
		transfer.ConnectURL = conURL;
		transfer.ConnectPort = conPort;
		try{
			if(transfer.Connect()){
				// The get command is sent with no payload; the file content is expected back in
				// transfer.ReceiveData.
				rtnCode = transfer.SendCommand(IIFileTransfer.ctREQGetFile, GlobalFile,Type,null);
				// The connection is closed before saving, so the disk write happens after the
				// transfer object has been disconnected; ReceiveData is still read afterwards.
				transfer.DisConnect();
				// Only a zero reply is treated as success worth saving; any other reply is
				// returned unchanged and nothing is written.
				if(rtnCode == 0){
					//받은 정보를 저장합니다.
					if(!SaveFileData(transfer.ReceiveData.clone() ,LocalFile)) rtnCode = -3;
				}
			}else{
				rtnCode = -2;
			}
		}catch(Exception ex){
			// The exception text is logged before it is mapped to -3, since the numeric code alone
			// loses the cause.
			Log.d("TEST!","ERR : " + ex.toString());
			rtnCode = -3;
		}
		return rtnCode;
	}
	
	
	//열거형을 숫자값으로 변환
	public static int StrKINDToType(String ESTDocKIND){
		// Maps the three listed kind strings to 2, 3 and 1; any other string, including an empty
		// one, gives 0. A null argument throws, because equals is called on it.
		if(ESTDocKIND.equals("저수지")){
			return 2;
		}else if(ESTDocKIND.equals("양수장")){
			return 3;
		}else if(ESTDocKIND.equals("수로")){
			return 1;
		}else{
			return 0;
		}
	}
	
	//yyyyMMdd(HHmm) 문자열을 한글 날짜 형태로 변환
	public static String StrToDateString(String s){
		// Input is trimmed first and read as yyyyMMddHHmm. Exactly 12 characters gives year,
		// month, day, hour and minute, each followed by its Korean unit. Any other length of 8 or
		// more uses only the first 8 characters as a date, so a 14-character string loses its
		// time. Shorter strings come back trimmed but otherwise unchanged.
		s = s.trim();
		if(s.length() == 12){
			return s.substring(0,4) + "년 " + s.substring(4,6) + "월 " + s.substring(6,8) + "일 " + s.substring(8,10) + "시 " + s.substring(10,12) + "분";
		}else{
			if(s.length() >= 8){
				return s.substring(0,4) + "년 " + s.substring(4,6) + "월 " + s.substring(6,8) + "일";
			}else{
				return s;
			}
		}
	}
	/**
	 * Same length rules as StrToDateString, but uses '-' and ':' separators, each followed by a
	 * space. A 12-character input becomes "yyyy- MM- dd HH: mm", and 8 or more characters become
	 * "yyyy- MM- dd".
	 */
	public static String StrToDateStringSimple(String s){
		s = s.trim();
		if(s.length() == 12){
			return s.substring(0,4) + "- " + s.substring(4,6) + "- " + s.substring(6,8) + " " + s.substring(8,10) + ": " + s.substring(10,12) ;
		}else{
			if(s.length() >= 8){
				return s.substring(0,4) + "- " + s.substring(4,6) + "- " + s.substring(6,8);
			}else{
				return s;
			}
		}
	}

	//-----------------------------------------------------------------
	//숫자여부
	//-----------------------------------------------------------------
	public static boolean IsNumber(String s){
		// Accepts exactly what Integer.parseInt accepts: an optional sign and digits within int
		// range. So "-12" is true, while "12345678901" overflows and is false. Null or empty input
		// throws NumberFormatException, which is caught as false.
		try{
			Integer.parseInt(s);
			return true;
		}catch(NumberFormatException ex){
			return false;
		}
	}
	
	/**
	 * Checks only that every character is an ASCII digit, so there is no length limit and no sign
	 * allowed. For example "-5" is false here although IsNumber accepts it. An empty string is
	 * false, and a null argument throws inside the try and yields false.
	 */
	public static boolean IsLongNumber(String s){
		try{
			if(s.length() < 1){
				return false;
			}else{
				for(int i = 0;i< s.length();i++){
					char C = s.charAt(i);
					if(C < '0' || C > '9'){
						return false;
					}else{
						continue;
					}
				}
				return true;
			}
			
		}catch(Exception ex){
			return false;
		}
	}
	//-----------------------------------------------------------------
	//
	//^이전의 STDCode를 추출합니다.
	//
	//-----------------------------------------------------------------
	public static String GetSTDCode(String ClientTypeCode){
		// Copies characters up to but not including the first '^'. For example "AB^CD" gives "AB",
		// and a string with no '^' comes back whole.
		String OUT = "";
		for(int i= 0;i<ClientTypeCode.length();i++){
			if(ClientTypeCode.charAt(i) == '^'){
				break;
			}
			OUT += ClientTypeCode.charAt(i);
		}
		return OUT;
	}
	
	//^이후의 EXTCode를 추출합니다.
	public static String GetEXTCode(String ClientTypeCode){
		// Copies everything after the first '^', including any later '^'. For example "AB^CD^E"
		// gives "CD^E", and a string with no '^' gives "". The flag is set after the append check,
		// which is why the first '^' itself is never copied.
		String OUT = "";
		boolean ShowText = false;
		for(int i= 0;i<ClientTypeCode.length();i++){
			if(ShowText == true){
				OUT += ClientTypeCode.charAt(i);
			}
			
			if(ClientTypeCode.charAt(i) == '^'){
				ShowText = true;
			}
		}
		return OUT;
	}
	
	//-----------------------------------------------------------------
	//
	//문자열의 길이 만큼 채우기 (좌,우)
	//
	//-----------------------------------------------------------------
	public static String StrPadding(String src , boolean IsLeft , int TotalLength , char FillChar){
		// Pads up to TotalLength but never truncates: when src is already that long or longer it
		// is returned as is. For example "7" with TotalLength 3, fill '0' and IsLeft true gives
		// "007"; with IsLeft false it gives "700".
		String HoldStr = "";
		int Value = (TotalLength - src.length());
		if(Value <= 0){
			return src;
		}else{
			for(int i= 0;i<Value;i++){
				HoldStr += FillChar;
			}
			if(IsLeft == true){
				return HoldStr + src;
			}else{
				return src + HoldStr;
			}
		}
	}
	
	public static String StrPaddingLeft(String src , int TotalLength , char FillChar){
		return StrPadding(src,true,TotalLength , FillChar);
	}
	
	public static String StrPaddingRight(String src , int TotalLength , char FillChar){
		return StrPadding(src,false,TotalLength , FillChar);
	}
	
	/**
	 * Converts the int with Integer.toString before padding, so a value wider than TotalLength is
	 * returned in full.
	 */
	public static String StrPaddingLeft(int src , int TotalLength , char FillChar){
		return StrPadding(Integer.toString(src),true,TotalLength , FillChar);
	}
	
	public static String StrPaddingRight(int src , int TotalLength , char FillChar){
		return StrPadding(Integer.toString(src),false,TotalLength , FillChar);
	}
	
	
	
	//-----------------------------------------------------------------
	//
	//지정한 경로에 파일을 읽어들입니다.
	//
	//-----------------------------------------------------------------
	public static byte[] GetFileData(String pathName){
		// Returns null, not an empty array, when the path is missing, unreadable or the read
		// throws. Callers must check for null before using the length. The buffer is sized from
		// file.length() cast to int.
		File file = new File(pathName);
		if(file.exists() && file.canRead()){
			byte[] BB = new byte[(int)file.length()];
			try {
				FileInputStream fos = new FileInputStream(file);
				fos.read(BB);
				fos.close();
				return BB;
			} catch (Exception e) {
				Log.d("IIUTIL",e.toString());
				return null;
			}
			
		}else{
			return null;
		}
	}
	
	//-----------------------------------------------------------------
	//
	//Toast 메시지를 표시합니다.
	//Duration은 Toast.lengthShort / LengthLong 이 있습니다.
	//
	//-----------------------------------------------------------------
	
	public static void ShowMessage(Context context , String MSG , int Duration){
		// Any exception from building or showing the toast is swallowed, so a display failure
		// never reaches the caller.
		try {
			Toast.makeText(context, MSG, Duration).show();
		} catch (Exception e) {
			//화면 표시 오류
		}
	}
	
	//Short Message
	public static void ShowMessageShort(Context context , String MSG){
		ShowMessage(context, MSG, Toast.LENGTH_SHORT);
	}
	
	//Long Message
	public static void ShowMessageLong(Context context , String MSG){
		ShowMessage(context, MSG, Toast.LENGTH_LONG);
	}
	
	//Default Message
	public static void ShowMessage(Context context , String MSG){
		// The two-argument form always uses the short duration.
		ShowMessageShort(context, MSG);
	}
	
	//-----------------------------------------------------------------
	//문자열을 Double타입으로 변경이 가능한지?
	//-----------------------------------------------------------------
	public static boolean IsDouble(String s){
		// Accepts anything Double.parseDouble accepts, such as "1e3" or "NaN". A null argument
		// throws inside the try and is returned as false.
		try{
			if(s == ""){
				return false;
			}else{
				Double.parseDouble(s);
				return true;
			}
		}catch(Exception ex){
			return false;
		}
	}
	
	//-----------------------------------------------------------------
	//문자열을 Int타입으로 변경이 가능한지?
	//-----------------------------------------------------------------
	public static boolean IsInt(String s){
		// Same range and sign rules as IsNumber, but any exception, not only
		// NumberFormatException, is turned into false.
		try{
			if(s == ""){
				return false;
			}else{
				Integer.parseInt(s);
				return true;
			}
		}catch(Exception ex){
			return false;
		}
	}
	
	//-----------------------------------------------------------------
	//
	//지정한 경로에 파일을 씁니다.
	//
	//-----------------------------------------------------------------
	public static boolean SaveFileData(byte[] File,String pathName,String FileName){
		// Creates the whole directory chain when it is missing, then checks again so that a failed
		// mkdirs returns false before any write is tried. The file is written as pathName + "/" +
		// FileName, replacing an existing file of that name.
		File holdFile = new File(pathName);
		if(holdFile.exists() == false){
			holdFile.mkdirs();
		}
		if(holdFile.exists() == false){
			return false;
		}
		try{
			FileOutputStream fos = new FileOutputStream(pathName + "/" + FileName);
			try{
				// The inner try closes the stream on a write failure as well as on success, so the
				// open file handle is released on both paths.
				fos.write(File);
				fos.close();
				return true;
			}catch(Exception ex){
				fos.close();
				return false;
			}
			
		}catch(Exception ex){
			return false;
		}
		
	}
	
	/**
	 * Writes to the exact path given, replacing any existing file. Unlike the three-argument form
	 * it creates no directories, so a missing parent makes the open fail and the method return
	 * false.
	 */
	public static boolean SaveFileData(byte[] File,String pathName){
		try{
			FileOutputStream fos = new FileOutputStream(pathName);
			try{
				fos.write(File);
				fos.close();
				return true;
			}catch(Exception ex){
				
				fos.close();
				return false;
			}
			
		}catch(Exception ex){
			return false;
		}
		
	}
	
	//-----------------------------------------------------------------
	//문자열을 Boolean으로 변환합니다.
	//-----------------------------------------------------------------
	public static boolean StrToBoolean(String S){
		// Case-insensitive: "Y", "True", "YES" and "1" give true, and every other string gives
		// false. A null argument throws on toLowerCase and is returned as false.
		try{
			S = S.toLowerCase();
			return (S.equals("y") || S.equals("true") || S.equals("yes") || S.equals("1"))? true:false;
		}catch(Exception ex){
			return false;
		}
	}
	
	//-----------------------------------------------------------------
	//문자열을 숫자형으로 변환합니다. (실패시 ReturnErr값을 반환합니다.)
	//-----------------------------------------------------------------
	public static int StrToInt(String s ,int ReturnErr){
		// Thousands separators are removed before parsing, so "1,234" gives 1234. Text that is
		// still not an int, such as "12a" or a value beyond int range, returns ReturnErr.
		try{
			//1,000이 있으면 삭제해야 한다.
			s = s.replace(",", "");
			return Integer.parseInt(s);
		}catch(NumberFormatException ex){
			return ReturnErr;
		}
	}
	
	/**
	 * A default of 0 cannot be told apart from a real "0" input; pass an explicit ReturnErr when
	 * that matters.
	 */
	public static int StrToInt(String s){
		return StrToInt(s,0);
	}
	
	public static String IntToStr(int s){
		return Integer.toString(s);
	}
	
	//숫자의 경우 ,로 묶을 수 있다.
	public static String IntToStrComa(int s){
		// Grouping follows the device's default locale NumberFormat, so 1234567 becomes
		// "1,234,567" where the locale groups with commas. The 50-digit limit keeps the formatter
		// from dropping leading digits.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumIntegerDigits(50);
		return nf.format(s).toString();
	}
	
	public static String LongToStrComa(long s){
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumIntegerDigits(50);
		return nf.format(s).toString();
	}
	
	/**
	 * Same comma stripping as StrToInt, but with long range, so "12,345,678,901" parses.
	 */
	public static long StrToLong(String s ,long ReturnErr){
		try{
			s = s.replace(",", "");
			return Long.parseLong(s);
		}catch(NumberFormatException ex){
			return ReturnErr;
		}
	}
	
	/**
	 * Same body as StrToLong; kept as a separate name for callers that read comma-grouped text.
	 */
	public static long StrComaToLong(String s ,long ReturnErr){
		try{
			s = s.replace(",", "");
			return Long.parseLong(s);
		}catch(NumberFormatException ex){
			return ReturnErr;
		}
	}
	
	public static long StrComaToLong(String s ){
		return StrComaToLong(s,0);
	}
	
	public static long StrToLong(String s){
		return StrToLong(s,0);
	}
	
	public static String LongToStr(long s){
		return Long.toString(s);
	}
	
	//-----------------------------------------------------------------
	//숫자형을 날짜 Format으로 지정합니다.
	//-----------------------------------------------------------------
	public static String IntToDateString(int yyyy , int mm , int dd ,String Comma){
		// A year under 100 is treated as two-digit and has 2000 added, so a year of 5 becomes
		// 2005. Month and day are zero-padded to two digits, and Comma goes between the parts. An
		// empty Comma gives the 8-character yyyyMMdd form that StrToDatePicker and the date-range
		// dialogs read.
		if(yyyy< 100){
			yyyy += 2000;
		}
		return StrPaddingLeft(Integer.toString(yyyy),4 ,'0') + Comma + StrPaddingLeft(Integer.toString(mm),2 ,'0') + Comma + StrPaddingLeft(Integer.toString(dd),2 ,'0');
	}
	public static String IntToDateString(int yyyy , int mm , int dd){
		return IntToDateString(yyyy,mm,dd,"");
	}
	
	public static String DoubleToStr(double s){
		return Double.toString(s);
	}
	
	//-----------------------------------------------------------------
	//날짜관련 함수들
	//-----------------------------------------------------------------				                 
	public static String DatePickerToDateString(DatePicker dt , String Comma){
		// DatePicker months are zero-based, so 1 is added to get a calendar month before
		// formatting.
		return IntToDateString(dt.getYear(),dt.getMonth() + 1,dt.getDayOfMonth(),Comma);
	}
	public static String DatePickerToDateString(DatePicker dt ){
		return IntToDateString(dt.getYear(),dt.getMonth() + 1,dt.getDayOfMonth(),"");
	}
	/**
	 * Only a string of exactly 8 + 2 × separator length is applied; any other length leaves the
	 * picker unchanged. With "-" that is 10 characters, "yyyy-MM-dd": year from 0–4, month from
	 * 5–7 and day from 8–10. The month is reduced by 1 back to the picker's zero-based form, and
	 * non-numeric parts become 0 through StrToInt.
	 */
	public static void StrToDatePicker(String s , DatePicker dt ,String Comma){
		int Start = Comma.length();
		if((8 + (Start*2)) == s.length()){
			dt.updateDate(
					IIUtils.StrToInt(s.substring(0 , 4)), 
					IIUtils.StrToInt(s.substring(4 + Start , (4 + Start) + 2)) -1,
					IIUtils.StrToInt(s.substring(6 + (Start*2) , (6 + (Start*2)) + 2)));
					
		}
	}
	public static void StrToDatePicker(String s , DatePicker dt){
		StrToDatePicker(s,dt,"");
	}
	/**
	 * Date.getYear counts from 1900, so 1900 is added back. getMonth is already zero-based, as
	 * updateDate expects.
	 */
	public static void DateToDatePicker(Date s , DatePicker dt){
		dt.updateDate(
				s.getYear() + 1900, 
				s.getMonth(),
				s.getDate());
				
	}
	
	//Calendar Date Picker
	public static void StrToDateCalendar(String s , Calendar dt ,String Comma){
		// Same length rule and offsets as StrToDatePicker, written to a Calendar. Calendar.set
		// with three fields leaves the time-of-day fields unchanged.
		int Start = Comma.length();
		if((8 + (Start*2)) == s.length()){
			dt.set(
					IIUtils.StrToInt(s.substring(0 , 4)), 
					IIUtils.StrToInt(s.substring(4 + Start , (4 + Start) + 2)) -1,
					IIUtils.StrToInt(s.substring(6 + (Start*2) , (6 + (Start*2)) + 2)));
					
		}
	}
	public static void StrToDateCalendar(String s , Calendar dt){
		StrToDateCalendar(s,dt,"");
	}
	/**
	 * Year offset and zero-based month are handled as in DateToDatePicker; the Calendar's time
	 * fields are left as they were.
	 */
	public static void DateToDateCalendar(Date s , Calendar dt){
		dt.set(
				s.getYear() + 1900, 
				s.getMonth(),
				s.getDate());
				
	}
	
	
	
	
	/**
	 * When the separator is found after the first character, hours and minutes are split around
	 * it, so "13:30" with ":" gives 13 and 30. An empty separator makes indexOf return 0, which
	 * fails the > 0 test and falls through to the fixed 4-digit "HHmm" form. Input matching
	 * neither form leaves the picker unchanged.
	 */
	public static void StrToTimePicker(String s , TimePicker tm ,String Comma){
		//13:30 -> 13 - 30
		int Start = Comma.length();
		int ResultI = s.indexOf(Comma);
		int HH = 0;
		int MM = 0;
		if(ResultI > 0){
			HH = StrToInt(s.substring(0 , ResultI).toString());
			MM = StrToInt(s.substring(ResultI + Start).toString());
			tm.setCurrentHour(HH);
			tm.setCurrentMinute(MM);
		}else{
			if(s.trim().length() == 4){
				HH = StrToInt(s.substring(0 , 2).toString());
				MM = StrToInt(s.substring(2 , 4).toString());
				tm.setCurrentHour(HH);
				tm.setCurrentMinute(MM);
			}
		}
		
	}
	public static void IntToTimePicker(int HH , int MM , TimePicker tm){
		tm.setCurrentHour(HH);
		tm.setCurrentMinute(MM);
	}
	
	/**
	 * Builds year minus 2000, then MMddHHmmss and three-digit milliseconds from a single Calendar
	 * reading, so all fields belong to the same instant. The year part is not padded, so its width
	 * depends on the year. Two calls within the same millisecond return the same string.
	 */
	public static String GetTimeUnique(){
		Calendar cd = Calendar.getInstance();
		int Year = cd.get(Calendar.YEAR);
		int Month = cd.get(Calendar.MONTH);
		int Day = cd.get(Calendar.DAY_OF_MONTH);
		String RR = "";
		RR += Integer.toString(Year  - 2000);
		RR += StrPaddingLeft(Integer.toString(Month + 1), 2, '0');
		RR += StrPaddingLeft(Integer.toString(Day), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.HOUR_OF_DAY)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.MINUTE)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.SECOND)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.MILLISECOND)), 3, '0');
		
		return RR;
	}
	
	/**
	 * Same as GetTimeUnique but with the full four-digit year, giving a 17-character
	 * yyyyMMddHHmmssSSS string.
	 */
	public static String GetTimeUniqueFull(){
		Calendar cd = Calendar.getInstance();
		int Year = cd.get(Calendar.YEAR);
		int Month = cd.get(Calendar.MONTH);
		int Day = cd.get(Calendar.DAY_OF_MONTH);
		String RR = "";
		RR += Integer.toString(Year);
		RR += StrPaddingLeft(Integer.toString(Month + 1), 2, '0');
		RR += StrPaddingLeft(Integer.toString(Day), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.HOUR_OF_DAY)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.MINUTE)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.SECOND)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.MILLISECOND)), 3, '0');
		
		return RR;
	}
	/**
	 * Gives the current date as 8-character yyyyMMdd.
	 */
	public static String GetNowDateStr(){
		Calendar cd = Calendar.getInstance();
		int Year = cd.get(Calendar.YEAR);
		int Month = cd.get(Calendar.MONTH);
		int Day = cd.get(Calendar.DAY_OF_MONTH);
		String RR = "";
		RR += Integer.toString(Year);
		RR += StrPaddingLeft(Integer.toString(Month + 1), 2, '0');
		RR += StrPaddingLeft(Integer.toString(Day), 2, '0');
		
		return RR;
	}
	/**
	 * Gives the current date and time as 14-character yyyyMMddHHmmss, with hours on a 24-hour
	 * clock.
	 */
	public static String GetNowDateTimeStr(){
		Calendar cd = Calendar.getInstance();
		int Year = cd.get(Calendar.YEAR);
		int Month = cd.get(Calendar.MONTH);
		int Day = cd.get(Calendar.DAY_OF_MONTH);
		String RR = "";
		RR += Integer.toString(Year);
		RR += StrPaddingLeft(Integer.toString(Month + 1), 2, '0');
		RR += StrPaddingLeft(Integer.toString(Day), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.HOUR_OF_DAY)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.MINUTE)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.SECOND)), 2, '0');
		return RR;
	}
	/**
	 * Same value and format as GetTimeUniqueFull: 17 characters ending in zero-padded
	 * milliseconds.
	 */
	public static String GetNowDateTimeMiliStr(){
		Calendar cd = Calendar.getInstance();
		int Year = cd.get(Calendar.YEAR);
		int Month = cd.get(Calendar.MONTH);
		int Day = cd.get(Calendar.DAY_OF_MONTH);
		String RR = "";
		RR += Integer.toString(Year);
		RR += StrPaddingLeft(Integer.toString(Month + 1), 2, '0');
		RR += StrPaddingLeft(Integer.toString(Day), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.HOUR_OF_DAY)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.MINUTE)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.SECOND)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.MILLISECOND)), 3, '0');
		return RR;
	}
	/**
	 * Gives the current time of day as 6-character HHmmss on a 24-hour clock.
	 */
	public static String GetNowTimeStr(){
		Calendar cd = Calendar.getInstance();
		String RR = "";
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.HOUR_OF_DAY)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.MINUTE)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.SECOND)), 2, '0');
		return RR;
	}
	
	/**
	 * Gives HHmmss followed by three-digit milliseconds, 9 characters in all.
	 */
	public static String GetNowTimeMiliStr(){
		Calendar cd = Calendar.getInstance();
		String RR = "";
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.HOUR_OF_DAY)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.MINUTE)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.SECOND)), 2, '0');
		RR += StrPaddingLeft(Integer.toString(cd.get(Calendar.MILLISECOND)), 3, '0');
		return RR;
	}
	
	//디렉터리 안의 파일만 삭제합니다. (하위 디렉터리는 그대로 둡니다.)
	public static void DeleteDirectory(String path){
		// Deletes only the plain files directly inside path. Subdirectories and their contents,
		// and the directory itself, are kept. A path that is not a directory does nothing, and the
		// result of each delete is ignored.
		File impfile = new File(path);
		if(impfile.isDirectory()){
			String[] children = impfile.list();
			for(int i= 0;i<children.length;i++){
				File holdfile = new File(impfile,children[i]);
				if(holdfile.isDirectory() == false){
					holdfile.delete();
				}
			}
		}
	}
	
	//-----------------------------------------------------------------
	//Form지정 관련 
	//-----------------------------------------------------------------
	public static Boolean IIPutExtra(Intent intent , String ParamName , Object ParamValue , boolean IsAllCase){
		//이름이 비어 있으면 아무것도 하지 않는다. (IsAllCase가 true인 경우는 제외)
		if(IsAllCase == false){
			if(ParamName.trim().equals("")){
				return false;
			}
		}
		// Dispatch is by exact runtime class, so a subclass or another CharSequence implementation
		// such as StringBuilder matches no branch and returns false without adding the extra.
		// ParamValue must be non-null, since getClass() is called on it. Blank names are rejected
		// before this line unless IsAllCase is true.
		Class IOT = ParamValue.getClass();
		if(IOT == String.class){
			intent.putExtra(ParamName, (String)ParamValue);
			return true;
		}else if(IOT == Boolean.class){
			intent.putExtra(ParamName, (Boolean)ParamValue);
			return true;
		}else if(IOT == Byte.class){
			intent.putExtra(ParamName, (Byte)ParamValue);
			return true;
		}else if(IOT == CharSequence.class){
			intent.putExtra(ParamName, (CharSequence)ParamValue);
			return true;
		}else if(IOT == char[].class ){
			intent.putExtra(ParamName, (char[])ParamValue);
			return true;
		}else if(IOT == Integer.class || IOT == int.class){
			intent.putExtra(ParamName, (Integer)ParamValue);
			return true;
		}else if(IOT == Long.class || IOT == long.class){
			intent.putExtra(ParamName, (Long)ParamValue);
			return true;
		}else if(IOT == Double.class || IOT == double.class ){
			intent.putExtra(ParamName, (Double)ParamValue);
			return true;
		}else if(IOT == Short.class || IOT == short.class ){
			intent.putExtra(ParamName, (Short)ParamValue);
			return true;
		}else if(IOT == String[].class){
			intent.putExtra(ParamName, (String[])ParamValue);
			return true;
		}else if(IOT == Boolean[].class){
			intent.putExtra(ParamName, (Boolean[])ParamValue);
			return true;
		}else if(IOT == Byte[].class){
			intent.putExtra(ParamName, (Byte[])ParamValue);
			return true;
		}else if(IOT == CharSequence[].class){
			intent.putExtra(ParamName, (CharSequence[])ParamValue);
			return true;
		}else if(IOT == Integer[].class || IOT == int[].class ){
			// Numeric arrays, boxed or primitive, are stored through the Serializable overload of
			// putExtra, so the receiver must read them with getSerializableExtra.
			intent.putExtra(ParamName, (java.io.Serializable)ParamValue);
			return true;
		}else if(IOT == Long[].class  || IOT == long[].class){
			intent.putExtra(ParamName, (java.io.Serializable)ParamValue);
			return true;
		}else if(IOT == Double[].class  || IOT == double[].class){
			intent.putExtra(ParamName, (java.io.Serializable)ParamValue);
			return true;
		}else if(IOT == Short[].class || IOT == short[].class){
			intent.putExtra(ParamName, (java.io.Serializable)ParamValue);
			return true;
		}else{
			//다 못찾았을 경우
			return false;
		}
	}
	public static void ShowForm( Activity ownerForm , Class targetForm , boolean IsResult , int RequestCode,  
			String ParamName1 , Object ParamValue1 , String ParamName2 , Object ParamValue2, 
			String ParamName3 , Object ParamValue3 , String ParamName4 , Object ParamValue4, 
			String ParamName5 , Object ParamValue5 , String ParamName6 , Object ParamValue6, 
			String ParamName7 , Object ParamValue7 , String ParamName8 , Object ParamValue8, 
			String ParamName9 , Object ParamValue9 , String ParamName10 , Object ParamValue10 
			){
		// All ten name/value pairs go through IIPutExtra with IsAllCase false, so a pair whose
		// name is empty or only spaces is skipped. The shorter overloads rely on this.
		Intent it = new Intent(ownerForm,targetForm);
		//Param Set Start
		
		//Param1
		IIPutExtra(it, ParamName1, ParamValue1,false);
		//Param2
		IIPutExtra(it, ParamName2, ParamValue2,false);
		//Param3
		IIPutExtra(it, ParamName3, ParamValue3,false);
		//Param4
		IIPutExtra(it, ParamName4, ParamValue4,false);
		//Param5
		IIPutExtra(it, ParamName5, ParamValue5,false);
		//Param6
		IIPutExtra(it, ParamName6, ParamValue6,false);
		//Param7
		IIPutExtra(it, ParamName7, ParamValue7,false);
		//Param8
		IIPutExtra(it, ParamName8, ParamValue8,false);
		//Param9
		IIPutExtra(it, ParamName9, ParamValue9,false);
		//Param10
		IIPutExtra(it, ParamName10, ParamValue10,false);
		//Param Set Finish
		if(IsResult == true){
			// With IsResult true the reply comes back to ownerForm's onActivityResult under
			// RequestCode; otherwise RequestCode is not used.
			ownerForm.startActivityForResult(it, RequestCode);
		}else{
			ownerForm.startActivity(it);
		}
		
	}
	
	/**
	 * Takes any number of parameters from the list, in list order. When names repeat, a later
	 * putExtra for the same name replaces the earlier one.
	 */
	public static void ShowForm( Activity ownerForm , Class targetForm , boolean IsResult , int RequestCode, ArrayList<ENSendParam> ClientInput){
		Intent it = new Intent(ownerForm,targetForm);
		for(int i= 0;i<ClientInput.size();i++){
			IIPutExtra(it, ClientInput.get(i).ParamName , ClientInput.get(i).ParamValue, false);
		}
		if(IsResult == true){
			ownerForm.startActivityForResult(it, RequestCode);
		}else{
			ownerForm.startActivity(it);
		}
	}
	
	public static void ShowForm( Activity ownerForm , Class targetForm , boolean IsResult , int RequestCode,  
			String ParamName1 , Object ParamValue1 , String ParamName2 , Object ParamValue2, 
			String ParamName3 , Object ParamValue3 , String ParamName4 , Object ParamValue4, 
			String ParamName5 , Object ParamValue5 , String ParamName6 , Object ParamValue6, 
			String ParamName7 , Object ParamValue7 , String ParamName8 , Object ParamValue8 
			){
		// Fills the unused slots with "" names and values, so these pairs are skipped by the
		// blank-name rule in IIPutExtra. Each shorter overload follows the same pattern until all
		// ten slots are supplied.
		IIUtils.ShowForm(ownerForm, targetForm,IsResult,RequestCode,ParamName1,
		ParamValue1,ParamName2,ParamValue2,ParamName3,ParamValue3,ParamName4,ParamValue4,
		ParamName5,ParamValue5,ParamName6,ParamValue6,ParamName7,ParamValue7,ParamName8,
		ParamValue8,"","","","");
	}
	public static void ShowForm( Activity ownerForm , Class targetForm , boolean IsResult , int RequestCode,  
			String ParamName1 , Object ParamValue1 , String ParamName2 , Object ParamValue2, 
			String ParamName3 , Object ParamValue3 , String ParamName4 , Object ParamValue4, 
			String ParamName5 , Object ParamValue5 , String ParamName6 , Object ParamValue6, 
			String ParamName7 , Object ParamValue7 
			){
		IIUtils.ShowForm(ownerForm, targetForm,IsResult,RequestCode,ParamName1,
		ParamValue1,ParamName2,ParamValue2,ParamName3,ParamValue3,ParamName4,ParamValue4,
		ParamName5,ParamValue5,ParamName6,ParamValue6,ParamName7,ParamValue7,"","","","","","");
	}
	public static void ShowForm( Activity ownerForm , Class targetForm , boolean IsResult , int RequestCode,  
			String ParamName1 , Object ParamValue1 , String ParamName2 , Object ParamValue2, 
			String ParamName3 , Object ParamValue3 , String ParamName4 , Object ParamValue4, 
			String ParamName5 , Object ParamValue5 , String ParamName6 , Object ParamValue6 
			){
		IIUtils.ShowForm(ownerForm, targetForm,IsResult,RequestCode,ParamName1,
		ParamValue1,ParamName2,ParamValue2,ParamName3,ParamValue3,ParamName4,ParamValue4,
		ParamName5,ParamValue5,ParamName6,ParamValue6,"","","","","","","","");
	}
	public static void ShowForm( Activity ownerForm , Class targetForm , boolean IsResult , int RequestCode,  
			String ParamName1 , Object ParamValue1 , String ParamName2 , Object ParamValue2, 
			String ParamName3 , Object ParamValue3 , String ParamName4 , Object ParamValue4, 
			String ParamName5 , Object ParamValue5 
			){
		IIUtils.ShowForm(ownerForm, targetForm,IsResult,RequestCode,ParamName1,
		ParamValue1,ParamName2,ParamValue2,ParamName3,ParamValue3,ParamName4,ParamValue4,
		ParamName5,ParamValue5,"","","","","","","","","","");
	}
	public static void ShowForm( Activity ownerForm , Class targetForm , boolean IsResult , int RequestCode,  
			String ParamName1 , Object ParamValue1 , String ParamName2 , Object ParamValue2, 
			String ParamName3 , Object ParamValue3 , String ParamName4 , Object ParamValue4 
			){
		IIUtils.ShowForm(ownerForm, targetForm,IsResult,RequestCode,ParamName1,
		ParamValue1,ParamName2,ParamValue2,ParamName3,ParamValue3,ParamName4,ParamValue4,
		"","","","","","","","","","","","");
	}
	public static void ShowForm( Activity ownerForm , Class targetForm , boolean IsResult , int RequestCode,  
			String ParamName1 , Object ParamValue1 , String ParamName2 , Object ParamValue2, 
			String ParamName3 , Object ParamValue3 
			){
		IIUtils.ShowForm(ownerForm, targetForm,IsResult,RequestCode,ParamName1,
		ParamValue1,ParamName2,ParamValue2,ParamName3,ParamValue3,
		"","","","","","","","","","","","","","");
	}
	public static void ShowForm( Activity ownerForm , Class targetForm , boolean IsResult , int RequestCode,  
			String ParamName1 , Object ParamValue1 , String ParamName2 , Object ParamValue2
			){
		IIUtils.ShowForm(ownerForm, targetForm,IsResult,RequestCode,ParamName1,
		ParamValue1,ParamName2,ParamValue2,
		"","","","","","","","","","","","","","","","");
	}
	public static void ShowForm( Activity ownerForm , Class targetForm , boolean IsResult , int RequestCode,  
			String ParamName1 , Object ParamValue1
			){
		IIUtils.ShowForm(ownerForm, targetForm,IsResult,RequestCode,ParamName1,
		ParamValue1,"","",
		"","","","","","","","","","","","","","","","");
	}
	
	/**
	 * Opens targetForm with no extras, since every pair passed on is blank.
	 */
	public static void ShowForm( Activity ownerForm , Class targetForm , boolean IsResult , int RequestCode){
		IIUtils.ShowForm(ownerForm, targetForm,IsResult,RequestCode,"","","","","","","","",
				"","","","","","","","","","","","");
	}
	
	/**
	 * Starts the target for a result under RequestCode.
	 */
	public static void ShowForm( Activity ownerForm , Class targetForm , int RequestCode){
		ShowForm(ownerForm,targetForm,true,RequestCode);
	}
	
	/**
	 * Plain start with no result; the 0 request code is never used because IsResult is false.
	 */
	public static void ShowForm( Activity ownerForm , Class targetForm ){
		ShowForm(ownerForm,targetForm,false,0);
	}
	
	
	
	
	//Spinner관련 (시작) ==================================================================
	//Spinner 양식
	// 코드:이름
	//Code값의 추출
	public static String SplitCode(String DefVal){
		// Spinner items use the form "code:name". This returns the trimmed text before the first
		// ':', so "A01 : Main" gives "A01". Null or text without a colon gives "".
		if(DefVal == null){
			return "";
		}else if(DefVal.indexOf(":") < 0){
			return "";
		}else{
			return DefVal.substring(0,DefVal.indexOf(":")).trim();
		}
	}
	//이름값의 추출
	public static String SplitName(String DefVal){
		// Returns the trimmed text after the first ':', so "A:B:C" gives "B:C". Null or text
		// without a colon gives "".
		if(DefVal == null){
			return "";
		}else if(DefVal.indexOf(":") < 0){
			return "";
		}else{
			return DefVal.substring(DefVal.indexOf(":") + 1).trim();
		}
	}
	
	//코드의 추출
	public static String GetSpinnerCode(Spinner spinner , String DefVal){
		// Returns DefVal when the Spinner has no child views or nothing is selected. getChildCount
		// counts the Spinner's views, not its adapter's items.
		if(spinner.getChildCount() < 1){
			return DefVal;
		}
		if(spinner.getSelectedItemPosition() < 0){
			return DefVal;
		}
		
		return SplitCode(spinner.getSelectedItem().toString().trim());
	}
	
	public static String GetSpinnerCode(Spinner spinner){
		return GetSpinnerCode(spinner,"");
	}
	
	
	//이름의 추출
	public static String GetSpinnerName(Spinner spinner , String DefVal){
		// Same guards as GetSpinnerCode, then returns the name part of the selected "code:name"
		// item.
		if(spinner.getChildCount() < 1){
			return DefVal;
		}
		if(spinner.getSelectedItemPosition() < 0){
			return DefVal;
		}
		
		return SplitName(spinner.getSelectedItem().toString().trim());
	}
	
	public static String GetSpinnerName(Spinner spinner){
		return GetSpinnerName(spinner,"");
	}
	
	//Spinner의 문자 그대로 (코드:이름)
	public static String GetSpinnerText(Spinner spinner , String DefVal){
		// Same guards, but returns the whole selected item text trimmed, without splitting on ':'.
		if(spinner.getChildCount() < 1){
			return DefVal;
		}
		if(spinner.getSelectedItemPosition() < 0){
			return DefVal;
		}
		
		return spinner.getSelectedItem().toString().trim();
	}
	
	public static String GetSpinnerText(Spinner spinner){
		return GetSpinnerText(spinner,"");
	}
	
	//Spinner의 코드값을 기준으로 선택된 Index를 변경합니다.
	public static void SetSpinnerByCode(Spinner spinner , String CodeValue , int DefaultIndex){
		// An empty adapter returns at once and leaves the selection untouched. Otherwise this is a
		// linear scan where the first item whose code part equals CodeValue wins, and DefaultIndex
		// is selected when none matches. Adapter items are cast to String, so the adapter must
		// hold strings.
		if(spinner.getAdapter().getCount() < 1){
			return ;
		}
		String CompVal = "";
		int UseIndex = DefaultIndex;
		for(int i= 0;i<spinner.getAdapter().getCount();i++){
			CompVal = (String)spinner.getAdapter().getItem(i);
			if(CompVal != ""){
				if(SplitCode(CompVal).equals(CodeValue)){
					UseIndex = i;
					break;
				}
			}
		}
		spinner.setSelection(UseIndex);
	}
	
	//Spinner의 이름값을 기준으로 선택된 Index를 변경합니다.
	public static void SetSpinnerByName(Spinner spinner , String NameValue , int DefaultIndex){
		// Same scan as SetSpinnerByCode but compares the name part after ':'; DefaultIndex is used
		// when no name matches.
		if(spinner.getAdapter().getCount() < 1){
			return ;
		}
		String CompVal = "";
		int UseIndex = DefaultIndex;
		for(int i= 0;i<spinner.getAdapter().getCount();i++){
			CompVal = (String)spinner.getAdapter().getItem(i);
			if(CompVal != ""){
				if(SplitName(CompVal).equals(NameValue)){
					UseIndex = i;
					break;
				}
			}
		}
		spinner.setSelection(UseIndex);
	}
	
	/**
	 * ownerContext must implement AdapterView.OnItemSelectedListener or the cast throws
	 * ClassCastException. The one layout resource is used for both the closed Spinner and its
	 * list.
	 */
	public static void SetSpinner(Context ownerContext,Spinner spinner , String[] Items){
		spinner.setAdapter(new ArrayAdapter<String>(ownerContext,android.R.layout.simple_spinner_item, Items ));
		spinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) ownerContext);
	}
	
	/**
	 * Registers the Spinner with the form under formCode before making the form its item-selected
	 * listener.
	 */
	public static void SetSpinner(IIActivity ownerForm,int formCode,Spinner spinner , String[] Items){
		spinner.setAdapter(new ArrayAdapter<String>(ownerForm,android.R.layout.simple_spinner_item, Items ));
		ownerForm.AddReadEventView(spinner , formCode ,false ,0);
		spinner.setOnItemSelectedListener(ownerForm);
	}
	
	public static void SetSpinner(IIListActivity ownerForm,int formCode,Spinner spinner , String[] Items){
		spinner.setAdapter(new ArrayAdapter<String>(ownerForm,android.R.layout.simple_spinner_item, Items ));
		ownerForm.AddReadEventView(spinner , formCode ,false ,0);
		spinner.setOnItemSelectedListener(ownerForm);
	}
	
	public static void SetSpinner(Context ownerContext,Spinner spinner , String[] Items, String DefVal){
		spinner.setAdapter(new ArrayAdapter<String>(ownerContext,android.R.layout.simple_spinner_item, Items ));
		
		spinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) ownerContext);
	}
	
	public static void SetSpinner(IIActivity ownerForm,int formCode,Spinner spinner , String[] Items, String DefVal){
		spinner.setAdapter(new ArrayAdapter<String>(ownerForm,android.R.layout.simple_spinner_item, Items ));
		ownerForm.AddReadEventView(spinner , formCode ,false ,0);
		spinner.setOnItemSelectedListener(ownerForm);
	}
	
	public static void SetSpinner(IIListActivity ownerForm,int formCode,Spinner spinner , String[] Items, String DefVal){
		spinner.setAdapter(new ArrayAdapter<String>(ownerForm,android.R.layout.simple_spinner_item, Items ));
		ownerForm.AddReadEventView(spinner , formCode ,false ,0);
		spinner.setOnItemSelectedListener(ownerForm);
	}
	
	
	
	/**
	 * Turns each message into a "code:name" item from GetUniqueCode and GetString, the same format
	 * SplitCode and SplitName read back. The result is always true.
	 */
	public static boolean SetSpinner(Context ownerContext,IIEN_Interfaces.ENMessageBase[] originEN,Spinner spinner){
		String[] itemStr = new String[originEN.length];
		for(int i= 0;i< originEN.length;i++){
			itemStr[i] = originEN[i].GetUniqueCode() + ":" + originEN[i].GetString();
		}
		SetSpinner(ownerContext,spinner,itemStr);
		return true;
	}
	
	
	
	//DropDown
	public static void SetSpinnerDropDownType(Context ownerContext,Spinner spinner , String[] Items){
		// Uses separate layouts for the closed Spinner and its open list, unlike SetSpinner, which
		// uses one layout for both.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(ownerContext,android.R.layout.simple_spinner_item, Items );
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) ownerContext);
	}
	public static void SetSpinnerDropDownType(IIActivity ownerForm,int formCode,Spinner spinner , String[] Items){
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(ownerForm,android.R.layout.simple_spinner_item, Items );
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		ownerForm.AddReadEventView(spinner , formCode ,false ,0);
		spinner.setOnItemSelectedListener(ownerForm);
	}
	public static void SetSpinnerDropDownType(IIListActivity ownerForm,int formCode,Spinner spinner , String[] Items){
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(ownerForm,android.R.layout.simple_spinner_item, Items );
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		
		ownerForm.AddReadEventView(spinner , formCode ,false ,0);
		spinner.setOnItemSelectedListener(ownerForm);
	}
	
	/**
	 * Uses the drop-down item layout for both the closed view and the list.
	 */
	public static void SetSpinnerDropDownType(Context ownerContext,Spinner spinner , String[] Items, String DefVal){
		spinner.setAdapter(new ArrayAdapter<String>(ownerContext,android.R.layout.simple_spinner_dropdown_item, Items ));
		spinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) ownerContext);
	}
	
	public static void SetSpinnerDropDownType(IIActivity ownerForm,int formCode,Spinner spinner , String[] Items, String DefVal){
		spinner.setAdapter(new ArrayAdapter<String>(ownerForm,android.R.layout.simple_spinner_dropdown_item, Items ));
		ownerForm.AddReadEventView(spinner , formCode ,false ,0);
		spinner.setOnItemSelectedListener(ownerForm);
	}
	
	public static void SetSpinnerDropDownType(IIListActivity ownerForm,int formCode,Spinner spinner , String[] Items, String DefVal){
		spinner.setAdapter(new ArrayAdapter<String>(ownerForm,android.R.layout.simple_spinner_dropdown_item, Items ));
		ownerForm.AddReadEventView(spinner , formCode ,false ,0);
		spinner.setOnItemSelectedListener(ownerForm);
	}
	
	/**
	 * Builds the same "code:name" items as the message-array SetSpinner but shows them with the
	 * drop-down layouts; the result is always true.
	 */
	public static boolean SetSpinnerDropDownType(Context ownerContext,IIEN_Interfaces.ENMessageBase[] originEN,Spinner spinner){
		String[] itemStr = new String[originEN.length];
		for(int i= 0;i< originEN.length;i++){
			itemStr[i] = originEN[i].GetUniqueCode() + ":" + originEN[i].GetString();
		}
		SetSpinnerDropDownType(ownerContext,spinner,itemStr);
		return true;
	}
	
	//Spinner관련 (끝) ==================================================================
	
	public static View NowShowlayout;
	/**
	 * The layout is inflated with attachToRoot false, so rootView only supplies layout parameters
	 * and the dialog owns the view. It is kept in the static NowShowlayout, which each call
	 * overwrites, so code reading it from CallBack sees the latest dialog's view.
	 */
	public static void ShowCustomDialog(Activity ownerForm , int CustomLayoutCode , ViewGroup rootView , String Title , String PtSubject , String NtSubject ,DialogInterface.OnClickListener CallBack){
		LayoutInflater layoutInFlater = (LayoutInflater)ownerForm.getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		NowShowlayout = layoutInFlater.inflate(CustomLayoutCode, rootView, false);
		
		AlertDialog.Builder BD = new AlertDialog.Builder(ownerForm);
		BD.setTitle(Title);
		
		BD.setView(NowShowlayout);
		
		BD.setPositiveButton(PtSubject, CallBack);
		// The negative button's listener does nothing; the dialog's standard button handling
		// closes it.
		BD.setNegativeButton(NtSubject, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		
		BD.create().show();
	}
	
	/**
	 * Comma is placed before month and before day. "" gives yyyyMMdd and "-" gives yyyy-MM-dd,
	 * with month and day zero-padded.
	 */
	public static String GetTodayStr(String Comma){
		Calendar cd = Calendar.getInstance();
		int Year = cd.get(Calendar.YEAR);
		int Month = cd.get(Calendar.MONTH);
		int Day = cd.get(Calendar.DAY_OF_MONTH);
		String RR = "";
		RR += Integer.toString(Year);
		RR += Comma + StrPaddingLeft(Integer.toString(Month + 1), 2, '0');
		RR += Comma + StrPaddingLeft(Integer.toString(Day), 2, '0');
		return RR;
	}
	
	public static String GetTodayStr(){
		return GetTodayStr("");
	}
	
	
	//Modify EditBox
	public static void ShowDateFromTo(Activity ownerForm , String MSG ,String FromLabel , String ToLabel,String YesText ,String NoText ,final EditText targetBox ,boolean IsUseExistVal ,final boolean formatDateString){
		// On confirm, both dates go into the single box as "from ~ to", formatted through
		// StrToDateString when formatDateString is true.
		IIDialogs.OnDateFromToClick listener = new IIDialogs.OnDateFromToClick() {
				public void DateSelectClick(String FromDate , String ToDate) {
					if(formatDateString){
						targetBox.setText(IIUtils.StrToDateString(FromDate) + " ~ " + IIUtils.StrToDateString(ToDate));
					}else{
						targetBox.setText(FromDate + " ~ " + ToDate);
					}
				}
			};
		String OrgFromText;
		String OrgToText;
		// Without existing values, both pickers start at today's date.
		if(!IsUseExistVal){
			OrgFromText = GetTodayStr("");
			OrgToText = OrgFromText;
		}else{
			//기존 값에서 숫자만 추출 (8자리: 시작일, 16자리: 시작일+종료일)
			String numbers = GetJustNumericChar(targetBox.getText().toString());
			if(numbers.length() == 8){
				OrgFromText = numbers;
				OrgToText = "";
			}else if(numbers.length() == 16){
				OrgFromText = numbers.substring(0,8);
				OrgToText = numbers.substring(8,16);
			}else{
				OrgFromText = "";
				OrgToText = "";
			}
		}
		// IsOrgData is always true here; empty strings fail StrToDatePicker's length check and
		// change nothing.
		ShowDateFromTo(ownerForm, listener , MSG , FromLabel , ToLabel,YesText ,NoText ,OrgFromText, OrgToText ,true);
	}

	//Modify Field
	public static void ShowDateFromTo(Activity ownerForm , String MSG ,String FromLabel , String ToLabel,String YesText ,String NoText ,final EditText targetFromBox,final EditText targetToBox ,boolean IsUseExistVal ,final boolean formatDateString){
		// On confirm, the from and to dates go into their own boxes, formatted through
		// StrToDateString when formatDateString is true.
		IIDialogs.OnDateFromToClick listener = new IIDialogs.OnDateFromToClick() {
				public void DateSelectClick(String FromDate , String ToDate) {
					if(formatDateString){
						targetFromBox.setText(IIUtils.StrToDateString(FromDate));
						targetToBox.setText(IIUtils.StrToDateString(ToDate));
					}else{
						targetFromBox.setText(FromDate);
						targetToBox.setText(ToDate);
					}
				}
			};
		String OrgFromText;
		String OrgToText;
		if(!IsUseExistVal){
			OrgFromText = GetTodayStr("");
			OrgToText = OrgFromText;
		}else{
			// Each box is reduced to its digits. Prefill only takes effect when that gives exactly
			// 8 digits, which both the raw and the StrToDateString forms do.
			OrgFromText = IIUtils.DateStringTo8STR(targetFromBox.getText().toString());
			OrgToText = IIUtils.DateStringTo8STR(targetToBox.getText().toString());
		}
		ShowDateFromTo(ownerForm, listener , MSG , FromLabel , ToLabel,YesText ,NoText ,OrgFromText, OrgToText ,true);
	}
	
	//From Dialog (2) DatePicker 기반
	public static void ShowDateFromTo(Activity ownerForm ,final IIDialogs.OnDateFromToClick fromToClickListner , String MSG , String FromLabel , String ToLabel, String Yestext, String Notext , String OrgFromText , String OrgToText , boolean IsOrgData){
		// Builds the dialog body in code as a vertical stack of label, From picker, label and To
		// picker.
		final LinearLayout layout = new LinearLayout(ownerForm);
		layout.setBackgroundColor(android.graphics.Color.BLACK);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView msg1 = new TextView(ownerForm);
		TextView msg2 = new TextView(ownerForm);
		final DatePicker dtpFrom1 = new DatePicker(ownerForm);
		final DatePicker dtpTo1 = new DatePicker(ownerForm);
		msg1.setText(FromLabel);
		msg2.setText(ToLabel);
		layout.addView(msg1);
		layout.addView(dtpFrom1);
		layout.addView(msg2);
		layout.addView(dtpTo1);
		// Prefill strings must be 8-character yyyyMMdd with no separator, since StrToDatePicker is
		// called with an empty separator.
		if(IsOrgData){
			StrToDatePicker(OrgFromText,dtpFrom1);
			StrToDatePicker(OrgToText,dtpTo1);
		}
		
		AlertDialog.Builder BD = new AlertDialog.Builder(ownerForm);
		BD.setTitle(MSG);
		BD.setView(layout);
		BD.setPositiveButton(Yestext, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Both dates are read as yyyyMMdd with no separator and passed to the listener.
				// The order of the two dates is not checked.
				String FromDateStr = DatePickerToDateString(dtpFrom1);
				String ToDateStr = DatePickerToDateString(dtpTo1);
				fromToClickListner.DateSelectClick(FromDateStr , ToDateStr);
			}
		});
		BD.setNegativeButton(Notext, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		BD.create().show();
	}
	
	
	//공통 CameraImage 취득
	
	public static void GetCameraImage(IIActivity ownerForm,String picDir , String picFileName){
		// Defaults flash to false.
		GetCameraImage(ownerForm , picDir, picFileName , false);
	}
	public static void GetCameraImage(IIActivity ownerForm,String picDir , String picFileName , boolean IsFlash){
		// Opens iien.av.GetCameraImage with the target directory, file name and flash flag as
		// extras. The outcome comes back to ownerForm's onActivityResult under
		// IIConst.IICAMERA_REQUEST_CODE.
		Intent it = new Intent(ownerForm,iien.av.GetCameraImage.class);
		it.putExtra("PICDIR", picDir);
		it.putExtra("PICNAME", picFileName);
		it.putExtra("FLASH", IsFlash);
		
		ownerForm.startActivityForResult(it, IIConst.IICAMERA_REQUEST_CODE);
	}
	
	public static void GetCameraImage(IIListActivity ownerForm,String picDir , String picFileName){
		GetCameraImage(ownerForm , picDir, picFileName , false);
	}
	/**
	 * Same launch and extras as the IIActivity overload, for list-based screens.
	 */
	public static void GetCameraImage(IIListActivity ownerForm,String picDir , String picFileName , boolean IsFlash){
		Intent it = new Intent(ownerForm,iien.av.GetCameraImage.class);
		it.putExtra("PICDIR", picDir);
		it.putExtra("PICNAME", picFileName);
		it.putExtra("FLASH", IsFlash);
		
		ownerForm.startActivityForResult(it, IIConst.IICAMERA_REQUEST_CODE);
	}
	
	
	public static void SendCameraImage(IIActivity ownerForm , String Data){
	}
	
	public static void SendCameraImage(IIListActivity ownerForm , String Data){
	}
	
	
	/**
	 * Keeps only ASCII digits in their original order, so "12:30" gives "1230" and text with no
	 * digits gives "".
	 */
	public static String GetJustNumericChar(String src){
		char[] arr = src.toCharArray();
		String rtnStr = "";
		for(char ch : arr){
			if(ch >= '0' && ch <= '9'){
				rtnStr = rtnStr + ch;
			}
		}
		return rtnStr;
	}
	
	
	/**
	 * Does not check the length; the result is whatever digits the text holds.
	 */
	public static String DateStringTo8STR(String DateString){
		return GetJustNumericChar(DateString);
	}
	
	/**
	 * Like DateStringTo8STR, this keeps digits only and does not enforce four characters.
	 */
	public static String TimeStringTo4STR(String TimeString){
		return GetJustNumericChar(TimeString);
	}
	
	/**
	 * Turns null into "" and returns every other string unchanged.
	 */
	public static String StrNullCheck(String SRC){
		if(SRC == null){
			return "";
		}else{
			return SRC;
		}
	}
	
	public static void ViewImageFromServer( IIActivity ownerActivity, String GlobalFile , String LocalFile){
	}
	
	
	/**
	 * Returns the Wi-Fi MAC address in upper case. Any exception, including a null result from the
	 * manager or the connection info, gives "NOTMAC".
	 */
	public static String GetWifiMacAddress(Context owner){
		String address;
		try{
			WifiManager manager = (WifiManager) owner.getSystemService(Context.WIFI_SERVICE);
			address = manager.getConnectionInfo().getMacAddress().toUpperCase();
		}catch(Exception ex){
			address = "NOTMAC";
		}
		return address;
	}
	
	/**
	 * Only an exception gives "NOTTEL"; a null from getDeviceId is returned as null.
	 */
	public static String GetTelephoneID(Context owner){
		String address;
		try{
			TelephonyManager manager = (TelephonyManager) owner.getSystemService(Context.TELEPHONY_SERVICE);
			address = manager.getDeviceId();
		}catch(Exception ex){
			address = "NOTTEL";
		}
		return address;
	}
	
	/**
	 * Returns the root of external storage itself, not its DCIM folder.
	 */
	public static String GetDirectoryNameExtDCIM(){
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	/**
	 * Returns the public DCIM folder on external storage.
	 */
	public static String GetDirectoryNameExt(){
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(); // get folder name
	}
	
	/**
	 * An interruption is swallowed and ends the wait early, so the actual pause may be shorter
	 * than MilliSecond.
	 */
	public static void Sleep(long MilliSecond){
		try {
			Thread.sleep(MilliSecond);
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Resolves the content Uri in the returned Intent to a file path by querying the MediaStore
	 * DATA column and reading the first row. Any failure, including a null Uri or an empty cursor,
	 * returns "".
	 */
	public static String GetImageNameFromIntent(Activity owner,Intent SRC){
		try{
			
			 Uri selectedImage = SRC.getData();
			 String[] filePath = { MediaStore.Images.Media.DATA };
			 Cursor c = owner.getContentResolver().query(selectedImage,filePath, null, null, null);
			 c.moveToFirst();
			 int columnIndex = c.getColumnIndex(filePath[0]);
			 String picturePath = c.getString(columnIndex);
			 c.close();
			return picturePath;
		}catch(Exception ex){
			return "";
		}
	}
	
	/**
	 * Splits on '/' and returns the last part, so "a/b/c.jpg" gives "c.jpg". Because split drops
	 * trailing empty strings, "a/b/" gives "b". A path with no '/' comes back whole.
	 */
	public static String GetFileNameFromPath(String Path){
		String[] sp = Path.split("/");
		if(sp.length <= 1){
			return Path;
		}else{
			return sp[sp.length - 1].toString();
		}
		
	}
	
	/**
	 * true gives 1 and false gives 0.
	 */
	public static int BooleanToInt(boolean ori){
		if(ori == true){
			return 1;
		}else{
			return 0;
		}
	}
	/**
	 * Returns TrueProc or FalseProc, letting callers pick their own pair of codes.
	 */
	public static int BooleanToInt(boolean ori, int TrueProc , int FalseProc){
		if(ori == true){
			return TrueProc;
		}else{
			return FalseProc;
		}
	}
	
	/**
	 * Gives "Y" or "N". StrToBoolean reads "Y" back as true because its comparison ignores case.
	 */
	public static String BooleanToStr(boolean ori){
		if(ori == true){
			return "Y";
		}else{
			return "N";
		}
	}
	/**
	 * Returns TrueProc or FalseProc, letting callers choose their own pair of strings.
	 */
	public static String BooleanToStr(boolean ori, String TrueProc , String FalseProc){
		if(ori == true){
			return TrueProc;
		}else{
			return FalseProc;
		}
	}
	
}
