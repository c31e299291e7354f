package dml.pcms.mpc.droid.prz.common;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import dml.crypto.CryptoException;

/**
 * Triple DES (16- or 24-byte key) in CBC mode with a zero IV and PKCS7 padding: the same input
 * always gives the same output, so stored numbers can be matched in their encrypted form.
 */
public class Encryptor {
	private final byte[] key;

	public Encryptor(byte[] key) {
		this.key = key;
	}

	public byte[] encrypt(byte[] input) throws CryptoException {
		return process(true, input);
	}

	public byte[] decrypt(byte[] input) throws CryptoException {
		return process(false, input);
	}

	public byte[] encryptString(String input) throws CryptoException {
		return encrypt(input.getBytes());
	}

	private byte[] process(boolean encrypt, byte[] input) throws CryptoException {
		try {
			BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new DESedeEngine()));
			cipher.init(encrypt, new KeyParameter(key));
			byte[] out = new byte[cipher.getOutputSize(input.length)];
			int len = cipher.processBytes(input, 0, input.length, out, 0);
			len += cipher.doFinal(out, len);
			byte[] result = new byte[len];
			System.arraycopy(out, 0, result, 0, len);
			return result;
		} catch (Exception e) {
			throw new CryptoException(e.getMessage());
		}
	}
}
