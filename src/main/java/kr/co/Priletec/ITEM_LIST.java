/*
 * A static method fills a local list with seven fruit names; its arguments are never read.
 */
package kr.co.Priletec;

import android.app.Activity;

import java.util.ArrayList;

public class ITEM_LIST extends Activity{
	public static void ITEM_NAME(String[] args) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("사과");
		list.add("배");
		list.add("복숭아");
		list.add("수박");
		list.add("딸기");
		list.add("포도");
		list.add("단감");
	}
}
