/*
 * Holds the secret text that AES hashes to derive its cipher key.
 */
package dml.pcms.mpc.droid.prz.common;

public class AESKey
{
    public String Key;
}
