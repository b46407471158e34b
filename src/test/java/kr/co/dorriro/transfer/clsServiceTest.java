/*
 * Calls clsService and DataInterface directly, outside any screen. It covers the broker login with
 * a right and a wrong password, and checks that a second clsService with another address leaves
 * the first working. It also checks that getLogIn gives null when nothing answers, and that
 * ReadDoubleFromSoapObject falls back to the caller's default.
 */
package kr.co.dorriro.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.ksoap2.serialization.SoapObject;

import iien.soap.DataInterface;
import kr.co.cyriro.AppTest;
import stubs.StandIns;

public class clsServiceTest extends AppTest {
	@Test
	public void brokerLoginChecksThePassword() {
		clsService broker = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://service.example/JAServiceBroker.asmx");
		// broker01/1111 gets one row carrying the name and CHG_CODE.
		BROKER_RST_LOGIN[] ok = broker.getBrokerLogIn("broker01", "1111");
		assertEquals(1, ok.length);
		assertEquals("김중매", ok[0].EMNAME);
		assertEquals("2060", ok[0].CHG_CODE);
		// A wrong password gives an empty array, not null.
		assertEquals(0, broker.getBrokerLogIn("broker01", "9999").length);
	}

	@Test
	public void eachServiceKeepsItsOwnAddress() {
		clsService broker = new clsService("http://tempuri.org/", "http://tempuri.org/", "http://service.example/JAServiceBroker.asmx");
		// Built and dropped; broker must still reach its own URL afterwards.
		new clsService("http://tempuri.org/", "http://tempuri.org/", "http://broker.example/ServiceBroker.asmx");
		assertEquals(1, broker.getBrokerLogIn("broker01", "1111").length);
	}

	@Test
	public void noAnswerGivesNull() throws Exception {
		// With the services closed the call gets no answer; they are started again afterwards so
		// later tests find them.
		standIns.close();
		assertNull(new clsService("http://tempuri.org/", "http://tempuri.org/", "http://service.example/JAServiceEmploy.asmx").getLogIn("emp01", "1111"));
		standIns = StandIns.start();
	}

	@Test
	public void aMissingOrUnreadableNumberGivesTheCallersDefault() {
		SoapObject row = new SoapObject("http://tempuri.org/", "row");
		row.addProperty("COST", "abc");
		// An unparsable value and a missing property both give the caller's default, 1.5, without
		// throwing.
		assertEquals(1.5, DataInterface.ReadDoubleFromSoapObject(row, "COST", 1.5), 0);
		assertEquals(1.5, DataInterface.ReadDoubleFromSoapObject(row, "KGCOST", 1.5), 0);
	}
}
