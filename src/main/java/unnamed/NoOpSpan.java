/*
 * Implements the span-style TrackQuery interface so that nothing is recorded: setters and finish
 * calls are empty, isFinished and isNoOp return true, and every child-starting method returns the
 * shared NoOpMediaTask instance. Identifiers come from fixed static values and TraceId.EMPTY. The
 * other getters return null, an empty name, or a new SystemTimePoint. The class has no fields, so
 * the single shared INSTANCE serves every caller.
 */
package unnamed;

import java.util.List;

public final class NoOpSpan implements TrackQuery {

    public static final NoOpSpan INSTANCE = new NoOpSpan();

    @Override
    public final TraceHeader toTraceHeader() {
        // Builds a new header on every call from fixed values.
        return new TraceHeader(io.sentry.protocol.u.b, TraceId.EMPTY, Boolean.FALSE);
    }

    @Override
    public final boolean isFinished() {
        // Returns true even though finish was never called.
        return true;
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void setDescription(String str) {
    }

    @Override
    public final io.sentry.protocol.u getEventId() {
        return io.sentry.protocol.u.b;
    }

    @Override
    public final MediaTask startChild(String str) {
        // No child is ever created; every start call returns the same shared NoOpMediaTask.
        return NoOpMediaTask.INSTANCE;
    }

    @Override
    public final void setMeasurement(String str, Long l, UnitOfMeasure unit) {
    }

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final String getName() {
        // Returns an empty name while getDescription returns null, so callers must handle both
        // forms.
        return "";
    }

    @Override
    public final CallStatus getStatus() {
        return null;
    }

    @Override
    public final boolean isNoOp() {
        return true;
    }

    @Override
    public final MediaTask startChildAt(String str, String str2, TimePoint timePoint, ChildSpanConfig config) {
        return NoOpMediaTask.INSTANCE;
    }

    @Override
    public final MediaTask startChildWithSettings(String str, String str2, TimePoint timePoint, ChildSpanConfig config, AppSettings appSettings) {
        return NoOpMediaTask.INSTANCE;
    }

    @Override
    public final void setStatus(CallStatus callStatus) {
    }

    @Override
    public final TraceState getTraceState() {
        // Only the first two constructor values are given; the rest are null.
        return new TraceState(io.sentry.protocol.u.b, "", null, null, null, null, null, null, null, null);
    }

    @Override
    public final void finishWithHint(CallStatus callStatus, boolean z, EventHint hint) {
    }

    @Override
    public final void setMeasurementValue(Number number, String str) {
    }

    @Override
    public final void setThrowable(Throwable th) {
    }

    @Override
    public final HeaderValue toHeaderValue(List<String> list) {
        return null;
    }

    @Override
    public final void setData(Object obj, String str) {
    }

    @Override
    public final void scheduleFinish() {
    }

    @Override
    public final void finishWithStatus(CallStatus callStatus) {
    }

    @Override
    public final MediaTask getLatestChild() {
        return null;
    }

    @Override
    public final void finishAt(CallStatus callStatus, TimePoint timePoint) {
    }

    @Override
    public final void makeCurrent() {
    }

    @Override
    public final SpanInfo getSpanInfo() {
        // Uses the fixed label "op".
        return new SpanInfo(io.sentry.protocol.u.b, TraceId.EMPTY, "op", null);
    }

    @Override
    public final TimePoint getStartTime() {
        // Each call returns a fresh SystemTimePoint object rather than a stored time, and
        // getFinishTime does the same.
        return new SystemTimePoint();
    }

    @Override
    public final MediaTask startChildWithDescription(String str, String str2) {
        return NoOpMediaTask.INSTANCE;
    }

    @Override
    public final TimePoint getFinishTime() {
        return new SystemTimePoint();
    }
}
