/*
 * Collects static helpers used by UI, serialization and collection code, plus a class whose
 * instance methods fill three interfaces with minimal bodies. buildColorMatrix turns
 * AdjustSettings percentages into a 4x5 color matrix: it starts from a copy of
 * IDENTITY_COLOR_MATRIX and chains each effect on through multiplyColorMatrix. storeAppLocales and
 * loadAppLocales keep a locale string in an XML file in private app storage, and both hold LOCK
 * while they touch that file. The remaining helpers wrap Compose modifiers, check scroll
 * constraints, search a KeyMapping, and copy, fill, compare or format arrays and objects.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.content.Context
import android.util.Xml
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.runtime.Composable
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Of the instance methods, only decode does real work. The others return their input, null or
 * false, or do nothing.
 */
class UiUtils : QueryHandler, ValueDecoder, ResourceConverter {

    companion object {
        /**
         * The class has no instance fields, so one shared instance can serve every caller the same
         * way.
         */
        @JvmField
        val NO_OP_A = UiUtils()

        /**
         * Alpha levels range from nearly transparent (0.1) through a medium level (0.38) to fully
         * opaque (1).
         */
        const val DISABLED_ALPHA = 0.1f

        const val MEDIUM_ALPHA = 0.38f

        const val FULL_ALPHA = 1f

        @JvmField
        val PRIMARY_COLOR = ColorRole.Primary

        @JvmField
        val ON_SURFACE_COLOR = ColorRole.OnSurface

        @JvmField
        val ON_SURFACE_VARIANT_COLOR = ColorRole.OnSurfaceVariant

        @JvmField
        val ON_PRIMARY_COLOR = ColorRole.OnPrimary

        @JvmField
        val NO_OP_B = UiUtils()

        @JvmField
        val NO_OP_C = UiUtils()

        @JvmField
        val NO_OP_D = UiUtils()

        @JvmField
        val NO_OP_E = UiUtils()

        /**
         * toFilterArray returns this one shared empty array for null or empty input, rather than
         * allocating a new array each time.
         */
        @JvmField
        val EMPTY_PARAMS = emptyArray<ElementDescriptor>()
        @JvmField
        val SCRIM_COLOR = ColorRole.Scrim
        const val FLAG_NONE = 0
        const val FLAG_START = 0
        const val FLAG_END = 0
        const val FLAG_TOP = 0
        @JvmField
        val FLAG_BOTTOM = 0
        const val FLAG_CENTER = 0
        const val FLAG_EDGE = 0
        const val FLAG_FILL = 0
        /**
         * A row-major 4x5 color matrix: the rows produce R, G, B and A, and the fifth column is an
         * additive offset. It leaves every color unchanged. buildColorMatrix copies it before
         * combining, so that path never writes into this shared array.
         */
        @JvmField
        val IDENTITY_COLOR_MATRIX = floatArrayOf(
            1f, 0f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f, 0f,
            0f, 0f, 1f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        )
        /**
         * Held by both storeAppLocales and loadAppLocales, so one thread cannot read the locale
         * file while another writes or deletes it.
         */
        @JvmField
        val LOCK = Any()
        @JvmField
        val DEFAULT_SHAPE = ShapeToken.CornerFull
        const val DEFAULT_ALPHA = 1f
        @JvmField
        val DEFAULT_TEXT_STYLE = CoroutineScopeRef(
            xValue = 641200809,
            identityState = CreationItem(packedValue = 6),
            spanStyleReferenceCount = false
        )
        @JvmField
        val DEFAULT_CACHE = CacheStore()
        @JvmField
        val EMPTY_LONGS = LongArray(0)

        /**
         * Returns null when the parent data is not a ValueProvider7, as well as when that
         * provider's value is null.
         */
        @JvmStatic
        fun unwrapStateValue(value: FrameSource): Any? {
            return (value.parentData() as? ValueProvider7)?.value
        }

        /**
         * True as soon as any one adjustment is off neutral: a nonzero grayscale or sepia, or a
         * brightness or contrast that differs from its AdjustType default.
         */
        @JvmStatic
        fun isAdjustedColor(adjustSettings: AdjustSettings): Boolean {
            return adjustSettings.grayscale != 0 ||
                adjustSettings.sepia != 0 ||
                adjustSettings.brightness != AdjustType.BRIGHTNESS.defaultValue() ||
                adjustSettings.contrast != AdjustType.CONTRAST.defaultValue()
        }

        /**
         * The LayoutIdElement is appended after the existing chain, so modifiers already in the
         * chain keep their earlier position.
         */
        @JvmStatic
        fun modifierWithTag(
            modifier: Modifier,
            obj: Any
        ): Modifier {
            val layoutIdElement = LayoutIdElement(obj)
            return modifier.then(layoutIdElement)
        }

        /**
         * Uses the hint of the nearest [HintProvider] ancestor when the editor has none.
         */
        @JvmStatic
        fun fillHintFromParent(connection: InputConnection?, info: EditorInfo, view: TextView) {
            // Nothing changes without a connection or when the editor already has hint text, so an
            // explicit hint is never replaced.
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                // The walk continues only while each parent is a View. If no HintProvider is found
                // before a non-View parent, hintText stays null.
                while (parent is View) {
                    if (parent is HintProvider) {
                        info.hintText = parent.hint()
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        /**
         * Stores appLocale as the application_locales attribute of a single locales element. An
         * empty string deletes the file instead, and loadAppLocales then reports an empty locale
         * for a missing file.
         */
        @JvmStatic
        fun storeAppLocales(appContext: Context, appLocale: String) {
            synchronized(LOCK) {
                if (appLocale.isNotEmpty()) {
                    // If the file cannot be opened, the error is logged and the method returns
                    // without writing anything.
                    val fis: FileOutputStream = try {
                        appContext.openFileOutput(
                            "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                            Context.MODE_PRIVATE
                        )
                    } catch (e: FileNotFoundException) {
                        io.sentry.android.core.SentryLogcatAdapter.e(
                            "AppLocalesStorageHelper",
                            "Storing App Locales : FileNotFoundException: " +
                                "Cannot open file " +
                                "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file " +
                                "for writing "
                        )
                        return
                    }
                    val serializer = Xml.newSerializer()
                    // Serialization errors are logged rather than thrown. The stream is closed in
                    // finally on both paths, and an error while closing is ignored.
                    try {
                        serializer.setOutput(fis, null)
                        serializer.startDocument("UTF-8", true)
                        serializer.startTag(null, "locales")
                        serializer.attribute(null, "application_locales", appLocale)
                        serializer.endTag(null, "locales")
                        serializer.endDocument()
                    } catch (e: Exception) {
                        io.sentry.android.core.SentryLogcatAdapter.e(
                            "AppLocalesStorageHelper",
                            "Storing App Locales : Failed to persist app-locales in storage ",
                            e
                        )
                    } finally {
                        try {
                            fis.close()
                        } catch (ignored: IOException) {
                        }
                    }
                } else {
                    appContext.deleteFile(
                        "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    )
                }
            }
        }

        @JvmStatic
        fun modifierWithCallback(
            modifier: Modifier,
            callback: ModifierCallback
        ): Modifier {
            return modifier.then(CallbackElement(callback))
        }

        @JvmStatic
        @Composable
        fun renderContent(
            modifier: Modifier,
            onClick: Function1<Any?, Any?>
        ) {
            SpacerLayout.place(BundleBuilder.drawBehind(modifier, onClick))
        }

        /**
         * asList wraps the vararg array in a fixed-size list that is backed by that array.
         */
        @JvmStatic
        fun asFixedList(
            vararg array: Any?
        ): List<Any?> {
            return array.asList()
        }

        /**
         * A StringSetProvider hands back its own names set unchanged. For any other descriptor,
         * the names at positions 0 until arity are gathered into a new HashSet, so duplicate names
         * collapse into one entry and an arity of 0 gives an empty set.
         */
        @JvmStatic
        fun toSet(descriptor: ElementDescriptor): Set<String> {
            val serializer = descriptor as? StringSetProvider ?: run {
                val elementsCount = descriptor.arity
                val elementNames = HashSet<String>(elementsCount)
                for (i in 0 until elementsCount) {
                    elementNames.add(descriptor.getNameAt(i))
                }
                return elementNames
            }

            return serializer.names
        }

        /**
         * Builds a new array with byteArray's bytes first; for example, [1, 2] and [3] give [1, 2,
         * 3].
         */
        @JvmStatic
        fun concatBytes(
            byteArray: ByteArray,
            byteArray2: ByteArray
        ): ByteArray {
            return byteArray + byteArray2
        }

        /**
         * Returns the stored locale. A missing file gives an empty string at once, and unreadable
         * XML or a file without a locales element also ends with an empty string.
         */
        @JvmStatic
        fun loadAppLocales(appContext: Context): String {
            synchronized(LOCK) {
                var appLocale: String? = ""
                val fis: FileInputStream = try {
                    appContext.openFileInput(
                        "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    )
                } catch (e: FileNotFoundException) {
                    return ""
                }
                try {
                    val parser = Xml.newPullParser()
                    parser.setInput(fis, "UTF-8")
                    // The depth is 0 before the first event. The loop therefore runs until
                    // END_DOCUMENT or an END_TAG back at that outer depth.
                    val outerDepth = parser.depth
                    var type = 0
                    while ((parser.next().also { type = it } != XmlPullParser.END_DOCUMENT) &&
                        (type != XmlPullParser.END_TAG || parser.depth > outerDepth)
                    ) {
                        // Closing tags and text are skipped. The first start tag named locales
                        // supplies the value and ends the scan.
                        if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT) {
                            continue
                        }
                        if ("locales" == parser.name) {
                            appLocale = parser.getAttributeValue(null, "application_locales")
                            break
                        }
                    }
                } catch (e: XmlPullParserException) {
                    // Parse and IO errors are logged and leave appLocale at whatever was read so
                    // far, which is the empty string unless the attribute was already found.
                    io.sentry.android.core.SentryLogcatAdapter.e(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :" +
                            "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    )
                } catch (e: IOException) {
                    io.sentry.android.core.SentryLogcatAdapter.e(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :" +
                            "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    )
                } finally {
                    try {
                        fis.close()
                    } catch (ignored: IOException) {
                    }
                }
                // An empty result also removes the file, just as storeAppLocales does when it is
                // given an empty locale.
                if (appLocale!!.isEmpty()) {
                    appContext.deleteFile(
                        "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    )
                }
                return appLocale
            }
        }

        /**
         * Identical references, including two null arrays, are equal. One null array or a size
         * mismatch is unequal. Nested object arrays are compared recursively, primitive and
         * unsigned arrays by their contents, and anything else by equals. For example,
         * arrayOf(intArrayOf(1, 2)) equals another arrayOf(intArrayOf(1, 2)) even though the inner
         * arrays are different objects.
         */
        @JvmStatic
        fun deepArrayEquals(a: Array<*>?, b: Array<*>?): Boolean {
            if (a === b) {
                return true
            }
            var i: Int
            if (a == null || b == null || a.size != b.size) {
                return false
            }
            i = 0
            while (i < a.size) {
                val obj1 = a[i]
                val obj2 = b[i]
                // Elements that are the same reference, including both null, need no further
                // check. A null paired with a non-null element fails at once.
                if (obj1 !== obj2) {
                    if (obj1 == null || obj2 == null) {
                        return false
                    }
                    val equals = if (obj1 is Array<*> && obj2 is Array<*>) {
                        deepArrayEquals(obj1 as Array<Any?>?, obj2 as Array<Any?>?
                        )
                    } else if (obj1 is ByteArray && obj2 is ByteArray) {
                        obj1.contentEquals(obj2)
                    } else if (obj1 is ShortArray && obj2 is ShortArray) {
                        obj1.contentEquals(obj2)
                    } else if (obj1 is IntArray && obj2 is IntArray) {
                        obj1.contentEquals(obj2)
                    } else if (obj1 is LongArray && obj2 is LongArray) {
                        obj1.contentEquals(obj2)
                    } else if (obj1 is FloatArray && obj2 is FloatArray) {
                        obj1.contentEquals(obj2)
                    } else if (obj1 is DoubleArray && obj2 is DoubleArray) {
                        obj1.contentEquals(obj2)
                    } else if (obj1 is CharArray && obj2 is CharArray) {
                        obj1.contentEquals(obj2)
                    } else if (obj1 is BooleanArray && obj2 is BooleanArray) {
                        obj1.contentEquals(obj2)
                    } else if (obj1 is UByteArrayCollection && obj2 is UByteArrayCollection) {
                        obj1.storage.contentEquals(obj2.storage)
                    } else if (obj1 is UShortArrayCollection && obj2 is UShortArrayCollection) {
                        obj1.storage.contentEquals(obj2.storage)
                    } else if (obj1 is UIntArrayCollection && obj2 is UIntArrayCollection) {
                        obj1.storage.contentEquals(obj2.storage)
                    } else if (obj1 is ULongArrayCollection && obj2 is ULongArrayCollection) {
                        obj1.storage.contentEquals(obj2.storage)
                    } else {
                        obj1.equals(obj2)
                    }
                    if (!equals) {
                        return false
                    }
                }
                i++
            }
            return true
        }

        /**
         * Binary search for targetKey + 1 in the mapping's sorted indices; returns the
         * matching position or, if absent, the insertion point.
         */
        @JvmStatic
        fun binarySearchIndex(
            keyMapping: KeyMapping,
            targetKey: Int
        ): Int {
            val keys = keyMapping.keys
            val targetIndex = keyMapping.indices
            val searchTarget = targetKey + 1
            var lowerIndex = 0
            var upperIndex = keys.size - 1
            while (lowerIndex <= upperIndex) {
                val middleIndex = (lowerIndex + upperIndex) ushr 1
                val currentIndex = targetIndex[middleIndex]
                if (currentIndex < searchTarget) {
                    lowerIndex = middleIndex + 1
                    continue
                }
                if (currentIndex > searchTarget) {
                    upperIndex = middleIndex - 1
                    continue
                }
                return middleIndex
            }
            return lowerIndex
        }

        /**
         * A maxHeight or maxWidth equal to Int.MAX_VALUE means the constraint is unbounded, and
         * throwIllegalState is then called. Vertical checks only the height; any other orientation
         * checks only the width.
         */
        @JvmStatic
        fun checkScrollConstraints(
            constraints: Long,
            orientation: Orientation2
        ) {
            if (orientation == Orientation2.Vertical) {
                if (LayoutConstraints.maxHeight(constraints) == Int.MAX_VALUE) {
                    throwIllegalState(
                        "Vertically scrollable component was measured " +
                            "with an infinity maximum height constraints, " +
                            "which is disallowed. One of the common reasons " +
                            "is nesting layouts like LazyColumn and Column(Modifier.verticalScroll())" +
                            ". If you want to add a header before the list of items please add a header " +
                            "as a separate item() before the main items() inside the LazyColumn scope. " +
                            "There could be other reasons for this to happen: your ComposeView was " +
                            "added into a LinearLayout with some weight, you applied Modifier." +
                            "wrapContentSize(unbounded = true) or wrote a custom layout. Please try to " +
                            "remove the source of infinite constraints in the hierarchy above the " +
                            "scrolling container."
                    )
                }
                return
            }

            if (LayoutConstraints.maxWidth(constraints) == Int.MAX_VALUE) {
                throwIllegalState(
                    "Horizontally scrollable component was measured with an " +
                        "infinity maximum width constraints, which is disallowed. " +
                        "One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll())" +
                        ". If you want to add a header before the list of items please add a header " +
                        "as a separate item() before the main items() inside the LazyRow scope. " +
                        "There could be other reasons for this to happen: your ComposeView was " +
                        "added into a LinearLayout with some weight, you applied Modifier.wrapContentSize" +
                        "(unbounded = true) or wrote a custom layout. Please try to remove the source of " +
                        "infinite constraints in the hierarchy above the scrolling container."
                )
            }
        }

        /**
         * Null and empty lists both give the shared EMPTY_PARAMS. Otherwise a new array is built
         * in list order.
         */
        @JvmStatic
        fun toFilterArray(list: List<ElementDescriptor>?): Array<ElementDescriptor> {
            return list?.takeIf { !it.isNullOrEmpty() }?.toTypedArray() ?: EMPTY_PARAMS
        }

        /**
         * Multiplies two 4x5 matrices as if each had an implicit fifth row [0, 0, 0, 0, 1]. The
         * result applies matrix2 first and then matrix1. That implicit row contributes only to the
         * offset column, which is why matrix1's own offset is added there. For example, brightness
         * matrices with offsets 10 (matrix1) and 20 (matrix2) combine to an offset of 30.
         */
        @JvmStatic
        fun multiplyColorMatrix(
            matrix1: FloatArray,
            matrix2: FloatArray
        ): FloatArray {
            val result = FloatArray(20)
            for (i in 0 until 4) {
                for (j in 0 until 5) {
                    var dot = 0f
                    for (k in 0 until 4) {
                        dot += matrix1[i * 5 + k] * matrix2[k * 5 + j]
                    }
                    if (j == 4) {
                        dot += matrix1[i * 5 + 4]
                    }
                    result[i * 5 + j] = dot
                }
            }
            return result
        }

        /**
         * Grayscale, sepia and contrast are given as percentages. Each effect is multiplied on the
         * left, so they apply in the order grayscale, sepia, brightness, contrast, and each acts
         * on the output of the one before. Offsets are in channel units on a 0 to 255 scale.
         */
        @JvmStatic
        fun buildColorMatrix(adjustSettings: AdjustSettings): FloatArray {
            var matrix: FloatArray = IDENTITY_COLOR_MATRIX.copyOf()
            val grayscalePct = adjustSettings.grayscale / 100f
            val sepiaPct = adjustSettings.sepia / 100f
            // Each row blends the identity with luma weights. At 100 every channel becomes 0.299R
            // + 0.587G + 0.114B. At 50 the red row is 0.6495R + 0.2935G + 0.057B.
            if (grayscalePct > 0f) {
                val oneMinusG = 1f - grayscalePct
                val lumaR = 0.299f * grayscalePct
                val lumaG = 0.587f * grayscalePct
                val lumaB = 0.114f * grayscalePct
                val gray = floatArrayOf(
                    oneMinusG + lumaR, lumaG, lumaB, 0f, 0f,
                    lumaR, oneMinusG + lumaG, lumaB, 0f, 0f,
                    lumaR, lumaG, oneMinusG + lumaB, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
                )
                matrix = multiplyColorMatrix(gray, matrix)
            }
            // Sepia blends in the same way as grayscale, but each output channel has its own set
            // of weights. At 100 red becomes 0.393R + 0.769G + 0.189B.
            if (sepiaPct > 0f) {
                val oneMinusS = 1f - sepiaPct
                val rr = 0.393f * sepiaPct
                val rg = 0.769f * sepiaPct
                val rb = 0.189f * sepiaPct
                val gr = 0.349f * sepiaPct
                val gg = 0.686f * sepiaPct
                val gb = 0.168f * sepiaPct
                val br = 0.272f * sepiaPct
                val bg = 0.534f * sepiaPct
                val bb = 0.131f * sepiaPct
                val sepia = floatArrayOf(
                    oneMinusS + rr, rg, rb, 0f, 0f,
                    gr, oneMinusS + gg, gb, 0f, 0f,
                    br, bg, oneMinusS + bb, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
                )
                matrix = multiplyColorMatrix(sepia, matrix)
            }
            // Brightness maps to an offset of (b / 200 * 1.4 - 0.7) * 255. A value of 100 gives 0,
            // so no matrix is added; 200 gives +178.5 and 0 gives -178.5.
            val brightness = adjustSettings.brightness / 200f
            val brightnessOffset = (brightness * 1.4f - 0.7f) * 255f
            if (brightnessOffset != 0f) {
                val brightnessMatrix = floatArrayOf(
                    1f, 0f, 0f, 0f, brightnessOffset,
                    0f, 1f, 0f, 0f, brightnessOffset,
                    0f, 0f, 1f, 0f, brightnessOffset,
                    0f, 0f, 0f, 1f, 0f
                )
                matrix = multiplyColorMatrix(brightnessMatrix, matrix)
            }
            // Contrast scales each channel around 127.5. At 100 it is skipped. At 50 the scale is
            // 0.5 and the offset 63.75, so 255 maps to 191.25 while 127.5 stays at 127.5.
            val contrast = adjustSettings.contrast / 100f
            if (contrast != 1f) {
                val contrastOffset = (1f - contrast) * 127.5f
                val contrastMatrix = floatArrayOf(
                    contrast, 0f, 0f, 0f, contrastOffset,
                    0f, contrast, 0f, 0f, contrastOffset,
                    0f, 0f, contrast, 0f, contrastOffset,
                    0f, 0f, 0f, 1f, 0f
                )
                matrix = multiplyColorMatrix(contrastMatrix, matrix)
            }
            return matrix
        }

        /**
         * Copies intArray[i2 until i3] into intArray2, starting at index i. The copy helpers
         * differ in argument order, so check each signature before calling.
         */
        @JvmStatic
        fun copyIntRange(
            i: Int,
            i2: Int,
            i3: Int,
            intArray: IntArray,
            intArray2: IntArray
        ) {
            intArray.copyInto(
                destination = intArray2,
                destinationOffset = i,
                startIndex = i2,
                endIndex = i3
            )
        }

        /**
         * The source is byteArray and the destination byteArray2. The destination offset is i, and
         * the source range is i2 until i3.
         */
        @JvmStatic
        fun copyByteRange(
            byteArray: ByteArray,
            i: Int,
            i2: Int,
            byteArray2: ByteArray,
            i3: Int
        ) {
            byteArray.copyInto(
                destination = byteArray2,
                destinationOffset = i,
                startIndex = i2,
                endIndex = i3
            )
        }

        /**
         * After the two arrays, the arguments are the destination offset i, then the source range
         * i2 until i3.
         */
        @JvmStatic
        fun copyLongRange(
            longArray: LongArray,
            longArray2: LongArray,
            i: Int,
            i2: Int,
            i3: Int
        ) {
            longArray.copyInto(
                destination = longArray2,
                destinationOffset = i, startIndex = i2, endIndex = i3
            )
        }

        /**
         * The destination offset i comes between the two arrays, and the source range i2 until i3
         * follows them.
         */
        @JvmStatic
        fun copyObjectRange(
            fqNamesArray: Array<Any?>,
            i: Int,
            fqNamesArray2: Array<Any?>,
            i2: Int,
            i3: Int
        ) {
            fqNamesArray.copyInto(
                destination = fqNamesArray2, destinationOffset = i,
                startIndex = i2, endIndex = i3
            )
        }

        /**
         * Bits of [i3] mark arguments that take their default value.
         */
        @JvmStatic
        fun copyIntRangeWithFlags(
            i: Int,
            i2: Int,
            i3: Int,
            iArr: IntArray,
            iArr2: IntArray
        ) {
            // Bit 2 replaces the destination offset i with 0, and bit 8 replaces the end index i2
            // with iArr.size. The copy always starts at source index 0. For example, i3 = 10
            // copies all of iArr to the start of iArr2.
            copyIntRange(
                if ((i3 and 2) != 0) 0 else i,
                0,
                if ((i3 and 8) != 0) iArr.size else i2,
                iArr,
                iArr2
            )
        }

        /**
         * Bits of [i3] mark arguments that take their default value.
         */
        @JvmStatic
        fun copyObjectRangeWithFlags(
            fqNamesArray: Array<Any?>,
            i: Int,
            fqNamesArray2: Array<Any?>,
            i2: Int,
            i3: Int
        ) {
            // The destination offset is always 0. Bit 4 sets the start index to 0 instead of i,
            // and bit 8 sets the end to fqNamesArray.size instead of i2. For example, i3 = 12
            // copies the whole array.
            copyObjectRange(
                fqNamesArray,
                0,
                fqNamesArray2,
                if ((i3 and 4) != 0) 0 else i,
                if ((i3 and 8) != 0) fqNamesArray.size else i2
            )
        }

        /**
         * checkToIndex reports an end index past the array's size with its own message before
         * copyOfRange runs. Any other bad bounds are left to copyOfRange.
         */
        @JvmStatic
        fun copyOfByteRange(
            byteArray: ByteArray,
            i: Int,
            i2: Int
        ): ByteArray {
            checkToIndex(i2, byteArray.size)
            return byteArray.copyOfRange(i, i2)
        }

        @JvmStatic
        fun copyOfObjectRange(
            fqNamesArray: Array<Any?>,
            i: Int,
            i2: Int
        ): Array<Any?> {
            checkToIndex(i2, fqNamesArray.size)
            return fqNamesArray.copyOfRange(i, i2)
        }

        /**
         * An index equal to the size passes the check. For example, i = 5 with i2 = 4 throws
         * "toIndex (5) is greater than size (4)."
         */
        @JvmStatic
        fun checkToIndex(i: Int, i2: Int) {
            if (i > i2) {
                throwIndexOutOfBounds(
                    "toIndex (" + i + ") is greater than size (" + i2 + ")."
                )
            }
        }

        /**
         * Fills the range from i inclusive to i2 exclusive with the given value.
         */
        @JvmStatic
        fun fillRange(i: Int, i2: Int, any: Any?, anyArray: Array<Any?>) {
            anyArray.fill(any, i, i2)
        }

        @JvmStatic
        fun fillAll(any: Any?, anyArray: Array<Any?>) {
            fillRange(0, anyArray.size, any, anyArray)
        }

        @JvmStatic
        fun fillLongArray(longArray: LongArray, j: Long) {
            longArray.fill(j, 0, longArray.size)
        }

        /**
         * A SelfDescribedContinuation supplies its own text. Any other value gets its toString
         * plus "@" and its identity hash in hex, and if toString throws, the class name takes its
         * place.
         */
        @JvmStatic
        fun safeToString(value: Continuation4): String {
            if (value is SelfDescribedContinuation) {
                return value.toString()
            }
            val result = runCatching { "$value@${identityHexString(value)}" }
            return if (result.isFailure) "${value.javaClass.name}@${identityHexString(value)}" else result.getOrThrow()
        }

        /**
         * Returns a new boxed array of the same length, with the elements in the same order.
         */
        @JvmStatic
        fun boxIntArray(iArr: IntArray): Array<Int> {
            val array = Array(iArr.size) { 0 }
            for (i in iArr.indices) {
                array[i] = iArr[i]
            }
            return array
        }

        /**
         * The identity hash ignores any overridden hashCode. A null argument gives "0".
         */
        @JvmStatic
        fun identityHexString(obj: Any?): String {
            return Integer.toHexString(System.identityHashCode(obj))
        }
    }

    /**
     * The reader and scale go straight to JsonParsing.parse, and any IOException it throws
     * propagates to the caller.
     */
    @Throws(IOException::class)
    override fun decode(
        reader: JsonTokenReader,
        scale: Float
    ): Any? {
        return JsonParsing.parse(reader, scale)
    }

    /**
     * Returns the same resource object unchanged; options are not used.
     */
    override fun transcode(
        resource: Resource,
        options: Options
    ): Resource {
        return resource
    }

    /**
     * These interface methods do nothing: resolve returns null, isRunning always returns false,
     * and start and close have no effect.
     */
    override fun onQuery(query: TrackQuery) {
    }

    override fun resolve(holder: CallHolder, list: List<*>, options: ScopeOptions): CallResult? {
        return null
    }

    override fun isRunning(): Boolean {
        return false
    }

    override fun start() {
    }

    override fun close() {
    }
}
