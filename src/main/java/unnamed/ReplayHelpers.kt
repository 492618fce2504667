/*
 * Bundles a no-op implementation of several replay, session and frame interfaces with a companion
 * object of shared constants and static helpers. Most helpers stand alone, but a few call paths
 * link them. parseIndexedEntries decodes nested messages through parseEntry and parseSection, and
 * all three walk tag-prefixed fields via ProtoReader. mutateState reads a snapshot record under
 * OWNER_LOCK, builds a new value outside any lock, then commits through tryCommit, whose
 * snapshotId check and modificationCount bump are what getRecordVersion reads back.
 * createSharedFlowWithDefaults resolves mask bits before delegating to createSharedFlow, and
 * resizeBounds and clampRect share the DragHandle edge tests to pick which side of a rectangle
 * stays fixed.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.channels.BufferOverflow

/**
 * Each override either does nothing or returns a fixed value: boolean queries answer false,
 * shouldRun answers Boolean.FALSE, both replay-id getters return io.sentry.protocol.u.b, and
 * describe adds "noop" to the supplied names list. One instance can therefore be passed wherever
 * any of the implemented interfaces is expected.
 */
open class ReplayHelpers : FrameSink, CorruptionHandler, SessionReplayController, SessionObserver, PropertyDescriber {

    override fun isRecording(): Boolean = false

    override fun captureReplay(isTerminating: Boolean?): io.sentry.protocol.u = io.sentry.protocol.u.b

    override fun onText(text: String) {}

    override fun configure(config: FrameConfig) {}

    override fun reset() {}

    override fun onSessionEvent(event: SessionEvent) {}

    override fun describe(info: PropertyInfo) { info.names.add("noop") }

    override fun pause() {}

    override fun attach(target: ExportTarget) {}

    override fun getReplayId(): io.sentry.protocol.u = io.sentry.protocol.u.b

    override fun getBreadcrumbConverter(): BreadcrumbConverter = NoOpBreadcrumbConverter.instance

    override fun setRecorder(recorder: io.sentry.android.replay.a) {}

    override fun start() {}

    override fun onValueChanged(value: Int) {}

    override fun onCountChanged(count: Int) {}

    override fun setReplayId(replayId: io.sentry.protocol.u) {}

    override fun setEnabled(enabled: Boolean) {}

    override fun onAppBackgrounded() {}

    override fun flush() {}

    override fun stop() {}

    override fun isReady(): Boolean = false

    override fun resume() {}

    override fun shouldRun(data: TorchAsFlashContinuation, continuation: Continuation3): Any = java.lang.Boolean.FALSE

    override fun register(registry: EncodingRegistry) {}

    override fun onConnectionStatusChanged(status: ConnectionStatus) {}

    /**
     * Rethrows the given exception unchanged rather than supplying a replacement value, so the
     * caller sees the original CorruptionException.
     */
    @Throws(CorruptionException::class)
    override fun handleCorruption(exception: CorruptionException): Any = throw exception

    override fun consume(stream: InputStream) {}

    companion object {
        @JvmField
        val LOCK: Any = Any()

        @JvmField
        val NO_OWNER_MARKER: MarkerSymbol = MarkerSymbol("NO_OWNER", (5L).toByte())

        /**
         * The four NO_OP_* fields are separate instances of this same no-op class, so they behave
         * alike but are not identical by reference.
         */
        @JvmField
        val NO_OP_CALLBACK: ReplayHelpers = ReplayHelpers()

        @JvmField
        val NO_OP_LISTENER: ReplayHelpers = ReplayHelpers()

        @JvmField
        val NO_OP_OBSERVER: ReplayHelpers = ReplayHelpers()

        @JvmField
        val NO_OP_RECORDER: ReplayHelpers = ReplayHelpers()

        @JvmField
        val EMPTY_STACK_TRACE: Array<StackTraceElement?> = arrayOfNulls(0)

        @JvmField
        val EMPTY_TRACE_ARRAY: Array<StackTraceElement?> = arrayOfNulls(0)

        @JvmField
        val CACHE_1000: IntKey = IntKey(1000)

        init {
            IntKey(1007)
        }

        @JvmField
        val CACHE_1008: IntKey = IntKey(1008)

        @JvmField
        val CACHE_1002: IntKey = IntKey(1002)

        @JvmField
        val PRIMARY_ROLE: ColorRole = ColorRole.Primary

        @JvmField
        val EMPTY_HOLDER: IntHolder = IntHolder(0)

        @JvmField
        val DEFAULT_SPEC: CompositeSpec = CompositeSpec(SpecSelector((19L).toByte()), SpecMapper((18L).toByte()), (20L).toByte())

        @JvmField
        val NO_VALUE_MARKER: MarkerSymbol = MarkerSymbol("NO_VALUE", (5L).toByte())

        @JvmField
        val CORNER_LARGE_TOP: ShapeToken = ShapeToken.CornerExtraLargeTop

        @JvmField
        val ON_SURFACE_VARIANT_ROLE: ColorRole = ColorRole.OnSurfaceVariant

        @JvmField
        val TRACK_PADDING: Float = 4f

        @JvmField
        val MIN_THUMB_SIZE: Float = 32f

        @JvmField
        val STROKE_WIDTH: Float = 1f

        @JvmField
        val DEFAULT_ROLE: ColorRole = PRIMARY_ROLE

        @JvmField
        val ON_SURFACE_ROLE: ColorRole = ColorRole.OnSurface

        @JvmField
        val DISABLED_CONTAINER_ALPHA: Float = 0.38f

        @JvmField
        val DISABLED_CONTENT_ROLE: ColorRole = ON_SURFACE_ROLE

        @JvmField
        val DISABLED_CONTENT_ALPHA: Float = 0.38f

        @JvmField
        val DISABLED_ICON_ROLE: ColorRole = DISABLED_CONTENT_ROLE

        @JvmField
        val PRESSED_STATE_ALPHA: Float = 0.12f

        @JvmField
        val ENABLED_ROLE: ColorRole = DEFAULT_ROLE

        @JvmField
        val TOUCH_TARGET_SIZE: Float = 44f

        @JvmField
        val HANDLE_PADDING: Float = 4f

        @JvmField
        val SECONDARY_CONTAINER_ROLE: ColorRole = ColorRole.SecondaryContainer

        @JvmField
        val ICON_SIZE_DP: Float = 16f

        @JvmField
        val ICON_GAP: Float = 4f

        @JvmField
        val INVERSE_PRIMARY_ROLE: ColorRole = ColorRole.InversePrimary

        @JvmField
        val LABEL_LARGE_TYPE: TypeToken = TypeToken.LabelLarge

        @JvmField
        val INVERSE_SURFACE_ROLE: ColorRole = ColorRole.InverseSurface

        @JvmField
        val CORNER_INSET: Float = 6f

        @JvmField
        val CORNER_SMALL_SHAPE: ShapeToken = ShapeToken.CornerExtraSmall

        @JvmField
        val INVERSE_ON_SURFACE_ROLE: ColorRole = ColorRole.InverseOnSurface

        @JvmField
        val INVERSE_CONTENT_ROLE: ColorRole = INVERSE_ON_SURFACE_ROLE

        @JvmField
        val BODY_MEDIUM_TYPE: TypeToken = TypeToken.BodyMedium

        @JvmField
        val MIN_TOUCH_HEIGHT: Float = 48f

        @JvmField
        val MAX_WIDTH_DP: Float = 68f

        @JvmField
        val OWNER_LOCK: Any = Any()

        @JvmField
        val NONE_MARKER: MarkerSymbol = MarkerSymbol("NONE", (5L).toByte())

        @JvmField
        val PENDING_MARKER: MarkerSymbol = MarkerSymbol("PENDING", (5L).toByte())

        @JvmField
        val DEFAULT_OPTIONS: OptionSet = OptionSet((14L).toByte())

        @JvmField
        val SURFACE_VARIANT_ROLE: ColorRole = ON_SURFACE_VARIANT_ROLE

        @JvmField
        val HOVER_ALPHA_DISABLED: Float = 0.38f

        @JvmField
        val CACHE_1022: IntKey = IntKey(1022)

        @JvmField
        val PAIR_1 = ConverterPair(ConvertFunction((27L).toByte()), ConvertLambda((8L).toByte()))

        @JvmField
        val PAIR_2 = ConverterPair(ConversionFn((24L).toByte()), ConvertLambda((3L).toByte()))

        @JvmField
        val PAIR_3 = ConverterPair(ConvertFunction((28L).toByte()), ConversionFn((25L).toByte()))

        @JvmField
        val PAIR_4 = ConverterPair(ConvertLambda((4L).toByte()), ConvertFunction((29L).toByte()))

        @JvmField
        val PAIR_5 = ConverterPair(ConversionFn((26L).toByte()), ConvertLambda((5L).toByte()))

        @JvmField
        val PAIR_6 = ConverterPair(MappingFn((0L).toByte()), ConversionFn((27L).toByte()))

        @JvmField
        val PAIR_7 = ConverterPair(ConvertLambda((6L).toByte()), MappingFn((1L).toByte()))

        @JvmField
        val PAIR_8 = ConverterPair(ConversionFn((28L).toByte()), ConvertLambda((7L).toByte()))

        @JvmField
        val PAIR_9 = ConverterPair(MappingFn((2L).toByte()), ConversionFn((29L).toByte()))

        @JvmField
        val VIEW_MODEL_LOCK: ScopeLock = ScopeLock()

        @JvmField
        val DEFAULT_READER: ReaderFunction = ReaderFunction((19L).toByte())

        @JvmField
        val DEFAULT_WRITER: WriterFunction = WriterFunction((9L).toByte())

        @JvmField
        val DEFAULT_CODEC: CodecFunction = CodecFunction((15L).toByte())

        /**
         * Removes everything beneath path, depth first, but never deletes path itself; only its
         * children are passed to fileStore.delete.
         */
        @JvmStatic
        fun deleteRecursively(fileStore: FileStore, path: FilePath) {
            // A path that cannot be listed because it does not exist counts as nothing to delete,
            // so the method returns without error.
            val children = try {
                fileStore.list(path)
            } catch (_: FileNotFoundException) {
                return
            }

            var firstError: IOException? = null
            // Each child is attempted even after an earlier one fails, so one undeletable entry
            // does not leave its siblings in place.
            for (child in children) {
                try {
                    // Directories are emptied by the recursive call before their own delete, since
                    // the store is given the child only after its contents are gone.
                    if (fileStore.metadata(child).isDirectory) {
                        deleteRecursively(fileStore, child)
                    }
                    fileStore.delete(child)
                } catch (e: IOException) {
                    // Only the first IOException is kept; later failures in the same directory are
                    // dropped once one is recorded.
                    if (firstError == null) firstError = e
                }
            }

            // The saved error is thrown only after the loop has tried every child, so the caller
            // learns that something failed without the walk stopping early.
            if (firstError != null) {
                throw firstError
            }
        }

        /**
         * Consumes one Section message field by field until the reader reports tag 0, then returns
         * a new Section().
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseSection(reader: ProtoReader): Section {
            while (true) {
                val tag = reader.readTag()
                if (tag == 0) return Section()
                // The low three bits of a tag give the wire type and the rest give the field
                // number; for example, tag 50 decodes to field 6 with wire type 2.
                val fieldNumber = tag ushr 3
                val wireType = tag and 7
                when (fieldNumber) {
                    1 -> {
                        // checkWireType compares the declared wire type with the one read, so a
                        // field encoded with an unexpected type is handled before its payload is
                        // read.
                        ProtoReader.checkWireType(fieldNumber, 2, wireType)
                        reader.readString()
                    }

                    2 -> {
                        ProtoReader.checkWireType(fieldNumber, 2, wireType)
                        reader.readString()
                    }

                    3 -> {
                        ProtoReader.checkWireType(fieldNumber, 0, wireType)
                        reader.readVarint()
                    }

                    4 -> {
                        ProtoReader.checkWireType(fieldNumber, 2, wireType)
                        reader.readBytes()
                    }

                    6 -> {
                        ProtoReader.checkWireType(fieldNumber, 2, wireType)
                        // Field 6 is a length-delimited message read through its own sub-reader.
                        // Its loop ends at subTag 0, the end of that message, and the outer reader
                        // then continues after it.
                        val subReader = reader.readMessage()
                        while (true) {
                            val subTag = subReader.readTag()
                            if (subTag == 0) break
                            val subField = subTag ushr 3
                            val subWireType = subTag and 7
                            when (subField) {
                                1 -> {
                                    ProtoReader.checkWireType(subField, 2, subWireType)
                                    subReader.readBytes()
                                }

                                else -> {
                                    subReader.skipField(subWireType)
                                }
                            }
                        }
                    }

                    else -> {
                        // Unknown field numbers are skipped by wire type, so messages carrying
                        // extra fields still parse.
                        reader.skipField(wireType)
                    }
                }
            }
        }

        /**
         * Returns the source flow itself when the capacity is -3 or 0 and overflow is SUSPEND; any
         * other combination wraps it in a BufferedChannelFlow with that capacity, overflow policy
         * and context.
         */
        @JvmStatic
        fun buildFlow(aya: ValueFlow, ek: CoroutineContext2, i: Int, vz: BufferOverflow): FlowSource {
            if ((i == -3 || i == 0) && vz == BufferOverflow.SUSPEND) {
                return aya
            }
            return BufferedChannelFlow(i, vz, ek, aya)
        }

        /**
         * Decodes a message whose field 1 is an index and whose field 2 is an entry, and stores at
         * most one ResponseSnapshot in map under that index.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseIndexedEntries(reader: ProtoReader, map: HashMap<Any?, Any?>) {
            // These two hold the latest values seen. If field 1 or field 2 repeats, the last
            // occurrence wins, and the index need not precede the entry on the wire.
            var currentIndexedEntry: ResponseSnapshot? = null
            var currentIndexedIndex = 0

            while (true) {
                val tag = reader.readTag()
                if (tag == 0) break
                val fieldNumber = tag ushr 3
                val wireType = tag and 7
                when (fieldNumber) {
                    1 -> {
                        ProtoReader.checkWireType(fieldNumber, 0, wireType)
                        // The index is a varint narrowed to Int, so values beyond Int range wrap
                        // before being used as the map key.
                        currentIndexedIndex = reader.readVarint().toInt()
                    }

                    2 -> {
                        ProtoReader.checkWireType(fieldNumber, 2, wireType)
                        val subReader = reader.readMessage()

                        // Repeated inner fields append to these lists in wire order. Scalar fields
                        // keep 0 or "" when absent.
                        val namedValues = ArrayList<NamedValue>()
                        val names = ArrayList<String>()
                        val labels = ArrayList<String>()
                        val entries = ArrayList<RecordEntry>()
                        val sections = ArrayList<Section>()
                        var entryId = 0
                        var entryName = ""
                        while (true) {
                            val entryTag = subReader.readTag()
                            if (entryTag == 0) break
                            val entryField = entryTag ushr 3
                            val entryWireType = entryTag and 7
                            when (entryField) {
                                1 -> {
                                    ProtoReader.checkWireType(entryField, 0, entryWireType)
                                    entryId = subReader.readVarint().toInt()
                                }

                                2 -> {
                                    ProtoReader.checkWireType(entryField, 2, entryWireType)
                                    entryName = subReader.readString()
                                }

                                3 -> {
                                    ProtoReader.checkWireType(entryField, 2, entryWireType)
                                    // Each field-3 message yields one NamedValue. Its inner field
                                    // 1 is the name and field 2 the varint value, and either keeps
                                    // "" or 0 if missing.
                                    val valueReader = subReader.readMessage()
                                    var valueName = ""
                                    var value = 0L
                                    while (true) {
                                        val valueTag = valueReader.readTag()
                                        if (valueTag == 0) break
                                        val valueField = valueTag ushr 3
                                        val valueWireType = valueTag and 7
                                        when (valueField) {
                                            1 -> {
                                                ProtoReader.checkWireType(valueField, 2, valueWireType)
                                                valueName = valueReader.readString()
                                            }

                                            2 -> {
                                                ProtoReader.checkWireType(valueField, 0, valueWireType)
                                                value = valueReader.readVarint()
                                            }

                                            else -> {
                                                valueReader.skipField(valueWireType)
                                            }
                                        }
                                    }
                                    namedValues.add(NamedValue(valueName, value))
                                }

                                4 -> {
                                    ProtoReader.checkWireType(entryField, 2, entryWireType)
                                    // Nested field-4 and field-5 messages are handed to parseEntry
                                    // and parseSection with a sub-reader, so each parser stops at
                                    // the end of its own message.
                                    entries.add(parseEntry(subReader.readMessage()))
                                }

                                5 -> {
                                    ProtoReader.checkWireType(entryField, 2, entryWireType)
                                    sections.add(parseSection(subReader.readMessage()))
                                }

                                6 -> {
                                    ProtoReader.checkWireType(entryField, 0, entryWireType)
                                    subReader.readVarint()
                                }

                                7 -> {
                                    ProtoReader.checkWireType(entryField, 2, entryWireType)
                                    names.add(subReader.readString())
                                }

                                8 -> {
                                    ProtoReader.checkWireType(entryField, 0, entryWireType)
                                    subReader.readVarint()
                                }

                                9 -> {
                                    ProtoReader.checkWireType(entryField, 2, entryWireType)
                                    labels.add(subReader.readString())
                                }

                                else -> {
                                    subReader.skipField(entryWireType)
                                }
                            }
                        }
                        // The snapshot is built once the entry message has been fully read, so
                        // every list holds all of that message's repeated values.
                        currentIndexedEntry = ResponseSnapshot(
                            entryId,
                            entryName,
                            namedValues,
                            names,
                            labels,
                            entries,
                            sections
                        )
                    }

                    else -> {
                        reader.skipField(wireType)
                    }
                }
            }

            // The map is written only if a field-2 entry appeared. For example, field 1 = 3
            // followed by an entry stores map[3] = snapshot, while a message with only field 1
            // leaves map untouched.
            if (currentIndexedEntry != null) {
                map[currentIndexedIndex] = currentIndexedEntry
            }
        }

        /**
         * Returns the scope cached on the view model under a fixed key, creating and registering
         * it on first call.
         */
        @JvmStatic
        fun getViewModelScope(viewModel: BaseViewModel): CloseableScope {
            // Holding VIEW_MODEL_LOCK across lookup and insertion means two concurrent first calls
            // through this method cannot each create and register a scope.
            synchronized(VIEW_MODEL_LOCK) {
                var scope = viewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as CloseableScope?
                if (scope == null) {
                    // If obtaining the immediate main dispatcher throws UnimplementedError or
                    // IllegalStateException, the scope falls back to EmptyContext. Both lookups
                    // sit inside the try, so either may fail without escaping.
                    var context: CoroutineContext2 = EmptyContext.instance
                    try {
                        DispatcherRegistry.instance
                        context = MainLoader.dispatcher.immediate()
                    } catch (_: UnimplementedError) {
                    } catch (_: IllegalStateException) {
                    }
                    // A supervisor job is added so the scope has its own job on top of whichever
                    // context was chosen.
                    scope = CloseableScope(context.plus(Jobs.supervisorJob()))
                    viewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope)
                }
                return scope
            }
        }

        /**
         * Applies block to a builder of the holder's current value and commits the result with an
         * optimistic retry loop. It returns block's result, which must be a Boolean or the cast
         * fails.
         */
        @JvmStatic
        fun mutateState(holder: StateHolder6, block: (ValueBuilder) -> Any?): Boolean {
            while (true) {
                val snapshotId: Int
                val current: PersistentValue
                // The snapshot id and value are read together under OWNER_LOCK, the same lock
                // tryCommit uses, so they belong to the same committed version.
                synchronized(OWNER_LOCK) {
                    val record = SnapshotKernel.current(holder.record)
                    snapshotId = record.snapshotId
                    current = record.value
                }

                val builder = current.builder()
                // block runs outside every lock, so it may be slow or run several times if commits
                // keep failing.
                val result = block(builder)
                val built = builder.build()

                // An unchanged build returns at once without touching the record or notifying
                // writers.
                if (built == current) return result as Boolean

                val committed: Boolean
                val snapshot: Snapshot
                synchronized(SnapshotKernel.lock) {
                    snapshot = SnapshotKernel.currentSnapshot()
                    // tryCommit succeeds only if snapshotId still equals the id read above. If
                    // another writer committed in between, the id has moved on and the loop
                    // retries with the fresh value.
                    committed = tryCommit(SnapshotKernel.writableRecord(holder.record, holder, snapshot), snapshotId, built, true)
                }
                // The write notification is sent after the kernel lock is released, whether or not
                // the commit succeeded.
                SnapshotKernel.notifyWrite(snapshot, holder)

                if (committed) return result as Boolean
            }
        }

        /**
         * Walks a big-endian table directory in a mapped buffer to find one entry, then positions
         * a FlatTable at its little-endian root. Every lookup failure reports through
         * MetadataErrors.fail and returns null.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): FlatTable? {
            // Working on a duplicate leaves the caller's buffer position and byte order untouched.
            val dup = buffer.duplicate()
            dup.order(ByteOrder.BIG_ENDIAN)
            (dup as Buffer).position(dup.position() + 4)
            // After a four-byte skip, the unsigned 16-bit value read into versionMajor bounds the
            // directory loop. Values above 100 are rejected before any records are read.
            val versionMajor = dup.short.toInt() and 65535
            if (versionMajor > 100) {
                MetadataErrors.fail("Cannot read metadata.")
                return null
            }

            (dup as Buffer).position(dup.position() + 6)

            // 1835365473 is the 'meta' table tag
            val listOffset = (0 until versionMajor).firstNotNullOfOrNull { _ ->
                val tag = dup.int
                (dup as Buffer).position(dup.position() + 4)
                // Each directory record spans 16 bytes: tag, four skipped bytes, offset, four
                // skipped bytes. For example, a count of 3 reads 48 bytes starting at byte 12.
                val offset = dup.int.toLong() and 4294967295L
                (dup as Buffer).position(dup.position() + 4)
                // firstNotNullOfOrNull stops at the first matching tag. A directory without it
                // yields -1, which is treated as failure.
                if (1835365473 == tag) offset else null
            } ?: -1L

            if (listOffset == -1L) {
                MetadataErrors.fail("Cannot read metadata.")
                return null
            }

            (dup as Buffer).position(dup.position() + (listOffset - dup.position()).toInt())
            (dup as Buffer).position(dup.position() + 12)

            // Offsets and counts are masked with 4294967295 so their 32-bit values are read as
            // unsigned rather than negative.
            val languageCount = dup.int.toLong() and 4294967295L
            for (i in 0 until languageCount) {
                // Each list entry takes 12 bytes: tag, offset and one more int. That third int is
                // read only so the position advances to the next entry.
                val languageTag = dup.int
                val languageOffset = dup.int.toLong() and 4294967295L
                dup.int
                // 'Emji' or 'emji' entries hold the metadata table
                if (1164798569 == languageTag || 1701669481 == languageTag) {
                    (dup as Buffer).position((languageOffset + listOffset).toInt())
                    // Entry offsets are relative to the list start, hence languageOffset +
                    // listOffset.
                    val table = FlatTable((1L).toByte())
                    // The table data is little-endian, so the order switches only after the
                    // big-endian directory has been read.
                    dup.order(ByteOrder.LITTLE_ENDIAN)
                    // The int at the table start is a forward offset to the root. The root's own
                    // first int is subtracted to find where its vtable begins, and the short
                    // stored there becomes vtableSize.
                    val rootOffset = dup.getInt(dup.position())
                    val tablePosition = dup.position() + rootOffset
                    table.buffer = dup
                    table.position = tablePosition
                    table.vtableStart = tablePosition - dup.getInt(tablePosition)
                    table.vtableSize = (table.buffer as ByteBuffer).getShort(table.vtableStart).toInt()
                    return table
                }
            }
            MetadataErrors.fail("Cannot read metadata.")
            return null
        }

        /**
         * Moves the edges named by handle by dx and dy while keeping width and height at least 32.
         * When aspectRatio is given, the result is then reshaped to that width/height ratio.
         */
        @JvmStatic
        fun resizeBounds(bounds: Bounds, handle: DragHandle, dx: Float, dy: Float, aspectRatio: Float?): Bounds {
            var left = bounds.left
            var top = bounds.top
            var right = bounds.right()
            var bottom = bounds.bottom()

            // A left-edge move is capped at right - 32. For example, with left 0, right 100 and dx
            // 90, left becomes 68 and the width becomes 32.
            if (handle.isLeftEdge()) {
                val limit = right - 32f
                left = if (left + dx > limit) limit else left + dx
            }
            if (handle == DragHandle.TOP_RIGHT || handle == DragHandle.RIGHT || handle == DragHandle.BOTTOM_RIGHT) {
                // The right-edge limit uses left after any left-edge change above, so the 32-unit
                // minimum holds against the updated edge.
                val limit = left + 32f
                right += dx
                if (right < limit) right = limit
            }
            if (handle.isTopEdge()) {
                val limit = bottom - 32f
                top = if (top + dy > limit) limit else top + dy
            }
            if (handle == DragHandle.BOTTOM_LEFT || handle == DragHandle.BOTTOM || handle == DragHandle.BOTTOM_RIGHT) {
                val limit = top + 32f
                bottom += dy
                if (bottom < limit) bottom = limit
            }

            val width = right - left
            val height = bottom - top
            val resized = Bounds(left, top, width, height)
            // Without a ratio, the clamped free-form rectangle is returned as is.
            aspectRatio ?: return resized

            val ratio = aspectRatio
            return when {
                handle != DragHandle.TOP && handle != DragHandle.BOTTOM -> when {
                    handle != DragHandle.LEFT && handle != DragHandle.RIGHT -> {
                        // Corner handles keep the width, derive height = width / ratio, and pin
                        // the corner opposite the handle. For example, ratio 2 with width 100
                        // gives height 50.
                        val newWidth = Math.max(width, 32f)
                        val newHeight = newWidth / ratio
                        val anchorX = if (handle.isLeftEdge()) resized.right() else left
                        val anchorY = if (handle.isTopEdge()) resized.bottom() else top
                        Bounds(
                            if (handle.isLeftEdge()) anchorX - newWidth else anchorX,
                            if (handle.isTopEdge()) anchorY - newHeight else anchorY,
                            newWidth,
                            newHeight
                        )
                    }
                    else -> {
                        // LEFT and RIGHT keep the width, derive the height from it, and centre the
                        // new height on the original bounds' vertical centre.
                        val newWidth = Math.max(width, 32f)
                        val newHeight = newWidth / ratio
                        Bounds(if (handle.isLeftEdge()) resized.right() - newWidth else left, bounds.centerY() - newHeight / 2f, newWidth, newHeight)
                    }
                }
                else -> {
                    // TOP and BOTTOM keep the height, derive width = ratio * height, and centre
                    // that width on the original horizontal centre.
                    val newHeight = Math.max(height, 32f)
                    val newWidth = ratio * newHeight
                    Bounds(bounds.centerX() - newWidth / 2f, if (handle.isTopEdge()) resized.bottom() - newHeight else top, newWidth, newHeight)
                }
            }
        }

        /**
         * Width and height are multiplied by scale, and left and top are passed through
         * Geometry.scaleAbout with the given pivot.
         */
        @JvmStatic
        fun scaleRect(bounds: Bounds, pivotX: Float, pivotY: Float, scale: Float): Bounds {
            return Bounds(
                Geometry.scaleAbout(bounds.left, pivotX, scale, pivotX),
                Geometry.scaleAbout(bounds.top, pivotY, scale, pivotY),
                bounds.width * scale,
                bounds.height * scale
            )
        }

        /**
         * The index is truncated to Int and masked with size - 1, which wraps correctly only when
         * the array length is a power of two. For example, with size 8, index 10 maps to slot 2.
         */
        @JvmStatic
        fun putElement(elements: Array<Any?>, index: Long, element: Any?) {
            elements[index.toInt() and elements.size - 1] = element
        }

        @JvmStatic
        fun asFlow(factory: ElementFactory): UiModifier = FactoryElement(factory)

        /**
         * Shrinks bounds uniformly, never enlarging them, so that the edge moving with handle
         * stays inside limits while the opposite edges stay fixed.
         */
        @JvmStatic
        fun clampRect(bounds: Bounds, limits: Bounds, handle: DragHandle): Bounds {
            val height = bounds.height
            val width = bounds.width

            var anchorX = if (handle.isLeftEdge()) bounds.right() else bounds.left
            var anchorY = if (handle.isTopEdge()) bounds.bottom() else bounds.top

            // The available room runs from the fixed anchor to the limit edge on the handle's
            // side.
            val availableX = if (handle.isLeftEdge()) anchorX - limits.left else limits.right() - anchorX
            val availableY = if (handle.isTopEdge()) anchorY - limits.top else limits.bottom() - anchorY

            // One scale for both axes preserves the aspect ratio. A zero dimension contributes 1,
            // which avoids dividing by zero.
            var scale = Math.min(
                1f,
                Math.min(
                    if (width > 0f) availableX / width else 1f,
                    if (height > 0f) availableY / height else 1f
                )
            )
            // A negative scale, meaning the anchor already lies past the limit, collapses the
            // rectangle to zero size rather than flipping it. For example, width 100 with 50 units
            // free gives a scale of 0.5 and width 50.
            if (scale < 0f) scale = 0f

            val newWidth = width * scale
            val newHeight = height * scale

            // For left or top handles the anchor is the far edge, so the new origin is found by
            // subtracting the scaled size.
            if (handle.isLeftEdge()) anchorX -= newWidth
            if (handle.isTopEdge()) anchorY -= newHeight

            return Bounds(anchorX, anchorY, newWidth, newHeight)
        }

        /**
         * Reads one record message. Fields 1 and 2 are varints, fields 4, 6 and 8 are strings, and
         * varint fields 3, 5 and 7 are read only to advance past them.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseEntry(reader: ProtoReader): RecordEntry {
            var recordIndex = 0L
            var recordCount = 0L
            var recordName = ""
            var recordValue = ""
            var recordType = ""

            while (true) {
                val tag = reader.readTag()
                if (tag == 0) break
                val fieldNumber = tag ushr 3
                val wireType = tag and 7
                when (fieldNumber) {
                    1 -> {
                        ProtoReader.checkWireType(fieldNumber, 0, wireType)
                        recordIndex = reader.readVarint()
                    }

                    2 -> {
                        ProtoReader.checkWireType(fieldNumber, 0, wireType)
                        recordCount = reader.readVarint()
                    }

                    3 -> {
                        ProtoReader.checkWireType(fieldNumber, 0, wireType)
                        reader.readVarint()
                    }

                    4 -> {
                        ProtoReader.checkWireType(fieldNumber, 2, wireType)
                        recordName = reader.readString()
                    }

                    5 -> {
                        ProtoReader.checkWireType(fieldNumber, 0, wireType)
                        reader.readVarint()
                    }

                    6 -> {
                        ProtoReader.checkWireType(fieldNumber, 2, wireType)
                        recordValue = reader.readString()
                    }

                    7 -> {
                        ProtoReader.checkWireType(fieldNumber, 0, wireType)
                        reader.readVarint()
                    }

                    8 -> {
                        ProtoReader.checkWireType(fieldNumber, 2, wireType)
                        recordType = reader.readString()
                    }

                    else -> {
                        reader.skipField(wireType)
                    }
                }
            }

            // The count read from field 2 is passed fourth, after name and value, to match the
            // RecordEntry parameter order. Absent fields keep 0 or "".
            return RecordEntry(recordIndex, recordName, recordValue, recordCount, recordType)
        }

        /**
         * Accepts indices 0 through size - 1. A size of 0 or less therefore rejects every index.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index !in 0 until size) {
                IndexErrors.outOfBounds(Texts.concat(index, size, "index (", ") is out of bound of [0, ", ")"))
            }
        }

        /**
         * Appends a LambdaElement wrapping action to the end of the given modifier chain through
         * then.
         */
        @JvmStatic
        fun onEachItem(modifier: UiModifier, action: (Any?) -> Any?): UiModifier {
            return modifier.then(LambdaElement(action))
        }

        /**
         * Validates the arguments in order, reporting the first failure through its error helper
         * and returning null.
         */
        @JvmStatic
        fun createSharedFlow(
            replay: Int,
            extraBufferCapacity: Int,
            onBufferOverflow: BufferOverflow
        ): BufferedSharedFlow<Any?>? {
            var totalCapacity: Int
            run {
                if (replay < 0) {
                    ArgumentErrors.fail(Texts.append(replay, "replay cannot be negative, but was "))
                    return null
                }
            }
            run {
                if (extraBufferCapacity < 0) {
                    ArgumentErrors.fail(Texts.append(extraBufferCapacity, "extraBufferCapacity cannot be negative, but was "))
                    return null
                }
            }
            run {
                // With no buffer at all, the only overflow policy accepted is SUSPEND.
                if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != BufferOverflow.SUSPEND) {
                    ArgumentChecks.failWith(onBufferOverflow, "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ")
                    return null
                }
            }
            run {
                totalCapacity = extraBufferCapacity + replay
                // If replay + extraBufferCapacity overflows Int, the total saturates at
                // Int.MAX_VALUE. For example, replay 1 with extra Int.MAX_VALUE wraps negative and
                // becomes Int.MAX_VALUE.
                if (totalCapacity < 0) totalCapacity = Int.MAX_VALUE
            }

            return BufferedSharedFlow(replay, totalCapacity, onBufferOverflow)
        }

        @JvmStatic
        fun createSharedFlowWithDefaults(
            extraBufferCapacity: Int,
            mask: Int,
            onBufferOverflow: BufferOverflow
        ): BufferedSharedFlow<Any?>? {
            // Each mask bit replaces one value: bit 1 makes replay 0 (otherwise 1), bit 2 makes
            // capacity 0, and bit 4 forces SUSPEND. For example, mask 7 yields replay 0, capacity
            // 0 and SUSPEND.
            val replay = if ((mask and 1) != 0) 0 else 1
            val capacity = if ((mask and 2) != 0) 0 else extraBufferCapacity
            val overflow = if ((mask and 4) != 0) BufferOverflow.SUSPEND else onBufferOverflow

            return createSharedFlow(replay, capacity, overflow)
        }

        /**
         * A null value is replaced by Symbols.NULL before it reaches the state flow.
         */
        @JvmStatic
        fun toStateFlow(value: Any?): ValueStateFlow<Any?> = ValueStateFlow(if (value == null) Symbols.NULL else value)

        /**
         * Compare-and-set on the record's snapshotId under OWNER_LOCK. On a match it stores the
         * value, optionally counts the change, advances the id by one and returns true. For
         * example, expected 4 against record 4 sets the id to 5, so a second writer that also read
         * 4 then gets false.
         */
        @JvmStatic
        fun tryCommit(record: SnapshotRecord, expectedId: Int, value: PersistentValue, countModification: Boolean): Boolean {
            synchronized(OWNER_LOCK) {
                val snapshotId = record.snapshotId
                if (snapshotId == expectedId) {
                    record.value = value
                    if (countModification) record.modificationCount++
                    record.snapshotId = snapshotId + 1
                    return true
                }
                return false
            }
        }

        /**
         * Returns the record readable through SnapshotKernel for this holder.
         */
        @JvmStatic
        fun readState(holder: StateHolder6): SnapshotRecord {
            val record = SnapshotKernel.readable(holder.record, holder)
            return record
        }

        /**
         * modificationCount rises only on commits made with countModification set, so it works as
         * a version number for the holder's value.
         */
        @JvmStatic
        fun getRecordVersion(holder: StateHolder6): Int {
            val record = SnapshotKernel.current(holder.record)
            return record.modificationCount
        }
    }
}
