package dml.pcms.mpc.droid.prz.common;

/**
 * One tag-length-value item: a tag byte, a length byte and the value bytes.
 */
public class Tlv {
	private final byte tag;
	private final byte[] value;

	public Tlv(byte tag, byte[] value) {
		this.tag = tag;
		this.value = value;
	}

	public int getLength() {
		return value.length + 2;
	}

	public byte[] toByte() {
		byte[] result = new byte[getLength()];
		result[0] = tag;
		result[1] = (byte) value.length;
		System.arraycopy(value, 0, result, 2, value.length);
		return result;
	}
}
