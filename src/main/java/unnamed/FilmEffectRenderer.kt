/*
 * Renders adjustment values, an optional LUT and film grain into a new bitmap, then applies flips
 * and straightening through a canvas matrix. In sync mode render works under the object's lock and
 * reuses cached source pixels, an output buffer and grain noise across calls. Otherwise it
 * processes strips of rows into a fresh bitmap and passes no grain cache. createGrainNoise fills
 * the cache that GrainNoise.applyAdjustments reads, and clearCaches drops every cached buffer.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

object FilmEffectRenderer {
  /**
   * Compared by identity to decide whether cachedPixels must be read again.
   */
  private var cachedSource: Bitmap? = null
  private var cachedPixels: IntArray? = null
  /**
   * Working copy reused while the pixel count stays the same; it is refilled from cachedPixels on
   * each sync render.
   */
  private var cachedOutput: IntArray? = null
  /**
   * Last noise from createGrainNoise, reused while width, height, scale, octaves and seed match.
   */
  private var grainCache: GrainNoise.GrainCache? = null

  /**
   * Downscales [bitmap] to at most [maxDimension] on its longest edge, preserving aspect ratio.
   * Returns the same instance when no downscale is needed (never upscales).
   */
  fun downscale(bitmap: Bitmap, maxDimension: Int): Bitmap {
    val largest = max(bitmap.width, bitmap.height)
    if (largest <= maxDimension) return bitmap
    val scale = maxDimension.toFloat() / largest
    // Example: 4000x3000 with a maximum of 1000 gives scale 0.25 and 1000x750; coerceAtLeast keeps
    // a very thin side from dropping to 0.
    val newWidth = (bitmap.width * scale).toInt().coerceAtLeast(1)
    val newHeight = (bitmap.height * scale).toInt().coerceAtLeast(1)
    return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
  }

  /**
   * Returns source itself when there are no adjustments, no LUT with positive intensity, and no
   * flip or rotation; otherwise it returns a new bitmap.
   */
  fun render(
    source: Bitmap,
    params: AdjustEdit,
    lut: LutData?,
    intensity: Float,
    seed: Int,
    sync: Boolean
  ): Bitmap {
    var bitmap = source
    if (params.hasChanges() || lut != null && intensity > 0f) {
      if (sync) {
        synchronized(this) {
          val width = source.width
          val height = source.height
          val size = width * height

          var pixels = cachedPixels
          // Pixels are read again only when the bitmap instance or its size changes, so
          // re-rendering one source with new params skips getPixels.
          if (pixels == null || cachedSource !== source || pixels.size != size) {
            pixels = IntArray(size)
            source.getPixels(pixels, 0, width, 0, 0, width, height)
            cachedSource = source
            cachedPixels = pixels
          }

          var output = cachedOutput
          if (output == null || output.size != size) {
            output = IntArray(size)
            cachedOutput = output
          }
          // Each render starts from the untouched pixels, because output is what gets written to
          // the bitmap afterwards.
          System.arraycopy(pixels, 0, output, 0, size)

          val effectiveGrainAmount = params.getValue(AdjustmentType.GRAIN_AMOUNT) / 35f
          // Example: an amount of 0.1 gives 0.1/35*0.3, about 0.00086, so no grain noise is built.
          val needsGrain = effectiveGrainAmount * 0.3f > 0.001f
          val grainCache = if (needsGrain) createGrainNoise(width, height, params, seed) else null
          GrainNoise.applyAdjustments(
            output, width, height,
            params, lut, intensity,
            seed, grainCache, 0, width, height
          )

          bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
          bitmap.setPixels(output, 0, width, 0, 0, width, height)
        }
      } else {
        val width = source.width
        val height = source.height
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Strips hold about 1,048,576 pixels; width 4000 gives 262 rows, and the count stays
        // between 1 and height.
        val strip = (1_048_576 / width).coerceIn(1, height)
        val out = IntArray(width * strip)

        var y = 0
        while (y < height) {
          val rows = minOf(strip, height - y)
          source.getPixels(out, 0, width, 0, y, width, rows)
          // Passes the strip's first row along with the full width and height.
          GrainNoise.applyAdjustments(
            out, width, rows,
            params, lut, intensity,
            seed, null, y, width, height
          )
          bitmap.setPixels(out, 0, width, 0, y, width, rows)
          y += rows
        }
      }
    }

    val rotation = params.getValue(AdjustmentType.STRAIGHTEN)
    if (params.flipX || params.flipY || rotation != 0f) {
      // Only a bitmap made above is recycled after drawing, never the caller's source.
      val hasOwnBuffer = bitmap !== source
      val outBitmap = bitmap.width.let { width ->
        val height = bitmap.height
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      }
      val canvas = Canvas(outBitmap)
      val matrix = Matrix()

      val radians = Math.toRadians(rotation.toDouble())
      val absCos = abs(cos(radians).toFloat())
      val absSin = abs(sin(radians).toFloat())
      // Example: 90° on 400x200 gives scaleX 200/400=0.5 and scaleY 400/200=2, so the scale is 2.
      val scale = if (rotation == 0f) {
        1f
      } else {
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        val scaleX = (h * absSin + w * absCos) / w
        val scaleY = (w * absSin + h * absCos) / h
        max(scaleX, scaleY)
      }

      val effectiveFlipX = if (params.flipX) -1f else 1f
      val effectiveFlipY = if (params.flipY) -1f else 1f
      val totalScaleX = scale * effectiveFlipX
      val totalScaleY = scale * effectiveFlipY

      // Centre to origin, scale and mirror, rotate, then move back, so both flip and rotation
      // pivot on the image centre.
      matrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
      matrix.postScale(totalScaleX, totalScaleY)
      matrix.postRotate(rotation)
      matrix.postTranslate(bitmap.width / 2f, bitmap.height / 2f)

      canvas.drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
      if (hasOwnBuffer) bitmap.recycle()
      return outBitmap
    }

    return bitmap
  }

  fun createGrainNoise(
    width: Int,
    height: Int,
    params: AdjustEdit,
    seed: Int
  ): GrainNoise.GrainCache {
    // Size is floored at 0.1 and octaves are clamped to 1..6; noiseScale is 256/scale, so size 2
    // spans 128 noise units across the width.
    val scale = params.getValue(AdjustmentType.GRAIN_SIZE).coerceAtLeast(0.1f)
    val octaves = params.getValue(AdjustmentType.GRAIN_OCTAVES).toInt().coerceIn(1, 6)

    val cached = grainCache
    if (cached != null && cached.matches(width, height, scale, octaves, seed)) {
      return cached
    }

    val noiseScale = 256f / scale
    val seedOffset = seed * 0.001f
    // A zero width or height gives an inverse of 0 instead of a division by zero.
    val invWidth = if (width > 0) 1f / width else 0f
    val invHeight = if (height > 0) 1f / height else 0f
    val mono = FloatArray(width * height)
    val colour = FloatArray(width * height * 3)
    var idx = 0
    for (py in 0 until height) {
      for (px in 0 until width) {
        // Fixed offsets make the mono value and the three interleaved colour values differ at one
        // pixel; subtracting 0.5 centres each near zero.
        val x = px * invWidth * noiseScale + seedOffset * 12.9898f
        val y = py * invHeight * noiseScale + seedOffset * 78.233f
        mono[idx] = GrainNoise.fractalNoise(x, y, octaves) - 0.5f
        colour[3 * idx] = GrainNoise.fractalNoise(x + 13.1f, y + 7.2f, octaves) - 0.5f
        colour[3 * idx + 1] = GrainNoise.fractalNoise(x + 37.7f, y + 23.4f, octaves) - 0.5f
        colour[3 * idx + 2] = GrainNoise.fractalNoise(x + 73.3f, y + 41.5f, octaves) - 0.5f
        idx++
      }
    }
    val newCache = GrainNoise.GrainCache(width, height, scale, octaves, seed, mono, colour)
    grainCache = newCache
    return newCache
  }

  /**
   * Takes the same lock as a sync render, so buffers are not dropped partway through one.
   */
  @Synchronized
  fun clearCaches() {
    cachedSource = null
    cachedPixels = null
    cachedOutput = null
    grainCache = null
  }
}
