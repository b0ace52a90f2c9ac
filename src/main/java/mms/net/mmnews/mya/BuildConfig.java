package mms.net.mmnews.mya;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
