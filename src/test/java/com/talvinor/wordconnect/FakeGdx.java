/*
 * Sets up a libGDX Application and an atlas without a device, for tests of game rules. The
 * Application is a dynamic proxy that answers only getPreferences, and each preferences name gets
 * its own in-memory map that lives until install runs again.
 */
package com.talvinor.wordconnect;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * A libGDX application with in-memory preferences, and an atlas of blank sprites, for the rules
 * that need no device.
 */
public final class FakeGdx {

    public static void install() {
        // The stores live as long as this Application, so calling install again starts every
        // preferences file empty.
        Map<String, Map<Object, Object>> stores = new HashMap<>();
        // Every Application method other than getPreferences returns null, so code that reaches
        // for graphics, audio or logging through Gdx.app gets null.
        Gdx.app = (Application) Proxy.newProxyInstance(FakeGdx.class.getClassLoader(), new Class<?>[]{Application.class},
                (proxy, method, args) -> method.getName().equals("getPreferences")
                        ? preferences(stores.computeIfAbsent((String) args[0], name -> new HashMap<>())) : null);
    }

    private static Preferences preferences(Map<Object, Object> values) {
        return (Preferences) Proxy.newProxyInstance(FakeGdx.class.getClassLoader(), new Class<?>[]{Preferences.class},
                (proxy, method, args) -> {
                    // Only putString and getString touch the map; getString("k", "x") returns "x"
                    // until putString("k", ...) stores a value.
                    if (method.getName().equals("putString")) values.put(args[0], args[1]);
                    if (method.getName().equals("getString")) return values.getOrDefault(args[0], args[1]);
                    // Returning the proxy itself lets chained put calls and flush go through
                    // without error.
                    return proxy;
                });
    }

    /** Every region is a blank sprite of the given size. */
    public static TextureAtlas atlas(float width, float height) {
        // Only createSprite is overridden, so other lookups such as findRegion search an empty
        // atlas.
        return new TextureAtlas() {
            @Override
            public Sprite createSprite(String name) {
                // The sprite has no texture, only the requested size, so a width of 40 gives every
                // region a 40-wide sprite.
                Sprite sprite = new Sprite();
                sprite.setSize(width, height);
                return sprite;
            }
        };
    }
}
