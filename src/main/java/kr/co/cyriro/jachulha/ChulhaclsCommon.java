/*
 * Two alternating row background colors shared by list adapters in this package.
 */
package kr.co.cyriro.jachulha;

import android.graphics.Color;

public class ChulhaclsCommon {
	public static int[] listcolor = {Color.rgb(214,231,252), Color.rgb(191,199,236)}; // 리스트뷰 색상
}
