/*
 * Turns a raw server reply into a response object: it decodes the reply, splits it on '|' and
 * fills the tracking code, result, response text, date-time and command by position. The
 * encryption setting picks the decoding. Under RSA or AES the second '|' segment is decrypted with
 * the given key. Otherwise the reply is Base64 data with a header byte, a 4-byte signature and a
 * body that is decrypted and checked. A reply with a fifth part is logged as a request through
 * LogBc. A shorter one takes its command and informations from the log entry stored under its
 * tracking code.
 */
package dml.pcms.mpc.droid.prz;

import android.content.Context;

import dml.pcms.mpc.droid.prz.common.AES;
import dml.pcms.mpc.droid.prz.common.AESKey;
import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.sqlite.KeyBc;
import dml.pcms.mpc.droid.prz.sqlite.LogBc;
import dml.pcms.mpc.droid.prz.sqlite.LogInfo;
import org.bouncycastle.util.Strings;

public class CommandResponseInfo extends CommandInfo {
	public static final char ResponseSplitter = '~';
	private String[] commandParts = null;
	private char commandSpliter = '|';
	private char paramSpliter = '#';
	private CommandRequestInfo request = null;

	public String Response = ""; // possible responce
	public byte Result = 0; // possible failed,succeded,...
	public String ResponseDateTime = "";

	public CommandResponseInfo() {

	}

	public CommandResponseInfo(String rawCommand, Context contex)
			throws Exception {
		this(rawCommand, contex, null);
	}

	public CommandResponseInfo(String rawCommand, Context contex,
			String aesKey) throws Exception {
		KeyBc keyBc = new KeyBc(contex);
		String lastCommand = "";
		try {
			if (MpcInfo.getEncryptionMethod() == Enumeration.eEncrypotionMethod.RSA) {

				AESKey AESkey = new AESKey();
				AESkey.Key = aesKey;
				AES aes = new AES(AESkey);
				// Only segment 1 of the raw text holds ciphertext. Its plaintext is split on '|'
				// again to give the positional parts.
				String part2 = Strings.split(rawCommand, commandSpliter)[1];
				commandParts = Strings.split(aes.decrypt(part2), commandSpliter);
			} else if (MpcInfo.getEncryptionMethod() == Enumeration.eEncrypotionMethod.AES) {
				AESKey AESkey = new AESKey();
				AESkey.Key = aesKey;
				String part2 = Strings.split(rawCommand, commandSpliter)[1];
				commandParts = Strings.split(new AES(AESkey).decrypt(part2),
						commandSpliter);
			} else {
				// Decoded layout is [1 header byte][4 signature bytes][body]; 21 decoded bytes
				// give a 16-byte body. Fewer than five bytes makes the body length negative, which
				// ends in the generic catch below.
				byte[] commandBytes = Helper.decodeFromBase64(rawCommand);
				if (commandBytes == null)
					throw new Exception();

				byte[] header = new byte[1];
				byte[] signature = new byte[4];
				byte[] command = new byte[commandBytes.length - header.length
						- signature.length];

				int index = 0;
				System.arraycopy(commandBytes, 0, header, 0, header.length);
				index += header.length;
				System.arraycopy(commandBytes, index, signature, 0,
						signature.length);
				index += signature.length;
				System.arraycopy(commandBytes, index, command, 0, command.length);

				String key = Helper.byteToHex(Constants._DEFAULT_KEY);
				String macKey = Helper.byteToHex(Constants._DEFAULT_KEY);
				// The header's lowest bit chooses the stored encryption and MAC keys from KeyBc;
				// with the bit clear, both stay the default key.
				if (((int)header[0] & 1) == 1) {
					// first bit is one , that means send command with key
					key = keyBc.GetEncKey();
					macKey = keyBc.GetMacKey();
				}

				// The body is decrypted first, and the signature is then checked against the
				// plaintext with the MAC key, so a wrong key fails here as "key is invalid".
				byte[] decCommand = Helper.EncryptMessage(false, command, key);

				if (!Helper.CheckSum(decCommand, signature, macKey)) {
					// signature is invalid
					throw new Exception("key is invalid");
				}
				String decodedCommand = new String(decCommand, "UTF-8");
				commandParts = Strings.split(decodedCommand, commandSpliter);
			}

			// Parts go by position: 0 tracking code, 1 result, 2 response text, 3 date-time, 4
			// command. The result is parsed as an int and narrowed to a byte, so "300" becomes 44.
			if (commandParts.length > 0) {
				this.TrackingCode = commandParts[0].trim();
			}
			if (commandParts.length > 1) {
				this.Result = (byte) Integer.parseInt(commandParts[1].trim());
			}
			if (commandParts.length > 2) {
				this.Response = commandParts[2].trim();
				// A response whose first character is the command splitter is treated as a bare
				// date-time.
				if (this.Response.startsWith("|")) {
					this.ResponseDateTime = this.Response.substring(1, this.Response.length());
					this.Response = "";
				}
			}
			if (commandParts.length > 3) {
				// A fourth part overrides any date-time taken from a '|'-prefixed response above.
				this.ResponseDateTime = commandParts[3].trim();;
			}
			LogBc lBc = new LogBc(contex);
			
			// A fifth part marks a reply that carries its own command, so a request is built from
			// it and logged. Without it the command comes from the earlier log entry.
			if (commandParts.length > 4) { //response successfull
				this.Command = (byte) Integer.parseInt(commandParts[4].trim());

				request = new CommandRequestInfo();
				request.Command = Command;
				request.TrackingCode = TrackingCode;
				
				// purchase responses are logged again as a new request
				if (Command == 116) {

					// The purchase response is split on '~' and needs at least four pieces.
					// "110~C~A~M" gives Parameters "110#C#A#M#", ending in an empty request
					// number.
					String[] PurchaseResponses = Strings.split(Response,ResponseSplitter);
					// The 110 branch's request number, index 4, may be missing.
					if (PurchaseResponses.length > 3) {
						final byte type = (byte) Integer.parseInt(PurchaseResponses[0]);
						// The fresh tracking code replaces the server's one for any purchase type
						// once four pieces exist, even when the type is neither 110 nor 117.
						this.TrackingCode = CommandRequestInfo.getNewTrackingCode();
						request.TrackingCode = this.TrackingCode;
						if (type == 110) {
							
							String CardNumber = PurchaseResponses[1];
							String Amount = PurchaseResponses[2];
							String MchantNumber = PurchaseResponses[3];
							String RequestNumber = PurchaseResponses.length > 4 ? PurchaseResponses[4] : "";

							request.Type = 8;
							request.Parameters = PurchaseResponses[0] + paramSpliter;
							request.Parameters += CardNumber + paramSpliter;
							request.Parameters += Amount + paramSpliter;
							request.Parameters += MchantNumber + paramSpliter;
							request.Parameters += RequestNumber;
						} else if (type	== 117) {
							String CardNumber = PurchaseResponses[1];
							String Amount = PurchaseResponses[2];

							request.Type = 8;
							// Type 117 keeps only card and amount, and the parameters end with a
							// trailing '#'.
							request.Parameters = PurchaseResponses[0] + paramSpliter;
							request.Parameters += CardNumber + paramSpliter;
							request.Parameters += Amount + paramSpliter;
						}
					}

				}

				// Every reply with a command part is logged, not just purchases.
				lBc.LogRequest(request);
			}
			else{//response from cache
				LogInfo log = lBc.getLogInfoByTrackNumber(TrackingCode);
				if(log!=null) {
					Command = log.getCommand();
					Informations = log.getInformations();
				}
			}
		} catch (StringIndexOutOfBoundsException e) {
			throw new Exception();
		} catch (Exception e) {
			throw new Exception(lastCommand);
		}
	}

	public CommandRequestInfo getRequest() {
		return request;
	}

	/**
	 * The response text is split on '~' into its separate values.
	 */
	public String[] getResponses() {
		return Strings.split(this.Response, ResponseSplitter);
	}

	/**
	 * An index past the end yields "" instead of throwing. The response is split again on each
	 * call to getResponses.
	 */
	public String getResponse(int resIndex) {
		String res = "";

		if (getResponses() != null && getResponses().length > resIndex) {
			res = getResponses()[resIndex];
		}

		return res;
	}
}
