/*
 * Shared row background colors that the list adapters cycle through by position.
 */
package kr.co.cyriro.janojo;

public class clsCommon  {

	public static int[] listcolor = {
		0xFFd6e7fc, 0xFFbfc7ec	 
	};
	 
}
