/*
 * Wraps one libGDX AssetManager, which the game polls frame by frame. loadAll only queues fonts,
 * atlases, skins, music and sounds, recording descriptors under string keys. The caller must call
 * update repeatedly until it returns true before using any getter. Each getter rejects unknown
 * keys with IllegalArgumentException and otherwise fetches the loaded asset from the manager
 * through the stored descriptor.
 */
package com.talvinor.wordconnect;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.HashMap;
import java.util.Map;

public class AssetLoader {

	/**
	 * Owns every loaded asset. dispose releases them all at once.
	 */
	private final AssetManager manager = new AssetManager();
	/**
	 * Keys map to descriptors so getters can fetch the exact asset that was queued. Fonts have no
	 * map and are found by name instead.
	 */
	private Map<String, AssetDescriptor<TextureAtlas>> textureAtlases = new HashMap<>();
	private Map<String, AssetDescriptor<Skin>> skins = new HashMap<>();
	private Map<String, AssetDescriptor<Music>> musicDescriptors = new HashMap<>();
	private Map<String, AssetDescriptor<Sound>> soundDescriptors = new HashMap<>();

	/**
	 * The BitmapFont loader is registered only for the ".ttf" suffix. Font asset names must
	 * therefore end in .ttf even when the source file is .otf.
	 */
	AssetLoader() {
		InternalFileHandleResolver resolver = new InternalFileHandleResolver();
		getManager().setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
		getManager().setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
	}

	/**
	 * No duplicate check: a repeated key overwrites the map entry while both descriptors stay
	 * queued.
	 */
	private void loadMusic(String musicKey, String musicPath) {
		AssetDescriptor<Music> descriptor = new AssetDescriptor<>(musicPath, Music.class);
		musicDescriptors.put(musicKey, descriptor);
		getManager().load(descriptor);
	}

	/**
	 * Example: ("multicolore-40", "font/Multicolore.otf", 40, "ffffffff") queues the asset named
	 * "multicolore-40.ttf", generated from the .otf at size 40. Color.valueOf reads "ffffffff" as
	 * RRGGBBAA, so the text is opaque white. Linear filters keep glyphs smooth when scaled.
	 */
	private void loadFont(String fontKey, String fontPath, int size, String color) {
		FreetypeFontLoader.FreeTypeFontLoaderParameter font = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		font.fontFileName = fontPath;

		FreeTypeFontGenerator.FreeTypeFontParameter fontParams = font.fontParameters;
		fontParams.size = size;
		fontParams.color = Color.valueOf(color);

		fontParams.minFilter = Texture.TextureFilter.Linear;
		fontParams.magFilter = Texture.TextureFilter.Linear;

		// The name here is only an identifier; the real file comes from fontFileName. getFont
		// rebuilds the same name to look it up.
		getManager().load(fontKey + ".ttf", BitmapFont.class, font);
	}

	private void loadSkin(String skinKey, String skinPath, String atlasPath) {
		// A duplicate is rejected before anything is queued.
		if (skins.containsKey(skinKey)) {
			throw new IllegalArgumentException("Skin name must be unique.");
		}
		// The skin's regions come from atlasPath. Several skins share the same atlas path.
		AssetDescriptor<Skin> skinDescriptor = new AssetDescriptor<>(skinPath, Skin.class, new SkinLoader.SkinParameter(atlasPath));
		skins.put(skinKey, skinDescriptor);
		getManager().load(skinDescriptor);
	}

	private void loadSound(String soundKey, String soundPath) {
		// Like music, a repeated key silently overwrites the map entry.
		AssetDescriptor<Sound> soundDescriptor = new AssetDescriptor<Sound>(soundPath, Sound.class);
		soundDescriptors.put(soundKey, soundDescriptor);
		getManager().load(soundDescriptor);
	}

	private void loadTextureAtlas(String textureKey, String atlasPath) {
		if (textureAtlases.containsKey(textureKey)) {
			throw new IllegalArgumentException("Texture name must be unique.");
		}
		AssetDescriptor<TextureAtlas> atlas = new AssetDescriptor<>(atlasPath, TextureAtlas.class);
		textureAtlases.put(textureKey, atlas);
		getManager().load(atlas);
	}

	private AssetManager getManager() {
		return manager;
	}

	public BitmapFont getFont(String key) {
		// The key is the one given to loadFont, without the suffix.
		return getManager().get(key + ".ttf", BitmapFont.class);
	}

	void dispose() {
		// After this every getter is unusable.
		getManager().dispose();
	}

	public Music getMusic(String musicKey) {
		if (!musicDescriptors.containsKey(musicKey)) {
			throw new IllegalArgumentException("Music: " + musicKey + " not found!");
		}
		return getManager().get(musicDescriptors.get(musicKey));
	}

	boolean update() {
		// Advances loading one step and returns true once the queue is empty. WordConnectGame
		// calls it every frame.
		return getManager().update();
	}

	public Skin getSkin(String skinKey) {
		if (!skins.containsKey(skinKey)) {
			throw new IllegalArgumentException("Skin: " + skinKey + " not found!");
		}
		return getManager().get(skins.get(skinKey));
	}

	/**
	 * Call only once: a second call throws at the first duplicate atlas key, after the fonts have
	 * been queued again.
	 */
	void loadAll() {
		//Fonts
		loadFont("rounded-font", "font/junegull.ttf", 54, "ffffffff");
		loadFont("multicolore-47", "font/Multicolore.otf", 47, "ffffffff");
		loadFont("multicolore-40", "font/Multicolore.otf", 40, "ffffffff");
		loadFont("multicolore-32", "font/Multicolore.otf", 32, "ffffffff");
		loadFont("multicolore-28", "font/Multicolore.otf", 28, "ffffffff");
		loadFont("WILLUMP_42", "font/Willump.otf", 42, "ffffffff");
		loadFont("WILLUMP_46", "font/Willump.otf", 46, "ffffffff");
		loadFont("WILLUMP_62", "font/Willump.otf", 62, "ffffffff");
		loadFont("LUCIDA_SANS_43", "font/LucidaSansRegular.ttf", 43, "ffffffff");


		//Backgrounds
		loadTextureAtlas("background", "atlas/bg_atlas.atlas");

		//Game atlas
		loadTextureAtlas("atlas-1", "atlas/atlas_1.atlas");
		loadTextureAtlas("atlas-2", "atlas/atlas_2.atlas");
		loadTextureAtlas("atlas-3", "atlas/atlas_3.atlas");

		//Dialog
		loadTextureAtlas("dialog-atlas", "dialog/dialog-atlas.atlas");

		//Game button
		loadSkin("setting-button", "button/settings_button.json", "button/button.atlas");
		loadSkin("shuffle-button", "button/shuffle_button.json", "button/button.atlas");
		loadSkin("hint-button", "button/hint_button.json", "button/button.atlas");
		loadSkin("NEXT_BUTTON_LARGE", "button/next_button_large.json", "button/button.atlas");
		loadSkin("NEXT_BUTTON", "button/next_button.json", "button/button.atlas");
		loadSkin("REWARD_BUTTON", "button/reward_button.json", "button/button.atlas");

		//Dialog button
		loadSkin("yes-button", "dialog/button-yes.json", "dialog/dialog-atlas.atlas");
		loadSkin("no-button", "dialog/button-no.json", "dialog/dialog-atlas.atlas");
		loadSkin("button-sound-on-off", "dialog/button-sound-on-off.json", "dialog/dialog-atlas.atlas");
		loadSkin("button-music-on-off", "dialog/button-music-on-off.json", "dialog/dialog-atlas.atlas");

		//Music
		loadMusic("music", "audio/music/music.mp3");

		//Sound
		loadSound("correct-word", "audio/sfx/correct-word.mp3");
		loadSound("wrong-word", "audio/sfx/wrong-word.mp3");
		loadSound("extra-word", "audio/sfx/extra-word.mp3");
		loadSound("diamond-received", "audio/sfx/diamond-received.mp3");
		loadSound("popup", "audio/sfx/popup.mp3");
		loadSound("shuffle", "audio/sfx/shuffle.mp3");
		loadSound("hint", "audio/sfx/hint.mp3");
	}

	public Sound getSound(String soundKey) {
		if (!soundDescriptors.containsKey(soundKey)) {
			throw new IllegalArgumentException("Sound: " + soundKey + " not found!");
		}
		return getManager().get(soundDescriptors.get(soundKey));
	}

	/**
	 * Unknown keys throw before the manager is asked.
	 */
	public TextureAtlas getTextureAtlas(String atlasKey) {
		if (!textureAtlases.containsKey(atlasKey)) {
			throw new IllegalArgumentException("Atlas:" + atlasKey + " not found!");
		}
		return getManager().get(textureAtlases.get(atlasKey));
	}
}
