/*
 * Gathers unrelated helpers around one class whose instances differ only by a kind byte. The class
 * measures window bounds, adding the navigation bar back when the window reaches the screen edge,
 * and maps a point with a rotation-dependent mirror. Its companion maps a server app-detail scheme
 * to a FlowItem, copies collections into arrays, converts hex digits and searches runs of equal
 * hashes in a HashedArraySet. The companion also starts coroutines, attaches suppressed
 * exceptions, and holds attribute-ID arrays, preset instances and theme token aliases. Companion
 * vals initialise top to bottom, so an alias can only refer to a value declared above it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.view.Display
import android.view.Surface

import com.daltarel.freepik.features.apps.framework.remote.model.AppDetailScheme

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Both interface methods use only their arguments; isAllowed alone reads kind.
 */
class WorkflowUtils(
    val kind: Byte,
) : WindowBoundsProvider, PointTransformer {
    /**
     * Only kind 12 gives false, so among the companion presets only ALT_INSTANCE reports false.
     */
    val isAllowed: Boolean
        get() = when (kind) {
            (12).toByte() -> false
            else -> true
        }

    /**
     * Starts from the display's rect size. Outside multi-window mode, it extends one edge by the
     * navigation bar height when that edge plus the bar equals the real display size. Example:
     * bottom 2280, bar 120 and real height 2400 give bottom 2400. In multi-window mode the rect is
     * returned as read.
     */
    override fun getWindowBounds(activity: Activity): Rect {
        val windowBounds = Rect()
        val display: Display = activity.windowManager.defaultDisplay
        display.getRectSize(windowBounds)

        if (!activity.isInMultiWindowMode) {
            val realDisplaySize = Point()
            display.getRealSize(realDisplaySize)

            // getIdentifier returns 0 when the framework dimen is absent, and the check below then
            // yields a bar size of 0.
            val navBarSizeRes: Int = activity.resources.getIdentifier(
                "navigation_bar_height",
                "dimen",
                "android",
            )

            val navBarSize: Int = if (navBarSizeRes > 0) {
                activity.resources.getDimensionPixelSize(navBarSizeRes)
            } else {
                0
            }

            // Bottom is tested first, and the else-if lets at most one edge grow. With a zero bar
            // size the test only matches an edge already at full size, so adding 0 changes
            // nothing.
            if (windowBounds.bottom + navBarSize == realDisplaySize.y) {
                windowBounds.bottom += navBarSize
            } else if (windowBounds.right + navBarSize == realDisplaySize.x) {
                windowBounds.right += navBarSize
            }
        }
        return windowBounds
    }

    /**
     * x comes from source.width and y from source.height, and x is mirrored as 1 minus width only
     * for ROTATION_90. Example: width 0.25 and height 0.6 give (0.75, 0.6) at ROTATION_90 and
     * (0.25, 0.6) for any other orientation.
     */
    override fun transformPoint(source: AspectRatioInfo, orientation: Int): PointF {
        val cx = source.height
        val cy = source.width
        return if (orientation == Surface.ROTATION_90) {
            PointF(1 - cy, cx)
        } else {
            PointF(cy, cx)
        }
    }

    companion object {
        /**
         * fontScale is read once, so the density record and the converter lookup see the same
         * value. When the registry returns no converter for that scale, a linear converter built
         * from it is used.
         */
        fun densityFor(context: Context): ScaledDensity {
            val fs = context.resources.configuration.fontScale
            return ScaledDensity(
                density = context.resources.displayMetrics.density,
                fontScale = fs,
                converter = ConverterRegistry.forFontScale(fs) ?: LinearScaleConverter(fs),
            )
        }

        /**
         * Each index equals the digit's value, so HEX_DIGITS[12] is 'c'; hexDigitValue is its
         * inverse and also accepts upper case.
         */
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
        )

        /**
         * Example: 'C' gives 'C' - 'A' + 10 = 12; any character outside the three ranges throws
         * IllegalArgumentException.
         */
        fun hexDigitValue(c: Char): Int = when (c) {
            in '0'..'9' -> c - '0'
            in 'a'..'f' -> c - 'a' + 10
            in 'A'..'F' -> c - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $c")
        }

        /**
         * Looks up [key] among the entries sharing [hash]; returns its index, or the
         * bitwise inverse of the insertion point when it is absent.
         */
        fun indexOfKey(set: HashedArraySet, key: Any?, hash: Int): Int {
            // An empty set returns -1, which is 0.inv(), meaning insertion at position 0.
            val size = set.size
            if (size == 0) {
                return -1
            }
            val index = try {
                HashSearch.binarySearch(size, hash, set.hashes)
            } catch (e: IndexOutOfBoundsException) {
                SearchErrors.indexOutOfBounds()
                return 0
            }
            // A negative search result is passed straight through. A hit whose element equals the
            // key is returned at once; equality uses ==, so a null key matches a null element.
            if (index < 0 || key == set.elements[index]) {
                return index
            }
            // Scan forward, then backward, over the entries that share the same hash.
            var end = index + 1
            // The scans rely on equal hashes sitting next to each other, as they do in the sorted
            // hashes a binary search needs.
            while (end < size && set.hashes[end] == hash) {
                if (key == set.elements[end]) {
                    return end
                }
                end++
            }
            var start = index - 1
            while (start >= 0 && set.hashes[start] == hash) {
                if (key == set.elements[start]) {
                    return start
                }
                start--
            }
            // end is one past the last entry of the run, so an absent key points to insertion
            // after the run. Example: hashes [3, 5, 5, 5, 9], hash 5, search landing on 2 with no
            // match. The forward scan checks 3 and stops at 4, and the backward scan checks 1 and
            // stops at 0, giving 4.inv() = -5.
            return end.inv()
        }

        /**
         * Runs handler with cause, and returns normally if the handler completes. If the handler
         * throws anything other than cause itself, cause is attached as suppressed before the
         * rethrow. The identity check matters because Throwable.addSuppressed throws
         * IllegalArgumentException when given the same object.
         */
        suspend fun CatchScope.tryCatchSuspend(
            handler: suspend CatchScope.(Throwable?) -> Unit,
            cause: Throwable?,
        ) {
            try {
                handler(cause)
            } catch (primary: Throwable) {
                if (cause != null && cause !== primary) {
                    primary.addSuppressed(cause)
                }
                throw primary
            }
        }

        /**
         * Any start result other than COROUTINE_SUSPENDED means the block did not suspend, so
         * completion is resumed with Unit through its intercepted continuation. On suspension
         * nothing more happens here.
         */
        fun startAndResume(receiver: StartReceiver, completion: StartCompletion) {
            if (CoroutineStarter.startOrReturn(StartBlocks.DEFAULT, receiver, completion) !== COROUTINE_SUSPENDED) {
                CoroutineStarter.intercepted(completion).resumeWith(Result.success(Unit))
            }
        }

        /**
         * Each array holds framework attribute IDs. An entry's position is the index at which that
         * attribute appears in a TypedArray obtained with the array, so reordering shifts those
         * indices.
         */
        val ICON_ATTRS = intArrayOf(
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight,
        )

        val TRANSFORM_ATTRS = intArrayOf(
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY,
        )

        val VECTOR_PATH_ATTRS = intArrayOf(
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType,
        )

        val PATH_ATTRS = intArrayOf(
            android.R.attr.name,
            android.R.attr.pathData,
        )

        /**
         * The inspector info is built from the same block the element wraps.
         */
        fun blockModifier(block: ModifierBlock): ChainedModifier =
            BlockModifierElement(block, BlockInspectorInfo(block, 7))

        /**
         * Appends after the receiver via then, so the receiver's elements come first; the
         * inspector info gets the same two floats.
         */
        fun ChainedModifier.withFloatPair(first: Float, second: Float): ChainedModifier =
            then(FloatPairElement(first, second, FloatPairInspectorInfo(first, second)))

        /**
         * Copies into an array sized from collection.size, growing or trimming when the iterator
         * yields more or fewer elements. Empty input, by size or by iterator, returns the shared
         * EMPTY_OBJECTS. Example: size 4 with six elements grows after the fourth to (4*3+1) ushr
         * 1 = 6. Size 4 with two elements returns copyOf(2). null is returned only after the
         * too-large report.
         */
        @ArrayConversionApi
        fun collectionToArray(collection: Collection<*>): Array<Any?>? {
            val size = collection.size
            if (size == 0) {
                return EMPTY_OBJECTS
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                return EMPTY_OBJECTS
            }
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The collection grew while copying: enlarge by half, capped near Int.MAX_VALUE.
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        newSize = 2147483645
                        if (i >= 2147483645) {
                            ArraySizeErrors.tooLarge()
                            return null
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    return result.copyOf(i)
                }
            }
        }

        /**
         * Follows the toArray(T[]) pattern: the caller's array is reused when it has room.
         * Otherwise reflection creates a new array of its component type with the collection's
         * size. Example: array length 5 and three elements fill slots 0 to 2, set slot 3 to null
         * and return the same array. Growth and the size cap match collectionToArray.
         */
        @ArrayConversionApi
        @Suppress("UNCHECKED_CAST")
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?>? {
            val size = collection.size
            if (size == 0) {
                // For empty input a non-empty caller array gets null at index 0 and is returned.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    // When exactly result.size elements arrive, the array is returned full with no
                    // null marker.
                    if (!iterator.hasNext()) {
                        return result
                    }
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        newSize = 2147483645
                        if (i >= 2147483645) {
                            ArraySizeErrors.tooLarge()
                            return null
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // When the caller's array was used, terminate the copied elements with null.
                    if (result === array) {
                        array[i] = null
                        return array
                    }
                    // Reached only for a newly created or grown array, so the copy is trimmed to
                    // the element count.
                    return result.copyOf(i)
                }
            }
        }

        /**
         * Maps the nullable scheme to a FlowItem, filling gaps with defaults. Missing strings
         * become empty, missing flags false, and absent lists empty. Absent tool metadata, or a
         * missing icon or sortOrder, becomes icon "workflow" and sortOrder 999. Presentation
         * options without a value and examples without a thumbnail are dropped, and an option
         * label falls back to its value. Description media needs a url. A missing config gives
         * None and a missing presentation gives Empty.
         */
        fun toAppDetail(data: AppDetailScheme): FlowItem {
            return FlowItem(
                sqid = data.sqid.orEmpty(),
                name = data.name.orEmpty(),
                description = data.description,
                thumbnailUrl = data.thumbnailUrl,
                communityName = data.communityName,
                communityAvatar = data.communityAvatar,
                visibility = data.visibility,
                toolMetadata = data.toolMetadata?.let {
                    AppToolMetadata(
                        icon = it.icon ?: "workflow",
                        descriptionKey = it.descriptionKey,
                        translationKey = it.translationKey,
                        sortOrder = it.sortOrder ?: 999,
                        totalCost = it.totalCost,
                    )
                } ?: AppToolMetadata(
                    icon = "workflow",
                    descriptionKey = null,
                    translationKey = null,
                    sortOrder = 999,
                    totalCost = null,
                ),
                inputs = data.inputs.orEmpty().map { input ->
                    WorkflowInput(
                        id = input.id.orEmpty(),
                        nodeId = input.nodeId,
                        label = input.label,
                        type = input.type.orEmpty(),
                        description = input.description,
                        required = input.required ?: false,
                        locked = input.config?.locked ?: false,
                        defaultValue = input.default,
                        config = input.config?.let { cfg ->
                            when {
                                // Branch order picks the config type. A branch whose needed field
                                // is null falls through, so "creation" without mediaType ends as
                                // Generic. A null type fails the three equality tests and, as "",
                                // the suffix test, so it gives Generic with type "".
                                input.type == "creation" && cfg.mediaType != null -> WorkflowInputConfig.Creation(cfg.mediaType)
                                // Items of type "text" become text, supported media types become
                                // creations, and any other item is kept as unsupported with its
                                // type rather than dropped.
                                input.type == "list" && cfg.itemType != null -> WorkflowInputConfig.Items(
                                    itemType = cfg.itemType,
                                    items = cfg.items.orEmpty().map { item ->
                                        when (item.type) {
                                            "text" -> ConfigText(text = item.value.orEmpty())
                                            in MediaTypes.SUPPORTED_TYPES -> ConfigCreation(
                                                type = item.type.orEmpty(),
                                                identifier = item.creationIdentifier.orEmpty(),
                                            )
                                            else -> ConfigUnsupportedItem(item.type.orEmpty())
                                        }
                                    },
                                )
                                // Tested before the suffix branch, so "switcher-parameter" with
                                // options becomes Switcher. Without options but with a field, it
                                // falls to Parameter.
                                input.type == "switcher-parameter" && cfg.options != null -> WorkflowInputConfig.Switcher(
                                    options = cfg.options.mapNotNull { o ->
                                        val oId = o.id
                                        val oName = o.name
                                        // Options lacking either an id or a name are dropped by
                                        // mapNotNull.
                                        if (oId != null && oName != null) {
                                            ConfigOption(id = oId, name = oName, defaultChecked = o.defaultChecked ?: false)
                                        } else {
                                            null
                                        }
                                    },
                                    multiple = cfg.multiple ?: false,
                                )
                                input.type.orEmpty().endsWith("-parameter") && cfg.field != null -> WorkflowInputConfig.Parameter(
                                    field = cfg.field,
                                    model = cfg.model,
                                    parameterDefault = cfg.defaultValue,
                                    min = cfg.min,
                                    max = cfg.max,
                                    step = cfg.step,
                                )
                                else -> WorkflowInputConfig.Generic(type = input.type.orEmpty())
                            }
                        } ?: WorkflowInputConfig.None,
                        presentation = input.presentation?.let { p ->
                            WorkflowPresentation(
                                mode = p.mode,
                                displayMode = p.displayMode,
                                type = p.type,
                                placeholder = p.placeholder,
                                options = p.options.orEmpty().mapNotNull { o ->
                                    o.value?.let { v ->
                                        PresentationOption(
                                            value = v,
                                            label = o.label ?: v,
                                            enabled = o.enabled ?: true,
                                            description = o.description,
                                        )
                                    }
                                },
                                examples = p.examples.orEmpty().mapNotNull { e ->
                                    e.thumbnailUrl?.let { url ->
                                        CreationExample(
                                            thumbnailUrl = url,
                                            label = e.label,
                                            creationIdentifier = e.creationIdentifier,
                                        )
                                    }
                                },
                                min = p.min,
                                max = p.max,
                                step = p.step,
                                unitSymbol = p.unitSymbol,
                            )
                        } ?: WorkflowPresentation.Empty,
                        descriptionMedia = input.descriptionMedia?.let { m ->
                            m.url?.let { url ->
                                DescriptionMedia(url = url, thumbnailUrl = m.thumbnailUrl)
                            }
                        },
                    )
                },
                outputs = data.outputs.orEmpty().map { output ->
                    WorkflowOutput(
                        id = output.id.orEmpty(),
                        nodeId = output.nodeId,
                        label = output.label,
                        type = output.type.orEmpty(),
                    )
                },
                isOwnedByCurrentUser = data.isOwnedByCurrentUser ?: false,
                isSaved = data.isSaved ?: false,
                isShared = data.isShared ?: false,
                isCommunityPublished = data.isCommunityPublished ?: false,
                allowRemix = data.allowRemix ?: false,
                canDelete = data.canDelete ?: false,
                boardUuid = data.boardUuid,
                currentVersion = data.currentVersion,
                currentVersionName = data.currentVersionName,
                createdAt = data.createdAt,
                usageCount = data.usageCount,
                communityDescription = data.communityDescription,
                communityCategory = data.communityCategory,
            )
        }

        /**
         * Example: length 6000 with a high surrogate at 4999 and a low one at 5000 returns the
         * first 4999 chars; otherwise 5000 are kept. Input of 5000 chars or fewer is returned as
         * the same instance.
         */
        fun CharSequence.truncateToLimit(): CharSequence {
            if (length <= 5000) return this
            // Cut one char earlier so a surrogate pair is not split.
            val safeCut = if (
                this[4999].isHighSurrogate() &&
                this[5000].isLowSurrogate()
            ) {
                4999
            } else {
                5000
            }
            return take(safeCut)
        }

        val DEFAULT_SCROLL_STATE = BooleanValueHolder(false)

        val LABEL_TYPOGRAPHY = ColorToken.LabelLarge
        val HEADLINE_TYPOGRAPHY = ColorToken.HeadlineSmall
        val BODY_TYPOGRAPHY = ColorToken.BodyMedium
        val REMOVED_TASK_STATE = SwitchableHolder("REMOVED_TASK", 5)
        val CLOSED_EMPTY_STATE = SwitchableHolder("CLOSED_EMPTY", 5)
        val EMPTY_FOCUS_TARGETS = emptyArray<FocusTarget>()
        val PRIMARY_COLOR = ColorRole.Primary
        val SECONDARY_COLOR = ColorRole.Secondary
        val SURFACE_COLOR = ColorRole.SurfaceContainerHigh
        val ERROR_COLOR = ColorRole.Error
        val OUTLINE_COLOR = ColorRole.Outline
        val CORNER_SHAPE = ShapeToken.CornerExtraLarge
        val SMALL_SHAPE = ShapeToken.CornerExtraSmall
        val FULL_SHAPE = ShapeToken.CornerFull
        val ON_SURFACE_COLOR = ColorRole.OnSurface
        val ON_SURFACE_VARIANT_COLOR = ColorRole.OnSurfaceVariant
        val DEFAULT_ICON_SIZE = 24f
        /**
         * Shared zero-length result of collectionToArray; having no slots, callers cannot alter
         * it.
         */
        val EMPTY_OBJECTS = arrayOf<Any?>()
        val LOCK = Any()
        // The activities that handle ACTION_PROCESS_TEXT for plain text: this app's own always, others only if exported and permitted.
        val DEFAULT_SPACING = { context: android.content.Context ->
            val activities = context.packageManager.queryIntentActivities(
                android.content.Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)
            activities.filter { info ->
                context.packageName == info.activityInfo.packageName ||
                    (info.activityInfo.exported && (info.activityInfo.permission == null ||
                        context.checkSelfPermission(info.activityInfo.permission) == PackageManager.PERMISSION_GRANTED))
            }
        }
        val DEFAULT_MEASURER = TextMeasureHelper()
        val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()
        val EMPTY_TRACE_ELEMENTS = emptyArray<StackTraceElement>()
        /**
         * Copies the five components of step unchanged and attaches delta as the flag.
         */
        fun shiftMillis(step: CameraMotionItem, delta: Boolean) = FlaggedCameraMotionItem(step.first, step.second, step.third, step.fourth, step.fifth, delta)
        val NON_ZERO_INSTANCE = WorkflowUtils(kind = 11)
        val DEFAULT_INSTANCE = WorkflowUtils(kind = 3)
        val ALT_INSTANCE = WorkflowUtils(kind = 12)
        val ALT_INSTANCE_P = WorkflowUtils(kind = 17)
        val ALT_INSTANCE_U = WorkflowUtils(kind = 20)
        const val DEFAULT_MODE = 0
        const val DEFAULT_RADIUS = 8f
        const val FLAG_NONE = 0
        const val LEVEL_DEFAULT = 0
        const val ZERO_INT = 0

        /**
         * The aliases resolve through chains to four tokens. A to H, X and D0 give
         * ON_SURFACE_COLOR, and I, K, V and W give ERROR_COLOR. Y and A0 give PRIMARY_COLOR, while
         * J, Z, B0, C0 and E0 to L0 give ON_SURFACE_VARIANT_COLOR. Each alias names only values
         * declared above it, since a later one would still be null here.
         */
        val DEFAULT_ROLE = PRIMARY_COLOR
        val BASE_ROLE_A = ON_SURFACE_COLOR
        val BASE_ROLE_B = BASE_ROLE_A
        val BASE_ROLE_C = BASE_ROLE_B
        val BASE_ROLE_D = BASE_ROLE_C
        val BASE_ROLE_E = BASE_ROLE_D
        val BASE_ROLE_F = BASE_ROLE_E
        val BASE_ROLE_H = BASE_ROLE_F
        val BASE_ROLE_I = ERROR_COLOR
        val BASE_ROLE_J = ON_SURFACE_VARIANT_COLOR
        val BASE_ROLE_K = BASE_ROLE_I
        val BASE_ROLE_V = BASE_ROLE_K
        val BASE_ROLE_W = BASE_ROLE_V
        val BASE_ROLE_X = BASE_ROLE_H
        val BASE_ROLE_Y = DEFAULT_ROLE
        val BASE_ROLE_Z = BASE_ROLE_J
        val BASE_ROLE_A0 = BASE_ROLE_Y
        val BASE_ROLE_B0 = BASE_ROLE_Z
        val BASE_ROLE_C0 = BASE_ROLE_B0
        /**
         * Reaches back to X, so D0 is ON_SURFACE_COLOR while the aliases around it resolve to
         * ON_SURFACE_VARIANT_COLOR.
         */
        val BASE_ROLE_D0 = BASE_ROLE_X
        val BASE_ROLE_E0 = BASE_ROLE_C0
        val BASE_ROLE_F0 = BASE_ROLE_E0
        val BASE_ROLE_G0 = BASE_ROLE_F0
        val BASE_ROLE_H0 = BASE_ROLE_G0
        val BASE_ROLE_I0 = BASE_ROLE_H0
        val BASE_ROLE_K0 = BASE_ROLE_I0
        /**
         * The end of the chain still resolves to ON_SURFACE_VARIANT_COLOR through I0 back to J.
         */
        val BASE_ROLE_L0 = BASE_ROLE_K0
    }
}
