/*
 * Public data holder for one puzzle level, filled field by field from JSON by LevelLoader.
 */
package com.talvinor.wordconnect.level;

import java.util.ArrayList;
import java.util.List;

public class Level {
    public String mainWord;
    public List<String> words;
    public List<String> extraWords;
    public String pattern;
    public int colCount;
    public float columnGap;
    public float horizontalGap;
    public float verticalGap;
    public float width;
    public float height;
    public int firstColumnWordCount;

    /**
     * Both lists start empty, so a file without these keys leaves them empty rather than null.
     */
    public Level() {
        words = new ArrayList<>();
        extraWords = new ArrayList<>();
    }
}
