/*
 * Loads a level by number from internal assets, decrypting its text in release mode. It then reads
 * the pattern file that the level names and copies layout sizes from that pattern onto the level.
 */
package com.talvinor.wordconnect.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.GameFlags;
import com.talvinor.wordconnect.layout.Decryptor;

public class LevelLoader {

    /**
     * Height is derived from the pattern's width, not its height: a width of 100 with a
     * scaleFactor of 1.5 gives 150.
     */
    private Level merge(Level level, Level pattern) {

        level.columnGap = pattern.columnGap;
        level.width = pattern.width;
        level.height = pattern.width * (GameConfig.scaleFactor);
        level.horizontalGap = pattern.horizontalGap;
        level.verticalGap = pattern.verticalGap;

        return level;
    }

    private String readJson(String filename) {
        FileHandle fileHandle = Gdx.files.internal(filename);
        return fileHandle.readString();
    }

    public Level load(int levelNum) {
        try {
            Gdx.app.log("level", "loading level: " + levelNum);

            Json json = new Json();
            String assetFile = "level/level" + levelNum;

            String data = readJson(assetFile);
            // The level text is decrypted before parsing only when the release flag is set.
            if (GameFlags.releaseMode) {
                data = Decryptor.decrypt(data);
            }

            Level level = json.fromJson(Level.class, data);
            String pattern = level.pattern;
            Level patternLevel = json.fromJson(Level.class, readJson("level/pattern/" + pattern + ".json"));
            return merge(level, patternLevel);

        } catch (Exception e) {
            // Any failure in reading, decrypting or parsing either file is rethrown unchecked,
            // with the original exception as its cause.
            throw new RuntimeException(e);
        }
    }

}
