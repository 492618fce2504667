/*
 * Sends a downscaled JPEG of a bitmap to a shape source, parses the returned SVG text into
 * polygons, and wraps them with the bitmap's size in a ScalableImageModel. Parsing reads the svg
 * tag's size and turns each points attribute into a polygon with its shoelace area. When there are
 * two or more polygons, it drops those below an area cutoff and those that overlap an already kept
 * one on a coarse raster. A failure from the source is passed through, and an unparseable payload
 * becomes a MessageError failure; both are logged.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import timber.log.Timber

internal suspend fun ShapesObjectSegmenter.analyzeShapes(srcBitmap: Bitmap): Result2<ScalableImageModel> {
    // Only images wider than 800 pixels are scaled, with aspect ratio kept: 1600x1200 becomes
    // 800x600. Long arithmetic keeps height*800 from overflowing Int, and the height is held at 1
    // or more for very wide images.
    val scaledBitmap = if (srcBitmap.width > 800 && srcBitmap.width > 0 && srcBitmap.height > 0) {
        val targetWidth = 800
        val targetHeight = max(
            1,
            (srcBitmap.height.toLong() * targetWidth.toLong() / srcBitmap.width.toLong()).toInt()
        )
        Bitmap.createScaledBitmap(srcBitmap, targetWidth, targetHeight, true)
    } else {
        srcBitmap
    }
    val encodedImage = encodeBitmap(50, Bitmap.CompressFormat.JPEG, scaledBitmap)
    // Only the copy made here is recycled; the caller's bitmap stays usable because its size is
    // read again below.
    if (scaledBitmap !== srcBitmap) {
        scaledBitmap.recycle()
    }
    // A Success carries the SVG text to parse; a Failure carries an error that is returned
    // unchanged.
    val result = source.findById(encodedImage)
    when (result) {
        is Result2.Success -> {
            val svgShapes = result.value

            val polygonPointsRegex = ShapesSvgPatterns.polygonPoints
            val viewBoxRegex = ShapesSvgPatterns.viewBox
            val widthRegex = ShapesSvgPatterns.width
            val heightRegex = ShapesSvgPatterns.height

            val svgWidth: Float
            val svgHeight: Float
            // Size comes only from the first svg tag, and its width and height attributes take
            // precedence over viewBox.
            val svgTagMatch = ShapesSvgPatterns.svgTag.find(svgShapes)
            var parsedIntrinsics: SvgShapes? = null
            if (svgTagMatch != null) {
                val svgTagStr = svgTagMatch.value
                // viewBox is split on whitespace or commas and used only if it yields exactly four
                // numbers. The third and fourth serve as fallback width and height.
                val viewBoxStr =
                    viewBoxRegex.find(svgTagStr)?.groupValues?.get(1)
                val vbValues = viewBoxStr?.trim()
                    ?.split("[\\s,]+".toRegex())
                    ?.mapNotNull { it.toFloatOrNull() }
                    ?.takeIf { it.size == 4 }
                val w = widthRegex.find(svgTagStr)?.groupValues?.get(1)?.toFloatOrNull()
                    ?: vbValues?.get(2)
                val h = heightRegex.find(svgTagStr)?.groupValues?.get(1)?.toFloatOrNull()
                    ?: vbValues?.get(3)
                // A missing or non-positive size leaves parsedIntrinsics null, which becomes a
                // failure below.
                if (w != null && h != null && !(w <= 0f) && !(h <= 0f)) {
                    svgWidth = w
                    svgHeight = h
                    // Each points attribute becomes one polygon. Non-numeric tokens are skipped,
                    // an odd trailing coordinate is dropped by the pairing, and entries with fewer
                    // than two numbers are discarded.
                    val basePolygons = polygonPointsRegex.findAll(svgShapes).mapNotNull { mr ->
                        val ptsStr = mr.groups[1]?.value ?: return@mapNotNull null
                        val pts = ptsStr.trim().split("[\\s,]+".toRegex())
                            .mapNotNull { it.toFloatOrNull() }
                        if (pts.size < 2) return@mapNotNull null
                        val peripheryPoints = pts.chunked(2).mapNotNull { chunk ->
                            if (chunk.size == 2) {
                                Point(chunk[0], chunk[1])
                            } else null
                        }
                        if (peripheryPoints.isEmpty()) return@mapNotNull null
                        // Shoelace formula over the closed ring, pairing each vertex with its
                        // predecessor. The square (0,0),(2,0),(2,2),(0,2) sums to 8, giving 8*0.5
                        // = 4.
                        val polygonArea = run {
                            val n = peripheryPoints.size
                            var sum = 0f
                            var j = n - 1
                            for (i in 0 until n) {
                                sum += (peripheryPoints[j].x * peripheryPoints[i].y
                                        - peripheryPoints[i].x * peripheryPoints[j].y)
                                j = i
                            }
                            abs(sum) * 0.5f
                        }
                        Polygon(peripheryPoints, polygonArea)
                    }.toList()
                    if (basePolygons.isNotEmpty()) {
                        // This unfiltered set is the result when there is a single polygon or when
                        // the area cutoff keeps none.
                        parsedIntrinsics = SvgShapes(
                            width = svgWidth,
                            height = svgHeight,
                            polygons = basePolygons
                        )
                        val basePolys = basePolygons
                        val counts = basePolys.size
                        if (counts >= 2) {
                            val svgAreaForFilter = svgWidth * svgHeight
                            // Polygons whose average is below 0.1% of the SVG area are dropped.
                            // The rest are visited in ascending order of average, so of two
                            // near-duplicates the one visited first is kept. For a 1000x500 SVG
                            // the cutoff is 500 and the grid is 128x64.
                            val areaThreshold = svgAreaForFilter * 0.001f
                            val gridW = 128
                            val gridH = max(1, (svgHeight * gridW / svgWidth).toInt())
                            val keptByArea = basePolys.indices
                                .filter { basePolys[it].average >= areaThreshold }
                                .sortedWith { a, b -> compareValues(
                                    basePolys[a].average,
                                    basePolys[b].average
                                ) }
                            if (keptByArea.isNotEmpty()) {
                                // Each grid row takes two 64-bit words. Because 128 is a multiple
                                // of 64, a cell's flat index y*gridW+x maps directly onto a word
                                // and bit.
                                val dedupBitsWordsPerRow = (gridW + 63) / 64
                                val dedupBitsPerPoly = HashMap<Int, LongArray>(keptByArea.size)
                                val keptIndices = ArrayList<Int>()

                                for (idx in keptByArea) {
                                    val poly = basePolys[idx]
                                    val bits = LongArray(dedupBitsWordsPerRow * gridH)
                                    val pts = poly.items
                                    val xs = ArrayList<Float>(pts.size)
                                    // Scanline fill: for each row center, collect the x positions
                                    // where polygon edges cross it, sort them, and set the cells
                                    // between alternating pairs (even-odd rule).
                                    for (y in 0 until gridH) {
                                        xs.clear()
                                        var j = pts.size - 1
                                        val yCenter = (y + 0.5f) * svgHeight / gridH
                                        for (i in pts.indices) {
                                            val a = pts[i]
                                            val b = pts[j]
                                            j = i
                                            // The strict comparison counts a shared vertex once
                                            // and skips horizontal edges, so b.y - a.y is never
                                            // zero in the division.
                                            if ((a.y > yCenter) != (b.y > yCenter)) {
                                                val x = (b.x - a.x) * (yCenter - a.y) / (b.y - a.y) + a.x
                                                xs.add(x)
                                            }
                                        }
                                        if (xs.isEmpty()) continue
                                        xs.sort()
                                        val scaleX = gridW / svgWidth
                                        var k = 0
                                        while (k + 1 < xs.size) {
                                            val x1 = xs[k]
                                            val x2 = xs[k + 1]
                                            // Only cells whose centers lie within [x1, x2] are
                                            // set, clamped to the grid, so a span narrower than
                                            // one cell can set none.
                                            val xa = ceil(x1 * scaleX - 0.5f).toInt()
                                                .coerceAtLeast(0)
                                            val xb = floor(x2 * scaleX - 0.5f).toInt()
                                                .coerceAtMost(gridW - 1)
                                            if (xa <= xb) {
                                                var x = xa
                                                while (x <= xb) {
                                                    val bitIndex = y * gridW + x
                                                    val word = bitIndex / 64
                                                    val bit = (bitIndex % 64).toLong()
                                                    bits[word] = bits[word] or (1L shl bit.toInt())
                                                    x++
                                                }
                                            }
                                            k += 2
                                        }
                                    }
                                    var duplicate = false
                                    for (bi in keptIndices) {
                                        val other = dedupBitsPerPoly.getValue(bi)
                                        var intersect = 0
                                        var union = 0
                                        for (w in 0 until dedupBitsWordsPerRow * gridH) {
                                            intersect += java.lang.Long.bitCount(bits[w] and other[w])
                                            union += java.lang.Long.bitCount(bits[w] or other[w])
                                        }
                                        // Intersection over union of the two masks. For example,
                                        // 90 shared cells out of 100 covered gives 0.9, which is
                                        // above 0.85, so the current polygon is dropped. Two empty
                                        // masks give 0 and never count as duplicates.
                                        val iou = if (union == 0) 0f else intersect.toFloat() / union
                                        if (iou > 0.85f) {
                                            duplicate = true
                                            break
                                        }
                                    }
                                    if (!duplicate) {
                                        dedupBitsPerPoly[idx] = bits
                                        keptIndices.add(idx)
                                    }
                                }
                                if (keptIndices.isNotEmpty()) {
                                    val filteredOriginals = ArrayList<Polygon>(keptIndices.size)
                                    // Sorting the kept indices restores the order in which the SVG
                                    // listed the polygons.
                                    for (iKept in keptIndices.sorted()) {
                                        filteredOriginals.add(basePolys[iKept])
                                    }
                                    parsedIntrinsics = SvgShapes(
                                        width = svgWidth,
                                        height = svgHeight,
                                        polygons = filteredOriginals
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Only the payload length is logged, not its content.
            if (parsedIntrinsics == null) {
                Timber.tag("Acme Debug")
                    .d("Acme debug - shapes parse returned null (svg len=${svgShapes.length})")
                return Result2.Failure(ApiError.MessageError("shapes payload could not be parsed"))
            }

            // Debug: summarize parsed shapes in intrinsic SVG space
            run {
                // The bounding box is in SVG units and the bitmap size is in pixels, logged side
                // by side to compare the two frames.
                val polys = parsedIntrinsics.polygons
                val bw = srcBitmap.width
                val bh = srcBitmap.height
                var minX = Float.MAX_VALUE
                var minY = Float.MAX_VALUE
                var maxX = -Float.MAX_VALUE
                var maxY = -Float.MAX_VALUE
                for (p in polys) {
                    for (pt in p.items) {
                        if (pt.x < minX) minX = pt.x
                        if (pt.y < minY) minY = pt.y
                        if (pt.x > maxX) maxX = pt.x
                        if (pt.y > maxY) maxY = pt.y
                    }
                }
                Timber.tag("Acme Debug").d(
                    "Acme debug - shapes parsed: svg=" + parsedIntrinsics.width.toString() + "x" + parsedIntrinsics.height.toString() +
                            ", polygons=" + polys.size.toString() +
                            ", bbox=(" + minX.toString() + "," + minY.toString() + ")-(" + maxX.toString() + "," + maxY.toString() + ")" +
                            ", srcBitmap=" + bw.toString() + "x" + bh.toString() +
                            " (aspect ${bw.toFloat() / bh.toFloat()})"
                )
            }

            // The model gets the original bitmap's dimensions, not those of the downscaled copy
            // sent to the source, alongside the polygons in SVG space.
            return Result2.Success(
                value = ScalableImageModel(
                    intrinsics = parsedIntrinsics,
                        imageWidth = srcBitmap.width,
                        imageHeight = srcBitmap.height,
                        dispatcher = dispatcher
                    )
            )
        }

        is Result2.Failure -> {
            Timber.tag("Acme Debug")
                .d("Acme debug - shapes analyze failed: ${result.error}")
            return Result2.Failure(result.error)
        }
    }
}
