/*
 * Static utilities shared by the messaging code: symmetric encryption through Encryptor, either
 * with a hex key from the caller or with 16 bytes read from a bundled resource. It also builds
 * 4-byte MD5-based MACs, converts between hex, Base64, big-endian integers and byte arrays, and
 * formats digit strings. Bill and payment IDs are validated with a weighted mod-11 check digit
 * computed by GetControlNumber. Every method is stateless, and several report crypto or digest
 * failures by printing a stack trace and returning null or zeroed bytes instead of throwing.
 */
package dml.pcms.mpc.droid.prz.common;

import android.graphics.Rect;
import android.text.TextPaint;
import android.widget.TextView;

import dml.crypto.CryptoException;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Helper {


	public static byte[] EncryptMessage(boolean encrypt, String message, String encKey){
		return EncryptMessage(encrypt, message.getBytes(), encKey);
	}

	

	/**
	 * Returns the advance width from measureText using the view's own paint, so it reflects that
	 * view's current text size and typeface.
	 */
	public static float getTextWidth(TextView _txv,String _st)
	{

		Rect bounds = new Rect();

		TextPaint textPaint = _txv.getPaint();

		textPaint.getTextBounds(_st, 0, _st.length(), bounds);

		return textPaint.measureText(_st);
	}
	private static String getpichName(){
		String s="";
		int[] key={(byte)'a',(byte)'r',(byte)'m',(byte)'_',(byte)'k',(byte)'e',(byte)'s',(byte)'h',(byte)'a',(byte)'v',(byte)'a',(byte)'r',(byte)'z',(byte)'i',(byte)'.',(byte)'J',(byte)'P',(byte)'G'};
		for(int i=0;i<key.length;i++){
			int j=i;
			j++;
			s+=(char)key[i];
			i=j;
		}
		s="";
		for(int i=0;i<key.length;i++){
			s+=(char)key[i];
		}
		return s;
	}
	/**
	 * ORs the overlapping prefix of both arrays into the longer one in place and returns it, so a
	 * caller's array is modified; on equal lengths _arr2 is the target. Example: {0x01,0x02} and
	 * {0x10} gives _arr1 changed to {0x11,0x02}.
	 */
	public static byte[] getMerged(byte[] _arr1, byte[] _arr2){

		int arr1Len=0;
		int arr2Len=0;

		if(_arr1==null)
			arr1Len=0;
		else
			arr1Len=_arr1.length;

		if(_arr2==null)
			arr2Len=0;
		else
			arr2Len=_arr2.length;

		int minLen=arr1Len<arr2Len?arr1Len:arr2Len;

		// When one input is null its length counts as 0, minLen is 0, and the other array (or null
		// when both are null) is returned untouched.
		byte[] merged=arr1Len>arr2Len?_arr1:_arr2;
		for(int i=0; i<minLen;i++){
			merged[i]=(byte)(_arr1[i]|_arr2[i]);
		}
		return merged;
	}
	/**
	 * Reads the first bytes, up to 16, of a resource loaded relative to this class into a 16-byte
	 * buffer; bytes not filled stay zero. The result is the key material used by pich and unpich.
	 */
	public static byte[] getKey(){
		String s="";
		byte res[]=new byte[16] ;
		int arr[]={(byte)'a',(byte)'b',(byte)'o',(byte)'u',(byte)'t',(byte)'.',(byte)'p',(byte)'n',(byte)'g'};
		InputStream is = null;
		for(int i=0;i<arr.length;i++){
			int j=i;
			j++;
			s+=(char)arr[i];
			i=j;
		}
		Helper h=new Helper();
		try {
			is = h.getClass().getResourceAsStream(getpichName());
			is.read(res);  

		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		KeyParameter k= new KeyParameter(res);
		return k.getKey();
	}
	/**
	 * Decodes encKey from hex and encrypts or decrypts with Encryptor depending on the flag; on
	 * CryptoException the trace is printed and null is returned.
	 */
	public static byte[] EncryptMessage(boolean encrypt, byte[] message, String encKey){
		byte[] encMessage = null;
		byte[] key = hexToByte(encKey);
		Encryptor crypto = new Encryptor(key);
		try {
			if (encrypt)
				encMessage = crypto.encrypt(message);
			else
				encMessage = crypto.decrypt(message);
		} catch (CryptoException e) {
			e.printStackTrace();
		}
		return encMessage;
	}
	
	

	/**
	 * Encrypts with the resource-derived bytes from getKey instead of a caller key; returns null
	 * if Encryptor throws.
	 */
	public static byte[] pich(byte[] s){
		byte[] p=null;
		Encryptor crypto = new Encryptor(getKey());
		try {
			p=crypto.encrypt(s);
		} catch (CryptoException e) {
			e.printStackTrace();
		}
		return p;
	}
	public static byte[] unpich(byte[] s){
		byte[] p=null;
		Encryptor crypto = new Encryptor(getKey());
		try {
			p=crypto.decrypt(s);
		} catch (CryptoException e) {
			e.printStackTrace();
		}
		return p;
	}
	/**
	 * Encrypts through encryptString and turns the resulting bytes into a String with the platform
	 * default charset; unpich(String) reverses this via getBytes, so both sides must use the same
	 * charset.
	 */
	public static String pich(String s){
		byte[] p=null;
		Encryptor crypto = new Encryptor(getKey());
		try {
			p=crypto.encryptString(s);
		} catch (CryptoException e) {
			e.printStackTrace();
		}
		s = new String(p);
		return s;
	}
	public static String unpich(String s){
		byte[] p=null;
		Encryptor crypto = new Encryptor(getKey());
		try {
			p=crypto.decrypt(s.getBytes());
		} catch (CryptoException e) {
			e.printStackTrace();
		}
		s = new String(p);
		return s;
	}
	/**
	 * True only when the 4 bytes given match the first 4 bytes of the MD5 of input encrypted under
	 * key.
	 */
	public static boolean CheckSum(byte[] input, byte[] checkSum, String key){
		byte[] checkSumToAchive = CreateEncMac(input,key);
		return (Arrays.areEqual(checkSum, checkSumToAchive));
	}

	/**
	 * Concatenates the bytes of every non-null element, using each element's getLength() both to
	 * size the buffer and as the count copied from toByte(), then keeps the first 4 bytes of the
	 * MD5.
	 */
	public static byte[] CreateMac(Tlv[] info) throws IOException{
		int len = 0;
		byte[] tarray;
		for (int i = 0; i < info.length; i++) {
			if (info[i] == null)
				continue;
			len += info[i].getLength();
		}
		tarray = new byte[len];
		int idx = 0;
		for (int i = 0; i < info.length; i++) {
			if (info[i] == null)
				continue;
			System.arraycopy(info[i].toByte(), 0, tarray, idx,info[i].getLength());
			idx += info[i].getLength();
		}
		// Only 4 of the 16 MD5 bytes form the MAC, so the receiving side must truncate the same
		// way.
		byte[] md5total = new byte[4];
		byte[] md5=md5Byte(tarray);
		System.arraycopy(md5, 0, md5total, 0, 4);
		return md5total;
	}

	public static byte[] CreateMac(byte[] in){
		byte[] md5total = new byte[4];
		byte[] md5=md5Byte(in);
		System.arraycopy(md5, 0, md5total, 0, 4);
		return md5total;

	}

	/**
	 * Encrypts the full 16-byte digest under the hex key and keeps the first 4 bytes of the
	 * ciphertext; EncryptMessage returning null would make the copy throw.
	 */
	public static byte[] CreateEncMac(byte[] in,String key){

		byte[] md5total = new byte[4];
		byte[] md5=md5Byte(in);
		byte[] md5Enc=EncryptMessage(true, md5, key);

		System.arraycopy(md5Enc, 0, md5total, 0, 4);
		return md5total;
	}


	/**
	 * Two hex characters per byte, upper or lower case; an odd trailing character is ignored
	 * because the length is halved with integer division. Example: "0aFF" gives {0x0A,
	 * (byte)0xFF}; non-hex text throws NumberFormatException.
	 */
	public static byte[] hexToByte(String hexString){
		byte[] bytes = new byte[hexString.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(hexString.substring(2 * i,2 * i + 2), 16);
		return bytes;
	}


	public static String byteToHex(byte[] b){
		StringBuffer retString = new StringBuffer();
		for (int i=0;i<b.length;++i)
			retString.append(Integer.toHexString(0x100 + (b[i] & 0xff)).substring(1));
		return retString.toString();
	}


	public static String hexStringToString(String hexString){
		String newString = "";
		if (hexString != ""){
			byte[] bytes = new byte[hexString.length() / 2];
			for (int i = 0; i < bytes.length; i++)
				bytes[i] = (byte) Integer.parseInt(hexString.substring(2 * i,2 * i + 2), 16);
			newString = new String(bytes);
		}
		return newString;
	}


    /**
     * MD5 via the Bouncy Castle digest, always 16 bytes; any exception, such as a null input, is
     * swallowed and the all-zero buffer is returned.
     */
    public static byte[] md5Byte(byte[] i_bytes) {
        byte[] results=new byte[16];
        try {
            MD5Digest messageDigest = new org.bouncycastle.crypto.digests.MD5Digest();
            messageDigest.update(i_bytes, 0, i_bytes.length);
                messageDigest.doFinal(results, 0);
           }
        catch (Exception e) {
             }
        return results;
    }
	
	public static byte[] md5Byte(String _st)
	{
		return md5Byte(_st.getBytes());
	}

	
	public static boolean ExistRecordStore(String name){

		return false;
		
		
	}

	/**
	 * Reads the first four bytes as a big-endian int; fewer than four bytes throws EOFException
	 * and extra bytes are ignored.
	 */
	public static int parseInt(byte[] b) throws IOException {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(b));
		int retVal = dis.readInt();
		dis.close();
		dis = null;
		return retVal;
	}

	/**
	 * Big-endian decode of b[offset..offset+3] without a stream. Example: {0,0,1,2} at offset 0
	 * gives 258; the array must hold offset+4 bytes.
	 */
	public static int byteArrayToInt(byte[] b,int offset) 
	{
		int value = 0;
		for (int i = 0; i < 4; i++) {
			int shift = (4 - 1 - i) * 8;
			value += (b[i+offset] & 0x000000FF) << shift;
		}
		return value;
	}
	

	public static byte[] intToFourBytes(int i) throws IOException{
		ByteArrayOutputStream baos = new ByteArrayOutputStream(4);
		DataOutputStream dos = new DataOutputStream(baos);
		dos.writeInt(i);
		baos.close();
		dos.close();
		return baos.toByteArray();
	}
	/**
	 * Writes the low 16 bits big-endian, so 0x12345 becomes {0x23, 0x45}.
	 */
	public static byte[] ShortToTwoBytes(int i) throws IOException{
		ByteArrayOutputStream baos = new ByteArrayOutputStream(2);
		DataOutputStream dos = new DataOutputStream(baos);
		dos.writeShort(i);
		baos.close();
		dos.close();
		return baos.toByteArray();
	}



	/**
	 * Copies Length bytes from source starting at stIndex into aim starting at 0, printing each
	 * byte to standard output; aim must hold at least Length bytes.
	 */
	public static void copyBytes(byte[] aim, byte[] source, int stIndex, int Length){
		int k=0;
		for (int i = stIndex; i < stIndex + Length; i++){
			aim[k] = source[i];
			System.out.println("byte["+k+"] == "+ aim[k]);
			k++;
		}

	}

	public static String encodeToBase64(byte[] in) throws IOException{
		ByteArrayOutputStream DataOutStr = new ByteArrayOutputStream();
		Base64.encode(in, DataOutStr);
		return DataOutStr.toString();
	}

	/**
	 * Null in gives null out; otherwise the Base64 text is decoded by Bouncy Castle.
	 */
	public static byte[] decodeFromBase64(String in){
		byte[] bStr=null;
		if (in == null)
			bStr=null;
		else{
			ByteArrayOutputStream DataInpStr = new ByteArrayOutputStream();
			bStr = Base64.decode(in);
		}
		return bStr;

	}

	/**
	 * Strips commas, walks from the right keeping only digits, and inserts a comma after each
	 * third digit unless that digit is at index 0. Example: "1234567" gives "1,234,567".
	 */
	public static String getThreePoint(String str){
		String temp = Helper.removeChar(str, ',');
		StringBuffer  strBuff = new StringBuffer(0);
		int idx = 0;
		for (int i = temp.length()-1; i >= 0; i--) {
			if (Character.isDigit(temp.charAt(i))) {
				strBuff.insert(0, temp.charAt(i));
				idx++;
				if (idx%3 == 0 && i!=0)
					strBuff.insert(0, ',');
			}
		}
		return strBuff.toString();
	}
	
	/**
	 * Keeps only digits and appends the splitter after every index-th digit, including after the
	 * last group when the count divides evenly. Example: "12345678", 4, '-' gives "1234-5678-";
	 * index must be positive.
	 */
	public static String getSplitedString(String str,int index,char splitter){
		String temp = Helper.removeChar(str, splitter);
		StringBuffer  strBuff = new StringBuffer(0);
		int idx = 0;
		for (int i = 0; i < temp.length(); i++) {
			if (Character.isDigit(temp.charAt(i))) {
				strBuff.append(temp.charAt(i));				
				idx++;
				if (idx%index == 0 && i!=0){
					strBuff.append(splitter);
				}
			}
		}
		return strBuff.toString();
	}

	
	
	/**
	 * An 8-character input is split 4/2/2 with slashes, e.g. "12345678" gives "1234/56/78"; any
	 * other length is returned unchanged.
	 */
	public static String getFormatedDate(String date){
		if(date.length()==8)

		{
			String year=date.substring(0,4);
			String month=date.substring(4,6);
			String day=date.substring(6);
			return year+"/"+month+"/"+day;
		}
		return date;
	}


	public static String removeChar(String string, char m)
	{

		char[] c = string.toCharArray();
		char[] newArray = new char[c.length];
		int count = 0;

		for (int i = 0; i < c.length; i++)
		{
			if (c[i] != m)
			{
				newArray[count] = c[i];
				count++;
			}
		}

		return new String(newArray).trim();
	}
	/**
	 * Replaces every non-overlapping occurrence left to right. searchString must be non-empty,
	 * because an empty one is found at index 0 on every pass and text never shrinks.
	 */
	public static final String replace(String text, String searchString, String replacementString)
	{
		StringBuffer sBuffer  = new StringBuffer();
		int pos = 0;
		while ((pos = text.indexOf(searchString)) != -1)
		{
			sBuffer.append(text.substring(0, pos) + replacementString);
			text = text.substring(pos + searchString.length());
		}
		sBuffer.append(text);
		return sBuffer.toString();
	}
	public static boolean CheckBillID(String m_BillID)
	{

	
		if (m_BillID.length() < 10)
				return false;

		// The last character is the check digit for all the characters before it; IDs shorter than
		// 10 characters are rejected first.
		if (m_BillID.charAt(m_BillID.length() - 1) - '0' != GetControlNumber(m_BillID.substring(0,m_BillID.length() - 1)))
			return false;
		else
			return true;
	}
	// Validates the payment ID's own check digit and the combined bill+payment check digit
	public static boolean CheckPaymentID(String m_PaymentID,String m_BillID)
	{
		if (m_PaymentID.length() < 5)
			return false;
		else
		{
			// The payment ID's second-to-last character checks the characters before it, so its
			// final character is excluded here.
			if (m_PaymentID.charAt(m_PaymentID.length() - 2) - '0' != GetControlNumber(m_PaymentID.substring(0,m_PaymentID.length() -2)))
					return false;
			else
			{
			String szTemp = m_BillID + m_PaymentID;
			 // The final character of the concatenated bill and payment IDs must be the check
			 // digit of everything before it.
			 if (szTemp.charAt(szTemp.length() - 1)- '0' != GetControlNumber(szTemp.substring(0,szTemp.length() - 1))) 
				 return false;
			 else
				 return true;
			}
		}
	}

	/**
	 * Weighted mod-11 check digit over the digit string; the result is returned as a char whose
	 * code is the digit value 0 to 9, not an ASCII digit, and callers compare it against charAt -
	 * '0'.
	 */
	private static char GetControlNumber(String szNumber)
	{
		int iSum = 0;
		int i = 1;
		int iMax = szNumber.length();
		char c;
		
		for (int count = 0; count < iMax; count++)
		{
			// Weights cycle 2,3,4,5,6,7,2,... starting from the rightmost digit. Example: "123"
			// gives 3*2 + 2*3 + 1*4 = 16.
			if (i == 7) 
				i = 1;
			i += 1;
			c=szNumber.charAt(iMax - (count + 1));
			iSum += (c - '0') * i;
		}
		iSum = iSum % 11;
		// Remainders 0 and 1 both give 0, and others give 11 - remainder; continuing the example,
		// 16 % 11 = 5, so the check digit is 6.
		if (iSum == 0 || iSum == 1)
			iSum = 0;
		else
			iSum = 11 - iSum;

		return (char)(iSum);
	}
	
	/**
	 * Converts Extended Arabic-Indic digits (U+06F0 to U+06F9) and Arabic-Indic digits (U+0660 to
	 * U+0669) to ASCII '0' to '9'; all other characters are copied unchanged.
	 */
	public static String getLatinDigits(String in){
		String out="";
		for (int i = 0; i < in.length(); i++) {
			int uni=in.charAt(i);
			if(uni==1776||uni==1632)
				uni='0';
			else if(uni==1777||uni==1633)
				uni='1';
			else if(uni==1778||uni==1634)
				uni='2';
			else if(uni==1779||uni==1635)
				uni='3';
			else if(uni==1780||uni==1636)
				uni='4';
			else if(uni==1781||uni==1637)
				uni='5';
			else if(uni==1782||uni==1638)
				uni='6';
			else if(uni==1783||uni==1639)
				uni='7';
			else if(uni==1784||uni==1640)
				uni='8';
			else if(uni==1785||uni==1641)
				uni='9';
			else{
				out+=in.charAt(i);
				continue;
			}
			out+=(char) uni;
		}
		return out;
	}
}
