/*
 * Zero-argument function over a SurfaceConfigState whose mode byte picks one of two camera surface
 * computations. Mode 0 takes each entry's primary or secondary config, as usePrimary says, and
 * maps every DeferrableSurface those configs hold to a stream use-case value. Any other mode
 * returns the lazily held config's surfaces and appends one extra output surface when one exists.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class SurfaceConfigInvoker implements Function0 {
   public final byte switching_field;
   public final SurfaceConfigState state;

   public SurfaceConfigInvoker(SurfaceConfigState state, byte mode) {
      this.switching_field = mode;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      byte mode = this.switching_field;
      SurfaceConfigState state = this.state;
      switch (mode) {
         case 0:
            Iterable<SurfaceEntry> entries = (Iterable) state.entries;
            ArrayList<androidx.camera.core.impl.t> configs = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(entries, 10));

            for (SurfaceEntry entry : entries) {
               boolean usePrimary = state.usePrimary;
               entry.getClass();
               androidx.camera.core.impl.t config;
               // A null config picked here makes getClass throw before it is added.
               if (usePrimary) {
                  config = entry.primaryConfig;
               } else {
                  config = entry.secondaryConfig;
               }

               config.getClass();
               configs.add(config);
            }

            // LinkedHashMap keeps surfaces in config order; a surface listed twice keeps its first
            // position but takes the later value.
            Map streamUseCases = new LinkedHashMap();

            for (androidx.camera.core.impl.t config : configs) {
               List<DeferrableSurface> surfaces = config.b();
               androidx.camera.core.impl.g captureConfig = config.g_2;

               for (DeferrableSurface surface : surfaces) {
                  androidx.camera.core.impl.q options = captureConfig.b;
                  androidx.camera.core.impl.c option = CameraConfigOptions.STREAM_USE_CASE_OPTION;
                  // A stored non-null STREAM_USE_CASE_OPTION value wins. Otherwise the value is 1L
                  // when the surface's j equals MediaCodec.class and 0L in any other case, so a
                  // surface without the option whose j is MediaCodec.class maps to 1L.
                  if (options.O.containsKey(option) && options.a(option) != null) {
                     Object value = options.a(option);
                     value.getClass();
                     streamUseCases.put(surface, value);
                  } else {
                     streamUseCases.put(surface, ObjectUtilsKt.objectEquals(surface.j, MediaCodec.class) ? 1L : 0L);
                  }
               }
            }

            return streamUseCases;
         default:
            SynchronizedLazy lazyConfig = state.lazyConfig;
            List result;
            // When c() on the state flow's value is false, "Check failed." goes to
            // WindowInsetsHandler.throwIllegalState, and null is the result only if that call
            // returns.
            if (((androidx.camera.core.impl.t.g) state.stateFlow.getValue()).c()) {
               androidx.camera.core.impl.t.f outputConfig = ((androidx.camera.core.impl.t) lazyConfig.getValue()).b;
               result = null;
               if (outputConfig != null) {
                  ArrayList combined = new ArrayList();
                  List<DeferrableSurface> configSurfaces = ((androidx.camera.core.impl.t) lazyConfig.getValue()).b();
                  configSurfaces.getClass();
                  combined.addAll(configSurfaces);
                  DeferrableSurface extraSurface = outputConfig.f();
                  extraSurface.getClass();
                  combined.add(extraSurface);
                  // With an output config present, the result is an unmodifiable list of the
                  // config's surfaces followed by the extra surface; otherwise the plain surface
                  // list is returned.
                  result = Collections.unmodifiableList(combined);
               }

               if (result != null) {
                  return result;
               }

               result = ((androidx.camera.core.impl.t) lazyConfig.getValue()).b();
            } else {
               WindowInsetsHandler.throwIllegalState("Check failed.");
               result = null;
            }

            return result;
      }
   }
}
