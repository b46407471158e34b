/*
 * Two opaque ARGB colors that EmploySellTableS rows cycle through by position.
 */
package kr.co.cyriro.jaemploy;

public class clsCommon {
	public static int[] listcolor = new int[] {0xffd6e7fc, 0xffbfc7ec};
}
