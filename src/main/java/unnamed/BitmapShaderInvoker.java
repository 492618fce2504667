/*
 * Runs one of several single-argument actions chosen by a stored type byte, all sharing one
 * captured long. Type 0 resumes a frame awaiter with its callback's result. Type 1 looks up a
 * creation by id in a UI state. Type 2 builds a tiled dot-pattern brush for a draw cache. Any
 * other type forwards to an external helper. The long is passed to the callback, compared as an id
 * or used as a colour, depending on the type, so the caller must pair the type with the argument
 * it will later pass.
 */
package unnamed;

import android.graphics.BitmapShader;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel;

import java.util.Iterator;

public final class BitmapShaderInvoker implements OneArgFunction {
   public final byte type;
   public final long value;

   public BitmapShaderInvoker(byte type, long value) {
      this.type = type;
      this.value = value;
   }

   @Override
   public final Object invoke(Object o) {
      byte type = this.type;
      long value = this.value;
      switch (type) {
         case 0:
            {
               FrameClock.FrameAwaiter awaiter = (FrameClock.FrameAwaiter) o;
               OneArgFunction onFrame = awaiter.onFrame;
               // Nothing happens if the awaiter has no callback or no continuation. Otherwise the
               // continuation is resumed with the callback's return value, or with any Throwable
               // it throws wrapped as a Failure, so an exception never escapes invoke.
               if (onFrame != null) {
                  ContinuationHandle continuation = awaiter.continuation;
                  if (continuation != null) {
                     Object result;
                     try {
                        result = onFrame.invoke(value);
                     } catch (Throwable e) {
                        result = new ResultWrapper.Failure(e);
                     }
                     continuation.resumeWith(result);
                  }
               }
               return UnitResult.INSTANCE;
            }
         case 1:
            {
               CreationDetailActivityViewModel.UiState uiState = (CreationDetailActivityViewModel.UiState) o;
               uiState.getClass();
               // A linear search returns the first creation whose id equals the captured long, or
               // null when none matches or the list is empty.
               Iterator<Result2> iterator = uiState.creations.iterator();
               while (true) {
                  Object found;
                  if (iterator.hasNext()) {
                     found = iterator.next();
                     if (((Result2) found).id != value) {
                        continue;
                     }
                  } else {
                     found = null;
                  }
                  return (Result2) found;
               }
            }
         case 2:
            {
               DrawCacheScope scope = (DrawCacheScope) o;
               scope.getClass();
               // The tile is 16 density units square and the dot has a radius of 1 unit; at
               // density 2.5 the tile is 40 px and the dot radius is 2.5 px.
               float tileSize = scope.getDensity() * 16.0F;
               float dotRadius = scope.getDensity() * 1.0F;
               long color = ColorValues.withAlpha(0.35F, value);
               int tilePx = FloatToInt.round(tileSize);
               // The clamp keeps a very low density from giving an empty bitmap: density 0.02
               // gives 0.32, which rounds to 0 and is raised to a 1x1 tile.
               if (tilePx < 1) {
                  tilePx = 1;
               }
               BitmapImage image = ImageBitmaps.create(tilePx, tilePx, 0, 28);
               CanvasScope canvasScope = new CanvasScope();
               DrawLayoutDirection layoutDirection = scope.cacheParams.getLayoutDirection();
               BitmapCanvas canvas = CanvasFactory.create(image);
               float tilePxFloat = tilePx;
               // Width and height packed into one long
               long packedSize = (long) Float.floatToRawIntBits(tilePxFloat) << 32 | Float.floatToRawIntBits(tilePxFloat) & 0xffffffffL;
               // The scope's density, direction, canvas and size are pointed at the tile only
               // while drawing, then set back to the saved values, so the scope is left as it was
               // found.
               CanvasScope.DrawParams params = canvasScope.drawParams;
               DensityInfo savedDensity = params.density;
               DrawLayoutDirection savedLayoutDirection = params.layoutDirection;
               DrawCanvas savedCanvas = params.canvas;
               long savedSize = params.size;
               params.density = scope;
               params.layoutDirection = layoutDirection;
               params.canvas = canvas;
               params.size = packedSize;
               canvas.save();
               float center = tilePxFloat / 2.0F;
               // One dot is drawn at the tile centre; a 40 px tile puts it at (20, 20).
               DrawScopes.drawCircle(canvasScope, color, dotRadius,
                     (long) Float.floatToRawIntBits(center) << 32 | Float.floatToRawIntBits(center) & 0xffffffffL, null,
                     120);
               canvas.restore();
               params.density = savedDensity;
               params.layoutDirection = savedLayoutDirection;
               params.canvas = savedCanvas;
               params.size = savedSize;
               // The tile bitmap becomes a shader tiled with TileModes.of(1) on both axes. It is
               // wrapped in a brush offset by the unrounded tile size minus half the rounded one;
               // at density 2.5 that offset is 40 - 20 = 20.
               BitmapShader shader = new BitmapShader(BitmapConverters.toBitmap(image), TileModes.of(1), TileModes.of(1));
               FixedShaderBrush brush = new FixedShaderBrush(shader);
               OffsetBrush offsetBrush = new OffsetBrush(tileSize - center, brush);
               return scope.onDraw(new DrawBlock(offsetBrush, (byte) 1));
            }
         default:
            // Any other type passes the long and the argument to an external helper and returns
            // its result.
            return bo.app.je.b(value, (bo.app.y7) o);
      }
   }
}
