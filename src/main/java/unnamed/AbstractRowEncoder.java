/*
 * Supplies shared default behaviour for several unrelated interfaces. For serialization, every
 * primitive encoder throws an unsupported-type error and every untyped decoder throws. Each
 * element-level encoder calls beginField and then the matching value encoder, so subclasses only
 * override the hooks they need. It also maps a ProgressDrawable level on a 0..10000 scale to its
 * indicator fraction and drives a show/hide animation. A SQL insert adapter binds an AgentSession
 * into a six-column INSERT OR REPLACE statement and runs it for one entity or many. The only
 * instance state is the final kind byte; the listener-style hooks do nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.InputEvent;
import android.view.animation.LinearInterpolator;

import com.daltarel.freepik.R;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlinx.serialization.SerializationException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public abstract class AbstractRowEncoder implements ValueDecoder, StructureDecoder, ValueEncoder, FieldWriter, LineSpanIndex {
    /**
     * Set once by a constructor and never reassigned; the boolean constructor always stores 5.
     */
    public final byte kind;

    /**
     * Declared volatile, so a value written on one thread is visible to readers on other threads.
     */
    public static volatile SerializerRegistry.Holder cachedSerializer;

    /**
     * The flag argument is ignored; this constructor always sets kind to 5.
     */
    public AbstractRowEncoder(boolean flag) {
        kind = 5;
    }

    public AbstractRowEncoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public abstract short decodeShort();

    @Override
    public float decodeFloat() {
        // throwUntyped always throws, so the following throw null is never reached; it only gives
        // the method an exit without a return value.
        throwUntyped();
        throw null;
    }

    /**
     * Subclasses return the next element index after index, or -1 when there is none;
     * followingElementIndex and checkedNextElementIndex depend on that -1 convention.
     */
    public abstract int nextElementIndex(int index);

    @Override
    public char decodeChar() {
        throwUntyped();
        throw null;
    }

    /**
     * Writes nothing, because a non-null value needs no marker here; only encodeNull rejects
     * input.
     */
    @Override
    public void encodeNotNullMark() {
    }

    @Override
    public double decodeDouble() {
        throwUntyped();
        throw null;
    }

    @Override
    public String decodeString() {
        throwUntyped();
        throw null;
    }

    @Override
    public boolean decodeBoolean() {
        throwUntyped();
        throw null;
    }

    @Override
    public abstract long decodeLong();

    @Override
    public abstract int decodeInt();

    @Override
    public abstract byte decodeByte();

    @Override
    public void encodeNull() {
        // Any null that reaches the encoder fails unless a subclass overrides this, including
        // nulls routed here by encodeNullableSerializableElement.
        throw new SerializationException("'null' is not supported by default");
    }

    @Override
    public boolean decodeNotNullMark() {
        // Always true, so decodeNullableSerializableElement goes on to decode unless a subclass
        // overrides this.
        return true;
    }

    @Override
    public void encodeSerializableElement(ElementDescriptor descriptor, int index, ValueSerializer serializer, Object value) {
        // Calling getClass on an argument acts as a null check: a null descriptor or serializer
        // throws NullPointerException before any field is started.
        descriptor.getClass();
        serializer.getClass();
        // beginField runs before the value is written, so a subclass can record which field the
        // value belongs to.
        beginField(descriptor, index);
        encodeSerializableValue(serializer, value);
    }

    @Override
    public void encodeEnum(ElementDescriptor descriptor, int index) {
        descriptor.getClass();
        // Enums are rejected whatever the descriptor says; the boxed index is what names the
        // unsupported type in the error.
        throwUnsupported(index);
    }

    @Override
    public Object decodeNullableSerializableElement(ElementDescriptor descriptor, int index, ValueDeserializer deserializer, Object previousValue) {
        descriptor.getClass();
        deserializer.getClass();
        // Returns null only when the descriptor is not nullable and no not-null mark is present.
        // With the base decodeNotNullMark returning true, this never returns early, and the
        // deserializer is always used.
        if (!deserializer.getDescriptor().isNullable() && !decodeNotNullMark()) {
            return null;
        }
        return decodeSerializableValue(deserializer);
    }

    @Override
    public void encodeByte(byte b) {
        // Each primitive encoder boxes its argument and throws, so the error names the value's
        // Kotlin class alongside this encoder's runtime class.
        throwUnsupported(b);
    }

    @Override
    public void encodeShort(short s) {
        throwUnsupported(s);
    }

    @Override
    public void encodeInt(int i) {
        throwUnsupported(i);
    }

    @Override
    public void encodeLong(long value) {
        throwUnsupported(value);
    }

    @Override
    public void encodeDouble(double d) {
        throwUnsupported(d);
    }

    @Override
    public void encodeFloat(float f) {
        throwUnsupported(f);
    }

    @Override
    public void encodeBoolean(boolean value) {
        throwUnsupported(value);
    }

    @Override
    public void encodeChar(char c) {
        throwUnsupported(c);
    }

    @Override
    public void encodeString(String str) {
        // A null string fails here with NullPointerException rather than the
        // SerializationException below.
        str.getClass();
        throwUnsupported(str);
    }

    @Override
    public boolean shouldEncode(ElementDescriptor descriptor) {
        descriptor.getClass();
        // No element is ever skipped by default.
        return true;
    }

    @Override
    public ValueDecoder decodeInline(ElementDescriptor descriptor) {
        descriptor.getClass();
        // The same object serves as the inline decoder, so inline values are read through this
        // instance's own decode methods.
        return this;
    }

    @Override
    public StructureDecoder beginDecoding(ElementDescriptor descriptor) {
        descriptor.getClass();
        // Structures are decoded by this same instance, with no nested state kept per structure.
        return this;
    }

    @Override
    public ValueEncoder encodeInline(ElementDescriptor descriptor) {
        descriptor.getClass();
        return this;
    }

    @Override
    public void endStructure(ElementDescriptor descriptor) {
        byte kind = this.kind;
        // Only null-checks the descriptor; no closing output is written.
        descriptor.getClass();
    }

    @Override
    public boolean decodeBooleanElement(ElementDescriptor descriptor, int i) {
        descriptor.getClass();
        // The element index is ignored, so values are read strictly in call order.
        return decodeBoolean();
    }

    @Override
    public int decodeIntElement(ElementDescriptor descriptor, int i) {
        descriptor.getClass();
        return decodeInt();
    }

    @Override
    public long decodeLongElement(ElementDescriptor descriptor, int i) {
        descriptor.getClass();
        return decodeLong();
    }

    @Override
    public void encodeNullableSerializableElement(ElementDescriptor descriptor, int i, ValueSerializer serialization, Object value) {
        descriptor.getClass();
        serialization.getClass();
        beginField(descriptor, i);
        // A nullable serializer handles null itself, so the value is passed through unchanged.
        if (serialization.getDescriptor().isNullable()) {
            encodeSerializableValue(serialization, value);
            return;
        }
        // For a non-nullable serializer a null value goes to encodeNull, which throws in this base
        // class. For example, passing null with a non-nullable string serializer ends in a
        // SerializationException.
        if (value == null) {
            encodeNull();
        } else {
            encodeSerializableValue(serialization, value);
        }
    }

    @Override
    public Object decodeSerializableElement(ElementDescriptor descriptor, int i, ValueDeserializer deserializer, Object previousValue) {
        descriptor.getClass();
        deserializer.getClass();
        return decodeSerializableValue(deserializer);
    }

    @Override
    public byte decodeByteElement(ArrayTypeName arrayType, int i) {
        // Array element readers ignore both the array type and the index, and simply read the next
        // value.
        return decodeByte();
    }

    @Override
    public short decodeShortElement(ArrayTypeName arrayType, int i) {
        return decodeShort();
    }

    @Override
    public char decodeCharElement(ArrayTypeName arrayType, int i) {
        return decodeChar();
    }

    @Override
    public String decodeStringElement(ElementDescriptor descriptor, int i) {
        descriptor.getClass();
        return decodeString();
    }

    public boolean supportsType(TypeRef<?> typeRef) {
        // Reports no type as supported unless a subclass overrides it.
        return false;
    }

    public AbstractRowEncoder withTag(Function1 function1, String str) {
        // Ignores both arguments and returns this same encoder unchanged.
        return this;
    }

    public abstract void process(ModuleCollector collector);

    public void encodeNames(int i, String str, String str2) {
    }

    public abstract ValueDeserializer findSerializer(ClassRef baseClass, String str);

    public abstract ValueSerializer findSerializerValue(ClassRef baseClass, Object obj);

    public abstract List cleanChain(String host, List chain) throws SSLPeerUnverifiedException;

    public abstract TypeSerializer findNode(ClassRef type, List list);

    @Override
    public FieldWriter beginStructure(ElementDescriptor descriptor) {
        descriptor.getClass();
        return this;
    }

    @Override
    public FieldWriter beginCollection(ElementDescriptor descriptor, int i) {
        // Defers to the interface's default rather than returning this.
        return ValueEncoder.super.beginCollection(descriptor, i);
    }

    @Override
    public void encodeIntElement(int i, int i2, ElementDescriptor descriptor) {
        descriptor.getClass();
        beginField(descriptor, i);
        encodeInt(i2);
    }

    public void beginField(ElementDescriptor descriptor, int i) {
        // Hook called before each element value is written; the base version only rejects a null
        // descriptor.
        descriptor.getClass();
    }

    public void throwUnsupported(Object value) {
        // The message names the Kotlin class of the rejected value and of the concrete encoder
        // subclass, not of this abstract class.
        throw new SerializationException("Non-serializable " + Reflection.getOrCreateKotlinClass(value.getClass()) + " is not supported by " + Reflection.getOrCreateKotlinClass(getClass()) + " encoder");
    }

    public void throwUntyped() {
        throw new SerializationException(Reflection.getOrCreateKotlinClass(getClass()) + " can't retrieve untyped values");
    }

    @Override
    public float decodeFloatElement(ElementDescriptor descriptor, int i) {
        descriptor.getClass();
        return decodeFloat();
    }

    @Override
    public void encodeByteElement(ArrayTypeName arrayType, int i, byte b) {
        beginField(arrayType, i);
        encodeByte(b);
    }

    @Override
    public void encodeShortElement(ArrayTypeName arrayType, int i, short s) {
        beginField(arrayType, i);
        encodeShort(s);
    }

    @Override
    public int decodeElementIndex(ElementDescriptor descriptor) {
        descriptor.getClass();
        throwUntyped();
        throw null;
    }

    @Override
    public ValueDecoder decodeInlineElement(ArrayTypeName arrayType, int i) {
        // Looks up the descriptor of element i and decodes it inline, which by default returns
        // this instance.
        return decodeInline(arrayType.getElementDescriptor(i));
    }

    @Override
    public int followingIndex(int i) {
        return nextIndex(i);
    }

    @Override
    public ValueEncoder encodeInlineElement(ArrayTypeName arrayType, int i) {
        // Starts the field before returning the inline encoder, matching the other element
        // encoders.
        beginField(arrayType, i);
        return encodeInline(arrayType.getElementDescriptor(i));
    }

    @Override
    public int followingElementIndex(int i) {
        return nextElementIndex(i);
    }

    @Override
    public double decodeDoubleElement(ElementDescriptor descriptor, int i) {
        descriptor.getClass();
        return decodeDouble();
    }

    @Override
    public void encodeCharElement(ArrayTypeName arrayType, int i, char c) {
        beginField(arrayType, i);
        encodeChar(c);
    }

    @Override
    public int checkedNextElementIndex(int i) {
        // Returns the next index only when another index follows it. For example, if
        // nextElementIndex(3) is 5 and nextElementIndex(5) is -1, the result for 3 is -1, so the
        // last element is never returned.
        int iNextElementIndex = nextElementIndex(i);
        if (iNextElementIndex == -1) {
            return -1;
        }
        return nextElementIndex(iNextElementIndex) == -1 ? -1 : iNextElementIndex;
    }

    @Override
    public int checkedNextIndex(int i) {
        // Same rule as checkedNextElementIndex, using nextIndex: a next index that has no
        // successor is reported as -1.
        int iNextIndex = nextIndex(i);
        if (iNextIndex == -1) {
            return -1;
        }
        return nextIndex(iNextIndex) == -1 ? -1 : iNextIndex;
    }

    @Override
    public void encodeStringElement(ElementDescriptor descriptor, int i, String str) {
        descriptor.getClass();
        // Both the descriptor and the string are null-checked before the field is started.
        str.getClass();
        beginField(descriptor, i);
        encodeString(str);
    }

    @Override
    public void encodeFloatElement(ElementDescriptor descriptor, int i, float f) {
        descriptor.getClass();
        beginField(descriptor, i);
        encodeFloat(f);
    }

    @Override
    public void encodeBooleanElement(ElementDescriptor descriptor, int i, boolean value) {
        descriptor.getClass();
        beginField(descriptor, i);
        encodeBoolean(value);
    }

    @Override
    public void encodeDoubleElement(ElementDescriptor descriptor, int i, double d) {
        descriptor.getClass();
        beginField(descriptor, i);
        encodeDouble(d);
    }

    @Override
    public void encodeLongElement(ElementDescriptor descriptor, int i, long value) {
        descriptor.getClass();
        beginField(descriptor, i);
        encodeLong(value);
    }

    // Progress levels use a 0..10000 scale.
    public float getPropertyValue(Object obj) {
        // The object must be a ProgressDrawable, or the cast throws. A fraction of 0.25 reads back
        // as 2500.
        ProgressDrawable progressDrawable = (ProgressDrawable) obj;
        return progressDrawable.indicator.fraction * 10000.0F;
    }

    public void setPropertyValue(Object obj, float level) {
        ProgressDrawable progressDrawable = (ProgressDrawable) obj;
        // Stores the level back as a fraction, for example 2500 becomes 0.25, and redraws before
        // the effect logic below runs.
        progressDrawable.indicator.fraction = level / 10000.0F;
        progressDrawable.invalidateSelf();
        // Truncates toward zero, so 2500.9 is treated as 2500 in the range test below.
        int i = (int) level;
        ProgressState progressState = progressDrawable.spec;
        // The effect animation is handled only when the spec reports an effect; otherwise only the
        // fraction changes.
        if (progressState.hasEffect(true)) {
            Context context = progressDrawable.context;
            // The animator is built once per drawable, on first use. Both interpolators come from
            // theme attributes, falling back to linear. The animator runs from 0 to 1 over 500 ms,
            // and a null interpolator makes a ValueAnimator use linear timing.
            if (progressDrawable.levelAnimator == null) {
                LinearInterpolator linearInterpolator = Interpolators.LINEAR;
                progressDrawable.onInterpolator = ThemeInterpolators.resolve(context, R.attr.motionEasingStandardInterpolator, linearInterpolator);
                progressDrawable.offInterpolator = ThemeInterpolators.resolve(context, R.attr.motionEasingEmphasizedAccelerateInterpolator, linearInterpolator);
                ValueAnimator valueAnimator = new ValueAnimator();
                progressDrawable.levelAnimator = valueAnimator;
                valueAnimator.setDuration(500L);
                progressDrawable.levelAnimator.setFloatValues(0.0f, 1.0f);
                progressDrawable.levelAnimator.setInterpolator(null);
                progressDrawable.levelAnimator.addUpdateListener(new AnimatorUpdateDispatcher(progressDrawable, (byte) 2));
            }
            float currentLevel = i;
            float targetLevel;
            // Both bounds are inclusive after scaling. With rangeStart 0.2 and rangeEnd 0.8, level
            // 5000 gives target 1 and level 9000 gives target 0.
            if (currentLevel >= progressState.rangeStart * 10000.0F && currentLevel <= progressState.rangeEnd * 10000.0F) {
                targetLevel = 1.0f;
            } else {
                targetLevel = 0.0f;
            }
            float previousTarget = progressDrawable.targetLevel;
            ValueAnimator valueAnimator2 = progressDrawable.levelAnimator;
            // Animation only runs when the target flips: a running animation is cancelled, then it
            // plays forward with the on interpolator toward 1 or in reverse with the off
            // interpolator toward 0.
            if (targetLevel != previousTarget) {
                if (valueAnimator2.isRunning()) {
                    progressDrawable.levelAnimator.cancel();
                }
                progressDrawable.targetLevel = targetLevel;
                if (targetLevel == 1.0f) {
                    progressDrawable.activeInterpolator = progressDrawable.onInterpolator;
                    progressDrawable.levelAnimator.start();
                    return;
                } else {
                    progressDrawable.activeInterpolator = progressDrawable.offInterpolator;
                    progressDrawable.levelAnimator.reverse();
                    return;
                }
            }
            // When the target is unchanged and nothing is animating, the amplitude snaps straight
            // to the target instead of animating.
            if (!valueAnimator2.isRunning()) {
                progressDrawable.indicator.amplitude = targetLevel;
                progressDrawable.invalidateSelf();
            }
        }
    }

    public abstract int nextIndex(int index);

    public abstract Object awaitResult(SuspendContinuation continuation);

    public abstract boolean isEmpty();

    public void onUpdate(UpdateInfo info) {
    }

    public void onAttached() {
    }

    public void bind(SqlStatement statement, Object entity) {
        // Placeholders are 1-based and follow the column order in createQuery. runId and
        // lastEventId may be null and are bound as SQL NULL, and the other four are bound as
        // stored. A non-AgentSession entity fails the cast.
        AgentSession session = (AgentSession) entity;
        statement.getClass();
        session.getClass();
        statement.bindText(1, session.sessionId);
        String runId = session.runId;
        if (runId == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, runId);
        }
        String lastEventId = session.lastEventId;
        if (lastEventId == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, lastEventId);
        }
        statement.bindLong(4, session.lastSequence);
        statement.bindText(5, session.messagesJson);
        statement.bindLong(6, session.updatedAt);
    }

    public String createQuery() {
        // INSERT OR REPLACE makes SQLite replace an existing row when the insert hits a uniqueness
        // conflict, instead of failing.
        return "INSERT OR REPLACE INTO `agent_sessions` (`sessionId`,`runId`,`lastEventId`,`lastSequence`,`messagesJson`,`updatedAt`) VALUES (?,?,?,?,?,?)";
    }

    public void onDetached() {
    }

    public Object getOrThrow() {
        // Always throws, with an empty message.
        throw new IllegalStateException("");
    }

    public Path linePath(float startX, float startY, float endX, float endY) {
        // Builds a new Path on each call, holding one straight segment from start to end.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public void onStateChanged(int state) {
    }

    public void onItemTimestamp(int index, long time) {
    }

    public void onStarted(long time) {
    }

    public void onStopped(long time) {
    }

    public void insertAll(SqlConnection connection, Iterable entities) {
        // A null collection does nothing and prepares no statement. A single prepared statement is
        // reused for every non-null entity, and null entries are skipped.
        if (entities == null) {
            return;
        }
        SqlStatement statement = connection.prepare(createQuery());
        try {
            for (Object entity : entities) {
                if (entity != null) {
                    bind(statement, entity);
                    statement.step();
                    // Resetting after each step lets the same statement be bound and run again for
                    // the next entity.
                    statement.reset();
                }
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // On failure the statement is handed to closeFinally along with the error, and the
                // error then propagates to the caller.
                Closeables.closeFinally(statement, e);
            }
        }
        Closeables.closeFinally(statement, null);
    }

    public void insert(SqlConnection connection, Object entity) {
        connection.getClass();
        // A null entity returns before any statement is prepared.
        if (entity == null) {
            return;
        }
        SqlStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(statement, e);
            }
        }
        Closeables.closeFinally(statement, null);
    }

    public long insertAndReturnId(SqlConnection connection, Object entity) {
        connection.getClass();
        // Returns -1 when the entity is null or when the insert changed no row; otherwise it
        // returns the new row id.
        if (entity != null) {
            SqlStatement statement = connection.prepare(createQuery());
            try {
                bind(statement, entity);
                statement.step();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(statement, e);
                }
            }
            Closeables.closeFinally(statement, null);
            // The row id is read only when the insert changed a row.
            if (SqlConnections.changedRows(connection) != 0) {
                // last_insert_rowid is per connection, so it must run on the same connection right
                // after the insert; the id is read from column 0 of its single row.
                SqlStatement idStatement = connection.prepare("SELECT last_insert_rowid()");
                long rowId;
                try {
                    idStatement.step();
                    rowId = idStatement.getLong(0);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Closeables.closeFinally(idStatement, e);
                    }
                }
                Closeables.closeFinally(idStatement, null);
                return rowId;
            }
        }
        return -1L;
    }

    public void onErrorCode(int code) {
    }

    public void onIndexChanged(int index) {
    }

    public void onProgress(int index, long current, long total) {
    }

    public void onPositionChanged(long position) {
    }

    public void onDurationChanged(long duration) {
    }

    public abstract Object submitRequest(RemovalRequest request, SuspendContinuation continuation);

    public abstract Object registerWithEvent(Uri uri, InputEvent event, SuspendContinuation continuation);

    public abstract Object register(Uri uri, SuspendContinuation continuation);

    public abstract void write(byte[] buffer, int offset, int length) throws IOException;

    public abstract Object produce();

    public abstract void render(RenderTarget target, RenderSource source, RenderOptions options, RenderCallback callback);

    public abstract void applyTypeface(Typeface typeface, boolean flag);

    public abstract void prepare();

    public abstract void release();
}
