package dml.crypto;

public interface ExtendedDigest
    extends Digest
{
    /**
     * return the size, in bytes, of the internal buffer used to store data.
     *
     * @return the byte length of the digests internal buffer.
     */
    public int getByteLength();
}
