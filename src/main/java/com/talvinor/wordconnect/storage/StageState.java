/*
 * Holds one stage's progress, which StageStore writes and reads as JSON; the initializer block
 * gives each new instance empty, insertion-ordered collections ready to add to.
 */
package com.talvinor.wordconnect.storage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StageState {
    public int score;
    public int level;
    public int hints;
    public List<String> foundWords;
    public Map<String, List<String>> wordHistory;
    public Map<String, List<String>> revealedLetters;

    {
        foundWords = new ArrayList<>();
        wordHistory = new LinkedHashMap<>();
        revealedLetters = new LinkedHashMap<>();
    }
}
