/*
 * Gathers shared Android and Compose helpers: a density lookup from the Context's display metrics,
 * companion constants with reusable default instances, and static functions. The saveable
 * functions all funnel into rememberSaveableWithKey, which builds an EffectHolder and a
 * SaveRequest around the composer and passes the request to composer.C. Both clip functions go
 * through GraphicsLayers.withGraphicsLayer. The other helpers build Modifier chains, small lists
 * and a binary search, read asset maps into AgentCreationAsset entries, assemble the WorkManager
 * database and its collaborators, and parse keyframed animation values through KeyframesParser.
 * The static helpers hold no fields of their own beyond the companion's shared instances.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.content.Context
import android.text.TextPaint
import androidx.work.impl.WorkDatabase
import com.daltarel.freepik.R
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import androidx.compose.animation.core.AnimationVector as ComposeAnimationVector
import androidx.compose.foundation.gestures.Orientation
import kotlinx.coroutines.flow.StateFlow

open class UiHelpers : DensityProvider, ScreenDensitySource {

    /**
     * Returns the display's density scale factor from the resources, so a result of 2.0 means one
     * dp maps to two pixels.
     */
    override fun density(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    companion object {

        const val NO_FLAGS = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_OFFSET = 0
        const val DEFAULT_COUNT = 0
        const val DEFAULT_STATE = 0

        @JvmField
        val defaultMode: Int = 0

        const val DEFAULT_VERSION = 0
        const val DEFAULT_TYPE = 0

        @JvmField
        val defaultLocalMap = CallbackFlow(MessageSupplier2(13.toByte()))

        @JvmField
        val defaultSpec =
            ComposableLambdaWrapper(210148896, ComposeCallbackDispatcher(4.toByte()), false)

        /**
         * placeholderInstance, emptyInstance and fallbackInstance are three distinct UiHelpers
         * objects, so identity checks between them are false even though they behave alike.
         */
        @JvmField
        val placeholderInstance = UiHelpers()

        @JvmField
        val emptyInstance = UiHelpers()

        @JvmField
        val defaultSurfaceContainer = ColorRole.SurfaceContainer

        @JvmField
        val defaultElevation = 3.0f

        @JvmField
        val defaultCornerSize = ShapeToken.CornerExtraSmall

        @JvmField
        val fallbackInstance = UiHelpers()

        @JvmField
        val emptyStackTrace = arrayOf<StackTraceElement?>()

        @JvmField
        val emptyValues = LongSparseMap(0, LongArray(0), arrayOf<Any?>())

        /**
         * emptyAlignment and emptyHolder are single shared instances, so every modifier from
         * alignmentKeyModifier or holderKeyModifier reuses the same object.
         */
        @JvmField
        val emptyAlignment = HashCombiner()

        @JvmField
        val emptyHolder = PaddingInsetsListener2(25.toByte())

        /**
         * Resolves a saver and a key, creates or reuses an EffectHolder, picks the value to
         * return, and then records a SaveRequest through composer.C.
         */
        @SaveableKeyApi
        @JvmStatic
        fun rememberSaveableWithKey(
            inputs: Array<Any?>,
            saver: Options2,
            key: String?,
            init: ComposeCallback,
            composer: Composer,
            changed: Int,
            defaults: Int
        ): Any? {
            // Bit 2 of defaults selects the default saver, bit 4 drops the given key
            val actualSaver = if ((defaults and 2) != 0) ReplayHelpers.defaultSaver else saver
            var keyValue = if ((defaults and 4) != 0) null else key
            val compositeKeyHash = composer.k()
            // A missing or empty key falls back to composer.k() written in base 36. A hash of 1295
            // becomes "zz", and a negative hash keeps its minus sign.
            if (keyValue == null || keyValue.length == 0) {
                keyValue = compositeKeyHash.toString(36)
            }
            val finalKey: String = keyValue
            // The registry may be null; then nothing is restored, and null is passed on to the
            // holder and to the request.
            val registry = composer.G(KeyedSaver.localRegistry) as StateRegistry?
            var remembered = composer.u()
            val empty = Composer.a.a
            // A fresh holder is made only when the object from composer.u() is the Composer.a.a
            // marker. Its value is the saver's restore of the registry entry, or init's result
            // when nothing was restored.
            if (remembered === empty) {
                val restoredValue = registry?.consumeRestored(finalKey)
                val restored = if (restoredValue != null) actualSaver.restore(restoredValue) else null
                val holder = EffectHolder(actualSaver, registry, finalKey, restored ?: init.invoke(), inputs)
                composer.p(holder)
                remembered = holder
            }
            val holder = remembered as EffectHolder
            var value: Any? = null
            // The stored value is reused only while the inputs match the holder's element by
            // element. Changed inputs, or a null stored value, call init again, so init runs twice
            // on the first pass if it returns null.
            if (Arrays.equals(inputs, holder.inputs)) {
                value = holder.value
            }
            if (value == null) {
                value = init.invoke()
            }
            // Kotlin's infix or evaluates every operand, so each composer.v and composer.J call
            // runs even after one returns true; only the && can skip composer.v(actualSaver). With
            // changed = 3456 from rememberSaveable, (3456 and 0x70) is 0, and xor 0x30 gives 48,
            // which exceeds 32, so the saver is checked.
            val changedAny = composer.v(holder) or
                ((((changed and 0x70) xor 0x30) > 32 && composer.v(actualSaver)) || (changed and 0x30) == 32) or
                composer.v(registry) or
                composer.J(finalKey) or
                composer.v(value) or
                composer.v(inputs)
            var effect = composer.u()
            // A new SaveRequest holding the current value, saver, registry and key is made when
            // any check reported a change or the slot returned the marker. Otherwise the object
            // read from composer.u() is passed on as it is.
            if (changedAny || effect === empty) {
                val request = SaveRequest(holder, actualSaver, registry, finalKey, value, inputs)
                composer.p(request)
                effect = request
            }
            val sideEffectToken: SideEffectToken = SideEffectTokens.DEFAULT
            // Whatever object is passed on must be a ComposeCallback, or the cast throws
            // ClassCastException.
            composer.C(effect as ComposeCallback)
            return value
        }

        /**
         * Copies the inputs so that later edits to the caller's array cannot change what the
         * holder compares against. It uses the default saver, no key, changed = 3456 and no
         * defaults bits.
         */
        @JvmStatic
        fun rememberSaveable(inputs: Array<Any?>, init: ComposeCallback, composer: Composer): Any? =
            rememberSaveableWithKey(inputs.copyOf(), ReplayHelpers.defaultSaver, null, init, composer, 3456, 0)

        @JvmStatic
        fun rememberSaveableWithSaver(
            inputs: Array<Any?>,
            saver: Options2,
            init: ComposeCallback,
            composer: Composer,
            changed: Int
        ): Any? {
            // Moves bits 7 to 9 of the caller's changed mask up to bits 10 to 12 and adds the
            // fixed 384. For changed = 128, (128 shl 3) and 7168 is 1024, giving 1408.
            return rememberSaveableWithKey(inputs.copyOf(), saver, null, init, composer, 384 or (changed shl 3 and 7168), 0)
        }

        /**
         * Appends a clip and then a ScrollableAreaElement to the given modifier, so the clip comes
         * before the scroll element in the chain. Vertical orientation clips with
         * ExpandedRectOutline, and every other orientation clips with OverflowRectShape.
         */
        @JvmStatic
        fun scrollableArea(
            modifier: Modifier,
            state: ScrollableAreaState?,
            orientation: Orientation,
            dragNode: DragScrollNode,
            enabled: Boolean,
            progressHandler: ProgressHandler,
            eventChannel: EventChannel,
            snapCalculator: SnapCalculator
        ): Modifier {
            return modifier.then(
                when (orientation) {
                    Orientation.Vertical -> clipWithShape(Modifier, ExpandedRectOutline)
                    else -> clipWithShape(Modifier, OverflowRectShape)
                }
            ).then(
                ScrollableAreaElement(
                    snapCalculator, progressHandler, eventChannel, orientation, dragNode, state, enabled, false
                )
            )
        }

        /**
         * A NaN fraction leaves the paint untouched. Other values are clamped to 0..1 and scaled
         * to 0..255 with Math.round, so 0.5 gives 128, -0.2 gives 0 and 1.7 gives 255.
         */
        @JvmStatic
        fun applyAlpha(paint: TextPaint, f: Float) {
            if (!f.isNaN()) {
                var coerceIn = f
                if (coerceIn < 0.0f) coerceIn = 0.0f
                if (f > 1.0f) coerceIn = 1.0f

                paint.setAlpha(Math.round(coerceIn * 255.0f))
            }
        }

        /**
         * Never returns normally; both overflow helpers throw ArithmeticException with a fixed
         * message.
         */
        @JvmStatic
        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun withSizeModifier(modifier: Modifier): Modifier {
            return modifier.then(SizeModifierElement())
        }

        @JvmStatic
        fun holderKeyModifier(key: ItemKey2): Modifier = ItemKeyModifier(key, emptyHolder)

        @JvmStatic
        fun alignmentKeyModifier(key: ItemKey2): Modifier = ItemKeyModifier(key, emptyAlignment)

        /**
         * An empty vararg gets a fresh ArrayList directly. Otherwise the values are wrapped in
         * ArrayCollection and copied into a new ArrayList; newMutableList does the same.
         */
        @JvmStatic
        fun newArrayList(vararg values: Any?): ArrayList<Any?> {
            return if (values.isEmpty()) ArrayList() else ArrayList(ArrayCollection(values, true))
        }

        /**
         * Searches the whole list, which must be sorted ascending by compareValues (nulls first),
         * and returns a match's index or -(insertion point + 1). For [1, 3, 5] and 4: middle 1
         * holds 3, so fromIndex becomes 2; middle 2 holds 5, so toIndex becomes 1; the loop ends
         * and -3 is returned. With duplicates, any matching index may come back.
         */
        @JvmStatic
        fun binarySearch(list: ArrayList<*>, comparable: Comparable<*>?): Int {
            var toIndex = list.size
            val size = list.size
            if (toIndex >= 0) {
                if (toIndex > size) {
                    throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
                }
            } else {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
            }

            var fromIndex = 0
            toIndex--
            while (fromIndex <= toIndex) {
                // ushr 1 halves the sum as an unsigned value, so the midpoint stays correct even
                // if fromIndex + toIndex overflows Int.
                val middle = (fromIndex + toIndex) ushr 1

                val cmp = compareValues(list[middle] as Comparable<*>?, comparable)
                when {
                    cmp < 0 -> fromIndex = middle + 1
                    cmp <= 0 -> return middle
                    else -> toIndex = middle - 1
                }
            }
            return -(fromIndex + 1)
        }

        /**
         * Both clip helpers forward to GraphicsLayers.withGraphicsLayer with the same leading
         * arguments. clipWithShape passes the given shape where clipLayer passes null, and their
         * final int arguments differ.
         */
        @JvmStatic
        fun clipWithShape(modifier: Modifier, shape: OutlineCreator): Modifier {
            return GraphicsLayers.withGraphicsLayer(
                modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0L,
                shape, true, 0L, 0L,
                1042431
            )
        }

        @JvmStatic
        fun clipLayer(modifier: Modifier): Modifier {
            return GraphicsLayers.withGraphicsLayer(
                modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0L,
                null, true, 0L, 0L,
                1044479
            )
        }

        /**
         * Adds one asset to the map when o is a Map with a non-empty identifier, a status other
         * than "failed" and a non-blank URL; any other input is ignored. An existing entry with
         * the same identifier is replaced.
         */
        @JvmStatic
        fun putAssetEntry(o: Any?, map: LinkedHashMap<String, AgentCreationAsset>) {
            val entry = if (o is Map<*, *>) o else null
            if (entry != null) {
                // sqid is read only when identifier is absent or null. A non-String identifier
                // yields null without falling back, and the entry is skipped.
                val identifier = (entry["identifier"] ?: entry["sqid"]) as? String
                if (identifier != null && identifier.length != 0) {
                    val status = entry["status"] as? String
                    // A missing status counts as not failed.
                    if (status != "failed") {
                        val results = entry["results"] as? Map<*, *>
                        // The URL is taken from results.url first, then the top-level url, then
                        // previewUrl. A non-String first hit is not skipped but makes the whole
                        // lookup null. For identifier "a1", url "u" and thumbnailUrl "t", the map
                        // gets a1 → AgentCreationAsset("u", "t").
                        val url = (results?.get("url") ?: entry["url"] ?: entry["previewUrl"]) as? String
                        if (url != null && !StringUtils.isBlank(url)) {
                            val thumbnailUrl = (results?.get("thumbnailUrl") ?: entry["thumbnailUrl"]) as? String
                            map.put(identifier, AgentCreationAsset(url, thumbnailUrl))
                        }
                    }
                }
            }
        }

        /** A new empty mutable list, for callers that fill it and then read it as a list. */
        @JvmStatic
        fun <T> createNullState(): MutableList<T> = ArrayList()

        /**
         * Each call returns a new holder that starts at null.
         */
        @JvmStatic
        fun newNullableHolder(): NullableHolder<Any?> {
            return NullableHolder(null)
        }

        /**
         * Builds the Room-backed WorkDatabase first, because the processor and schedulers receive
         * it. It then builds the trackers, processor and schedulers and returns all of them in one
         * WorkDatabase2. The trackers and processor get the application context, and every
         * collaborator shares the wrapped task executor.
         */
        @JvmStatic
        fun createWorkManager(
            context: Context,
            configuration: androidx.work.Configuration
        ): WorkDatabase2 {
            val taskExecutor = DispatcherProvider2(configuration.taskExecutor)
            val applicationContext = context.applicationContext
            val serialExecutor = taskExecutor.serialExecutor
            val clock = configuration.clock
            val builder: RoomDb.Supplier4<WorkDatabase>
            if (context.resources.getBoolean(R.bool.workmanager_test_configuration)) {
                // Test configurations keep the database in memory
                builder = RoomDb.Supplier4(applicationContext, WorkDatabase::class.java, null)
                builder.allowMainThreadQueries = true
            } else {
                // Otherwise the database lives in a file named androidx.work.workdb and opens
                // through OpenHelperFactory.
                builder = RoomBuilders.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                builder.openHelperFactory = OpenHelperFactory(applicationContext)
            }
            // Both builder paths share the same query executor, cleanup callback and migration
            // list.
            builder.queryExecutor = serialExecutor
            builder.callbacks.add(CleanupCallback(clock))
            // Migrations are registered in ascending order. The ContextMigration entries take the
            // application context along with two version numbers.
            builder.addMigration(WorkDbMigrations.MIGRATION_1_2)
            builder.addMigration(ContextMigration(applicationContext, 2, 3))
            builder.addMigration(WorkDbSchemaMigrations.MIGRATION_3_4)
            builder.addMigration(WorkDbTableMigrations.MIGRATION_4_5)
            builder.addMigration(ContextMigration(applicationContext, 5, 6))
            builder.addMigration(WorkDbMigrations.MIGRATION_6_7)
            builder.addMigration(WorkDbSchemaMigrations.MIGRATION_7_8)
            builder.addMigration(WorkDbTableMigrations.MIGRATION_8_9)
            builder.addMigration(WorkContextMigration(applicationContext))
            builder.addMigration(ContextMigration(applicationContext, 10, 11))
            builder.addMigration(WorkDbTableMigrations.MIGRATION_11_12)
            builder.addMigration(WorkDbMigrations.MIGRATION_12_13)
            builder.addMigration(WorkDbSchemaMigrations.LATE_MIGRATION)
            builder.addMigration(WorkDbTableMigrations.FINAL_MIGRATION)
            builder.addMigration(ContextMigration(applicationContext, 21, 22))
            // Where no registered migration path reaches the current version, Room drops and
            // recreates the tables instead of failing, which loses the stored work.
            builder.fallbackToDestructiveMigration()
            val database = builder.build() as WorkDatabase

            val trackers = StorageProvider(
                Objects.requireNonNull(context.applicationContext),
                taskExecutor
            )
            val processor = WorkDatabase3(
                context.applicationContext,
                configuration,
                taskExecutor,
                database
            )
            // The factory's result is cast to List<*>, so a non-list result throws
            // ClassCastException here.
            val schedulers = SchedulersFactory.create(
                context, configuration, taskExecutor,
                database,
                trackers,
                processor
            ) as List<*>

            return WorkDatabase2(
                context.applicationContext, configuration, taskExecutor, database,
                schedulers,
                processor,
                trackers
            )
        }

        /**
         * A StateFlow already skips values equal to its current one, and a DistinctValuesFlow is
         * already wrapped, so both come back unchanged. Any other flow is wrapped once.
         */
        @JvmStatic
        fun <T> distinctValues(flow: Flow<T>): Flow<T> {
            if (flow is StateFlow<*>) {
                return flow
            }
            if (flow is DistinctValuesFlow<*>) {
                return flow
            }
            return DistinctValuesFlow(flow)
        }

        @JvmStatic
        fun unsupportedTypeMessage(o: Any?): String {
            return "$o cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        /**
         * For an empty collection the span runs from 0 to -1, and lastIndex likewise returns -1.
         */
        @JvmStatic
        fun indices(collection: Collection<*>): IntSpan {
            return IntSpan(0, collection.size - 1, 1)
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            return list.size - 1
        }

        @JvmStatic
        fun withStateHolder(modifier: Modifier, holder: ModifierStateHolder): Modifier {
            return modifier.then(StatefulModifierElement(holder))
        }

        /**
         * Collections.singletonList is immutable, so add or set on the result throws
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun singletonListOf(o: Any?): List<Any?> {
            return Collections.singletonList(o)
        }

        /**
         * Arrays.asList gives a fixed-size list backed by the vararg array: set writes through to
         * the array, while add and remove throw.
         */
        @JvmStatic
        fun listOfValues(vararg values: Any?): List<Any?> =
            if (values.isNotEmpty()) Arrays.asList(*values) else emptyList()

        /**
         * A null argument gives an empty list rather than a list holding null.
         */
        @JvmStatic
        fun listOfNullable(o: Any?): List<Any?> = if (o != null) singletonListOf(o) else emptyList()

        @JvmStatic
        fun newMutableList(vararg values: Any?): ArrayList<Any?> =
            if (values.isEmpty()) ArrayList() else ArrayList(ArrayCollection(values, true))

        @JvmStatic
        fun withItemCallback(modifier: Modifier, callback: ItemCallback): Modifier {
            return modifier.then(OnEachItemElement(callback))
        }

        /**
         * Returns the shared empty list for 0 items and an immutable singleton for 1. Larger lists
         * are returned as the same instance, so later edits to the caller's list show through.
         */
        @JvmStatic
        fun compactList(list: List<Any?>): List<Any?> {
            val listSize = list.size
            return when (listSize) {
                0 -> emptyList()
                1 -> singletonListOf(list[0])
                else -> list
            }
        }

        /**
         * The float, span, point and scaled parsers all delegate to KeyframesParser.parse with a
         * value parser and a multiplier. Only parsePointValue (when scaled) and parseScaledValue
         * multiply by DisplayScale.dpScale(), and only parseScaledValue passes true as the last
         * argument.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseFloatValue(reader: JsonParserReader, animationContext: AnimationContext): AnimationVector {
            return AnimationVector(
                KeyframesParser.parse(reader, animationContext, 1.0f, FloatValueParser, false),
                0.toByte()
            )
        }

        /**
         * scaled selects DisplayScale.dpScale() as the multiplier; otherwise values keep a
         * multiplier of 1.0.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parsePointValue(reader: JsonReader, animationContext: AnimationContext, scaled: Boolean): ScaledValueAnimatable {
            return ScaledValueAnimatable(
                KeyframesParser.parse(
                    reader, animationContext, if (scaled) DisplayScale.dpScale() else 1.0f,
                    GsonHelpers.pointParser,
                    false
                )
            )
        }

        /**
         * Parses gradient keyframes with a GradientColorParser set to pointCount. For each
         * keyframe whose start and end stops are both present, it aligns their positions when the
         * counts differ. For start [0, 0.5, 1] and end [0, 1], the sorted merge [0, 0, 0.5, 1, 1]
         * drops repeats to [0, 0.5, 1], and both stops are rebuilt with it.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseGradientValue(
            reader: JsonParserReader,
            animationContext: AnimationContext,
            pointCount: Int
        ): KeyframeAnimatable {
            val parser = GradientColorParser()
            parser.pointCount = pointCount
            val list = KeyframesParser.parse(reader, animationContext, 1.0f, parser, false)
            for (i in 0 until list.size) {
                @Suppress("UNCHECKED_CAST")
                var keyframe = list[i] as Keyframe<GradientStops>
                val start: GradientStops? = keyframe.startValue
                val end: GradientStops? = keyframe.endValue
                if (start != null && end != null) {
                    val startPositions = start.positions
                    val endPositions = end.positions
                    // Both stops need the same positions, so merge them into one sorted, distinct set
                    if (startPositions.size != endPositions.size) {
                        val length = startPositions.size + endPositions.size
                        val merged = FloatArray(length)
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                        Arrays.sort(merged)
                        // NaN is unequal to every float, so the first merged value is always kept;
                        // each later one is kept only when it differs from the previously kept
                        // value.
                        var last = Float.NaN
                        var count = 0
                        for (j in 0 until length) {
                            val value = merged[j]
                            if (value != last) {
                                merged[count] = value
                                count++
                                last = merged[j]
                            }
                        }
                        // Only the first count slots hold distinct values, so the rest of merged
                        // is discarded.
                        val positions = Arrays.copyOfRange(merged, 0, count)
                        keyframe = Keyframe(start.withPositions(positions), end.withPositions(positions))
                    }
                }
                // Every keyframe is written back, changed or not, so the parsed list is modified
                // in place before it is wrapped.
                list[i] = keyframe
            }
            return KeyframeAnimatable(list, 0.toByte())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseSpanValue(reader: JsonReader, animationContext: AnimationContext): SpanAnimatable {
            return SpanAnimatable(
                KeyframesParser.parse(reader, animationContext, 1.0f, LineSpanIndex.valueParser, false),
                0.toByte()
            )
        }

        /**
         * Unlike the other parsers, this one passes true to KeyframesParser.parse and 1 as the
         * wrapper's byte.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseScaledValue(reader: JsonParserReader, animationContext: AnimationContext): KeyframeAnimatable {
            return KeyframeAnimatable(
                KeyframesParser.parse(reader, animationContext, DisplayScale.dpScale(), ScaledValueParser, true),
                1.toByte()
            )
        }
    }
}
