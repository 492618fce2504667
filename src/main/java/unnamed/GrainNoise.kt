/*
 * Recolors a packed ARGB pixel array in place: applyAdjustments unpacks each pixel to 0–1 floats,
 * runs the enabled tonal, color, grain and tint steps in a fixed order, optionally blends in a
 * trilinear lookup through LutSampler, then clamps and repacks with the original alpha. Grain is
 * read from a GrainCache when its parameters match the call; otherwise it is computed per pixel
 * with fractalNoise, which sums octaves of valueNoise built on the integer hash hashNoise.
 * smoothStep, clamp01, hueToRgb and blendChannel are stateless helpers used by the loop. Nothing
 * is kept between calls, and the cache stays with the caller.
 */
package unnamed

object GrainNoise {
    /**
     * Grain noise generated for a fixed noise field size, scale, octave count and seed.
     * [noise] holds one luma value per pixel, [noiseRgb] three chroma values per pixel.
     */
    class GrainCache(val width: Int, val height: Int, val scale: Float, val octaves: Int, val seed: Int,
                     val noise: FloatArray, val noiseRgb: FloatArray) {
        /**
         * Every stored parameter is compared exactly, floats included, so a cache built for grain
         * size 1.5 will not match 1.5000001. applyAdjustments passes its noise field dimensions
         * here, not the pixel width and height.
         */
        fun matches(w: Int, h: Int, s: Float, o: Int, sd: Int) =
            width == w && height == h && scale == s && octaves == o && seed == sd
    }

    /**
     * Index scaling and lookup for a 3D LUT, derived once from [lut].
     */
    class LutSampler(val lut: LutData) {
        /**
         * Edge length of the cube. sample reads entries with R varying fastest, then G, then B,
         * four ints per entry, so a size-17 table spans 17*17*17*4 = 19652 ints.
         */
        val size: Int = lut.size
        /**
         * Largest valid index on each axis; normalized colors are scaled to 0..maxIdx before
         * lookup.
         */
        val maxIdx: Int = size - 1
        val sliceSize: Int = size * size  // stride for B dimension
        /**
         * Lower domain bound per channel, subtracted before scaling in normalizeForLut.
         */
        val rMin: Float
        val gMin: Float
        val bMin: Float
        /**
         * Reciprocal of each channel's domain width, or 0 when the width is not positive; a 0
         * makes normalizeForLut return its input unchanged.
         */
        val rScale: Float
        val gScale: Float
        val bScale: Float

        init {
            // domainMin and domainMax are read as three entries in R, G, B order.
            val minimums = lut.domainMin
            rMin = minimums[0]
            gMin = minimums[1]
            bMin = minimums[2]
            val maximums = lut.domainMax
            val rRange = maximums[0] - rMin
            // For a domain of 0 to 2, rRange is 2 and rScale 0.5, so an input of 1.0 later maps to
            // 0.5.
            rScale = if (rRange > 0f) 1f / rRange else 0f
            val gRange = maximums[1] - gMin
            gScale = if (gRange > 0f) 1f / gRange else 0f
            val bRange = maximums[2] - bMin
            bScale = if (bRange > 0f) 1f / bRange else 0f
        }

        /** The table's entries, unboxed once per sampler. */
        private val data: IntArray = lut.rgba.toIntArray()

        /**
         * Flat index is (b*size*size + g*size + r)*4 + ch, and the stored int is scaled by 1/255.
         * No clamping happens here; callers keep r, g and b within 0..maxIdx. Example with size 2:
         * r=1, g=1, b=1, ch=2 reads index (4+2+1)*4+2 = 30.
         */
        fun sample(r: Int, g: Int, b: Int, ch: Int): Float {
            val sliceOffset = b * sliceSize
            return data[((g * size + sliceOffset + r) * 4) + ch] * 0.003921569f  // 1/255
        }

        companion object {
            /**
             * Maps value from minVal..minVal+1/invRange onto 0..1 and clamps. Example: minVal 0.5,
             * invRange 2, value 0.8 gives 0.6. With invRange 0 the value is returned as is.
             */
            @JvmStatic
            fun normalizeForLut(value: Float, minVal: Float, invRange: Float): Float {
                if (invRange > 0f) {
                    val mapped = (value - minVal) * invRange
                    return mapped.coerceIn(0f, 1f)
                }
                return value
            }
        }
    }

    /**
     * Applies all adjustments to [pixels] in-place.
     *
     * @param noiseOffsetY Vertical offset added to each row index when reading the cached
     * noise array or computing noise coordinates.
     */
    fun applyAdjustments(pixels: IntArray, width: Int, height: Int, adjust: AdjustEdit,
                         lut: LutData?, intensity: Float,
                         grainSeed: Int, cache: GrainCache?,
                         noiseOffsetY: Int = 0,
                         noiseCacheWidth: Int = 0, noiseCacheHeight: Int = 0) {
        // LUT sampler, only when the LUT contributes to the result
        val lutSampler = if (lut != null && intensity > 0f) LutSampler(lut) else null
        // Pre-extract all adjustment values
        val exposure = adjust.getValue(AdjustmentType.EXPOSURE)
        val brightness = adjust.getValue(AdjustmentType.BRIGHTNESS)
        val contrast = adjust.getValue(AdjustmentType.CONTRAST)
        val highlights = adjust.getValue(AdjustmentType.HIGHLIGHTS)
        val shadows = adjust.getValue(AdjustmentType.SHADOWS)
        val temperature = adjust.getValue(AdjustmentType.TEMPERATURE)
        val hue = adjust.getValue(AdjustmentType.HUE)
        val saturation = adjust.getValue(AdjustmentType.SATURATION)
        // GRAIN_AMOUNT is rescaled so a raw 35 becomes 0.3; a raw 10 gives about 0.0857.
        val grainAmount = adjust.getValue(AdjustmentType.GRAIN_AMOUNT) / 35f * 0.3f
        // Grain size is floored at 0.1 so noiseScale = 256 / grainSize stays finite.
        val grainSize = Math.max(0.1f, adjust.getValue(AdjustmentType.GRAIN_SIZE))
        val grainLuma = adjust.getValue(AdjustmentType.GRAIN_LUMA)
        val grainChroma = adjust.getValue(AdjustmentType.GRAIN_CHROMA)
        val grainShadow = adjust.getValue(AdjustmentType.GRAIN_SHADOW_WEIGHT)
        val grainMid = adjust.getValue(AdjustmentType.GRAIN_MIDTONE_WEIGHT)
        val grainHigh = adjust.getValue(AdjustmentType.GRAIN_HIGHLIGHTS)
        // Truncated to an int and kept within 1..6, the same cap fractalNoise applies.
        val grainOctaves = adjust.getValue(AdjustmentType.GRAIN_OCTAVES).toInt().coerceIn(1, 6)
        
        // Amounts at or below 0.001 (a raw grain amount of about 0.117) count as off, both for the
        // identity test and inside the loop.
        val grainEnabled = grainAmount > 0.001f
        val tintColor = adjust.tintColor
        // Opacity is read only when a tint color exists. The color's RGB bytes are then unpacked
        // to 0–1, so 0xFF8000 gives 1.0, about 0.502 and 0.
        val tintOpacity = if (tintColor != null) adjust.getValue(AdjustmentType.TINT_OPACITY) else 0f
        val tintRealEnabled = tintOpacity > 0.001f && tintColor != null
        val tintR = if (tintColor != null) ((tintColor shr 16) and 0xFF) * 0.003921569f else 0f
        val tintG = if (tintColor != null) ((tintColor shr 8) and 0xFF) * 0.003921569f else 0f
        val tintB = if (tintColor != null) (tintColor and 0xFF) * 0.003921569f else 0f
        
        // This id picks the tint branch: 8 and 2 are handled inline, all others go to
        // blendChannel.
        val blendMode = adjust.blendMode.id()

        // Early exit: if nothing is active, return without modifying pixels
        val isIdentity = exposure == 0f && brightness == 0f && contrast == 0f &&
            temperature == 0f && highlights == 0f && shadows == 0f &&
            hue.let { kotlin.math.abs(it) <= 0.001f } &&
            saturation.let { kotlin.math.abs(it) <= 0.001f } &&
            !grainEnabled && !tintRealEnabled
        // Returns only when the adjustment chain is identity and no LUT is applied. With a LUT and
        // identity adjustments the loop still runs but skips the adjustment block.
        if (isIdentity && lutSampler == null) return

        // Exposure is in stops: 1 doubles every channel and -1 halves it.
        val expExp = Math.pow(2.0, exposure.toDouble()).toFloat()
        // Contrast 0.5 gives cf 1.5, which moves 0.7 to 0.8 around the 0.5 pivot.
        val cf = contrast + 1f
        // Cached grain needs a cache built for the same noise field width, height, grain size,
        // octaves and seed. Otherwise noise is computed per pixel, with four fractalNoise calls
        // each.
        val useCachedGrain = grainEnabled && cache != null && cache.matches(noiseCacheWidth, noiseCacheHeight, grainSize, grainOctaves, grainSeed)

        // Pre-compute grain scaling once (hoisted from per-pixel loop).
        val noiseScale = 256f / grainSize
        // noiseScale is how many noise cells span the noise field's width or height (grain size 2
        // gives 128), and seedOffset shifts where sampling starts.
        val seedOffset = grainSeed * 0.001f
        // Inverse dimensions, so the per-pixel loop multiplies instead of dividing
        val invW = if (noiseCacheWidth > 0) 1f / noiseCacheWidth.toFloat() else 0f
        // With the default noise dimensions of 0, invW and invH are 0, so computed noise depends
        // only on the seed and every pixel gets the same grain values.
        val invH = if (noiseCacheHeight > 0) 1f / noiseCacheHeight.toFloat() else 0f

        // Temp buffers reused across all pixels
        val lutOut = FloatArray(3)
        // colorTmp holds the tint blend result and rgbTmp the HSL-to-RGB result. Both are
        // overwritten for each pixel before they are read.
        val colorTmp = FloatArray(3)
        val rgbTmp = FloatArray(3)

        // Walks the array row-major, so pixels must hold at least width*height entries.
        var pixelIdx = 0
        for (py in 0 until height) {
            for (px in 0 until width) {
                val color = pixels[pixelIdx]

                // Alpha is kept and ORed back at the end. Channels become floats with 255 mapping
                // to 1.0, and they may leave 0–1 until the final clamp.
                val alpha = color and 0xFF000000.toInt()
                var r = ((color shr 16) and 0xFF) * 0.003921569f  // 1/255
                var g = ((color shr 8) and 0xFF) * 0.003921569f
                var b = (color and 0xFF) * 0.003921569f

                // ===== PER-PIXEL ADJUSTMENTS (skipped if identity) =====
                if (!isIdentity) {
                    // Exposure
                    if (exposure != 0f) {
                        r *= expExp
                        g *= expExp
                        b *= expExp
                    }

                    // Brightness
                    if (brightness != 0f) {
                        r += brightness
                        g += brightness
                        b += brightness
                    }

                    // Contrast
                    if (contrast != 0f) {
                        r = 0.5f + (r - 0.5f) * cf
                        g = 0.5f + (g - 0.5f) * cf
                        b = 0.5f + (b - 0.5f) * cf
                    }

                    // Temperature
                    if (temperature != 0f) {
                        // Positive temperature adds to red twice as much as to green. Negative
                        // temperature raises blue because a negative is subtracted: -0.5 adds 0.05
                        // to b.
                        if (temperature > 0f) {
                            r += temperature * 0.2f
                            g += temperature * 0.1f
                        } else {
                            b -= temperature * 0.1f
                        }
                    }

                    // Highlights / Shadows
                    if (highlights != 0f || shadows != 0f) {
                        // Masks fade highlights in above luma 0.5 and shadows below it, each
                        // scaled by 0.3. At luma 0.75 the highlight mask is 0.5, so highlights 1
                        // adds 0.15 to each channel.
                        val luma = 0.299f * r + 0.587f * g + 0.114f * b
                        if (highlights != 0f) {
                            val highlightMask = smoothStep(0.5f, 1.0f, luma)
                            val h = highlightMask * highlights * 0.3f
                            r += h
                            g += h
                            b += h
                        }
                        if (shadows != 0f) {
                            val shadowMask = 1f - smoothStep(0.0f, 0.5f, luma)
                            val s = shadowMask * shadows * 0.3f
                            r += s
                            g += s
                            b += s
                        }
                    }

                    // Hue (rotation in HSL space)
                    if (kotlin.math.abs(hue) > 0.001f) {
                        // Inline RGB to HSL
                        var hn = 0f; var sn = 0f; var ln2 = 0f
                        // RGB to HSL on clamped channels, with hue hn measured in turns from 0 to
                        // 1. Gray pixels (d == 0) keep hn and sn at 0.
                        run {
                            val cr = clamp01(r); val cg = clamp01(g); val cb = clamp01(b)
                            val maxC = Math.max(cr, Math.max(cg, cb))
                            val minC = Math.min(cr, Math.min(cg, cb))
                            val l = (maxC + minC) / 2f
                            val d = maxC - minC
                            ln2 = l
                            if (d != 0f) {
                                val s = if (l > 0.5f) d / (2f - maxC - minC) else d / (maxC + minC)
                                val h0 = when {
                                    // When red is the maximum and green is below blue, 6 is added
                                    // to keep hue positive. Magenta (1,0,1) gives t = -1 + 6 = 5,
                                    // so hue 0.833.
                                    maxC == cr -> { val t = (cg - cb) / d + (if (cg < cb) 6f else 0f); t / 6f }
                                    maxC == cg -> { ((cb - cr) / d + 2f) / 6f }
                                    else -> ((cr - cg) / d + 4f) / 6f
                                }
                                hn = h0; sn = s
                            }
                        }
                        
                        // The slider moves hue half a turn per unit, and subtracting the floor
                        // wraps it into 0..1: hn 0.9 with hue 0.4 becomes 0.1.
                        hn += hue * 0.5f
                        hn -= kotlin.math.floor(hn)
                        
                        // Inline HSL to RGB
                        run {
                            // Zero saturation maps straight to gray at the lightness value.
                            if (sn == 0f) { rgbTmp[0] = ln2; rgbTmp[1] = ln2; rgbTmp[2] = ln2 }
                            else {
                                // q and p are the upper and lower channel values for this
                                // lightness and saturation. Each channel samples hueToRgb at a hue
                                // shifted by a third of a turn.
                                val q = if (ln2 < 0.5f) ln2 * (1f + sn) else ln2 + sn - ln2 * sn
                                val p = 2f * ln2 - q
                                rgbTmp[0] = hueToRgb(p, q, hn + 1f/3f)
                                rgbTmp[1] = hueToRgb(p, q, hn)
                                rgbTmp[2] = hueToRgb(p, q, hn - 1f/3f)
                            }
                            r = rgbTmp[0]; g = rgbTmp[1]; b = rgbTmp[2]
                        }
                    }

                    // Saturation (scales distance from luma)
                    if (kotlin.math.abs(saturation) > 0.001f) {
                        // Saturation -1 gives sat 0, which turns the pixel into its luma gray;
                        // positive values push channels away from luma.
                        val sat = 1f + saturation
                        val luma = 0.299f * r + 0.587f * g + 0.114f * b
                        r = luma + (r - luma) * sat
                        g = luma + (g - luma) * sat
                        b = luma + (b - luma) * sat
                    }

                    // Grain (cached noise if available, otherwise computed)
                    if (grainEnabled) {
                        var noiseVal = 0f
                        var noiseR = 0f
                        var noiseG = 0f
                        var noiseB = 0f

                        if (useCachedGrain) {
                            // Cached rows start at noiseOffsetY, and noiseCacheWidth is the row
                            // stride. noiseRgb stores three values per pixel, hence the ci*3
                            // offset.
                            val ci = (py + noiseOffsetY) * noiseCacheWidth + px
                            noiseVal = cache!!.noise[ci]
                            val ri = ci * 3
                            val nr = cache!!.noiseRgb
                            noiseR = nr[ri]
                            noiseG = nr[ri + 1]
                            noiseB = nr[ri + 2]
                        } else {
                            // Seed-dependent noise coordinates
                            val nx = seedOffset * 12.9898f + px.toFloat() * invW * noiseScale
                            val ny = seedOffset * 78.233f + (py + noiseOffsetY).toFloat() * invH * noiseScale
                            noiseVal = fractalNoise(nx, ny, grainOctaves) - 0.5f
                            noiseR = fractalNoise(nx + 13.1f, ny + 7.2f, grainOctaves) - 0.5f
                            noiseG = fractalNoise(nx + 37.7f, ny + 23.4f, grainOctaves) - 0.5f
                            noiseB = fractalNoise(nx + 73.3f, ny + 41.5f, grainOctaves) - 0.5f
                        }

                        // Luminance-based grain weighting
                        val luma = 0.299f * r + 0.587f * g + 0.114f * b
                        // The shadow mask rises as luma drops below 0.5 and the highlight mask as
                        // it rises above, so at most one is nonzero and the midtone weight covers
                        // the rest. At luma 0.5 both are 0 and grainWeight equals grainMid.
                        val shadowMask = smoothStep(0f, 0.5f, 0.5f - luma)
                        val highlightMask = smoothStep(0f, 0.5f, luma - 0.5f)
                        val grainWeight = highlightMask * grainHigh + ((1f - Math.max(shadowMask, highlightMask)) * grainMid + shadowMask * grainShadow)

                        // Luma grain adds the same amount to every channel, while chroma grain
                        // adds a different noise value to each.
                        val lumaGrain = grainAmount * grainLuma * grainWeight * noiseVal
                        val chromaScale = grainAmount * grainChroma * grainWeight
                        r = chromaScale * noiseR + (r + lumaGrain)
                        g = chromaScale * noiseG + (g + lumaGrain)
                        b = chromaScale * noiseB + (b + lumaGrain)
                    }

                    // Tint (uses pre-computed cached values)
                    if (tintRealEnabled) {
                        // Mode 8 replaces the color with the tint before opacity mixing. Mode 2
                        // picks its multiply-like or screen-like formula from the whole pixel's
                        // luma, not per channel.
                        val blended = if (blendMode == 8) {
                            // Color mode: use tint RGB directly
                            colorTmp[0] = tintR; colorTmp[1] = tintG; colorTmp[2] = tintB
                            colorTmp
                        } else if (blendMode == 2) {
                            // Overlay
                            val l2 = 0.299f * r + 0.587f * g + 0.114f * b
                            if (l2 < 0.5f) {
                                colorTmp[0] = 2f * r * tintR
                                colorTmp[1] = 2f * g * tintG
                                colorTmp[2] = 2f * b * tintB
                            } else {
                                colorTmp[0] = 1f - 2f * (1f - r) * (1f - tintR)
                                colorTmp[1] = 1f - 2f * (1f - g) * (1f - tintG)
                                colorTmp[2] = 1f - 2f * (1f - b) * (1f - tintB)
                            }
                            colorTmp
                        } else {
                            // Separable blend modes for all other modes
                            colorTmp[0] = blendChannel(r, tintR, blendMode)
                            colorTmp[1] = blendChannel(g, tintG, blendMode)
                            colorTmp[2] = blendChannel(b, tintB, blendMode)
                            colorTmp
                        }
                        // Opacity mixes linearly: 0.25 moves each channel a quarter of the way
                        // toward the blended color.
                        r = r + (blended[0] - r) * tintOpacity
                        g = g + (blended[1] - g) * tintOpacity
                        b = b + (blended[2] - b) * tintOpacity
                    }
                }

                // ===== LUT SAMPLING =====
                if (lutSampler != null) {
                    // Clamping first keeps the normalized index inside the cube even when earlier
                    // steps pushed channels past 0–1.
                    val rClamped = clamp01(r)
                    val gClamped = clamp01(g)
                    val bClamped = clamp01(b)
                    val maxIdx = lutSampler.maxIdx

                    // Scale to LUT index space
                    val rNorm = LutSampler.normalizeForLut(rClamped, lutSampler.rMin, lutSampler.rScale)
                    // With size 33, maxIdx is 32, so a normalized 0.5 becomes index 16.
                    val rIdx = rNorm * maxIdx
                    val gIdx = LutSampler.normalizeForLut(gClamped, lutSampler.gMin, lutSampler.gScale) * maxIdx
                    val bIdx = LutSampler.normalizeForLut(bClamped, lutSampler.bMin, lutSampler.bScale) * maxIdx

                    // Inline trilinear interpolation
                    run {
                        // The lower corner is floored and clamped, and the upper corner is capped
                        // at maxIdx. At the top edge both corners coincide and the fraction is 0.
                        val rIdxInt = kotlin.math.floor(rIdx).toInt().coerceIn(0, maxIdx)
                        val rIdxNext = Math.min(rIdxInt + 1, maxIdx)
                        val fR = rIdx - rIdxInt

                        val gIdxInt = kotlin.math.floor(gIdx).toInt().coerceIn(0, maxIdx)
                        val gIdxNext = Math.min(gIdxInt + 1, maxIdx)
                        val fG = gIdx - gIdxInt

                        val bIdxInt = kotlin.math.floor(bIdx).toInt().coerceIn(0, maxIdx)
                        val bIdxNext = Math.min(bIdxInt + 1, maxIdx)
                        val fB = bIdx - bIdxInt

                        // For each output channel, interpolates along R, then G, then B between
                        // the eight surrounding entries. Channel 3 of each entry is never read.
                        for (ch in 0..2) {
                            val c000 = lutSampler.sample(rIdxInt, gIdxInt, bIdxInt, ch)
                            val c100 = lutSampler.sample(rIdxNext, gIdxInt, bIdxInt, ch)
                            val c010 = lutSampler.sample(rIdxInt, gIdxNext, bIdxInt, ch)
                            val c110 = lutSampler.sample(rIdxNext, gIdxNext, bIdxInt, ch)
                            val c001 = lutSampler.sample(rIdxInt, gIdxInt, bIdxNext, ch)
                            val c101 = lutSampler.sample(rIdxNext, gIdxInt, bIdxNext, ch)
                            val c011 = lutSampler.sample(rIdxInt, gIdxNext, bIdxNext, ch)
                            val c111 = lutSampler.sample(rIdxNext, gIdxNext, bIdxNext, ch)
                            val c00 = c000 + fR * (c100 - c000)
                            val c10 = c010 + fR * (c110 - c010)
                            val c01 = c001 + fR * (c101 - c001)
                            val c11 = c011 + fR * (c111 - c011)
                            val c0 = c00 + fG * (c10 - c00)
                            val c1 = c01 + fG * (c11 - c01)
                            val result = c0 + fB * (c1 - c0)
                            lutOut[ch] = result
                        }
                        // Intensity 1 replaces the color with the LUT output; 0.5 averages the
                        // two.
                        r = r + (lutOut[0] - r) * intensity
                        g = g + (lutOut[1] - g) * intensity
                        b = b + (lutOut[2] - b) * intensity
                    }
                }

                // ===== Clamp and pack =====
                pixels[pixelIdx] = alpha or
                    (((clamp01(r) * 255f + 0.5f).toInt()) shl 16) or
                    (((clamp01(g) * 255f + 0.5f).toInt()) shl 8) or
                    ((clamp01(b) * 255f + 0.5f).toInt())
                // Each channel was clamped, scaled and rounded half-up (0.5 packs as 128) and
                // combined with the original alpha; the index advances once per pixel whichever
                // steps ran.
                pixelIdx++
            }
        }
    }

    // ===== Helpers =====

    fun clamp01(v: Float) = if (v < 0f) 0f else if (v > 1f) 1f else v

    /** HSL helper: channel value for hue position [h] between [p] and [q]. */
    fun hueToRgb(p: Float, q: Float, h: Float): Float {
        // Wraps t into 0..1 once; callers pass hn ± 1/3 with hn in 0..1, so one wrap is enough.
        var t = h
        if (t < 0f) t += 1f
        if (t > 1f) t -= 1f
        // Ramps from p to q over the first sixth, holds q until one half, ramps back to p by two
        // thirds, then stays at p.
        return when {
            t < 1f/6f -> p + (q - p) * 6f * t
            t < 1/2f -> q
            t < 2/3f -> p + (q - p) * (2f/3f - t) * 6f
            else -> p
        }
    }

    /**
     * Separable blend of one channel.
     */
    fun blendChannel(base: Float, blend: Float, mode: Int): Float = when (mode) {
        // Modes 2 and 8 fall through to the fallback and return base unchanged; applyAdjustments
        // handles them before reaching this call.
        0 -> base * blend                                    // MULTIPLY
        1 -> 1f - (1f - base) * (1f - blend)               // SCREEN
        3 -> Math.min(base + blend, 1f)                    // ADD (Linear Dodge)
        4 -> Math.max(base - blend, 0f)                    // SUBTRACT
        5 -> Math.min(base, blend)                         // DARKEN
        6 -> Math.max(base, blend)                         // LIGHTEN
        // Example: base 0.2 and blend 0.8 give 0.2 + 0.8 - 0.32 = 0.68.
        7 -> base + blend - 2f * base * blend              // DIFFERENCE
        else -> base                                        // fallback (OVERLAY and COLOR are handled separately)
    }

    fun smoothStep(edge0: Float, edge1: Float, x: Float): Float {
        // Equal edges act as a hard step at edge0, which avoids dividing by zero. Otherwise t is
        // clamped to 0..1 and eased as 3t² - 2t³, so t = 0.25 gives 0.15625.
        if (edge0 == edge1) return if (x < edge0) 0f else 1f
        val t = ((x - edge0) / (edge1 - edge0)).coerceIn(0f, 1f)
        return t * t * (3f - 2f * t)
    }

    fun fractalNoise(x: Float, y: Float, octaves: Int): Float {
        var total = 0f
        var frequency = 1f
        var amplitude = 0.5f
        // Starts at amplitude 0.5 and halves it as frequency doubles each octave. Six octaves
        // weigh 0.984 in total and one octave stays within 0..0.5, since valueNoise returns 0..1.
        for (octave in 0 until Math.min(octaves, 6)) {
            total += amplitude * valueNoise(x * frequency, y * frequency)
            frequency *= 2f
            amplitude *= 0.5f
        }
        return total
    }

    private fun valueNoise(x: Float, y: Float): Float {
        // Floor rather than toInt truncation keeps negative coordinates in the correct lattice
        // cell. Fractions are eased with 3t² - 2t³ before bilinear interpolation of the four
        // hashed corners.
        val xFloor = kotlin.math.floor(x); val xi = xFloor.toInt(); val xf = x - xFloor
        val yFloor = kotlin.math.floor(y); val yi = yFloor.toInt(); val yf = y - yFloor
        val u = xf * xf * (3f - 2f * xf)
        val v = yf * yf * (3f - 2f * yf)
        val n00 = hashNoise(xi, yi); val n10 = hashNoise(xi + 1, yi)
        val n01 = hashNoise(xi, yi + 1); val n11 = hashNoise(xi + 1, yi + 1)
        val nx0 = n00 + u * (n10 - n00)
        val nx1 = n01 + u * (n11 - n01)
        return nx0 + v * (nx1 - nx0)
    }

    fun hashNoise(x: Int, y: Int): Float {
        // Mixes both coordinates into 32 bits with wrapping multiplies and xor-shifts, so the same
        // lattice point always yields the same value.
        var h = (y * 374761393) + (x * -2128831035)
        h = (h xor (h ushr 15)) * -1640531527
        h = h xor (h ushr 13)
        // The top 24 bits of the unsigned result, times 2^-24, give a value from 0 up to but not
        // including 1.
        val i = (h ushr 8)
        return i * 5.9604645e-8f  // 1/(2^24)
    }
}
