package com.sg.bellerix.baidu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
