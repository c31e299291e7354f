package dml.crypto;

/**
 * all parameters that can be used across the crypto package are
 * to implement this interface.
 */
public interface CipherParameters
{
}
