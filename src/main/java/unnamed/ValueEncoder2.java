/*
 * Base for several unrelated helpers that all keep their state in the single storage field. Its
 * type depends on kind: a list, a small little-endian ByteBuffer, a 20-item pool, an identity set,
 * an int-keyed cache, or a state object. Each method casts storage to the type it needs, so it
 * only works for the matching kind. On the encoder path, writeStructValue and writeGenericField
 * push a tag name onto the list. The value-only writers, beginStruct and endMessage pop it with
 * popTag, and the tag is then handed to an abstract put method.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.SerializationException;

// Shared base for several helpers; kind decides what storage holds.
public abstract class ValueEncoder2 implements KeyframeProvider, ValueWriter, FieldWriter, ValueDelegate {
    /**
     * The one-argument constructor maps 2, 3, 4, 5 and 8 to their storage and gives every other
     * value a ByteBuffer. The List constructor always uses 1.
     */
    public final byte kind;
    /**
     * Set once by a constructor and replaced only by applyRange. The two-argument constructor
     * leaves it null, so something else must fill it before any method casts it.
     */
    public Object storage;

    public ValueEncoder2(byte kind) {
        this.kind = kind;
        switch (this.kind) {
            case 2:
                // The initial capacity of 20 matches the cap that release enforces.
                storage = new ArrayDeque<>(20);
                break;
            case 3:
                // Identity-based: membership uses ==, so equal but distinct objects count as
                // separate entries in updateSet.
                storage = Collections.newSetFromMap(new IdentityHashMap<>());
                break;
            case 4:
                IntKeyHashMap map = EmptyMaps.EMPTY;
                storage = new IntKeyHashMap<>();
                break;
            case 5:
                storage = new ArrayList<>();
                break;
            case 8:
                storage = ComposeHelpers2.createState(false);
                break;
            default:
                // 23 is 16 plus 7. writeBytes keeps fewer than 16 bytes buffered between calls, so
                // a full chunk plus up to 7 extra bytes fit.
                storage = ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    public ValueEncoder2(List list) {
        kind = 1;
        // Keeps the caller's list itself, not a copy, so later changes to that list show in
        // getKeyframes and toString.
        storage = list;
    }

    public ValueEncoder2(byte kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public void writeChar(ArrayTypeName descriptor, int index, char value) {
        String name = getTagName(descriptor, index);
        putChar(name, value);
    }

    public Object current() {
        throw null;
    }

    /**
     * Memoizes per itemIndex. The first call decodes every cached FrameSource at timeMs and stores
     * the result, and later calls with that index return the stored list even for a different
     * timeMs.
     */
    public List getOrDecodeList(MeasureInput input, int itemIndex, long timeMs) {
        IntKeyHashMap cache = (IntKeyHashMap) storage;
        List cached = (List) cache.get(itemIndex);
        if (cached != null) {
            return cached;
        }

        List<FrameSource> items = input.getCachedItems(itemIndex);
        // Sized to the item count, since exactly one frame is added per item.
        ArrayList decoded = new ArrayList<>(items.size());
        for (FrameSource item : items) {
            decoded.add(item.frameAt(timeMs));
        }

        cache.putValue(itemIndex, decoded);
        return decoded;
    }

    @Override
    public void writeInt(int value) {
        Object name = popTag();
        putInt(value, name);
    }

    /**
     * Resolves the element's tag through fetchTagName and rejects a null result at
     * name.getClass(). This method does not push the tag itself.
     */
    public String getTagName(ElementDescriptor descriptor, int index) {
        descriptor.getClass();
        String name = fetchTagName(descriptor, index);
        name.getClass();
        String last = (String) ListUtils.lastOrNull((ArrayList) storage);
        return name;
    }

    @Override
    public void writeStructValue(ElementDescriptor descriptor, int index, ValueSerializer serializer, Object value) {
        descriptor.getClass();
        serializer.getClass();
        String name = getTagName(descriptor, index);
        ((List<String>) storage).add(name);
        ValueSerializer valueSerializer = serializer;
        if (valueSerializer.getDescriptor().isOptional()) {
            encodeValue(serializer, value);
            return;
        } else if (value == null) {
            writeNullMarker();
            return;
        } else {
            writeNotNullMarker();
            encodeValue(valueSerializer, value);
        }
    }

    @Override
    public void beginStruct(ElementDescriptor descriptor, int index) {
        descriptor.getClass();
        Object name = popTag();
        putTagged(name, descriptor, index);
    }

    @Override
    public void writeShort(ArrayTypeName descriptor, int index, short value) {
        String name = getTagName(descriptor, index);
        putShort(name, value);
    }

    // Consumes every complete 16-byte chunk in the buffer and keeps the remainder.
    public void flushBuffer() {
        ByteBuffer buffer = (ByteBuffer) storage;
        // flip turns the buffer to reading from 0 up to what was written, and compact later moves
        // the unread tail to the front for more writes.
        buffer.flip();
        // Each flushChunk call must advance the position, or this loop never ends. Example: with
        // 40 bytes buffered, two chunks are consumed and the last 8 bytes are moved to the front.
        while (buffer.remaining() >= 16) {
            flushChunk(buffer);
        }
        buffer.compact();
    }

    // Returns the item to the pool, which holds at most 20 entries.
    public void release(PooledItem item) {
        ArrayDeque pool = (ArrayDeque) storage;
        // Items past 20 are simply dropped, and ArrayDeque does not reject an item that is already
        // pooled.
        if (pool.size() < 20) {
            pool.offer(item);
        }
    }

    /**
     * Tags come off last-in first-out, so a nested element pops its own tag before its parent's.
     */
    public Object popTag() {
        ArrayList tags = (ArrayList) storage;
        if (tags.isEmpty()) {
            throw new SerializationException("No tag in stack for requested element");
        }
        return tags.remove(CollectionUtils.lastIndex(tags));
    }

    @Override
    public void writeStringValue(String value) {
        value.getClass();
        putString(popTag(), value);
    }

    @Override
    public void writeFloat(ElementDescriptor descriptor, int index, float value) {
        descriptor.getClass();
        String name = getTagName(descriptor, index);
        putFloat(name, value);
    }

    @Override
    public void writeString(ElementDescriptor descriptor, int index, String value) {
        descriptor.getClass();
        value.getClass();
        String name = getTagName(descriptor, index);
        putString(name, value);
    }

    @Override
    public void writeLongValue(long value) {
        Object name = popTag();
        putLong(value, name);
    }

    @Override
    public void writeGenericField(ElementDescriptor descriptor, int index, ValueSerializer serializer, Object value) {
        descriptor.getClass();
        serializer.getClass();
        String name = getTagName(descriptor, index);
        ((List<String>) storage).add(name);
        encodeValue(serializer, value);
    }

    /**
     * Input that fits is copied in whole. Larger input first tops the buffer up to 16 bytes and
     * flushes it, then feeds whole 16-byte chunks straight to flushChunk and buffers the rest.
     * Example: with 5 bytes buffered and 40 written, 11 complete the first chunk, 16 go straight
     * through and the final 13 stay buffered.
     */
    public ValueEncoder2 writeBytes(byte[] bytes) {
        ByteBuffer wrapped = ByteBuffer.wrap(bytes, 0, bytes.length).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer buffer = (ByteBuffer) storage;
        if (wrapped.remaining() <= buffer.remaining()) {
            buffer.put(wrapped);
            // Flushing once 16 or more bytes are held keeps the position below 16 between calls.
            if (buffer.remaining() < 8) {
                flushBuffer();
            }
        } else {
            // The position is below 16 here, so toFill is between 1 and 16. wrapped has more than
            // toFill bytes left, because it did not fit in the 23 minus position bytes that were
            // free.
            int toFill = 16 - buffer.position();
            for (int i = 0; i < toFill; i++) {
                buffer.put(wrapped.get());
            }

            flushBuffer();
            while (wrapped.remaining() >= 16) {
                flushChunk(wrapped);
            }
            buffer.put(wrapped);
        }

        return this;
    }

    @Override
    public ValueWriter beginNestedField(ArrayTypeName descriptor, int index) {
        String name = getTagName(descriptor, index);
        // Resolves the element's tag and starts a nested writer for that element's own descriptor.
        return beginNested(name, descriptor.getElementDescriptor(index));
    }

    public void writeNull(Object value) {
        throw null;
    }

    /**
     * Only works when this is a RangeJsonBuilder.RangeProperty, because the cast below fails
     * otherwise. Storage is swapped to the new snapshot first, and the JSON is then written into
     * the builder's root under the property name.
     */
    public void applyRange(Object value, PropertyDescriptor descriptor, Object newValue) {
        descriptor.getClass();
        Object oldValue = storage;
        storage = newValue;
        RangeJsonBuilder.RangeProperty property = (RangeJsonBuilder.RangeProperty) this;
        RangeSnapshot oldSnapshot = (RangeSnapshot) oldValue;
        RangeSnapshot newSnapshot = (RangeSnapshot) newValue;
        JsonObject range = property.this$0.root;

        String name = descriptor.getName();
        RangeState state = (RangeState) newSnapshot;
        AgentSelectorBinding value1 = state.value;
        AgentSelectorBinding max = state.max;
        AgentSelectorBinding min = state.min;
        JsonValue jsonElement;

        // When both min and max lack a dimension and text, the bare value JSON is stored without a
        // wrapping object.
        if ((DpSize) min.dimension == null && (String) min.text == null && (DpSize) max.dimension == null && (String) max.text == null) {
            jsonElement = value1.toJson();
        } else {
            JsonObjectImpl jsonObject = new JsonObjectImpl(new char[0]);

            // A bound counts as present when its dimension or its text is non-null, and only then
            // is its key added.
            if ((DpSize) min.dimension != null || min.text != null) {
                AgentSelectorBinding min2 = state.min;
                jsonObject.put("min", min2.toJson());
            }
            if ((DpSize) max.dimension != null || (String) max.text != null) {
                AgentSelectorBinding max2 = state.max;
                jsonObject.put("max", max2.toJson());
            }

            AgentSelectorBinding min3 = state.value;
            jsonObject.put("value", min3.toJson());
            jsonElement = jsonObject;
        }

        range.put(name, jsonElement);
    }

    public void onEnd() {
    }

    /**
     * onEmpty runs when an add hits a set that was empty, and onNonEmpty runs when a removal
     * empties a set of one. Removing an absent value changes nothing and triggers neither
     * callback.
     */
    public void updateSet(Object value, boolean isAdded) {
        Set set = (Set) storage;
        int sizeBefore = set.size();
        if (isAdded) {
            set.add(value);
            if (sizeBefore == 0) {
                onEmpty();
            }
        } else if (set.remove(value) && sizeBefore == 1) {
            onNonEmpty();
        }
    }

    @Override
    public FieldWriter beginSubmessage(ElementDescriptor descriptor, int index) {
        return ValueWriter.super.beginSubmessage(descriptor, index);
    }

    @Override
    public void endMessage(ElementDescriptor descriptor) {
        descriptor.getClass();
        List<String> tags = (List<String>) this.storage;
        if (!tags.isEmpty()) {
            popTag();
        }
        beginStruct(descriptor);
    }

    @Override
    public void writeShortValue(short value) {
        Object name = popTag();
        putShort(name, value);
    }

    @Override
    public List getKeyframes() {
        return (List) storage;
    }

    @Override
    public boolean isStaticValue() {
        // Static when there are no keyframes, or exactly one without an interpolator. Any list of
        // two or more keyframes returns false.
        List snapshot = (List) storage;
        return snapshot.isEmpty() || snapshot.size() == 1 && ((Keyframe) snapshot.get(0)).hasNoInterpolator();
    }

    @Override
    public void writeBooleanValue(boolean value) {
        Object name = popTag();
        putBoolean(name, value);
    }

    @Override
    public Object getValue(Object value, PropertyDescriptor descriptor) {
        descriptor.getClass();
        return storage;
    }

    @Override
    public void writeFloatValue(float value) {
        Object name = popTag();
        putFloat(name, value);
    }

    @Override
    public void writeDoubleValue(double value) {
        Object name = popTag();
        putDouble(name, value);
    }

    @Override
    public void writeLong(ElementDescriptor descriptor, int index, long value) {
        descriptor.getClass();
        String name = getTagName(descriptor, index);
        putLong(value, name);
    }

    @Override
    public void writeByteValue(byte value) {
        Object name = popTag();
        putByte(name, value);
    }

    @Override
    public void writeCharValue(char value) {
        Object name = popTag();
        putChar(name, value);
    }

    @Override
    public void writeBoolean(ElementDescriptor descriptor, int index, boolean value) {
        descriptor.getClass();
        String name = getTagName(descriptor, index);
        putBoolean(name, value);
    }

    @Override
    public String toString() {
        // Kind 6 prints its stored value, and kind 1 lists its values, giving an empty string for
        // an empty list. Other kinds use Object.toString.
        switch (this.kind) {
            case 6:
                return "ObservableProperty(value=" + storage + ")";
            case 1:
                StringBuilder builder = new StringBuilder();
                List<Float> values = (List<Float>) storage;
                if (!values.isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(values.toArray()));
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void writeNested(int index, int value, ElementDescriptor descriptor) {
        descriptor.getClass();
        String name = getTagName(descriptor, index);
        putInt(value, name);
    }

    @Override
    public void writeDouble(ElementDescriptor descriptor, int index, double value) {
        descriptor.getClass();
        String name = getTagName(descriptor, index);
        putDouble(name, value);
    }

    @Override
    public void writeByte(ArrayTypeName descriptor, int index, byte value) {
        String name = getTagName(descriptor, index);
        putByte(name, value);
    }

    public abstract void beginStruct(ElementDescriptor descriptor);

    public abstract ItemScrollEntry newDecoder(int index, int offset, int length, long timeMicros);

    public abstract void onEmpty();

    public abstract void onNonEmpty();

    /**
     * Called by flushBuffer and writeBytes only while at least 16 bytes remain in the buffer it is
     * given.
     */
    public abstract void flushChunk(ByteBuffer buffer);

    public abstract String fetchTagName(ElementDescriptor descriptor, int index);

    @Override
    public abstract void encodeValue(ValueSerializer serializer, Object value);

    public abstract void putBoolean(Object tag, boolean value);

    public abstract void putByte(Object tag, byte value);

    public abstract void putChar(Object tag, char value);

    public abstract void putDouble(Object tag, double value);

    public abstract void putTagged(Object tag, ElementDescriptor descriptor, int index);

    public abstract void putFloat(Object tag, float value);

    public abstract ValueWriter beginNested(Object tag, ElementDescriptor descriptor);

    public abstract void putInt(int value, Object tag);

    public abstract void putLong(long value, Object tag);

    public abstract void putShort(Object tag, short value);

    public abstract void putString(Object tag, String value);
}
