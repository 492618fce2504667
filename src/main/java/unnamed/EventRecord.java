/*
 * Holds an analytics event as an immutable type-and-timestamp pair, with value equality against
 * any AnalyticsEvent and a string form listing both fields.
 */
package unnamed;

public final class EventRecord extends AnalyticsEvent {
    public final byte eventType;
    public final long eventTimestamp;

    public EventRecord(int eventType, long eventTimestamp) {
        // The int argument is narrowed to a byte, so values outside -128..127 wrap around; for
        // example, 200 is stored as -56.
        this.eventType = (byte) eventType;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final int getEventType() {
        return this.eventType;
    }

    @Override
    public final long getEventTimestamp() {
        return this.eventTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality reads the other object through the AnalyticsEvent getters, so any
        // AnalyticsEvent with the same type and timestamp counts as equal, not only an
        // EventRecord.
        if (obj instanceof AnalyticsEvent) {
            AnalyticsEvent analyticsEvent = (AnalyticsEvent) obj;
            return this.eventType == analyticsEvent.getEventType() && this.eventTimestamp == analyticsEvent.getEventTimestamp();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.eventTimestamp;
        // The long is folded into an int by XORing its two halves, and the type is mixed in with
        // 1000003 using overflowing int math; with type 0 and timestamp 0 the result is 1000003
        // squared wrapped to int, which is -721379959.
        return ((int) (timestamp ^ (timestamp >>> 32))) ^ ((this.eventType ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EventRecord{eventType=").append(this.eventType).append(", eventTimestamp=");
        return StringBuilderHelper.appendAndBuild(this.eventTimestamp, "}", builder);
    }
}
