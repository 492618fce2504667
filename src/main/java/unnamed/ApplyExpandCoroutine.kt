/*
 * Builds the bitmaps an image expand request needs, encodes them and submits the request. Assets
 * are prepared on ioDispatcher, and ExpandStrategy picks one of three forms: a fitted image with a
 * mask, a colour-keyed image with a mask plus an unkeyed raw copy, or a downscaled original with
 * padding amounts. Each asset is then Base64-encoded and every bitmap created here is recycled,
 * but never the caller's original. The assets, version and UI state go into an ExpandImageInput
 * that expandUseCase runs on its own dispatcher. Its result either refreshes the editor or goes to
 * failure handling, both given the same placeholder ids.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext

internal suspend fun ImageEditorViewModel.applyExpand(
    version: EditorVersion,
    state: ImageEditorViewModel.UiState,
    strategy: ExpandStrategy,
    count: Int,
    original: Bitmap,
    frameSrc: Bounds,
    photoSrc: Bounds,
    placeholderIds: List<String>
) {
    // ── CPU-intensive preparation ──────────────────────────────────────────────
    val assets = withContext(ioDispatcher) {
        // Read once so the Kontext size below and the resolution sent in the request come from the
        // same value.
        val resolution = state.resizeResolution

        when (strategy) {
            ExpandStrategy.SMART_FILL -> {
                // The original is drawn where photoSrc sits inside frameSrc, over opaque black, so
                // every area outside the photo is filled black.
                val fitted = drawBitmapInRect(
                    original,
                    frameSrc,
                    photoSrc,
                    0xFF000000.toInt()
                )
                val mask = createMaskBitmap(
                    frameSrc,
                    photoSrc
                )

                ImageEditorViewModel.ExpandAssets(
                    seed = fitted,
                    mask = mask,
                    raw = null,
                    width = fitted.width,
                    height = fitted.height,
                    pads = null
                )
            }

            ExpandStrategy.KONTEXT,
            ExpandStrategy.RED_BACKGROUND -> {
                // The keyed background is red for RED_BACKGROUND and green for KONTEXT.
                val chromaColor = if (strategy ==
                    ExpandStrategy.RED_BACKGROUND) Color.RED else Color.GREEN
                val keyed = drawBitmapInRect(
                    original,
                    frameSrc,
                    photoSrc,
                    chromaColor
                )
                // The upload's longest side is set from the resolution, case-insensitively: "1k"
                // gives 1024, "4k" gives 4000, and null or any other value gives 2048.
                val kontextSize = when (resolution?.lowercase()) {
                    "4k" -> 4000
                    "1k" -> 1024
                    else -> 2048
                }
                val longestKeyed = maxOf(keyed.width, keyed.height)
                // The guard avoids dividing by a zero longest side; an empty keyed bitmap is
                // uploaded as it is.
                val uploadBitmap = if (longestKeyed > 0) {
                    val scale = kontextSize.toFloat() / longestKeyed
                    // Each side is scaled, rounded, then snapped to the nearest multiple of 8,
                    // with a minimum of 8. For example, 3000x2000 with size 2048 gives scale
                    // 0.6827, so the width is 2048 and the height is 1365, which snaps to 1368.
                    val targetWidth = maxOf(
                        8,
                        ((keyed.width * scale).roundToInt() / 8.0).roundToInt() * 8
                    )
                    val targetHeight = maxOf(
                        8,
                        ((keyed.height * scale).roundToInt() / 8.0).roundToInt() * 8
                    )

                    if (targetWidth != keyed.width ||
                        targetHeight != keyed.height
                    ) {
                        Bitmap.createScaledBitmap(
                            keyed,
                            targetWidth,
                            targetHeight,
                            true
                        )
                    } else {
                        keyed
                    }
                } else {
                    keyed
                }

                // The keyed bitmap is recycled only when a scaled copy replaced it, because
                // otherwise it is still the seed.
                if (uploadBitmap !== keyed) recycleBitmap(keyed)

                val mask = createMaskBitmap(
                    frameSrc,
                    photoSrc
                )
                // The raw canvas takes the frame size snapped to a multiple of 8. For example, a
                // width of 1001.4 rounds to 1001, and 125.125 rounds to 125, which gives 1000.
                val rawWidth = maxOf(
                    8,
                    (frameSrc.width.roundToInt() / 8.0).roundToInt() * 8
                )
                val rawHeight = maxOf(
                    8,
                    (frameSrc.height.roundToInt() / 8.0).roundToInt() * 8
                )
                val rawBitmap =
                    Bitmap.createBitmap(rawWidth, rawHeight,
                        Bitmap.Config.ARGB_8888)
                val rawCanvas = Canvas(rawBitmap)

                // A null source rectangle draws the whole original into the rectangle
                // computeDrawRect places for the photo. The rest of the raw canvas stays
                // transparent.
                rawCanvas.drawBitmap(
                    original,
                    null,
                    computeDrawRect(
                        frameSrc,
                        photoSrc,
                        rawWidth,
                        rawHeight
                    ),
                    Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                )

                // The reported width and height are those of the upload bitmap, not of the raw
                // one.
                ImageEditorViewModel.ExpandAssets(
                    seed = uploadBitmap,
                    mask = mask,
                    raw = rawBitmap,
                    width = uploadBitmap.width,
                    height = uploadBitmap.height,
                    pads = null
                )
            }

            ExpandStrategy.ZOOM_OUT -> {
                // A negative top or left edge of the frame means the frame reaches past the image,
                // so its negation is the pad. Bottom and right pads are how far the frame passes
                // the image's height and width.
                val padTop = EditGeometry.Dimensions.roundToMultiple8(-frameSrc.top)
                val padBottom = EditGeometry.Dimensions.roundToMultiple8(
                    frameSrc.bottom() - original.height
                )
                val padLeft = EditGeometry.Dimensions.roundToMultiple8(-frameSrc.left)
                val padRight = EditGeometry.Dimensions.roundToMultiple8(
                    frameSrc.right() - original.width
                )

                val origWidth = original.width
                val origHeight = original.height
                val outputWidth = origWidth + padLeft + padRight
                val outputHeight = origHeight + padTop + padBottom
                val longSide = maxOf(origWidth, origHeight)
                val maxPad = maxOf(padTop, padBottom, padLeft, padRight)
                val areaPixels = outputWidth.toLong() * outputHeight.toLong()
                // Each limit falls back to Float.MAX_VALUE when its input is zero, so it cannot
                // win the minOf below.
                val scaleLong = if (longSide > 0) {
                    1536.0f / longSide
                } else {
                    Float.MAX_VALUE
                }
                val scalePad = if (maxPad > 0) {
                    512.0f / maxPad
                } else {
                    Float.MAX_VALUE
                }
                val scaleArea = if (areaPixels > 0L) {
                    kotlin.math.sqrt(
                        16_000_000.0 / areaPixels
                    ).toFloat()
                } else {
                    Float.MAX_VALUE
                }
                // Including 1f means the image is never enlarged. For example, a 2000x1500
                // original gives scaleLong 0.768, and if that is the smallest factor the result is
                // 1536x1152.
                val scaleDown = minOf(1f, scaleLong, scalePad, scaleArea)
                // Dividing by 8 and truncating snaps each side down to a multiple of 8, with a
                // minimum of 8.
                val scaledWidth = maxOf(
                    8,
                    ((origWidth * scaleDown) / 8.0).toInt() * 8
                )
                val scaledHeight = maxOf(
                    8,
                    ((origHeight * scaleDown) / 8.0).toInt() * 8
                )
                val pad = ExpandPads(
                    top = EditGeometry.Dimensions.scaleToMultiple8(scaleDown, padTop),
                    bottom = EditGeometry.Dimensions.scaleToMultiple8(scaleDown, padBottom),
                    left = EditGeometry.Dimensions.scaleToMultiple8(scaleDown, padLeft),
                    right = EditGeometry.Dimensions.scaleToMultiple8(scaleDown, padRight)
                )
                // When no resize is needed, the caller's original becomes the seed itself, and the
                // encode step must not recycle it.
                val scaledOriginal = if (scaledWidth != original.width ||
                    scaledHeight != original.height
                ) {
                    Bitmap.createScaledBitmap(
                        original,
                        scaledWidth,
                        scaledHeight,
                        true
                    )
                } else {
                    original
                }

                // The output size is the scaled image plus the scaled pads. No mask or raw image
                // is sent, because the pads describe the area to fill.
                ImageEditorViewModel.ExpandAssets(
                    seed = scaledOriginal,
                    mask = null,
                    raw = null,
                    width = scaledWidth + pad.left + pad.right,
                    height = scaledHeight + pad.top + pad.bottom,
                    pads = pad
                )
            }
        }
    }

    // ── Encode assets ──────────────────────────────────────────────────────────
    val seedFormat = if (assets.raw != null) {
        // Only the keyed strategies carry a raw image, so only their seed is PNG. Lossless PNG
        // keeps the key colour exact, while all other seeds use JPEG at quality 95.
        Bitmap.CompressFormat.PNG
    } else {
        Bitmap.CompressFormat.JPEG
    }
    val seedB64 = compressBitmap(
        95,
        seedFormat,
        assets.seed
    )
    // Passing null when the seed is the original leaves the caller's bitmap intact.
    recycleBitmap(assets.seed.takeIf { it !== original })
    // Mask and raw images are encoded as PNG at quality 100, and each is recycled right after
    // encoding.
    val maskB64 = assets.mask?.let {
        encodeBitmap(
            2,
            Bitmap.CompressFormat.PNG,
            it
        )
    }
    recycleBitmap(assets.mask)
    val rawB64 = assets.raw?.let {
        encodeBitmap(
            2,
            Bitmap.CompressFormat.PNG,
            it
        )
    }
    recycleBitmap(assets.raw)
    val src = EditSource(
        imageUrl = version.bestImageUrl,
        creationSqid = version.creationSqid,
        creationId = version.creationId
    )
    val request = ExpandImageInput(
        source = src,
        modelSlug = state.resizeSelectedModel?.slug,
        strategy = strategy,
        resolution = state.resizeResolution,
        seedImageBase64 = seedB64,
        maskPngBase64 = maskB64,
        rawImageBase64 = rawB64,
        width = assets.width,
        height = assets.height,
        padTop = assets.pads?.top,
        padBottom = assets.pads?.bottom,
        padLeft = assets.pads?.left,
        padRight = assets.pads?.right,
        numberOfImages = count,
        forceCredits = state.forceCredits(),
        reusedFamily = version.family,
        folderReference = folder?.reference
    )
    // ── Submit expand request ──────────────────────────────────────────────────
    val result = withContext(expandUseCase.dispatcher) {
        // The request runs on the use case's own dispatcher rather than on ioDispatcher.
        expandUseCase.execute(request)
    }
    // Both branches receive the same placeholder ids, so either a success or a failure resolves
    // the entries created for this request.
    when (result) {
        is Either.Right -> ImageEditorViewModel.refreshWithDefaults(
            this,
            result.value,
            placeholderIds
        )

        is Either.Left -> {
            handleFailure(
                result.value,
                placeholderIds
            )
        }
    }
}

/** [bitmap] compressed at [quality] in [format], as Base64 without line breaks. */
private suspend fun compressBitmap(quality: Int, format: Bitmap.CompressFormat, bitmap: Bitmap): String =
    android.util.Base64.encodeToString(compress(quality, format, bitmap), android.util.Base64.NO_WRAP)

/** [bitmap] compressed in [format] at full quality, as Base64 with the given [flags]. */
private suspend fun encodeBitmap(flags: Int, format: Bitmap.CompressFormat, bitmap: Bitmap): String =
    android.util.Base64.encodeToString(compress(100, format, bitmap), flags)
