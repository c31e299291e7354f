/*
 * Checks two rules the app's jobs rely on: converting date stamps to Shamsi text, and reading the
 * reply frame into CommandResponseInfo. frame() builds a reply as one byte 2, then the MAC, then
 * the 3DES body of the pipe-separated text, all Base64 encoded. read() builds a valid frame for
 * any text so that parsing can be checked on its own.
 */
package dml.pcms.mpc.droid.prz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dml.pcms.mpc.droid.prz.common.DateHelper;
import dml.pcms.mpc.droid.prz.common.Helper;

/** The rules the jobs rest on: Shamsi dates and the 3DES reply frame. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void gregorianDatesAreShownShamsi() {
		// getDate converts a Gregorian stamp, with or without a time part, to yyyy/MM/dd Shamsi;
		// getTime formats the time digits; getDateWithoutConvert only reformats a stamp that is
		// already Shamsi.
		assertEquals("1403/01/01", DateHelper.getDate("20240320101112"));
		assertEquals("1403/12/30", DateHelper.getDate("20250320"));
		assertEquals("10:11:12", DateHelper.getTime("20240320101112"));
		assertEquals("1403/01/05", DateHelper.getDateWithoutConvert("14030105093007"));
	}

	private static String frame(String plain, byte[] mac) throws Exception {
		// The body and the MAC are made with the same key string, so the frame is read unless a
		// byte is altered.
		String key = Helper.byteToHex(new byte[16]);
		byte[] body = Helper.EncryptMessage(true, plain.getBytes("UTF-8"), key);
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// The order marker, MAC, body must match the order CommandResponseInfo reads them in.
		out.write(2);
		out.write(mac);
		out.write(body);
		return Helper.encodeToBase64(out.toByteArray());
	}

	@Test
	public void replyFrameIsReadAndABadMacRefused() throws Exception {
		// The fields are tracking code, result, response and date-time, in that order, as the
		// assertions below show.
		String plain = "1702900000000|10|125000|14030105093007";
		byte[] mac = Helper.CreateEncMac(plain.getBytes("UTF-8"), Helper.byteToHex(new byte[16]));
		CommandResponseInfo reply = new CommandResponseInfo(frame(plain, mac), RuntimeEnvironment.getApplication());
		assertEquals("1702900000000", reply.TrackingCode);
		assertEquals(10, reply.Result);
		assertEquals("125000", reply.Response);
		assertEquals("14030105093007", reply.ResponseDateTime);

		// Changing one MAC byte must make reading fail; any exception counts as the expected
		// refusal.
		mac[0]++;
		try {
			new CommandResponseInfo(frame(plain, mac), RuntimeEnvironment.getApplication());
			fail("a reply with a wrong MAC was read");
		} catch (Exception expected) {
		}
	}

	private static CommandResponseInfo read(String plain) throws Exception {
		byte[] mac = Helper.CreateEncMac(plain.getBytes("UTF-8"), Helper.byteToHex(new byte[16]));
		return new CommandResponseInfo(frame(plain, mac), RuntimeEnvironment.getApplication());
	}

	@Test
	public void purchaseRepliesLogTheirCardAndAmountAndAReplyWithoutResponseIsRead() throws Exception {
		// With a sixth field, the ~-separated response is rebuilt as #-terminated request
		// parameters; for the second reply the trailing "1" is not kept.
		assertEquals("110#6037991234567890#50000#123456#", read("1702900000001|10|110~6037991234567890~50000~123456|14030105093007|116").getRequest().Parameters);
		assertEquals("117#6037991234567890#50000#", read("1702900000002|10|117~6037991234567890~50000~1|14030105093007|116").getRequest().Parameters);
		// A reply holding only a tracking code, a result and an empty response is still read.
		assertEquals(5, read("1702900000003|5|").Result);
	}
}
