/*
 * Plays named sound effects and switches the looping background music; each call does nothing, or
 * stops the music, when its enabled flag is false.
 */
package com.talvinor.wordconnect.layout;

import com.badlogic.gdx.audio.Music;
import com.talvinor.wordconnect.AssetLoader;

public class SoundPlayer {

   public static void playSound(AssetLoader asset, String name, float volume, boolean enabled) {
      if (!enabled)
         return;

      asset.getSound(name).play(volume);
   }

   public static void setMusicEnabled(AssetLoader asset, boolean enabled) {
      Music music = asset.getMusic("music");

      if (!enabled) {
         if (music.isPlaying()) {
            music.stop();
         }

      } else {
         // Volume and looping are set before play, so the track restarts itself when it ends.
         music.setVolume(0.7F);
         music.setLooping(true);
         music.play();
      }

   }

   public static void playPopup(AssetLoader asset, boolean enabled) {
      if (!enabled) {
         return;
      }

      long id = asset.getSound("popup").play(1.0f);
      // The pitch change targets the instance id returned by play, so it affects only that
      // playback.
      asset.getSound("popup").setPitch(id, -3.0f);

   }
}
