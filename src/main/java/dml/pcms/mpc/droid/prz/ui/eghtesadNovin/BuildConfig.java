package dml.pcms.mpc.droid.prz.ui.eghtesadNovin;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
