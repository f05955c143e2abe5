package com.veldavia.gcld.uc;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
