/*
 * Computes where letter tiles are placed on screen, plus a few round-result values. layoutFor uses
 * the level's colCount to choose between one centred grid of word rows and a two-column
 * arrangement; both read sizes and gaps from the Level and the board's bounds and return one
 * position per letter, in word order. presetLayout returns fixed points for three, four or five
 * items, anchored at TileUtils.freeHeight(855, 0), which is the screen height minus 855.
 */
package com.talvinor.wordconnect.layout;

import com.badlogic.gdx.math.Vector2;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.level.Level;
import com.talvinor.wordconnect.hint.board.BoardPanel;

import java.util.ArrayList;
import java.util.List;

/*****************************
 * class: LevelPositions
 *
 * <p>
 *    This is a helper class to calculate where the letters first show up.
 * </p>
 */
public class LevelPositions {
   /**
    * A bonus streak always returns "you-made-it". Otherwise praise is shown only when no misses
    * came before: streak 0 gives an empty string, 1-3 give named levels, and anything else
    * (including negatives) gives "awesome".
    */
   public static String praiseFor(int streak, int missCount, boolean bonus) {
      if (bonus) {
         return "you-made-it";
      }

      if (missCount > 0) {
         return "";
      }

      switch (streak) {
         case 0: {
            return "";
         }
         case 1: {
            return "good";
         }
         case 2: {
            return "great";
         }
         case 3: {
            return "excellent";
         }
         default: {
            return "awesome";
         }
      }
   }


   private static List<Vector2> triangleLayout() {
      List<Vector2> positions = new ArrayList<>();

      // The apex sits at x 310; the two base points are 200 units lower at x 100 and 520, giving a
      // symmetric triangle.
      positions.add(new Vector2(310, TileUtils.freeHeight(855, 0)));
      positions.add(new Vector2(100, positions.get(0).y - 200));
      positions.add(new Vector2(520, positions.get(0).y - 200));

      return positions;
   }

   public static List<Vector2> layoutFor(Level currentLevel, BoardPanel board) {
      // Only a colCount of exactly 2 uses the two-column layout; every other value, including 1 or
      // 3, falls through to the row grid.
      if (currentLevel.colCount == 2) {
         return columnsLayout(currentLevel, board);
      } else {
         return gridLayout(currentLevel, board);
      }
   }

   public static boolean meetsScoreGoal(int roundScore) {
      // Inclusive threshold: a score of 50 meets the goal, 49 does not.
      return roundScore >= 50;
   }

   private static List<Vector2> diamondLayout() {
      List<Vector2> positions = new ArrayList<>();

      // Screens taller than 1340 get the wider spacing; the top and bottom points sit at x 310 and
      // the sides at x 100 and 520, forming a diamond.
      float verticalGap = GameConfig.screenHeight > 1340 ? 200 : 160;

      positions.add(new Vector2(310, TileUtils.freeHeight(855, 0)));
      positions.add(new Vector2(100, positions.get(0).y - verticalGap));
      positions.add(new Vector2(310, positions.get(0).y - (verticalGap * 2)));
      positions.add(new Vector2(520, positions.get(0).y - verticalGap));

      return positions;
   }

   public static List<Vector2> presetLayout(int wordCount) {
      if (wordCount == 3) {
         return triangleLayout();
      } else if (wordCount == 4) {
         return diamondLayout();
      } else if (wordCount == 5) {
         return pentagonLayout();
      }

      // Any other count, including zero or six, gets an empty list rather than an error.
      return new ArrayList<Vector2>();
   }

   private static List<Vector2> gridLayout(Level currentLevel, BoardPanel board) {

      float boardHeight = board.getBoardHeight();
      float boardWidth = board.getBoardWidth();

      int rowCount = currentLevel.words.size();
      // This is the y of the top row: the block of rowCount rows is centred in the board, and one
      // tile height is subtracted because positions are bottom-left corners. For boardHeight 600,
      // height 80, verticalGap 10 and three rows, the block is 260, the margin is 170, and
      // colHeight is 600 - 250 = 350 above the board bottom.
      float colHeight = boardHeight - ((boardHeight - ((currentLevel.height * rowCount) + (currentLevel.verticalGap * (rowCount - 1)))) / 2 + currentLevel.height) + board.getBoardBottom();
      List<Vector2> letterPositions = new ArrayList<Vector2>();

      for (int row = 0; row < rowCount; row++) {
         int colCount = currentLevel.words.get(row).length();
         // Each row is centred on its own length, so shorter words start further right.
         float positionX = (boardWidth - ((currentLevel.width * colCount) + (currentLevel.horizontalGap * (colCount - 1)))) / 2 + board.getBoardX();

         for (int col = 0; col < colCount; col++) {
            letterPositions.add(new Vector2(positionX, colHeight));
            positionX += currentLevel.horizontalGap + currentLevel.width;
         }

         colHeight -= (currentLevel.verticalGap + currentLevel.height);
      }

      return letterPositions;
   }


   private static List<Vector2> pentagonLayout() {
      List<Vector2> positions = new ArrayList<>();

      float verticalGap = GameConfig.screenHeight > 1340 ? 195 : 160;

      positions.add(new Vector2(310, TileUtils.freeHeight(855, 0)));
      // The two side points are raised 20 units above one gap down; the two bottom points sit two
      // gaps down and closer together (x 205 and 425) than the sides (x 110 and 510).
      positions.add(new Vector2(110, positions.get(0).y - verticalGap + 20));
      positions.add(new Vector2(205, positions.get(0).y - 2 * verticalGap));
      positions.add(new Vector2(425, positions.get(0).y - 2 * verticalGap));
      positions.add(new Vector2(510, positions.get(0).y - verticalGap + 20));

      return positions;
   }

   private static List<Vector2> columnsLayout(Level currentLevel, BoardPanel board) {

      float boardHeight = board.getBoardHeight();
      float boardWidth = board.getBoardWidth();
      int colCount = 0;
      int rowCount = 0;

      // colCount ends as the longest word among the first firstColumnWordCount words, and rowCount
      // as the longest among the rest; either stays 0 if its range is empty.
      for (int i = 0; i < currentLevel.firstColumnWordCount; i++) {
         int length = currentLevel.words.get(i).length();
         if (length > colCount) {
            colCount = length;
         }
      }

      for (int i = currentLevel.firstColumnWordCount; i < currentLevel.words.size(); i++) {
         int length = currentLevel.words.get(i).length();
         if (length > rowCount) {
            rowCount = length;
         }
      }

      int halfwordCount = currentLevel.firstColumnWordCount;
      // Vertical centring counts only the first column's words, so a second column with more words
      // extends below that centred block.
      float colHeight = boardHeight - ((boardHeight - ((currentLevel.height * halfwordCount) + (currentLevel.verticalGap * (halfwordCount - 1)))) / 2 + currentLevel.height) + board.getBoardBottom();
      List<Vector2> letterPositions = new ArrayList<Vector2>();


      // Total width of both columns at their widest words plus the gap between them. For colCount
      // 4, rowCount 3, width 50, horizontalGap 5 and columnGap 40 it is 200 + 150 + 40 + 15 + 10 =
      // 415.
      float fullWidth = (colCount * currentLevel.width) + (rowCount * currentLevel.width) + currentLevel.columnGap + (currentLevel.horizontalGap * (colCount - 1)) + (currentLevel.horizontalGap * (rowCount - 1));
      float startX = (boardWidth - fullWidth) / 2 + board.getBoardX();
      // rowY walks down the first column while colHeight is reused for the second, so both columns
      // start at the same top row.
      float rowY = colHeight;


      for (int row = 0; row < currentLevel.firstColumnWordCount; row++) {

         int columnCount = currentLevel.words.get(row).length();
         float positionX = startX;

         for (int col = 0; col < columnCount; col++) {
            letterPositions.add(new Vector2(positionX, rowY));
            positionX += currentLevel.horizontalGap + currentLevel.width;
         }

         rowY -= (currentLevel.verticalGap + currentLevel.height);
      }


      // The second column starts after the widest word of the first column plus the column gap
      float secondColumnX = startX + (colCount * currentLevel.width + currentLevel.horizontalGap * (colCount - 1) + currentLevel.columnGap);

      for (int row = currentLevel.firstColumnWordCount; row < currentLevel.words.size(); row++) {
         int columnCount = currentLevel.words.get(row).length();
         float positionX = secondColumnX;

         for (int col = 0; col < columnCount; col++) {
            letterPositions.add(new Vector2(positionX, colHeight));
            positionX += currentLevel.horizontalGap + currentLevel.width;
         }

         colHeight -= (currentLevel.verticalGap + currentLevel.height);
      }

      return letterPositions;
   }
}
