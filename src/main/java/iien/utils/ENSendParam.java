package iien.utils;

/**
 * Class Name : ENSendParam.java
 * 
 */

public class ENSendParam{
	/**
	 * A public name and value pair. The value is held as Object and may be null.
	 */
	public String ParamName = "";
	public Object ParamValue = null;
	
	/**
	 * 환경설정을 위한 생성자
	 * @param pParamName
	 * @param pParamValue
	 */
	public ENSendParam(String pParamName, Object pParamValue){
		ParamName = pParamName;
		ParamValue = pParamValue;
	}
}
