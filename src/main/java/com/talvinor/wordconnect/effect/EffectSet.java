/*
 * Groups a list of EffectEmitter objects read from one text effect file and passes each call on to
 * all of them. loadEmitters parses the file, then loadSprites attaches textures, found by file
 * name in an images directory. update, draw, start, reset and the scale and position setters loop
 * over every emitter. Scale factors build up in scaleX, scaleY and scaleZ so reset(true) can undo
 * them. The time scale reaches emitters only as they are created, and dispose frees textures only
 * after loadSprites has run.
 */
package com.talvinor.wordconnect.effect;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class EffectSet implements Disposable {
    protected float scaleX = 1.0f;
    protected float scaleY = 1.0f;
    protected float scaleZ = 1.0f;
    /**
     * Copied into each emitter by loadEmitters; changing it later does not reach emitters already
     * loaded.
     */
    private float timeScale = 0.0f;

    private final Array<EffectEmitter> emitters;
    private boolean loaded;

    public EffectSet() {
        emitters = new Array<>(8);
    }

    /**
     * Hook for subclasses to build a different emitter type; loadEmitters calls it once per
     * emitter block in the file.
     */
    protected EffectEmitter createEmitter(BufferedReader reader) throws IOException {
        return new EffectEmitter(reader);
    }

    public void setTimeScale(float timeScale) {
        this.timeScale = timeScale;
    }


    public void setPosition(float x, float y) {
        int i = 0;
        for (int n = this.emitters.size; i < n; i++) {
            EffectEmitter emitter = this.emitters.get(i);
            emitter.setPosition(x, y);
        }
    }

    /**
     * Multiplies the running totals and passes the same relative factors on to each emitter, so
     * two calls with 2 leave scaleX at 4.
     */
    public void scaleBy(float scaleX, float scaleY, float scaleZ) {
        this.scaleX *= scaleX;
        this.scaleY *= scaleY;
        this.scaleZ *= scaleZ;
        for (EffectEmitter emitter : this.emitters) {
            emitter.scaleBy(scaleX, scaleY);
            emitter.scaleBy(scaleZ);
        }
    }

    public void loadSprites(FileHandle imagesDir) {
        this.loaded = true;
        // Keyed by bare file name, so emitters naming the same image share one Sprite and one
        // Texture.
        ObjectMap<String, Sprite> spriteMap = new ObjectMap<>(this.emitters.size);
        int i = 0;
        for (int n = this.emitters.size; i < n; i++) {
            EffectEmitter emitter = this.emitters.get(i);
            // Emitters with no image paths keep whatever sprites they already had.
            if (emitter.getImagePaths().size != 0) {
                Array<Sprite> sprites = new Array<>();
                for (String imagePath : emitter.getImagePaths()) {
                    // Backslashes become slashes so getName strips the directory on any platform;
                    // for example dir\fx\spark.png gives spark.png, which is then looked up
                    // directly in imagesDir.
                    String imageName = new File(imagePath.replace('\\', '/')).getName();
                    Sprite sprite = spriteMap.get(imageName);
                    if (sprite == null) {
                        sprite = new Sprite(loadTexture(imagesDir.child(imageName)));
                        spriteMap.put(imageName, sprite);
                    }
                    sprites.add(sprite);
                }
                emitter.setSprites(sprites);
            }
        }
    }

    /**
     * Emitters must exist before sprites can be matched to their image paths, hence this order.
     */
    public void load(FileHandle effectFile, FileHandle imagesDir) {
        loadEmitters(effectFile);
        loadSprites(imagesDir);
    }

    public void update(float delta) {
        for (EffectEmitter emitter : this.emitters) {
            emitter.update(delta);
        }
    }

    public void draw(Batch batch) {
        int i = 0;
        for (int n = this.emitters.size; i < n; i++) {
            EffectEmitter emitter = this.emitters.get(i);
            emitter.draw(batch);
        }
    }

    public void reset(boolean resetScaling) {
        int i = 0;
        for (int n = this.emitters.size; i < n; i++) {
            EffectEmitter emitter = this.emitters.get(i);
            emitter.reset();
        }
        // Dividing by the totals undoes every earlier scaleBy: with scaleX at 2 the emitters get
        // 0.5. The fields are then set to exactly 1 so float rounding in the product cannot leave
        // them slightly off.
        if (resetScaling && (this.scaleX != 1.0f || this.scaleY != 1.0f || this.scaleZ != 1.0f)) {
            scaleBy(1.0f / this.scaleX, 1.0f / this.scaleY, 1.0f / this.scaleZ);
            this.scaleZ = 1.0f;
            this.scaleY = 1.0f;
            this.scaleX = 1.0f;
        }
    }

    /**
     * Returns true when no emitters are loaded.
     */
    public boolean isComplete() {
        int i = 0;
        for (int n = this.emitters.size; i < n; i++) {
            EffectEmitter emitter = this.emitters.get(i);
            if (!emitter.isComplete()) return false;
        }
        return true;
    }

    public void restart() {
        reset(true);
    }

    public void setScale(float scaleFactor) {
        int i = 0;
        for (int n = this.emitters.size; i < n; i++) {
            EffectEmitter emitter = this.emitters.get(i);
            emitter.setScale(scaleFactor);
        }
    }

    /**
     * Overridable; textures are created without mipmaps.
     */
    protected Texture loadTexture(FileHandle file) {
        return new Texture(file, false);
    }

    public void start() {
        int i = 0;
        for (int n = this.emitters.size; i < n; i++) {
            EffectEmitter emitter = this.emitters.get(i);
            emitter.start();
        }
    }

    @Override
    public void dispose() {
        // Without loadSprites this set has loaded no textures to free.
        if (!this.loaded) return;

        int i = 0;
        for (int n = this.emitters.size; i < n; i++) {
            EffectEmitter emitter = this.emitters.get(i);
            for (Sprite sprite : emitter.getSprites()) {
                sprite.getTexture().dispose();
            }
        }
    }


    public void loadEmitters(FileHandle effectFile) {
        InputStream input = effectFile.read();
        // Earlier emitters are dropped, so loading twice replaces rather than appends.
        this.emitters.clear();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(input), 512);
            // A do-while, so the file always yields at least one emitter; after each emitter the
            // reader consumes one separator line, and end of file ends the loop.
            do {
                EffectEmitter emitter = createEmitter(reader);
                emitter.setTimeScale(this.timeScale);
                this.emitters.add(emitter);
            } while (reader.readLine() != null);
        } catch (IOException ex) {
            // IO failures surface as an unchecked GdxRuntimeException naming the file.
            throw new GdxRuntimeException("Error loading effect: " + effectFile, ex);
        } finally {
            StreamUtils.closeQuietly(reader);
        }
    }
}
