/*
 * Wraps each remote SOAP operation the app uses in one typed Java method, built on the request and
 * transport helpers inherited from DataInterface. Every method takes the same path: it may relax
 * the calling thread's StrictMode policy, creates a request with CreateParameter for a fixed
 * operation name, adds string properties, runs it through ExecuteSOAP, then maps the result. Query
 * methods cast the result to a Vector of SoapObject rows and wrap each row in an entity whose
 * constructor takes that SoapObject. Write methods parse the single returned value as an int. The
 * only mutable state involved is the inherited SOAP_URL, which URL can change for all later calls
 * on the same instance.
 */
package kr.co.dorriro.transfer;

import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import iien.soap.DataInterface;
import iien.utils.IIUtils;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Declares no fields of its own, so every request uses the action, namespace and endpoint held by
 * DataInterface. All operations called on one instance go to the same endpoint until URL replaces
 * it.
 */
public class clsService extends DataInterface {

	/**
	 * Hands the SOAP action, namespace and endpoint straight to DataInterface. Nothing is checked
	 * here.
	 */
	public clsService(String SoapAction, String SoapNameSpace, String SoapURL) {
		super(SoapAction, SoapNameSpace, SoapURL);
	}

	/**
	 * Fluent setter that overwrites the inherited SOAP_URL and returns this instance, so a caller
	 * can write service.URL(other).getLogIn(id, pw). The change is not limited to that one call:
	 * every later request from the same instance uses the new endpoint until URL is called again.
	 */
	public clsService URL(String soapURL) {
		SOAP_URL = soapURL;
		return this;
	}

	// 로그인
	public RST_LOGIN[] getLogIn(String ID, String PW) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			// StrictMode exists from API level 9, and this branch runs on level 10 and above.
			// permitAll lifts every thread check, network access included, so ExecuteSOAP can run
			// even when called from the UI thread. setThreadPolicy replaces the policy of the
			// calling thread only, and that policy stays in effect after this method returns, so
			// later work on the same thread is no longer checked either.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// getLogIn is also the operation sent by the broker, farmer, shipper and union login
		// methods further down. Those methods add the same ID and PW properties and differ only in
		// the entity type built from each returned row.
		SoapObject soapReq = CreateParameter("getLogIn");

		soapReq.addProperty("ID", ID);
		soapReq.addProperty("PW", PW);

		// When ExecuteSOAP yields null, this method returns a null array. Callers therefore have
		// to handle null separately from a zero-length array, which is what comes back when the
		// Vector holds no rows.
		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		// The cast is unchecked, so the code requires a non-null result to be a Vector whose
		// elements are SoapObject rows. A result that is not a Vector throws ClassCastException on
		// this line. A Vector holding other element types throws at elementAt inside the loop.
		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		// The array is sized to the row count and filled in server order. For example, three rows
		// give rst[0], rst[1] and rst[2], built from elements 0, 1 and 2. An empty Vector gives a
		// zero-length array, not null.
		RST_LOGIN[] rst = new RST_LOGIN[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			// Field mapping happens inside the RST_LOGIN constructor, which reads from the row.
			// This method copies no fields itself.
			rst[i] = new RST_LOGIN(soapObject);
		}

		return rst;

	}
	// 출하주------------------------------------------------------------------------------------------------
	// 출하내역조회 타이틀
	public RST_DOCSALEM[] getDocSaleM(String IDATES, String IDATEE, String KIND, String SERIALS, String SERIALE,
			String FARMNAME) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// The method sends a date range (IDATES to IDATEE), KIND, a serial range (SERIALS to
		// SERIALE) and FARMNAME. Each argument goes out unchanged, so any required format has to
		// be met by the caller.
		SoapObject soapReq = CreateParameter("getDocSaleM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("KIND", KIND);
		soapReq.addProperty("SERIALS", SERIALS);
		soapReq.addProperty("SERIALE", SERIALE);
		soapReq.addProperty("FARMNAME", FARMNAME);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		// The same Vector-to-array mapping as getLogIn is used here. Each row becomes one
		// RST_DOCSALEM, and the output order matches the server's row order.
		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		RST_DOCSALEM[] rst = new RST_DOCSALEM[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new RST_DOCSALEM(soapObject);
		}

		return rst;

	}

	// 출하내역조회 상세
	public RST_DOCSALES[] getDocSaleS(String IDATE, String KIND, String SSERIAL, String SSEQ) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Detail query paired with getDocSaleM. It takes a single date, IDATE, in place of a
		// range, plus SSERIAL and SSEQ, and drops FARMNAME and the serial range.
		SoapObject soapReq = CreateParameter("getDocSaleS");

		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("KIND", KIND);
		soapReq.addProperty("SSERIAL", SSERIAL);
		soapReq.addProperty("SSEQ", SSEQ);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		RST_DOCSALES[] rst = new RST_DOCSALES[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			// Each detail row is handed whole to the RST_DOCSALES constructor, so adding a field
			// means changing that type, not this loop.
			rst[i] = new RST_DOCSALES(soapObject);
		}

		return rst;

	}

	// 사진정보 등록
	public int PictureInfoInsert(String IPHDATE, String IPHGUBN, String IPNUM, String PANNO, String PANSEQ,
			String CREATEUSER, String PICNAME) {

		// Unlike the query methods, this write does not relax StrictMode first. It runs under
		// whatever policy the calling thread already has, which is the relaxed one only if a query
		// method from this class ran on that thread earlier.
		SoapObject soapReq = CreateParameter("PictureInfoInsert");

		soapReq.addProperty("IPHDATE", IPHDATE);
		soapReq.addProperty("IPHGUBN", IPHGUBN);
		soapReq.addProperty("IPNUM", IPNUM);
		soapReq.addProperty("PANNO", PANNO);
		soapReq.addProperty("PANSEQ", PANSEQ);
		soapReq.addProperty("CREATEUSER", CREATEUSER);
		soapReq.addProperty("PICNAME", PICNAME);

		// The seven properties identify a picture record and its creator. The server is expected
		// to answer with a single value rather than a list of rows.
		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			// The return type is int, so a null result maps to the inherited RESULTCODE_ERROR
			// constant instead of null.
			return RESULTCODE_ERROR;
		}

		// The single returned value is turned into text with toString and parsed by
		// IIUtils.StrToInt into the int returned to the caller.
		return IIUtils.StrToInt(obj.toString());

	}

	// 정산내역 출하주-------------------------------
	public EMPLOY_RST_SELLTABLEM[] getEmploySellTableM(String IDATES, String IDATEE, String ITEM, String COMPANY,
			String KIND, String SERIALS, String SERIALE, String FARMNAME) {

		// Log.v writes verbose trace lines to logcat only. Removing or moving these lines does not
		// change the request or the result.
		Log.v("경로 :: ", "정산내역조회");

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Adds ITEM and COMPANY to the date, KIND, serial-range and FARMNAME filters used by
		// getDocSaleM, giving eight properties in all.
		SoapObject soapReq = CreateParameter("getEmploySellTableM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("ITEM", ITEM);
		soapReq.addProperty("COMPANY", COMPANY);
		soapReq.addProperty("KIND", KIND);
		soapReq.addProperty("SERIALS", SERIALS);
		soapReq.addProperty("SERIALE", SERIALE);
		soapReq.addProperty("FARMNAME", FARMNAME);

		Object obj = ExecuteSOAP(soapReq);


		if (obj == null) {
			// This log line shows up only on the null path, and the notnull line below shows up
			// only when a result arrived. Together they show which branch ran.
			Log.v("경로 :: ", "정산내역null");
			return null;
		}
		Log.v("경로 :: ", "정산내역notnull");

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		// A zero-row response still reaches this line and returns an empty EMPLOY_RST_SELLTABLEM
		// array.
		EMPLOY_RST_SELLTABLEM[] rst = new EMPLOY_RST_SELLTABLEM[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new EMPLOY_RST_SELLTABLEM(soapObject);
		}

		return rst;

	}

	// 정산내역조회 상세
	public EMPLOY_RST_SELLTABLES[] getEmploySellTableS(String IDATE, String KIND, String SSERIAL, String SSEQ) {
		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Uses the same four detail keys as getDocSaleS (IDATE, KIND, SSERIAL, SSEQ), sent to a
		// different operation and mapped to EMPLOY_RST_SELLTABLES.
		SoapObject soapReq = CreateParameter("getEmploySellTableS");

		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("KIND", KIND);
		soapReq.addProperty("SSERIAL", SSERIAL);
		soapReq.addProperty("SSEQ", SSEQ);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			Log.v("경로 :: ", "null");
			return null;
		}
		Log.v("경로 :: ", "notnull");

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		EMPLOY_RST_SELLTABLES[] rst = new EMPLOY_RST_SELLTABLES[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new EMPLOY_RST_SELLTABLES(soapObject);
		}

		return rst;

	}

	// 중매인------------------------------------------------------------------------------------------------
	// 로그인
	public BROKER_RST_LOGIN[] getBrokerLogIn(String ID, String PW) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Sends the same getLogIn operation as the first login method. Which server answers
		// depends on the SOAP_URL this instance holds when the call is made.
		SoapObject soapReq = CreateParameter("getLogIn");

		soapReq.addProperty("ID", ID);
		soapReq.addProperty("PW", PW);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		BROKER_RST_LOGIN[] rst = new BROKER_RST_LOGIN[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			// The only difference from getLogIn is the wrapper type: each row becomes a
			// BROKER_RST_LOGIN.
			rst[i] = new BROKER_RST_LOGIN(soapObject);
		}

		return rst;

	}

	// 주문내역상세조회---------------------
	// 주문품목 목록
	public GoodsEntity[] getSaleOrderGoods(String store) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Takes a single filter, store. Each returned row becomes a GoodsEntity, the same type
		// goodsItems uses for its search results.
		SoapObject soapReq = CreateParameter("getSaleOrderGoods");

		soapReq.addProperty("store", store);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		GoodsEntity[] rst = new GoodsEntity[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new GoodsEntity(soapObject);
		}

		return rst;

	}

	// 주문처목록
	public CustomerEntity[] getSaleOrderCustomer(String item, String state, String weight, String bind) {
		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// The property names here are lower case (item, state, weight, bind), unlike most other
		// operations in this class. Names are sent exactly as written, so changing their case
		// changes the request.
		SoapObject soapReq = CreateParameter("getSaleOrderCustomer");

		soapReq.addProperty("item", item);
		soapReq.addProperty("state", state);
		soapReq.addProperty("weight", weight);
		soapReq.addProperty("bind", bind);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		CustomerEntity[] rst = new CustomerEntity[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			// Rows become CustomerEntity objects, the same type that customers later reduces to
			// name-code strings.
			rst[i] = new CustomerEntity(soapObject);
		}

		return rst;
	}

	// 경매일자조회
	public SaleDate getSaleDate() {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// No properties are added, so the request carries only the operation name set up by
		// CreateParameter.
		SoapObject soapReq = CreateParameter("getSaleDate");

		Object obj = ExecuteSOAP(soapReq);
		// Starts as null, so an empty Vector leads to a null return, the same value a null
		// ExecuteSOAP result gives.
		SaleDate rst = null;

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;

		// Each pass replaces rst, so only the last row is kept. With two rows, the SaleDate built
		// from element 1 is returned and the one built from element 0 is dropped.
		for (int i = 0; i < venLog.size(); i++) {
			SoapObject soapObject = venLog.elementAt(i);

			rst = new SaleDate(soapObject);
		}
		return rst;
	}

	// 농부------------------------------------------------------------------
	// 로그인
	public FARMER_RST_LOGIN[] getFarmerLogIn(String ID, String PW) {
		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// The farmer login also posts getLogIn with ID and PW and wraps each row in
		// FARMER_RST_LOGIN.
		SoapObject soapReq = CreateParameter("getLogIn");

		soapReq.addProperty("ID", ID);
		soapReq.addProperty("PW", PW);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}
		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		FARMER_RST_LOGIN[] rst = new FARMER_RST_LOGIN[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new FARMER_RST_LOGIN(soapObject);
		}

		return rst;

	}

	// 검색------------------
	public String[] goodsItems(String item, String itemName) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Search by item code and item name. The rows are turned into display strings instead of
		// being returned as entities.
		SoapObject soapReq = CreateParameter("goodsItems");

		soapReq.addProperty("item", item);
		soapReq.addProperty("itemName", itemName);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		// The GoodsEntity array holds each parsed row just long enough to read itemName and item.
		// Only the txt array is returned.
		GoodsEntity[] rst = new GoodsEntity[venLog.size()];
		String[] txt = new String[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new GoodsEntity(soapObject);

			// Builds "name-code" text. For example, itemName "Apple" and item "0101" give
			// "Apple-0101". concat throws NullPointerException if either field is null, which
			// aborts the whole list.
			txt[i] = rst[i].itemName.concat("-").concat(rst[i].item);
		}

		return txt;

	}
	public String[] customers(String sdate, String edate) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// sdate and edate are the only filters. Each row is parsed into a CustomerEntity and then
		// turned into text.
		SoapObject soapReq = CreateParameter("customers");

		soapReq.addProperty("sdate", sdate);
		soapReq.addProperty("edate", edate);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		CustomerEntity[] rst = new CustomerEntity[venLog.size()];
		String[] txt = new String[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new CustomerEntity(soapObject);

			// Same pattern as goodsItems, name first and code second: name "East" and code "C12"
			// give "East-C12". A null name or code throws NullPointerException.
			txt[i] = rst[i].name.concat("-").concat(rst[i].code);
		}

		return txt;

	}
	
	
	
	
	
	
	// 농부 출하주 중매인------------------------------------------------------
	// 출하조회 타이틀
	public FARMER_RST_SHIPMENTHISTORYM[] getFarmerShipmentHistoryM(String IDATES, String IDATEE, String SERIALS,
			String SERIALE, String CODE, String USERID, String FARMNAME) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Sends seven filters: the date range, the serial range, CODE, USERID and FARMNAME.
		SoapObject soapReq = CreateParameter("getFarmerShipmentHistoryM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("SERIALS", SERIALS);
		soapReq.addProperty("SERIALE", SERIALE);
		soapReq.addProperty("CODE", CODE);
		soapReq.addProperty("USERID", USERID);
		soapReq.addProperty("FARMNAME", FARMNAME);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		FARMER_RST_SHIPMENTHISTORYM[] rst = new FARMER_RST_SHIPMENTHISTORYM[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			// Builds one FARMER_RST_SHIPMENTHISTORYM per returned row, in server order.
			rst[i] = new FARMER_RST_SHIPMENTHISTORYM(soapObject);
		}

		return rst;

	}

	// 실적조회---------------------------------------------------------------
	// 정산내역조회 타이틀
	public CHULHA_RST_SETTLEMENTM[] getChulhaSettlementM(String IDATES, String IDATEE, String SERIALS, String SERIALE,
			String CHUL_CODE) {

		Log.v("경로 :: ", "정산내역조회");
		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// CHUL_CODE is the only party filter, next to the date and serial ranges.
		SoapObject soapReq = CreateParameter("getChulhaSettlementM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("SERIALS", SERIALS);
		soapReq.addProperty("SERIALE", SERIALE);
		soapReq.addProperty("CHUL_CODE", CHUL_CODE);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			Log.v("경로 :: ", "정산내역null");
			return null;
		}
		Log.v("경로 :: ", "정산내역notnull");

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		CHULHA_RST_SETTLEMENTM[] rst = new CHULHA_RST_SETTLEMENTM[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			// Rows map one-to-one onto CHULHA_RST_SETTLEMENTM. An empty response gives an empty
			// array, not null.
			rst[i] = new CHULHA_RST_SETTLEMENTM(soapObject);
		}

		return rst;

	}

	// 정산내역조회 상세
	public CHULHA_RST_SETTLEMENTS[] getChulhaSettlementS(String IDATE, String KIND, String SSERIAL, String SSEQ) {
		Log.v("경로 :: ", "정산내역조회 상세");
		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		SoapObject soapReq = CreateParameter("getChulhaSettlementS");
		// The numbered log lines mark each stage (entry, after CreateParameter, after
		// ExecuteSOAP), so the last line seen in logcat shows how far the call got.
		Log.v("경로 :: ", "정산내역조회 상세2");
		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("KIND", KIND);
		soapReq.addProperty("SSERIAL", SSERIAL);
		soapReq.addProperty("SSEQ", SSEQ);

		Object obj = ExecuteSOAP(soapReq);
		Log.v("경로 :: ", "정산내역조회 상세3");
		if (obj == null) {
			Log.v("경로 :: ", "null");
			return null;
		}
		Log.v("경로 :: ", "notnull");

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		CHULHA_RST_SETTLEMENTS[] rst = new CHULHA_RST_SETTLEMENTS[venLog.size()];
		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			// Detail rows become CHULHA_RST_SETTLEMENTS objects. The loop needs no extra bounds
			// check because the array was sized to the Vector.
			rst[i] = new CHULHA_RST_SETTLEMENTS(soapObject);
		}

		return rst;

	}

	// 출하주 실적조회( 낙찰내역) 타이틀
	public CHULHA_RST_SHIPMENTHISTORYM[] getChulhaShipmentHistoryM(String IDATES, String IDATEE, String SERIALS,
			String SERIALE, String CODE

	) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Takes the same date and serial ranges as the shipper settlement title query, but filters
		// by CODE and sends getChulhaShipmentHistoryM.
		SoapObject soapReq = CreateParameter("getChulhaShipmentHistoryM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("SERIALS", SERIALS);
		soapReq.addProperty("SERIALE", SERIALE);
		soapReq.addProperty("CODE", CODE);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		CHULHA_RST_SHIPMENTHISTORYM[] rst = new CHULHA_RST_SHIPMENTHISTORYM[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new CHULHA_RST_SHIPMENTHISTORYM(soapObject);
		}

		return rst;

	}

	// 낙찰내역조회 상세
	public CHULHA_RST_SHIPMENTHISTORYS[] getChulhaShipmentHistoryS(String IDATE, String KIND, String SSERIAL,
			String SSEQ) {
		Log.v("경로 :: ", "낙찰내역조회 상세");
		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		SoapObject soapReq = CreateParameter("getChulhaShipmentHistoryS");
		Log.v("경로 :: ", "낙찰내역조회 상세2");
		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("KIND", KIND);
		soapReq.addProperty("SSERIAL", SSERIAL);
		soapReq.addProperty("SSEQ", SSEQ);

		Object obj = ExecuteSOAP(soapReq);
		// This line runs after ExecuteSOAP returns, whether the result is null or not. The null
		// and notnull lines that follow tell the two apart.
		Log.v("경로 :: ", "낙찰내역조회 상세3");
		if (obj == null) {
			Log.v("경로 :: ", "null");
			return null;
		}
		Log.v("경로 :: ", "notnull");

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		CHULHA_RST_SHIPMENTHISTORYS[] rst = new CHULHA_RST_SHIPMENTHISTORYS[venLog.size()];
		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new CHULHA_RST_SHIPMENTHISTORYS(soapObject);
		}

		return rst;

	}

	// 출하주------------------------------------------------------------------
	// 로그인
	public CHULHA_RST_LOGIN[] getChulhaLogIn(String ID, String PW) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// The shipper login is the fifth wrapper around getLogIn. Here each row becomes a
		// CHULHA_RST_LOGIN.
		SoapObject soapReq = CreateParameter("getLogIn");

		soapReq.addProperty("ID", ID);
		soapReq.addProperty("PW", PW);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		CHULHA_RST_LOGIN[] rst = new CHULHA_RST_LOGIN[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new CHULHA_RST_LOGIN(soapObject);
		}

		return rst;

	}

	// 년도별 집계(합계)
	public CHULHA_RST_YEARSTATEM[] getChulhaYearStateM(String IDATES, String IDATEE, String CODE) {
		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Sends three properties only: IDATES, IDATEE and CODE. No serial range is involved.
		SoapObject soapReq = CreateParameter("getChulhaYearStateM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("CODE", CODE);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		CHULHA_RST_YEARSTATEM[] rst = new CHULHA_RST_YEARSTATEM[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			// One CHULHA_RST_YEARSTATEM per row, in the order the server returns them.
			rst[i] = new CHULHA_RST_YEARSTATEM(soapObject);
		}

		return rst;

	}

	// 낙찰내역조회(최종) 타이틀
	public BROKER_RST_BIDHISTORYM[] getBrokerBidHistoryM(String IDATES, String IDATEE, String SERIALS, String SERIALE,
			String BROKER) {
		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Filters by BROKER together with the date and serial ranges.
		SoapObject soapReq = CreateParameter("getBrokerBidHistoryM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("SERIALS", SERIALS);
		soapReq.addProperty("SERIALE", SERIALE);
		soapReq.addProperty("BROKER", BROKER);

		Object obj = ExecuteSOAP(soapReq);
		// Runs before the null check, so it is logged for both outcomes. The _if line that follows
		// appears only when the result was null.
		Log.v("위치 :: ", "cls서비스");
		if (obj == null) {
			Log.v("위치 :: ", "cls서비스_if");
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		Log.v("위치 :: ", "cls서비스1");
		BROKER_RST_BIDHISTORYM[] rst = new BROKER_RST_BIDHISTORYM[venLog.size()];
		Log.v("위치 :: ", "cls서비스2");
		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new BROKER_RST_BIDHISTORYM(soapObject);
		}
		Log.v("위치 :: ", "cls서비스3");
		return rst;

	}

	// 낙찰내역조회(최종) 상세
	public BROKER_RST_BIDHISTORYS[] getBrokerBidHistoryS(String IDATE, String BROKER, String SSERIAL, String SSEQ) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// The detail keys are IDATE, BROKER, SSERIAL and SSEQ. BROKER takes the place KIND holds
		// in the shipper detail queries.
		SoapObject soapReq = CreateParameter("getBrokerBidHistoryS");

		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("BROKER", BROKER);
		soapReq.addProperty("SSERIAL", SSERIAL);
		soapReq.addProperty("SSEQ", SSEQ);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		BROKER_RST_BIDHISTORYS[] rst = new BROKER_RST_BIDHISTORYS[venLog.size()];
		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			// Each detail row becomes a BROKER_RST_BIDHISTORYS.
			rst[i] = new BROKER_RST_BIDHISTORYS(soapObject);
		}

		return rst;

	}

	// 품목별 낙찰내역조회(최종) 타이틀
	public BROKER_RST_BIDHISTORYBYITEMM[] getBrokerBidHistoryByItemM(String IDATES, String IDATEE, String SERIALS,
			String SERIALE, String BROKER

	) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		Log.v("위치 :: ", "cls서비스0");
		// Sends the same five filters as getBrokerBidHistoryM but to a separate operation, and
		// maps the rows to BROKER_RST_BIDHISTORYBYITEMM.
		SoapObject soapReq = CreateParameter("getBrokerBidHistoryByItemM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("SERIALS", SERIALS);
		soapReq.addProperty("SERIALE", SERIALE);
		soapReq.addProperty("BROKER", BROKER);

		Object obj = ExecuteSOAP(soapReq);
		Log.v("위치 :: ", "cls서비스");
		if (obj == null) {
			Log.v("위치 :: ", "cls서비스_if");
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		Log.v("위치 :: ", "cls서비스1");
		BROKER_RST_BIDHISTORYBYITEMM[] rst = new BROKER_RST_BIDHISTORYBYITEMM[venLog.size()];
		Log.v("위치 :: ", "cls서비스2");
		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new BROKER_RST_BIDHISTORYBYITEMM(soapObject);
		}
		Log.v("위치 :: ", "cls서비스3");
		return rst;

	}

	// 정산내역 타이틀
	public BROKER_RST_SETTLEMENTM[] getBrokerSettlementM(String IDATES, String IDATEE, String SERIALS, String SERIALE,
			String USERID, String BROKER

	) {

		Log.v("경로 :: ", "정산내역조회");

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Sends six filters: the date range, the serial range, BROKER and USERID.
		SoapObject soapReq = CreateParameter("getBrokerSettlementM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("SERIALS", SERIALS);
		soapReq.addProperty("SERIALE", SERIALE);
		// BROKER is added before USERID, the reverse of the parameter order. A ksoap2 SoapObject
		// keeps properties in the order they are added, so the request follows these calls, not
		// the signature.
		soapReq.addProperty("BROKER", BROKER);
		soapReq.addProperty("USERID", USERID);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		BROKER_RST_SETTLEMENTM[] rst = new BROKER_RST_SETTLEMENTM[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new BROKER_RST_SETTLEMENTM(soapObject);
		}
		Log.v("위치 :: ", "정산내역 리턴 완료");
		return rst;

	}

	// 정산내역조회 상세
	public BROKER_RST_SETTLEMENTS[] getBrokerSettlementS(String IDATE, String BROKER, String SSERIAL, String SSEQ)
	{
		Log.v("경로 :: ", "정산내역조회 상세");
		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Uses the broker detail keys IDATE, BROKER, SSERIAL and SSEQ, the same set as
		// getBrokerBidHistoryS.
		SoapObject soapReq = CreateParameter("getBrokerSettlementS");

		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("BROKER", BROKER);
		soapReq.addProperty("SSERIAL", SSERIAL);
		soapReq.addProperty("SSEQ", SSEQ);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		BROKER_RST_SETTLEMENTS[] rst = new BROKER_RST_SETTLEMENTS[venLog.size()];
		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new BROKER_RST_SETTLEMENTS(soapObject);
		}

		return rst;

	}

	// 물류기기원장조회 타이틀
	public BROKER_RST_DISTRIBUTIONCONTRACTSHEETM[] getBrokerDistributionContractSheetM(String IDATES, String IDATEE,
			String BROKER) {

		Log.v("경로 :: ", "물류기기원장조회");

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Sends a date range and BROKER only. No serial range is part of this query.
		SoapObject soapReq = CreateParameter("getBrokerDistributionContractSheetM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("BROKER", BROKER);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		BROKER_RST_DISTRIBUTIONCONTRACTSHEETM[] rst = new BROKER_RST_DISTRIBUTIONCONTRACTSHEETM[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new BROKER_RST_DISTRIBUTIONCONTRACTSHEETM(soapObject);
		}
		Log.v("위치 :: ", "물류기기원장조회 리턴 완료");
		return rst;

	}

	// 물류기기원장조회 상세
	public BROKER_RST_DISTRIBUTIONCONTRACTSHEETS[] getBrokerDistributionContractSheetS(String IDATE, String BROKER, String SSERIAL, String SSEQ)
	{
		Log.v("경로 :: ", "정산내역조회 상세");
		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
		// Uses the same four broker detail keys as the settlement detail query, sent to
		// getBrokerDistributionContractSheetS.
		SoapObject soapReq = CreateParameter("getBrokerDistributionContractSheetS");
		
		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("BROKER", BROKER);
		soapReq.addProperty("SSERIAL", SSERIAL);
		soapReq.addProperty("SSEQ", SSEQ);
		
		Object obj = ExecuteSOAP(soapReq);
		
		if (obj == null) {
			return null;
		}
		
		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		BROKER_RST_DISTRIBUTIONCONTRACTSHEETS[] rst = new BROKER_RST_DISTRIBUTIONCONTRACTSHEETS[venLog.size()];
		for (int i = 0; i < venLog.size(); i++) {
			
			SoapObject soapObject = venLog.elementAt(i);
			
			// Each row becomes a BROKER_RST_DISTRIBUTIONCONTRACTSHEETS. An empty response gives a
			// zero-length array.
			rst[i] = new BROKER_RST_DISTRIBUTIONCONTRACTSHEETS(soapObject);
		}
		
		return rst;
		
	}

	
	
	
	// 입금내역조회 타이틀
	public BROKER_RST_DEPOSITLISTM[] getBrokerDepositListM(String IDATES, String IDATEE, String BROKER) {

		Log.v("경로 :: ", "입금내역조회");

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Sends the date range and BROKER, the same three filters as the distribution and
		// reservation title queries.
		SoapObject soapReq = CreateParameter("getBrokerDepositListM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("BROKER", BROKER);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		BROKER_RST_DEPOSITLISTM[] rst = new BROKER_RST_DEPOSITLISTM[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new BROKER_RST_DEPOSITLISTM(soapObject);
		}

		return rst;

	}

	// 입금내역조회 상세
	public BROKER_RST_DEPOSITLISTS[] getBrokerDepositListS(String IDATE, String SSERIAL, String SSEQ) {

		Log.v("경로 :: ", "입금내역조회 상세");
		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Takes three detail keys, IDATE, SSERIAL and SSEQ. Unlike the other detail queries, no
		// KIND or BROKER is sent.
		SoapObject soapReq = CreateParameter("getBrokerDepositListS");

		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("SSERIAL", SSERIAL);
		soapReq.addProperty("SSEQ", SSEQ);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		BROKER_RST_DEPOSITLISTS[] rst = new BROKER_RST_DEPOSITLISTS[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new BROKER_RST_DEPOSITLISTS(soapObject);
		}

		return rst;

	}

	// 정가수의 예약내역 타이틀
	public BROKER_RST_RESERVATIONM[] getBrokerReservationM(String IDATES, String IDATEE, String BROKER) {

		Log.v("경로 :: ", "정산내역조회");

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Filters by date range and BROKER. Each row becomes a BROKER_RST_RESERVATIONM.
		SoapObject soapReq = CreateParameter("getBrokerReservationM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("BROKER", BROKER);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		BROKER_RST_RESERVATIONM[] rst = new BROKER_RST_RESERVATIONM[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new BROKER_RST_RESERVATIONM(soapObject);
		}
		Log.v("위치 :: ", "정산내역 리턴 완료");
		return rst;

	}
	// 정가수의 요청-등록
	public int getBrokerReservationP(String IDATE, String ITEM, String QTY, String MEMO, String BROKER, String REG_ID,
			String CHUL_CODE) {
		Log.v("경로 :: ", "정가수의 요청-등록");
		// Despite its get prefix, this method returns an int parsed from the server's single
		// value, gives RESULTCODE_ERROR on null, and skips the StrictMode step, just like the
		// other write methods.
		SoapObject soapReq = CreateParameter("getBrokerReservationP");

		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("ITEM", ITEM);
		soapReq.addProperty("QTY", QTY);
		soapReq.addProperty("MEMO", MEMO);
		soapReq.addProperty("BROKER", BROKER);
		soapReq.addProperty("REG_ID", REG_ID);
		soapReq.addProperty("CHUL_CODE", CHUL_CODE);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return RESULTCODE_ERROR;
		}

		// The int comes from IIUtils.StrToInt applied to the text of the single returned value.
		return IIUtils.StrToInt(obj.toString());

	}

	// 중매인 주문서
	// 주문내역 수정,삭제조회 리스트
	public BROKER_RST_MUSHROOMORDERM[] getBrokerMushroomOrderM(String IDATES, String IDATEE,
			String BROKER, String gubn) {

		Log.v("경로 :: ", "정산내역조회");

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// The date range and BROKER are sent as with the other broker queries. The gubn argument
		// is added under the upper-case name GUBN.
		SoapObject soapReq = CreateParameter("getBrokerMushroomOrderM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("BROKER", BROKER);
		soapReq.addProperty("GUBN", gubn);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		BROKER_RST_MUSHROOMORDERM[] rst = new BROKER_RST_MUSHROOMORDERM[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new BROKER_RST_MUSHROOMORDERM(soapObject);
		}
		Log.v("위치 :: ", "정산내역 리턴 완료");
		return rst;

	}

	// 주문서 등록
	public int setBrokerMushroomOrderP(String IDATE, String ITEM, String QTY, String MEMO, String BROKER,
			String REG_ID, String weight, Integer STORE_NO, String farmName, String brandName, String brokerClass,
			String code, String KIND, String state, String bind) {
		Log.v("경로 :: ", "주문서-등록");
		// Mixes property name styles: farmName, brandName and brokerClass are camel case, while
		// IDATE, WEIGHT, CODE and the rest are upper case. Each name is sent exactly as written.
		SoapObject soapReq = CreateParameter("setBrokerMushroomOrderP");

		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("ITEM", ITEM);
		soapReq.addProperty("QTY", QTY);
		soapReq.addProperty("MEMO", MEMO);
		soapReq.addProperty("BROKER", BROKER);
		soapReq.addProperty("REG_ID", REG_ID);
		soapReq.addProperty("WEIGHT", weight);
		// The code argument is added as CODE right after WEIGHT, not in signature order. The
		// request follows the order of these addProperty calls.
		soapReq.addProperty("CODE", code);
		soapReq.addProperty("farmName", farmName);
		soapReq.addProperty("brandName", brandName);
		soapReq.addProperty("brokerClass", brokerClass);
		soapReq.addProperty("KIND", KIND);
		soapReq.addProperty("STATE", state);
		soapReq.addProperty("BIND", bind);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			// A null result gives RESULTCODE_ERROR. Otherwise the single returned value is parsed
			// as the int result.
			return RESULTCODE_ERROR;
		}

		return IIUtils.StrToInt(obj.toString());
	}

	// 주문서 수정
	public int setBrokerOrderModify(String serial, String date, String item, String qty, String weight, String memo,
			String broker, String modId, String farmName, String brandName, String state, String code, String bind) {

		Log.v("경로 :: ", "주문서-수정");
		// The operation name is brokerOrderModify, not the Java method name, so search for that
		// string when matching this call to the server.
		SoapObject soapReq = CreateParameter("brokerOrderModify");
		soapReq.addProperty("S_SERIAL", serial);
		soapReq.addProperty("IDATE", date);
		soapReq.addProperty("ITEM", item);

		soapReq.addProperty("QTY", qty);
		soapReq.addProperty("WEIGHT", weight);
		soapReq.addProperty("MEMO", memo);
		soapReq.addProperty("BROKER", broker);
		soapReq.addProperty("MOD_ID", modId);
		// The update uses underscored names, FARM_NAME and BRAND_NAME, where the insert method
		// sends farmName and brandName. The record is identified by S_SERIAL and IDATE, and MOD_ID
		// carries the modifying user.
		soapReq.addProperty("FARM_NAME", farmName);
		soapReq.addProperty("BRAND_NAME", brandName);
		soapReq.addProperty("STATE", state);
		soapReq.addProperty("CODE", code);
		soapReq.addProperty("BIND", bind);
		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return RESULTCODE_ERROR;
		}

		return IIUtils.StrToInt(obj.toString());
	}

	// 주문서 삭제
	public int setBrokerOrderDelete(String serial, String date, String broker) {

		Log.v("경로 :: ", "주문서-삭제");

		// Sends the deleteBrokerOrder operation. The record is identified by S_SERIAL, IDATE and
		// BROKER.
		SoapObject soapReq = CreateParameter("deleteBrokerOrder");
		soapReq.addProperty("S_SERIAL", serial);
		soapReq.addProperty("IDATE", date);
		soapReq.addProperty("BROKER", broker);

		Object obj = ExecuteSOAP(soapReq);

		// A null result becomes the text "-1" before parsing, instead of the RESULTCODE_ERROR
		// constant returned by the other write methods.
		String SingleValue = (obj == null) ? "-1" : obj.toString();

		return IIUtils.StrToInt(SingleValue);

	}

	// 주문내역상세조회---------------------
	// 주문목록
	public BROKER_RST_MUSHROOMORDERM[] getBrokerSaleOrderCustomer(String IDATES, String IDATEE,
			String BROKER) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Sends the getBrokerMushroomOrderM operation like the method of that name, but adds only
		// IDATES, IDATEE and BROKER, with no GUBN property. Both methods map rows to
		// BROKER_RST_MUSHROOMORDERM.
		SoapObject soapReq = CreateParameter("getBrokerMushroomOrderM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("BROKER", BROKER);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		BROKER_RST_MUSHROOMORDERM[] rst = new BROKER_RST_MUSHROOMORDERM[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new BROKER_RST_MUSHROOMORDERM(soapObject);
		}
		Log.v("위치 :: ", "정산내역 리턴 완료");
		return rst;

	}

	// 노조------------------------------------------------------------------------------------------------
	// 로그인
	public NOJO_RST_LOGIN[] getNojoLogIn(String ID, String PW) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// The union login is another getLogIn wrapper. Here each row becomes a NOJO_RST_LOGIN.
		SoapObject soapReq = CreateParameter("getLogIn");

		soapReq.addProperty("ID", ID);
		soapReq.addProperty("PW", PW);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		NOJO_RST_LOGIN[] rst = new NOJO_RST_LOGIN[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new NOJO_RST_LOGIN(soapObject);
		}

		return rst;

	}

	// 경매별 정산내역 타이틀
	public NOJO_RST_DOCSALEM[] getNojoDocSaleM(String IDATES, String IDATEE, String SERIALS, String SERIALE,
			String KIND

	) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Sends the date range, the serial range and KIND, the same kinds of filters as
		// getDocSaleM but without FARMNAME.
		SoapObject soapReq = CreateParameter("getNojoDocSaleM");

		soapReq.addProperty("IDATES", IDATES);
		soapReq.addProperty("IDATEE", IDATEE);
		soapReq.addProperty("SERIALS", SERIALS);
		soapReq.addProperty("SERIALE", SERIALE);
		soapReq.addProperty("KIND", KIND);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		NOJO_RST_DOCSALEM[] rst = new NOJO_RST_DOCSALEM[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new NOJO_RST_DOCSALEM(soapObject);
		}

		return rst;

	}

	// 경매별 정산내역조회 상세
	public NOJO_RST_DOCSALES[] getNojoDocSaleS(String IDATE, String KIND, String SSERIAL, String SSEQ) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Uses the same four detail keys as getDocSaleS and maps the rows to NOJO_RST_DOCSALES.
		SoapObject soapReq = CreateParameter("getNojoDocSaleS");

		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("KIND", KIND);
		soapReq.addProperty("SSERIAL", SSERIAL);
		soapReq.addProperty("SSEQ", SSEQ);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		NOJO_RST_DOCSALES[] rst = new NOJO_RST_DOCSALES[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new NOJO_RST_DOCSALES(soapObject);
		}

		return rst;

	}

	// 경매별 정산내역 타이틀
	public NOJO_RST_DOCSALEV[] getNojoDocSaleV(String IDATE, String SERIALS, String SERIALE, String KIND,
			String chulName

	) {
		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Takes one date, a serial range, KIND and chulName. chulName is sent under the upper-case
		// property name CHULNAME.
		SoapObject soapReq = CreateParameter("getNojoDocSale");

		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("SERIALS", SERIALS);
		soapReq.addProperty("SERIALE", SERIALE);
		soapReq.addProperty("KIND", KIND);
		soapReq.addProperty("CHULNAME", chulName);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		NOJO_RST_DOCSALEV[] rst = new NOJO_RST_DOCSALEV[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			// Each row becomes a NOJO_RST_DOCSALEV, in server order.
			rst[i] = new NOJO_RST_DOCSALEV(soapObject);
		}

		return rst;

	}

	// 경매별 정산내역조회 상세
	public NOJO_RST_DOCSALEF[] getNojoDocSaleF(String IDATE, String SERIALS, String SERIALE, String KIND,
			String chulName

	) {
		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Sends the same five properties as the neighbouring union queries and maps the rows to
		// NOJO_RST_DOCSALEF.
		SoapObject soapReq = CreateParameter("getNojoDocSaleF");

		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("SERIALS", SERIALS);
		soapReq.addProperty("SERIALE", SERIALE);
		soapReq.addProperty("KIND", KIND);
		soapReq.addProperty("CHULNAME", chulName);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		NOJO_RST_DOCSALEF[] rst = new NOJO_RST_DOCSALEF[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new NOJO_RST_DOCSALEF(soapObject);
		}

		return rst;

	}

	// 경매별 정산내역 타이틀
	public NOJO_RST_DOCSALE[] getNojoDocSale(String IDATE, String SERIALS, String SERIALE, String KIND,
			String chulName

	) {

		// 메인 스레드에서의 네트워크 접근 허용
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Sends one date, the serial range, KIND and CHULNAME, and wraps each row in
		// NOJO_RST_DOCSALE.
		SoapObject soapReq = CreateParameter("getNojoDocSale");

		soapReq.addProperty("IDATE", IDATE);
		soapReq.addProperty("SERIALS", SERIALS);
		soapReq.addProperty("SERIALE", SERIALE);
		soapReq.addProperty("KIND", KIND);
		soapReq.addProperty("CHULNAME", chulName);

		Object obj = ExecuteSOAP(soapReq);

		if (obj == null) {
			return null;
		}

		Vector<SoapObject> venLog = (Vector<SoapObject>) obj;
		NOJO_RST_DOCSALE[] rst = new NOJO_RST_DOCSALE[venLog.size()];

		for (int i = 0; i < venLog.size(); i++) {

			SoapObject soapObject = venLog.elementAt(i);

			rst[i] = new NOJO_RST_DOCSALE(soapObject);
		}

		return rst;

	}

	/**
	 * Returns the constant "Good" without contacting the server. It shows only that the object
	 * exists, not that the endpoint answers.
	 */
	public String ServiceCheck() {
		return "Good";
	}

}
