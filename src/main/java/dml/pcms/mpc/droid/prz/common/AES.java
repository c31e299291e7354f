/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, and returns or accepts the
 * ciphertext as Base64 text. The constructor hashes the AESKey string with MD5 into the key and
 * creates one Cipher. Each encrypt or decrypt call re-initializes that Cipher in its own mode
 * before doFinal, so calls can alternate on one instance. Failures are logged and come back as a
 * null result rather than as an exception.
 */
package dml.pcms.mpc.droid.prz.common;

import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.iharder.Base64;

public class AES 
{
	public static final String TAG="DML Mobile Application";
	
	private static String CIPHER_TRANSFORMATION="AES/CBC/PKCS5Padding";
	private static String CIPHER_ALGORITHM="AES";
	
	private Cipher aesCipher;
	private SecretKey secretKey;
	/**
	 * Static, so every instance uses the same IV bytes; the static ivParameterSpec is rebuilt from
	 * this array by each constructor.
	 */
	private static byte[] rawIv = new byte[16];
	private static IvParameterSpec ivParameterSpec;
	private static String MESSAGEDIGEST_ALGORITHM="MD5";
	private AESKey AESkey;	
	public AES(AESKey AESkey)
	{
		this.AESkey=AESkey;
		// MD5 yields 16 bytes, so the AES key is 128 bits whatever the length of the Key string; a
		// null Key throws NullPointerException in encodeDigest.
		byte[] passwordKey=encodeDigest(AESkey.Key);
		try 
		{
			aesCipher=Cipher.getInstance(CIPHER_TRANSFORMATION);
		} 
		catch (NoSuchAlgorithmException e) 
		{
			Log.e(TAG, "No such algorithm "+CIPHER_ALGORITHM, e);
		}
		catch (NoSuchPaddingException e)
		{
			Log.e(TAG, "No such padding PKCS5",e);
		}
		
		secretKey= new SecretKeySpec(passwordKey,CIPHER_ALGORITHM);
		ivParameterSpec=new IvParameterSpec(rawIv);
	}
	public String encrypt(byte[] plainData)
	{
		byte[] encryptedData=encryptByteArray(plainData);
		return Base64.encodeBytes(encryptedData);
	}
	public String encrypt(String plainText)
	{
		// The string is turned into bytes with the platform default charset.
		return encrypt(plainText.getBytes());
	}
	private byte[] encryptByteArray(byte[] plainData)
	{
		// Stays null when init or doFinal fails, and that null is what the caller receives.
		byte[] result=null;
		try 
		{
			aesCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
		} 
		catch (InvalidKeyException e) 
		{
			Log.e(TAG, "Invalid key",e);
			return result;
		}
		catch (InvalidAlgorithmParameterException e)
		{
			Log.e(TAG, "Invalid algorithm "+CIPHER_ALGORITHM, e);
			return result;
		}
		try {
			result=aesCipher.doFinal(plainData);
		} catch (IllegalBlockSizeException e) {
			Log.e(TAG, "Illegal block size", e);
		} catch (BadPaddingException e) {
			Log.e(TAG,"Bad padding",e);
		}
		return result;
	}
	public String decrypt(String encryptedText)
	{
		String plainText=null;
		try
		{
		// Base64.decode reports malformed input with IOException, which is caught below so the
		// method returns null.
		byte[] encryptedData = Base64.decode(encryptedText);
	    final byte[] decryptedData = decryptByteArray(encryptedData);
	    
	    // Null means decryption failed, for example because a wrong key raised
	    // BadPaddingException; plainText then stays null.
	    if (decryptedData != null)
			plainText = new String(decryptedData, "UTF-8");
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return plainText;
	}
	private byte[] decryptByteArray(byte[] encryptedData)
	{
		byte[] result=null;
		try 
		{
			aesCipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
		}
		catch(InvalidKeyException e)
		{
			Log.e(TAG, "Invalid key",e);
			return result;
		}
		catch(InvalidAlgorithmParameterException e)
		{
			Log.e(TAG,"Invalid algorithm "+CIPHER_ALGORITHM, e);
			return  result;
		}
		try
		{
			result=aesCipher.doFinal(encryptedData);
		}
		catch(IllegalBlockSizeException e)
		{
			Log.e(TAG,"Illegal block size",e);
		}
		catch(BadPaddingException e)
		{
			Log.e(TAG,"Bad padding",e);
		}
		return result;
		
	}
	private byte[] encodeDigest(String text)
	{
		MessageDigest digest;
		byte[] digested = null;
		try
		{
			digest = MessageDigest.getInstance(MESSAGEDIGEST_ALGORITHM);
			digested=digest.digest(text.getBytes());
		}
		catch(NoSuchAlgorithmException e)
		{
			Log.e(TAG,"No such algorithm "+MESSAGEDIGEST_ALGORITHM,e);
		}
		return digested;
	}
}
