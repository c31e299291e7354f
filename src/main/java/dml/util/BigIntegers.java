/*
 * Turns a BigInteger into its magnitude bytes by dropping the leading zero sign byte that
 * toByteArray can add.
 */
package dml.util;

import java.math.BigInteger;

/**
 * BigInteger utilities.
 */
public final class BigIntegers
{

    public static byte[] asUnsignedByteArray(
        BigInteger value)
    {
        byte[] bytes = value.toByteArray();
        // For example, 255 encodes as {0x00, 0xFF} and is returned as {0xFF}.
        if (bytes[0] == 0)
        {
            byte[] tmp = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, tmp, 0, tmp.length);
            return tmp;
        }
        return bytes;
    }
}
