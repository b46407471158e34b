/*
 * Calls a SOAP service through ksoap2 and runs caller work behind a progress dialog.
 * CreateParameter builds a request in the configured namespace, ExecuteSOAP posts it and returns
 * the response or null, and the static Read helpers extract typed values, falling back to caller
 * defaults. Start shows a dialog, runs the registered callback's StartFunction on a new thread,
 * then posts message 0. The handler then dismisses the dialog and calls FinishFunction with the
 * same call type, so a callback must be registered before Start.
 */
package iien.soap;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class DataInterface{
	public abstract class BaseObject{	//서비스모듈에서 기본적으로 사용하는 통신 클래스

	}
	
	public static final int RESULTCODE_OK = 0;
	public static final int RESULTCODE_ERROR = RESULTCODE_OK - 1;
	
	/**
	 * Built without a looper argument, so it binds to the thread that constructs this object, and
	 * the dismissal and FinishFunction run on that thread.
	 */
	private Handler handler = new Handler() {         
		@Override         
		public void handleMessage(Message msg)          
		{
			// Reads pd and inernalCallType when the message arrives, so a second Start before then
			// replaces both.
			if (msg.what == 0) {              
				pd.dismiss();           
				internalOnIIENStartEnd.FinishFunction(inernalCallType);
			}         
		} 
	}; 
	
	public void setIIENRun(OnIIENStartEnd iIENActions)
	{
		this.internalOnIIENStartEnd = iIENActions;
	}

	/**
	 * The sole constructor overwrites all three, so these initial values are never used.
	 */
	public String  
		SOAP_ACTION="http://tempuri.org/",
		SOAP_NAMESPACE="http://tempuri.org/",
		SOAP_URL="http://soapservice.example/Service1.asmx";
	public DataInterface(String SourceMethod,String NameSpace,String URL)
	{
		SOAP_ACTION = SourceMethod;
		SOAP_NAMESPACE = NameSpace;
		SOAP_URL = URL;
	}
	public interface OnIIENStartEnd
	{
		public void StartFunction(int CallID);
		public void FinishFunction(int CallID);
	}
	private OnIIENStartEnd internalOnIIENStartEnd;
	private int inernalCallType = 0;
	ProgressDialog pd;
	/**
	 * The dialog cannot be cancelled; if StartFunction throws, message 0 is never sent and the
	 * dialog stays.
	 */
	public void Start(final Context context, int CallType, String Title, String Message)
	{
		this.pd = ProgressDialog.show(context, Title, Message, true, false);
		this.inernalCallType = CallType;
		new Thread(new Runnable() {          
			public void run() {
				internalOnIIENStartEnd.StartFunction(inernalCallType);
				handler.sendEmptyMessage(0);
			}}).start();
	}
	public void Start(final Context context, int CallType, String Title, String Message, OnIIENStartEnd iIENActions)
	{
		this.internalOnIIENStartEnd = iIENActions;
		Start(context,CallType,Title,Message);
	}

	/**
	 * Any exception while sending or parsing leaves the result null, so callers must check for
	 * null.
	 */
	public Object ExecuteSOAP(SoapObject inputRequet)			//리턴객체, 기본변수(파라메터)		
	{
   		Object outputResponse = null;									//기본적으로 객체를 반환
   		
   		SoapSerializationEnvelope soapEnvelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);	//기본설정
     	MarshalBase64 marshal = new MarshalBase64();
    	marshal.register(soapEnvelope);

		soapEnvelope.setOutputSoapObject(inputRequet);
  		AndroidHttpTransport androidHttpTransport = new AndroidHttpTransport(SOAP_URL);		
		
     try {
				// The action prefix is joined directly to the method name, e.g. "svc/" and
				// "GetUser" give "svc/GetUser".
				androidHttpTransport.call(SOAP_ACTION+inputRequet.getName(), soapEnvelope);
				outputResponse = soapEnvelope.getResponse();
			
		} catch (Exception e) {
		}
		return outputResponse;
	}
	
	public SoapObject CreateParameter(String MethodName)
	{
		return new SoapObject(SOAP_NAMESPACE, MethodName);
	}
	
	/**
	 * A missing or non-Vector property returns DefaultValue; an element whose toString throws,
	 * such as a null entry, becomes DefaultItemValue, and an empty Vector gives an empty array.
	 */
	public static String[] ReadStringsFromSoapObject(SoapObject soapObject, String name, String[] DefaultValue, String DefaultItemValue)			//기본값
	{
		Vector returnValue = ReadVectorFromSoapObject(soapObject, name, null);
		if(returnValue != null)
		{
			try
			{
				String[] value = new String[returnValue.size()];
				for(int i=0;i<value.length;i++)
				{
					try
					{
						value[i] = returnValue.elementAt(i).toString();						//toString때문에 다름
					}catch(Exception e)
					{
						value[i] = DefaultItemValue;
					}
				}
				DefaultValue = value;
			}catch(Exception e) { }
		}
		return DefaultValue;
	}
	public static int[] ReadIntsFromSoapObject(SoapObject soapObject, String name, int[] DefaultValue, int DefaultItemValue)			//기본값
	{
		Vector returnValue = ReadVectorFromSoapObject(soapObject, name, null);
		if(returnValue != null)
		{
			try
			{
				int[] value = new int[returnValue.size()];
				for(int i=0;i<value.length;i++)
				{
					try
					{
						// Trimmed first, so " 42 " gives 42, while "4x" gives DefaultItemValue for
						// that slot only.
						value[i] = Integer.parseInt(returnValue.elementAt(i).toString().trim());
					}catch(Exception e)
					{
						value[i] = DefaultItemValue;
					}
				}
				DefaultValue = value;
			}catch(Exception e) { }
		}
		return DefaultValue;
	}
	
	public static long[] ReadLongsFromSoapObject(SoapObject soapObject, String name, long[] DefaultValue, long DefaultItemValue)			//기본값
	{
		Vector returnValue = ReadVectorFromSoapObject(soapObject, name, null);
		if(returnValue != null)
		{
			try
			{
				long[] value = new long[returnValue.size()];
				for(int i=0;i<value.length;i++)
				{
					try
					{
						value[i] = Long.parseLong(returnValue.elementAt(i).toString().trim());
					}catch(Exception e)
					{
						value[i] = DefaultItemValue;
					}
				}
				DefaultValue = value;
			}catch(Exception e) { }
		}
		return DefaultValue;
	}
	
	public static String ReadStringFromSoapObject(SoapObject soapObject, String name, String DefaultValue)			//기본값
	{
		try
		{
			DefaultValue = soapObject.getProperty(name).toString().trim();	//앞뒤 공백제거
		}catch(Exception e) { }
		return DefaultValue;
	}
	
	public static int ReadIntFromSoapObject(SoapObject soapObject, String name, int DefaultValue)
	{
		try
		{
			// Not trimmed, unlike ReadStringFromSoapObject, so " 7" fails and DefaultValue is
			// returned.
			DefaultValue = Integer.parseInt(soapObject.getProperty(name).toString());
		}catch(Exception e) { }
		return DefaultValue;
	}
	public static long ReadLongFromSoapObject(SoapObject soapObject, String name, long DefaultValue)
	{
		try
		{
			DefaultValue = Long.parseLong(soapObject.getProperty(name).toString());
		}catch(Exception e) { }
		return DefaultValue;
	}
	
	public static double ReadDoubleFromSoapObject(SoapObject soapObject, String name, double DefaultValue)
	{
		try
		{
			DefaultValue = Double.parseDouble(soapObject.getProperty(name).toString());
		}catch(Exception e) { }
		return DefaultValue;
	}
	
	public static byte[] ReadBytesFromSoapObject(SoapObject soapObject, String name, byte[] DefaultValue)			//기본값
	{
		try
		{
			// Relies on the MarshalBase64 registration in ExecuteSOAP to get byte[]; any other
			// type fails the cast and keeps DefaultValue.
			DefaultValue = (byte[]) soapObject.getProperty(name);
		}catch(Exception e) { }
		return DefaultValue;
	}
	
	public static Vector ReadVectorFromSoapObject(SoapObject soapObject, String name, Vector DefaultValue)			//기본값
	{
		try
		{
			// The array readers pass null as the default here to tell a missing or non-Vector
			// property apart.
			DefaultValue = (Vector)soapObject.getProperty(name);
		}catch(Exception e) { }
		return DefaultValue;
	}
}
