package dml.util.encoders;

/**
 * Block-wise translator between decoded and encoded byte data.
 */
public interface Translator
{
    /**
     * Block sizes pair encode input with its output size.
     */
    int getEncodedBlockSize();

    int encode(byte[] in, int inOff, int length, byte[] out, int outOff);

    int getDecodedBlockSize();

    int decode(byte[] in, int inOff, int length, byte[] out, int outOff);
}
