package com.mirerex.betting.systems.s.lite;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
