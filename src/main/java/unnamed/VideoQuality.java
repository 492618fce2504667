/*
 * Defines video quality presets and two lookup collections built once in the static block. Each
 * preset has a name, an order value, the sizes it covers and a second value. supportedQualities
 * holds six presets and leaves out NONE. descendingQualities lists UHD, FHD, HD and SD from
 * largest to smallest and excludes the three size-less presets.
 */
package unnamed;

import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class VideoQuality {
   public static final HashSet supportedQualities;
   public static final List<VideoQuality> descendingQualities;
   public static final QualityPreset sd;
   public static final QualityPreset hd;
   public static final QualityPreset fhd;
   public static final QualityPreset uhd;
   public static final QualityPreset lowest;
   public static final QualityPreset highest;
   public static final QualityPreset none;

   static {
      // SD covers two sizes, 720x480 and 640x480. LOWEST, HIGHEST and NONE carry no sizes at all.
      sd = new QualityPreset("SD", 4, Collections.unmodifiableList(Arrays.asList(new Size[]{new Size(720, 480), new Size(640, 480)})), 2002);
      hd = new QualityPreset("HD", 5, Collections.singletonList(new Size(1280, 720)), 2003);
      fhd = new QualityPreset("FHD", 6, Collections.singletonList(new Size(1920, 1080)), 2004);
      uhd = new QualityPreset("UHD", 8, Collections.singletonList(new Size(3840, 2160)), 2005);
      lowest = new QualityPreset("LOWEST", 0, Collections.emptyList(), 2000);
      highest = new QualityPreset("HIGHEST", 1, Collections.emptyList(), 2001);
      none = new QualityPreset("NONE", -1, Collections.emptyList(), -1);
      supportedQualities = new HashSet(Arrays.asList(new VideoQuality[]{lowest, highest, sd, hd, fhd, uhd}));
      descendingQualities = Arrays.asList(new VideoQuality[]{uhd, fhd, hd, sd});
   }

   public abstract static class QualityOption extends VideoQuality {
      public abstract String getName();

      public abstract int getPrimaryValue();

      public abstract int getSecondaryValue();

      public abstract List<Size> getResolutions();

      /**
       * Source 1 maps to the primary value and source 2 to the secondary value. Any other source
       * raises an assertion failure and, if that returns, yields 0.
       */
      public final int mapQualitySource(int source) {
         if(source != 1) {
            if(source == 2) {
               return this.getSecondaryValue();
            }
            MultiHelper.throwAssertion(TextConcat.concat(source, "Unknown quality source: "));
            return 0;
         }
         return this.getPrimaryValue();
      }
   }
}
