/*
 * Encrypts a string for a given RSA public key and returns the ciphertext in Base64.
 */
package dml.pcms.mpc.droid.prz.common;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.util.encoders.Base64;

/**
 * RSA public-key encryption (PKCS#1 v1.5) with a key given as "Base64(modulus),Base64(exponent)".
 */
public class RSA {
	private final String pubKey;

	public RSA(String pubKey) {
		this.pubKey = pubKey;
	}

	public String Encrypt(String input) {
		try {
			// Part 0 is the modulus and part 1 the exponent. BigInteger(1, ...) reads the bytes as
			// unsigned, so a leading high bit does not give a negative number.
			String[] parts = pubKey.split(",");
			RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(1, Base64.decode(parts[0])),
					new BigInteger(1, Base64.decode(parts[1])));
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(spec));
			return new String(Base64.encode(cipher.doFinal(input.getBytes("UTF-8"))));
		} catch (Exception e) {
			// Every failure, a malformed key string included, reaches the caller unchecked.
			throw new RuntimeException(e);
		}
	}
}
