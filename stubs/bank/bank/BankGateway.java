// Stands in for bank EN's gateway (a server we cannot have): the SOAP web service DirectNotify at
// /DalroRa.asmx that the app calls over GPRS, and the bank behind the SMS centre (see SmsCentre).
// It speaks the app's TripleDes protocol (notes section 1) and keeps what a bank keeps per customer,
// card and deposit, learnt only from the requests it gets.
package bank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.DateHelper;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankGateway {
	/** What the gateway made of one request; command is -1 and plain null when it was refused. */
	public static class Request {
		public final int command, type, keyFlag; // keyFlag: 1 = session keys, 2 = default key
		public final String plain, sender;

		Request(int command, int type, int keyFlag, String plain, String sender) {
			this.command = command; this.type = type; this.keyFlag = keyFlag; this.plain = plain; this.sender = sender;
		}
	}

	public static class Transaction {
		public final boolean debit;
		public final long amount;
		public final String stamp = new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date());

		Transaction(boolean debit, long amount) { this.debit = debit; this.amount = amount; }
	}

	/** A card (Type 8) or deposit (Type 12) as the bank keeps it. */
	public static class Holding {
		public final String number, services, opened; // opened: Shamsi yyyyMMdd
		public final boolean deposit;
		public String pin;
		public long balance;
		public boolean blocked;
		public final List<Transaction> transactions = new ArrayList<>();

		Holding(String number, boolean deposit, String pin, long balance, String services, String opened) {
			this.number = number; this.deposit = deposit; this.pin = pin; this.balance = balance;
			this.services = services; this.opened = opened;
		}
	}

	private static class Customer {
		final String mobile;
		String actKey, enc, mac; // keys as hex, null until a 100 exchange

		Customer(String mobile) { this.mobile = mobile; }
	}

	private static final String DEFAULT_KEY = Helper.byteToHex(Constants._DEFAULT_KEY);
	private static final List<Integer> CARD_COMMANDS = Arrays.asList(89, 101, 102, 103, 104, 105, 106, 113, 114, 118, 119, 120, 121);

	private final SecureRandom random = new SecureRandom();
	private final Map<String, Customer> customers = new LinkedHashMap<>();
	private final Map<String, Holding> holdings = new HashMap<>();
	private final Map<String, Integer> types = new HashMap<>();
	private final Map<String, String> owners = new HashMap<>();
	private final Map<String, String> answers = new HashMap<>(); // reply plaintext by tracking code
	private String[] smsCentreNumbers = { "20005016", "20005018" };
	private String latestVersion = MpcInfo.getVersion();
	private String services = "";
	private long openingBalance = 10000000;
	private boolean dropNext;
	private Request last;
	private HttpServer server;

	public BankGateway() {
		for (Enumeration.ServiceITEM s : Enumeration.ServiceITEM.values())
			if (!s.getValue().equals(""))
				services += (services.equals("") ? "" : ";") + s.getValue();
	}

	/** Starts the web service on 127.0.0.1 at a free port. */
	public BankGateway start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/DalroRa.asmx", this::handle);
		server.start();
		return this;
	}

	public int port() { return server.getAddress().getPort(); }

	/** "127.0.0.1:port", the value for UserBc.setURL. */
	public String address() { return "127.0.0.1:" + port(); }

	public void stop() { server.stop(0); }

	public synchronized void setType(String number, int type) { types.put(number, type); }
	public synchronized void setOwner(String number, String name) { owners.put(number, name); }
	public synchronized void setOpeningBalance(long balance) { openingBalance = balance; }
	public synchronized void setServices(String services) { this.services = services; }
	public synchronized void setSmsCentreNumbers(String... numbers) { smsCentreNumbers = numbers; }
	public synchronized void setLatestVersion(String version) { latestVersion = version; }
	/** The next request is served, but its answer is withheld (null, HTTP 500); command 46 gets it later. */
	public synchronized void dropNext() { dropNext = true; }
	public synchronized String activationKey(String mobile) { return customers.containsKey(mobile) ? customers.get(mobile).actKey : null; }
	public synchronized Holding holding(String number) { return holdings.get(number); }
	public synchronized Request lastRequest() { return last; }

	/** The answer frame to a request frame, or null when the request is refused or its answer withheld. */
	public synchronized String answer(String frame, String senderNumber) {
		try {
			byte[] raw = Helper.decodeFromBase64(frame);
			int hdr = raw[0] & 0xff, keyFlag = hdr & 3, type = hdr & 0x0c;
			byte[] sig = Arrays.copyOfRange(raw, 1, 5), ct = Arrays.copyOfRange(raw, 5, raw.length);
			Customer c = null, s = customers.get(senderNumber);
			String plain = null;
			if (keyFlag == 1) { // session keys: the sender's first, then any customer's whose MAC fits
				List<Customer> order = new ArrayList<>(customers.values());
				if (order.remove(s))
					order.add(0, s);
				for (Customer k : order)
					if (k.enc != null && (plain = open(ct, sig, k.enc, k.mac)) != null) {
						c = k;
						break;
					}
			} else
				plain = open(ct, sig, DEFAULT_KEY, DEFAULT_KEY);
			String[] f = plain == null ? null : plain.split("\\|", -1);
			int cmd = f == null ? -1 : Integer.parseInt(f[2], 16);
			last = new Request(cmd, type, keyFlag, plain, senderNumber);
			if (f == null)
				return null;

			String tc = f[1], number = "", pin = "";
			int i = 3;
			if (cmd != 9 && cmd != 100) {
				if (type == 8 || type == 12)
					number = f[i++];
				pin = f[i++];
			}
			String[] p = String.join("|", Arrays.copyOfRange(f, i, f.length)).split("#", -1);
			String enc = c == null ? DEFAULT_KEY : c.enc, mac = c == null ? DEFAULT_KEY : c.mac;
			String reply;
			if (cmd == 46) {
				String old = answers.containsKey(tc) ? tc : p[0];
				reply = answers.containsKey(old) ? answers.get(old) : old + "|11|no such request|" + stamp();
			} else {
				reply = tc + "|" + (keyFlag == 2 && cmd != 9 && cmd != 100 && s != null && s.enc != null
						? "11|keys were exchanged" : process(cmd, tc, type, number, pin, p, f[0], c == null ? senderNumber : c.mobile)) + "|" + stamp();
				answers.put(tc, reply);
			}
			if (dropNext) {
				dropNext = false;
				return null;
			}
			return seal(reply, hdr, enc, mac);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** "Result|Response" for one request. */
	private String process(int cmd, String tc, int type, String number, String pin, String[] p, String version, String mobile) throws IOException {
		switch (cmd) {
		case 9: {
			String m = p[0].equals("") ? mobile : p[0];
			customer(m).actKey = digits(6);
			return "10|activation key sent~" + m;
		}
		case 100: {
			for (String g : p)
				if (customers.containsKey(g) && customers.get(g).actKey != null)
					mobile = g;
			Customer k = customer(mobile);
			for (String g : p)
				if (!g.equals("") && !g.equals(mobile)) {
					if (!g.equals(k.actKey))
						return "8|wrong activation key";
					break;
				}
			byte[] e = new byte[16], m = new byte[16];
			random.nextBytes(e);
			random.nextBytes(m);
			k.enc = Helper.byteToHex(e);
			k.mac = Helper.byteToHex(m);
			return "10|" + Helper.encodeToBase64(e) + "&" + Helper.encodeToBase64(m) + "&" + mobile;
		}
		case 107:
			return "10|" + String.join("#", smsCentreNumbers);
		case 123:
			return "10|" + latestVersion + "~" + (version.equals(latestVersion) ? 1 : 2);
		}
		if (!CARD_COMMANDS.contains(cmd))
			return "11|unsupported command";
		boolean dep = type == 12;
		Holding h = holdings.get(number);
		if (cmd == 105 && h == null && !number.equals(""))
			holdings.put(number, h = new Holding(number, dep, pin, openingBalance, services, stamp().substring(0, 8)));
		if (h == null)
			return (dep ? 80 : 50) + "|not registered";
		// 106 only names the destination's owner: EN's card screen sends it with a fixed password
		if (!h.pin.equals(pin) && cmd != 106)
			return (dep ? 85 : 55) + "|wrong password";
		if (h.blocked && cmd != 119)
			return (dep ? 81 : 60) + "|blocked";
		switch (cmd) {
		case 105: {
			String t = String.valueOf(types.getOrDefault(number, 1));
			return "10|" + (dep ? t + "~T~" : "T~" + t + "~") + h.services;
		}
		case 101:
			return "10|" + h.balance;
		case 102:
		case 103:
		case 121: {
			// 102: p0 destination, p1 amount, p2 destinationType; 103: p1 payment id (amount in
			// thousands before its last 5 digits); 121: p1 charge amount
			long amount = cmd == 103 ? Long.parseLong("0" + p[1].substring(0, Math.max(0, p[1].length() - 5))) * 1000
					: Long.parseLong(p[1]);
			if (amount > h.balance)
				return "11|insufficient balance";
			Holding d = cmd == 102 && (p[2].equals("1") || p[2].equals("2")) ? holdings.get(p[0]) : null;
			h.balance -= amount;
			h.transactions.add(new Transaction(true, amount));
			if (d != null) {
				d.balance += amount;
				d.transactions.add(new Transaction(false, amount));
			}
			return "10|" + (cmd == 121 ? digits(12) + "~" + digits(16) + "~" + tc : digits(8));
		}
		case 106:
			return "10|" + owner(p[0]);
		case 104: {
			int n = p[0].matches("\\d+") ? Math.min(10, Integer.parseInt(p[0])) : 10;
			String s = "";
			for (int j = h.transactions.size() - 1; j >= 0 && n-- > 0; j--) {
				Transaction t = h.transactions.get(j);
				s += (s.equals("") ? "" : "~") + (t.debit ? 1 : 0) + "~" + t.amount + "~" + t.stamp;
			}
			return "10|" + (s.equals("") ? "0" : s);
		}
		case 118: // deposit: owner~balance~status~opened~ ; card: no installment outstanding
			return "10|" + owner(number) + (dep ? "~" + h.balance + "~active~" + h.opened + "~" : "~0~0~" + h.opened + "~0");
		case 114:
			h.blocked = true;
			return "10|blocked";
		case 119:
			holdings.remove(number);
			return "10|released";
		case 120:
			for (String g : p)
				if (!g.equals(""))
					h.pin = g;
			return "10|password changed";
		default: // 89 fax, 113 e-mail
			return "10|sent";
		}
	}

	private Customer customer(String mobile) {
		return customers.computeIfAbsent(mobile, Customer::new);
	}

	private String owner(String number) {
		return owners.getOrDefault(number, "Owner " + number.substring(Math.max(0, number.length() - 4)));
	}

	private String digits(int n) {
		String s = "";
		while (s.length() < n)
			s += random.nextInt(10);
		return s;
	}

	/** Now as Shamsi yyyyMMddHHmmss. */
	private static String stamp() {
		return DateHelper.getCurrentShamsiDate().replace("/", "") + DateHelper.getCurrentTime().replace(":", "");
	}

	private static String open(byte[] ct, byte[] sig, String enc, String mac) {
		byte[] plain = Helper.EncryptMessage(false, ct, enc);
		return plain != null && Helper.CheckSum(plain, sig, mac) ? new String(plain, StandardCharsets.UTF_8) : null;
	}

	/** Frames a reply as the app reads it: header, MAC over the plaintext, 3DES ciphertext, Base64. */
	private static String seal(String plain, int hdr, String enc, String mac) throws IOException {
		byte[] body = plain.getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(hdr);
		out.write(Helper.CreateEncMac(body, mac));
		out.write(Helper.EncryptMessage(true, body, enc));
		return Helper.encodeToBase64(out.toByteArray());
	}

	private void handle(HttpExchange ex) throws IOException {
		String xml;
		try (InputStream in = ex.getRequestBody()) {
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		String reply = answer(field(xml, "messageBody"), field(xml, "senderNumber"));
		byte[] body = reply == null ? new byte[0] : ("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<DirectNotifyResponse xmlns=\"http://tempuri.org/\"><DirectNotifyResult>" + reply
				+ "</DirectNotifyResult></DirectNotifyResponse></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(reply == null ? 500 : 200, reply == null ? -1 : body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private static String field(String xml, String name) {
		Matcher m = Pattern.compile("<(?:\\w+:)?" + name + "\\b[^>]*?(?:/>|>([^<]*)<)").matcher(xml);
		return m.find() && m.group(1) != null ? m.group(1).replace("&lt;", "<").replace("&gt;", ">")
				.replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&") : "";
	}
}
