/*
 * Lays out the board screen's layers from atlas sprites. It places the top background, top panel
 * and board from the top down, while the bottom background and bottom panel are drawn from y 0.
 * The getters expose board and panel positions so other layers can be placed against them.
 */
package com.talvinor.wordconnect.hint.board;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.talvinor.wordconnect.GameConfig;
import com.talvinor.wordconnect.layout.TileUtils;

public class BoardPanel extends Group {

    private Actor topBg;
    Sprite topPanelSprite;
    Sprite boardSprite;
    private Actor boardActor;

    public BoardPanel(TextureAtlas atlas) {
        // Covers the whole view, so banners placed from its height stay on screen.
        setSize(720, GameConfig.screenHeight);

        // -------- TOP BG --------
        Sprite topBgSprite = atlas.createSprite("bg_top");
        topBg = new BoardTopBgActor(this, topBgSprite);
        // The sprite's y is set first so its position can be copied into the actor's bounds on the
        // next line.
        topBgSprite.setY(TileUtils.freeHeight(0,topBgSprite.getHeight()));
        topBg.setBounds(topBgSprite.getX(), topBgSprite.getY(), topBgSprite.getWidth(), topBgSprite.getHeight());


        // -------- BOTTOM BG ------------
        Sprite bottomBgSprite = atlas.createSprite("bg_bottom");
        // The bottom background height is whatever of the screen the top background's height
        // leaves over.
        float bottomBgHeight = GameConfig.screenHeight - topBg.getHeight();

        Actor bottomBg = new BoardBottomBgActor(this, bottomBgSprite, bottomBgHeight);
        bottomBg.setBounds(bottomBgSprite.getX(), bottomBgSprite.getY(), bottomBgSprite.getWidth(), bottomBgSprite.getHeight());

        // -------- TOP PANEL --------
        topPanelSprite = atlas.createSprite("top_panel");
        // Unlike the other layers, this actor and the board actor get only the panel, which holds
        // their sprites in package-private fields.
        Actor topPanel = new TopPanelActor(this);
        topPanelSprite.setY(TileUtils.freeHeight(0,topPanelSprite.getHeight()));
        topPanel.setBounds(topPanelSprite.getX(), topPanelSprite.getY(), topPanelSprite.getWidth(), topPanelSprite.getHeight());


        // -------- BOARD--------
        //  board is on top of the top bg and background
        boardSprite = atlas.createSprite("board");
        boardActor = new BoardActor(this);
        // The board hangs below the top panel and overlaps it by 5 units: with the panel at y 1100
        // and the board 600 high, the board sits at 505 with its top at 1105.
        boardSprite.setY(topPanel.getY() - boardSprite.getHeight() + 5);

        boardActor.setPosition(boardSprite.getX(), boardSprite.getY());
        boardActor.setBounds(boardSprite.getX(), boardSprite.getY(), boardSprite.getWidth(), boardSprite.getHeight());
        // -------- BOTTOM PANEL --------
        Sprite bottomPanelSprite = atlas.createSprite("bottom_panel");
        Actor bottomPanel = new BottomPanelActor(this,bottomPanelSprite);
        bottomPanel.setBounds(bottomPanelSprite.getX(), bottomPanelSprite.getY(), bottomPanelSprite.getWidth(), bottomPanelSprite.getHeight());


        // Children draw in the order added, so the bottom background is lowest and the bottom
        // panel is drawn last, above the board.
        addActor(bottomBg);
        addActor(topBg);
        addActor(topPanel);
        addActor(boardActor);
        addActor(bottomPanel);

    }

    public float getBoardHeight() {
        return boardSprite.getHeight();
    }

    public float getBoardWidth() {
        return boardSprite.getWidth();
    }

    public float getBoardX() {
        return boardActor.getX();
    }

    public float getBoardBottom() {
        // Bounds height equals the sprite height, so this equals the board actor's y.
        return boardActor.getTop()  -boardSprite.getHeight();
    }
    public float getTopBgY(){
        return topBg.getY();
    }

    public float getTopPanelY(){
        // Recomputed from the sprite height with the same call used in the constructor, not read
        // back from the top panel actor.
        return TileUtils.freeHeight(0,topPanelSprite.getHeight());
    }
}
