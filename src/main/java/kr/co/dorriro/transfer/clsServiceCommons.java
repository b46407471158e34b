/*
 * Wraps calls to a SOAP web service inherited from DataInterface. Each query method builds a
 * request with CreateParameter, adds named properties and runs ExecuteSOAP. It then turns the
 * returned vector of SoapObjects into "name-code" strings through entity classes. The endpoint is
 * the inherited SOAP_URL, which URL() resets to the default and URL(String) overrides, so set it
 * before querying.
 */
package kr.co.dorriro.transfer;

import android.os.StrictMode;

import iien.soap.DataInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

public class clsServiceCommons extends DataInterface {
	/*JA Commons*/
	private static String DEFAULT_URL = "http://app.example/JAServiceCommons.asmx";

	public clsServiceCommons(String soap_ActionName, String soap_NameSpace, String soap_URL) {
		super(
			soap_ActionName, 
			soap_NameSpace,
			soap_URL
			);
	}

	public void URL(String url) {
		this.SOAP_URL = url;
	}

	/**
	 * Returns this so the reset can be chained, as in new
	 * clsServiceCommons(...).URL().customers(...).
	 */
	public clsServiceCommons URL() {
		this.SOAP_URL = clsServiceCommons.DEFAULT_URL;

		return this;
	}
	
	public HashMap<String, List> goodsItems(String item, String itemName){
		
		// Relaxes StrictMode so the blocking network call inside ExecuteSOAP is allowed on the
		// calling thread, including the UI thread; the policy stays in force on that thread
		// afterwards.
		if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }		
		
		HashMap<String, List> result = new HashMap<String, List>();
		List fruie = new ArrayList(); 			//과일
		List vegetable = new ArrayList(); 		//채소
		
		SoapObject request = this.CreateParameter("goodsItems");
		request.addProperty("item", item);
		request.addProperty("itemName", itemName);
		
		SoapObject objectEntity = null;
		Object o =  this.ExecuteSOAP(request);
		
		// A null response gives null rather than an empty map, so callers must check for it.
		if(o==null){
			return null;
		}
		
		Vector<SoapObject> objects = (Vector<SoapObject>) o;
		GoodsEntity[] entities = new GoodsEntity[objects.size()];
		String[] results = new String[objects.size()];
		
		for(int i=0;i<objects.size();i++)
		{
			objectEntity = objects.elementAt(i);
			entities[i] = new GoodsEntity(objectEntity);
			results[i] = entities[i].itemName.concat("-").concat(entities[i].item);
			
			// Kind "1" goes to the fruit list and any other kind to the vegetable list; itemName
			// "Apple", item "A01", kind "1" adds "Apple-A01" to fruit.
			if(entities[i].kind.equals("1")){
				fruie.add(entities[i].itemName.concat("-").concat(entities[i].item));
			}else{
				vegetable.add(entities[i].itemName.concat("-").concat(entities[i].item));
			}
		}
		
		result.put("fruit", fruie);
		result.put("vegetable", vegetable);
		return result;
	}
	
	public String[] customers(String sdate, String edate, String kind) {
		
		if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
		
		SoapObject request = this.CreateParameter("customers");
		request.addProperty("sdate", sdate);
		request.addProperty("edate", edate);
		request.addProperty("kind", kind);
		
		SoapObject objectEntity = null;
		Object o =  this.ExecuteSOAP(request);
		
		
		// A null response becomes a one-element placeholder array instead of null.
		if(o==null){
			String[] results = new String[1];
			results[0] ="없음";
			return results;
		}
		
		Vector<SoapObject> objects = (Vector<SoapObject>) o;
		CustomerEntity[] entities = new CustomerEntity[objects.size()];
		String[] results = new String[objects.size()];
		
		for(int i=0;i<objects.size();i++)
		{
			objectEntity = objects.elementAt(i);
			entities[i] = new CustomerEntity(objectEntity);
			// Name "Kim" and code "C01" give "Kim-C01".
			results[i] = entities[i].name.concat("-").concat(entities[i].code);
		}

		return results;
	}
	
	
	/**
	 * Returns a fixed string without contacting the service.
	 */
	public String ServiceCheck() {
		return "Good";
	}


}
