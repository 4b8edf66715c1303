package com.telvator.dpcotbrgoogfull;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
