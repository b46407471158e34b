/*
 * Holds the row background colors that the shipment history adapter picks by row position.
 */
package kr.co.cyriro.jafarmer;

public class FarmerclsCommon {

	public static int [] listcolor = new int [] {
		0xffD6E7FC,
		0xffBFC7EC,
	};
	
}
