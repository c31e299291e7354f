/*
 * Turns a CommandRequestInfo into the string sent as a command. getCommand first asks
 * getCommandBody for a plain body, which resets and refills commandString and parameterString. It
 * then wraps that body according to the globally configured encryption method. RSA mode
 * AES-encrypts the body and adds the AES key string encrypted with the public key. AES mode only
 * AES-encrypts the body. Any other method encrypts with encKey, adds a MAC made with macKey, and
 * Base64-encodes the header, MAC and ciphertext together. Fields are joined with "|" and
 * parameters with "#".
 */
package dml.pcms.mpc.droid.prz;

import dml.pcms.mpc.droid.prz.common.AES;
import dml.pcms.mpc.droid.prz.common.AESKey;
import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.common.RSA;
import org.bouncycastle.util.Arrays;

import java.io.IOException;

public class CommandBuilder {
	private CommandRequestInfo request = null;
	/**
	 * Separates the fields of the command body and of the outer RSA/AES envelope.
	 */
	private String commandSpliter = "|";
	/**
	 * Separates individual parameter values inside parameterString.
	 */
	private String paramSpliter = "#";
	private String commandString = "";
	private String parameterString = "";

	public CommandBuilder(CommandRequestInfo requestInfo) {
		request = requestInfo;
	}

	/**
	 * Returns "" when an IOException occurs, because the exception is only printed. In AES mode
	 * for command 105, for example, the result is "1" + method value + type, then "|", then the
	 * ciphertext of version|trackingCode|body.
	 */
	public String getCommand(String encKey, String macKey, String pubKey,
			String AESkeyString) {

		String encryptedByteStr = "";

		try {
			String command = this.getCommandBody();

			String firstItems = "";
			if (MpcInfo.getEncryptionMethod() == Enumeration.eEncrypotionMethod.RSA) {
				// header: "0" for commands 9 and 100, "1" otherwise, then encryption method and type
				if (request.Command != 9 && request.Command != 100)
					firstItems = new StringBuilder("1").append(MpcInfo.getEncryptionMethod().getValue())
							.append(String.valueOf(request.Type)).toString();
				else
					firstItems = new StringBuilder("0").append(MpcInfo.getEncryptionMethod().getValue())
							.append(String.valueOf(request.Type)).toString();

				RSA rsa = new RSA(pubKey);
				String encAESkeyString = rsa.Encrypt(AESkeyString);

				AESKey AESkey = new AESKey();
				AESkey.Key = AESkeyString;
				AES aes = new AES(AESkey);

				// Version and tracking code go inside the encrypted text here because
				// createCommandStringRSA leaves them out of the body.
				command = new StringBuilder().append(MpcInfo.getVersion()).append(commandSpliter)
						.append(request.TrackingCode).append(commandSpliter).append(command).toString();

				command = aes.encrypt(command);
				// RSA layout: header|RSA-encrypted AES key string|AES ciphertext.
				encryptedByteStr = new StringBuilder().append(firstItems).append(commandSpliter)
						.append(encAESkeyString).append(commandSpliter).append(command).toString();

			} else if (MpcInfo.getEncryptionMethod() == Enumeration.eEncrypotionMethod.AES) {
				// header: "0" for commands 9 and 100, "1" otherwise, then encryption method and type
				if (request.Command != 9 && request.Command != 100)
					firstItems = new StringBuilder("1").append(MpcInfo.getEncryptionMethod().getValue())
							.append(String.valueOf(request.Type)).toString();
				else
					firstItems = new StringBuilder("0").append(MpcInfo.getEncryptionMethod().getValue())
							.append(String.valueOf(request.Type)).toString();

				AESKey AESkey = new AESKey();
				AESkey.Key = AESkeyString;
				AES aes = new AES(AESkey);

				command = new StringBuilder().append(MpcInfo.getVersion()).append(commandSpliter)
						.append(request.TrackingCode).append(commandSpliter).append(command).toString();

				command = aes.encrypt(command);
				encryptedByteStr = new StringBuilder().append(firstItems).append(commandSpliter).append(command)
						.toString();

			} else {
				// keybyte is used only to compare against the default key; the encryption itself
				// takes the hex string encKey.
				byte[] keybyte = Helper.hexToByte(encKey);
				byte[] data = Helper.EncryptMessage(true, command, encKey);

				// The MAC covers the plain command bytes in the platform default charset, not the
				// ciphertext.
				byte[] mac = Helper.CreateEncMac(command.getBytes(), macKey);

				// header byte: 0x02 when the default key is used, 0x01 otherwise, combined with the type
				byte[] header = { 0x01 };
				if (Arrays.areEqual(keybyte, Constants._DEFAULT_KEY))
					header[0] = 0x02;
				// The OR merges the request type into the header byte. For example, the default
				// key with type 4 gives 0x02|0x04 = 0x06; another key with type 8 gives 0x01|0x08
				// = 0x09.
				header[0] = (byte) (header[0] | request.Type);

				// The output buffer holds the one header byte, then the MAC, then the ciphertext,
				// copied in that order.
				int length = mac.length + data.length + header.length;
				byte[] commandBytes = new byte[length];
				int currentIndex = 0;
				System.arraycopy(header, 0, commandBytes, currentIndex, header.length);
				currentIndex += header.length;
				System.arraycopy(mac, 0, commandBytes, currentIndex, mac.length);
				currentIndex += mac.length;
				System.arraycopy(data, 0, commandBytes, currentIndex, data.length);

				encryptedByteStr = Helper.encodeToBase64(commandBytes);
			}

		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return encryptedByteStr;
	}

	/**
	 * Both strings are reset first so that repeated calls do not pile up items. The body is
	 * commandString + "|" + parameterString.
	 */
	private String getCommandBody() {
		commandString = "";
		parameterString = "";

		if (MpcInfo.getEncryptionMethod() == Enumeration.eEncrypotionMethod.RSA
				|| MpcInfo.getEncryptionMethod() == Enumeration.eEncrypotionMethod.AES)
			this.createCommandStringRSA(request.Command);
		else
			this.createCommandString(request.Command);

		this.createCommandParameters(request.Command);

		return new StringBuilder().append(commandString).append(commandSpliter).append(parameterString)
				.toString();
	}

	/**
	 * Joins the version, tracking code and hex command byte, then the card number (type 8) or
	 * account number (type 12), then the password. Commands 9 and 100 stop after the command byte.
	 * Other types add no number but still add the password.
	 */
	private void createCommandString(byte commandType) {
		this.addToCommand(MpcInfo.getVersion());

		this.addToCommand(request.TrackingCode);

		this.addToCommand(commandType);

		if (commandType != 100 && commandType != 9) {
			if (request.Type == 8) {
				this.addToCommand(request.CardNumber);
			} else if (request.Type == 12) {
				this.addToCommand(request.AccountNumber);
			}

			this.addToCommand(request.Password);
		}
	}

	/**
	 * Works like createCommandString but leaves out the version and tracking code, which
	 * getCommand prepends before AES encryption.
	 */
	private void createCommandStringRSA(byte commandType) {
		this.addToCommand(commandType);

		if (commandType != 100 && commandType != 9) {
			if (request.Type == 8) {
				this.addToCommand(request.CardNumber);
			} else if (request.Type == 12) {
				this.addToCommand(request.AccountNumber);
			}

			this.addToCommand(request.Password);
		}
	}

	/**
	 * Only command 105 puts Cvv2 and ExpireDate before the request's own Parameters. For example,
	 * "123", "0412" and "a#b" give "123#0412#a#b". If Parameters is empty, the result ends with a
	 * trailing "#".
	 */
	private void createCommandParameters(byte commandType) {

		switch (commandType) {
		case 105: {
			addToParameters(request.Cvv2);
			addToParameters(request.ExpireDate);
			break;
		}
		}

		addToParameters(request.Parameters);
	}

	/**
	 * The separator is added only when commandString is non-empty, so the first item has no
	 * leading "|". An empty first item also leaves the next item without a separator.
	 */
	private void addToCommand(String item) {
		if (!commandString.equals("")) {
			commandString = new StringBuilder(commandString).append(commandSpliter).toString();
		}

		commandString = new StringBuilder(commandString).append(item).toString();
	}

	/**
	 * A command byte is added as the hex text that Helper.byteToHex produces for a one-byte array.
	 */
	private void addToCommand(byte item) {
		byte[] itemBytes = { item };
		addToCommand(Helper.byteToHex(itemBytes));
	}

	private void addToParameters(String item) {
		if (!parameterString.equals("")) {
			parameterString = new StringBuilder(parameterString).append(paramSpliter).toString();
		}

		parameterString = new StringBuilder(parameterString).append(item).toString();
	}
}
