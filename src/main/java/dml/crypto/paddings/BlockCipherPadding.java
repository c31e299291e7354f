package dml.crypto.paddings;

import dml.crypto.InvalidCipherTextException;
import java.security.SecureRandom;

/**
 * a padder for a String of bytes.
 */
public interface BlockCipherPadding
{
    /**
     * initialise the padder.
     * 
     * @param random - a SecureRandom if available.
     */
    public void init(SecureRandom random) throws IllegalArgumentException;

    /**
     * return the name of the algorithm the cipher implements.
     * 
     * @return the name of the algorithm the cipher implements.
     */
    public String getPaddingName();

    /**
     * add the pad bytes to the passed in block, returning the
     * number of bytes added.
     * <p>
     * Note: this assumes that the last block of plain text is always
     * passed to it inside in. i.e. if inOff is zero, indicating the
     * entire block is to be overwritten with padding the value of in
     * should be the same as the last block of plain text.
     * </p>
     */
    public int addPadding(byte[] in, int inOff);

    /**
     * return the number of pad bytes present in the block.
     */
    public int padCount(byte[] in) throws InvalidCipherTextException;
}
