/*
 * Holds the parsed animation: layers, precomps, image and font assets, glyphs, bounds, and the
 * frame range and rate used for timing. getImages rescales the image assets in place whenever the
 * screen density differs from the recorded scale, then records the new scale. Warnings are logged
 * on every add but stored once each in a set. findFont and toString read the fonts and layers
 * lists filled elsewhere.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LottieComposition {
   public HashMap precomps;
   public HashMap images;
   public float scale;
   public HashMap imageAssets;
   public ArrayList fonts;
   public IntKeyMap<Glyph> characters;
   public LongKeyMap<Layer> layerMap;
   public ArrayList layers;
   public Rect bounds;
   public float startFrame;
   public float endFrame;
   public float frameRate;
   public boolean hasMasks;
   public final PerfTracker perfTracker = new PerfTracker();
   public final HashSet<String> warnings = new HashSet<>();
   public int hitCount = 0;

   public final void addWarning(String warning) {
      // Every warning is logged, even a repeat, while the set keeps only one copy.
      DebugLog.warn(warning);
      this.warnings.add(warning);
   }

   public final float getDuration() {
      // Frames divided by the rate give seconds, and times 1000 gives milliseconds: start 0, end
      // 90 and rate 30 yield 3000. The long cast drops any fraction before the float is returned.
      return (long)((this.endFrame - this.startFrame) / this.frameRate * 1000.0F);
   }

   // Rescales the image assets when the screen scale has changed
   public final Map<String, ImageAsset> getImages() {
      float dpScale = ScreenUtils.dpScale();
      // Exact float comparison; when the scale is unchanged the map is returned untouched.
      if(dpScale != this.scale) {
         for (Map.Entry entry : (Set<Map.Entry>) this.images.entrySet()) {
            HashMap images = this.images;
            String key = (String) entry.getKey();
            ImageAsset asset = (ImageAsset) entry.getValue();
            // The factor is the old scale over the new one: scale 2 and dpScale 3 give about
            // 0.667, so a 300 by 150 asset becomes 200 by 100, with the int casts truncating.
            float factor = this.scale / dpScale;
            int width;
            int height;
            ImageAsset scaled = new ImageAsset(width = (int)(asset.width * factor), height = (int)(asset.height * factor), asset.id, asset.fileName, asset.density);
            Bitmap bitmap = asset.bitmap;
            if(bitmap != null) {
               scaled.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }

            // Replacing the value of an existing key is not a structural change to a HashMap, so
            // doing it while iterating the entries does not throw ConcurrentModificationException.
            images.put(key, scaled);
         }
      }

      // Recorded after the loop, so the next call at the same density skips rescaling.
      this.scale = dpScale;
      return this.images;
   }

   public final FontAsset findFont(String name) {
      int size = this.fonts.size();

      for(int i = 0; i < size; ++i) {
         FontAsset font = (FontAsset)this.fonts.get(i);
         String fontName = font.name;
         // A stored name with a trailing carriage return still matches, so "Serif\r" matches
         // "serif"; the first match in list order wins, and no match returns null.
         if(fontName.equalsIgnoreCase(name) || fontName.endsWith("\r") && fontName.substring(0, fontName.length() - 1).equalsIgnoreCase(name)) {
            return font;
         }
      }

      return null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LottieComposition:\n");
      for (Layer layer : (ArrayList<Layer>) this.layers) {
         builder.append(layer.describe("\t"));
      }

      return builder.toString();
   }
}
