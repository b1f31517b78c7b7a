/*
 * Shared static layout values. WordConnectGame sets screenHeight and screenOffset and overwrites
 * levelCount from the level folder.
 */
package com.talvinor.wordconnect;

public class GameConfig {
	public static int screenWidth;
	public static int screenHeight;
	public static int screenOffset = 0;
	public static int levelCount = 300;
	public static float cellWidth = 105;
	public static float cellHeight = 107.52f;
	public static float scaleFactor = 1.024f;
	public static float scaleStep = 0.018f;
}
