/*
 * Abstract read-only view of one recorded request, giving its timing, optional status code,
 * format, payload and message, with an empty nested Builder.
 */
package unnamed;

public abstract class DataRecord {
    public abstract RecordRequest getRequest();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract long getDuration();

    public abstract Integer getStatusCode();

    public abstract ByteCodec getNetwork();

    public abstract RecordFormat getFormat();

    public abstract byte[] getPayload();

    public abstract String getMessage();

    public static abstract class Builder {
    }
}
