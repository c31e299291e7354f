/*
 * Holds a command version as major and minor enum values plus the "major.minor" text, built either
 * from the two enums or by parsing the text.
 */
package dml.pcms.mpc.droid.prz.common;

public class CommandVersion {
	
	private Enumeration.eCommandVersionMajor major;
	private Enumeration.eCommandVersionMinor minor;
	private String _VersionNumber = "";
	
	public CommandVersion(Enumeration.eCommandVersionMajor major, Enumeration.eCommandVersionMinor minor)
    {
        this.major = major;
        this.minor = minor;

        this._VersionNumber = String.valueOf(major.getValue()) + "." + String.valueOf(minor.getValue());
    }
	
	/**
	 * Text without a dot leaves both parts None. "3.1" gives EnumValueOf(3) and EnumValueOf(1),
	 * "3." leaves minor None, and a non-numeric part throws NumberFormatException.
	 */
	public CommandVersion(String versionNumber)
    {
        this._VersionNumber = versionNumber;
        this.major = Enumeration.eCommandVersionMajor.None;
        this.minor = Enumeration.eCommandVersionMinor.None;
        if(this._VersionNumber.contains("."))
        {
            // split drops trailing empty pieces, so "." alone yields no pieces and major stays
            // None.
            if(this._VersionNumber.split("\\.").length > 0)
            {
            	this.major = Enumeration.eCommandVersionMajor.EnumValueOf(Integer.valueOf(this._VersionNumber.split("\\.")[0]));
            }
            if(this._VersionNumber.split("\\.").length > 1)
            {
            	this.minor = Enumeration.eCommandVersionMinor.EnumValueOf(Integer.valueOf(this._VersionNumber.split("\\.")[1]));
            }
        }
    }
	
	public Enumeration.eCommandVersionMajor GetCommandVersionMajor()
    {
        return major;
    }

    public Enumeration.eCommandVersionMinor GetCommandVersionMinor()
    {
        return minor;
    }
}
