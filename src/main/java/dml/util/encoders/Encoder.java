package dml.util.encoders;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encode and decode byte arrays (typically from binary to 7-bit ASCII
 * encodings).
 */
public interface Encoder
{
    /**
     * Writes encoded bytes to out; stream failures surface as IOException.
     */
    int encode(byte[] data, int off, int length, OutputStream out)
        throws IOException;

    int decode(byte[] data, int off, int length, OutputStream out)
        throws IOException;

    /**
     * String overload of decode, writing the result to out.
     */
    int decode(String data, OutputStream out)
        throws IOException;
}
