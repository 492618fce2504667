/*
 * Holds the type of a source event as a value; equality, hash and text form all come from that one
 * string.
 */
package unnamed;

public final class NoMatchingTriggerEvent {
    public final String sourceEventType;

    public NoMatchingTriggerEvent(String sourceEventType) {
        this.sourceEventType = sourceEventType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoMatchingTriggerEvent)) {
            return false;
        }
        NoMatchingTriggerEvent other = (NoMatchingTriggerEvent) obj;
        return java.util.Objects.equals(this.sourceEventType, other.sourceEventType);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which uses Objects.equals, this requires a non-null sourceEventType.
        return this.sourceEventType.hashCode();
    }

    @Override
    public final String toString() {
        return "NoMatchingTriggerEvent(sourceEventType=" + this.sourceEventType + ')';
    }
}
