package dml.crypto;

public  interface Wrapper
{
    /**
     * Initialise the wrapper.
     * <p>
     * If a CipherParameters is passed in, it should contain an KeyParameter containing just
     * the key to be wrapped.
     * <p>
     * @param forWrapping true if we are wrapping, false if unwrapping.
     * @param param CipherParameters/KeyParameter describing the key to be wrapped.
     */
    public void init(boolean forWrapping, CipherParameters param);

    /**
     * Return the name of the algorithm for this key wrapping.
     *
     * @return String representation of the algorithm for this key wrapping.
     */
    public String getAlgorithmName();


    /**
     * Wrap/Encrypt the passed in key bytes.
     *
     * @param in key bytes to be wrapped.
     * @param inOff offset into the array for the key bytes.
     * @param inLen length of the key byte array.
     * @return byte wrapped key bytes.
     */
    public byte[] wrap(byte[] in, int inOff, int inLen);

    /**
     * Unwrap/Decrypt the passed in key bytes.
     *
     * @param in key bytes to be unwrapped.
     * @param inOff offset into the array for the key bytes.
     * @param inLen length of the key byte array.
     * @return byte unwrapped key bytes.
     */
    public byte[] unwrap(byte[] in, int inOff, int inLen)
        throws InvalidCipherTextException;
}
