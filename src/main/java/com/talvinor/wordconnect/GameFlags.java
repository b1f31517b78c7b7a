package com.talvinor.wordconnect;

/**
 * releaseMode is set once at class load from debugMode's default false.
 */
public class GameFlags {
	public static boolean debugMode;
	public static boolean releaseMode = !debugMode;
	public static int limit = 9999;
}
