package iien.utils;

/**
 * Class Name : IIConst.java
 * 
 */

//Iien Normal Class 상수 정의
public class IIConst {
	/* 소방 기능 */
	/** DB Server 정보 **/
	public final static String SOAP_SERVICE = "http://soap-host.example/service.asmx";
	public final static String SOAP_URI1 = "http://tempuri.org/";
	public final static String SOAP_URI2 = "http://tempuri.org/";

	/** 사용자 정보 **/
	public static String LOGINUSERID = "";
	public static String LoginUSERNAME = "";
	public static String LoginBUSEO = "";
	public static String LoginBUSEONAME = "";
	public static int ROWTYPE;
	
	/** 임시 파일 패스 **/
	public static String MOVIEFILENAME = "/sdcard/tmpmovie.mp4";
	public final static String IMAGE_ROOT = "/sdcard/PICTEMP";
	
	/** Activity Started for result id **/
	public final static int REQ_FROMOBJECTVIEW	= 1;	// 대상물 정보요구
	public final static int REQ_FROMCHECKINTER_S= 18;	// 점검진행(소화설비)
	public final static int REQ_FROMCHECKINTER_J= 21;	// 점검진행(소화설비)
	public final static int REQ_FROMCHECKINTER_Y= 24;	// 점검진행(소화설비)
	public final static int REQ_FROMCHECKCOMMON_S= 17;	// 점검진행(경보설비)
	public final static int REQ_FROMCHECKCOMMON_J= 20;	// 점검진행(경보설비)
	public final static int REQ_FROMCHECKCOMMON_Y= 23;	// 점검진행(경보설비)
	public final static int REQ_FROMCHECKSPC_S	= 19;	// 점검진행(특정설비)
	public final static int REQ_FROMCHECKSPC_J	= 22;	// 점검진행(특정설비)
	public final static int REQ_FROMCHECKSPC_Y	= 25;	// 점검진행(특정설비)
	public final static int REQ_FROMGISCHECKCUST= 50;	// GIS관리화면에서 점검이력입력(사용자)
	
	public final static int REQ_FROMBARCODE		= 22835;// 바코드 실행
	public final static int REQ_FROMFINDOBJECT  = 38;	// 대상물전체보기
	public final static int REQ_FROMFINDCODE	= 37;	// 코드검색
	public final static int REQ_FROMLOGIN   	= 53;	// 로그인 및 설정
	public final static int REQ_FROMNEWOBJECT	= 51;	// 신규대상물입력
	public final static int REQ_FROMNEWWATER	= 52;	// 신규소화전입력
	public final static int REQ_FROMGISCHECK	= 34;	// RawGIS 대상물 조회 -> check
	public final static int REQ_FROMWATERHEIGHT = 35;	// RawGIS 소화전 조회
	public final static int REQ_FROMRAWLINK		= 36;	// RawGIS Link 처리
	public final static int REQ_FROMMANAGE		= 40;	// 관리화면으로 이동
	public final static int REQ_FROMFINDHISTORY	= 39;	// 직전의 체크된 대상물 조회
	public final static int REQ_FROMGRAPH	= 49;
	public final static int REQ_FROMWATERDETAIL	= 48;
	public final static int REQ_FROMEMCHECK		= 54;
	
	/** 단위기능정의 **/
	public final static int INV_INTER		= 0;		// 소화설비		
	public final static int INV_COMMON		= 1;		// 경보설비		
	public final static int INV_SPC			= 2;		// 특정설비		
	
	//각 단위기능별 실행시 Request Code
	public final static int FINDREQ_INTER_S		= 84;	// 소화설비 PDA 조회
	public final static int FINDREQ_INTER_J		= 85;	// 소화설비 PDA 조회	
	public final static int FINDREQ_INTER_Y		= 86;	// 소화설비 PDA 조회	
	public final static int FINDREQ_COMM_S		= 81;	// 경보설비 PDA 조회
	public final static int FINDREQ_COMM_J		= 82;	// 경보설비 PDA 조회
	public final static int FINDREQ_COMM_Y		= 83;	// 경보설비 PDA 조회
	
	//-----------음성--------------------------------------------------------------------------------
	public static int IIVOICE_RECOGNITION_REQUEST_CODE = 33390;
	/**
	 * Holds the index of the voice request in progress, shared by all activities.
	 */
	public static int NowVoiceIndex = 0;

	/**
	 * vstIgnoreSelected takes the first candidate at once. The AutoCheck types skip the dialog
	 * when the top candidates agree. Check types complete on a tap, and Button types complete on
	 * OK.
	 */
	public enum VoiceSelectedType {vstButton, vstCheck, vstAutoCheckAndButton, vstAutoCheckAndCheck, vstIgnoreSelected};
	
	public static VoiceSelectedType VoiceSelectType = VoiceSelectedType.vstCheck;
	public static String VoiceSelectedTitle  = "알맞은 데이터를 선택 하십시요";
	public static String RC_OKButtonText     = "적용";
	public static String RC_CancelButtonText = "취소";
	//-----------------------------------------------------------------------------------------------

    //--------------- 체크박스 혹은 버튼------------------------------------------------------------
	public static int    IIPOPUP_REQUEST_CODE  = 33392;

	/**
	 * pstButton needs OK after a tap, while pstCheck completes on the tap itself.
	 */
	public enum PopupSelectedType {pstButton, pstCheck};
	
	public static PopupSelectedType PopupSelectType = PopupSelectedType.pstButton;
	public static String PopupSelectedTitle  = "알맞은 데이터를 선택 하십시요";
	public static String PC_OKButtonText     = "적용";
	public static String PC_CancelButtonText = "취소";
	//-----------------------------------------------------------------------------------------------

	
	//-----------QRCode------------------------------------------------------------------------------
	public static int    IIQRCODE_REQUEST_CODE  = 33395;
	//-----------------------------------------------------------------------------------------------

	//-----------카메라------------------------------------------------------------------------------
	public static int    IICAMERA_REQUEST_CODE = 33397;
	//-----------------------------------------------------------------------------------------------
}
