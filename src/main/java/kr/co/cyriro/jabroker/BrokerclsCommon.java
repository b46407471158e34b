/*
 * Two ARGB colours that list adapters alternate between by row position.
 */
package kr.co.cyriro.jabroker;

public class BrokerclsCommon {
	
	public static int[]    listcolor = new int[]   {0xffd6e7fc, 0xffbfc7ec};
}
