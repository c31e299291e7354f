/*
 * Contract for the object BankSingleton returns: four default key strings plus one gateway host.
 */
package dml.pcms.mpc.droid.prz.refactor;

public interface IBank {
    public String getDefaultAESKey();

    public String getDefaultPrivateRSAKey();

    public String getDefaultPublicRSAKey();

    public String getDefaultTripleDesKey();

    public String getGRPSURL();
}
