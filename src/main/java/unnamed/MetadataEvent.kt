/*
 * An EventBase that also exposes a CaptureHolder as metadata.
 */
package unnamed

public interface MetadataEvent : EventBase {
    public val metadata: CaptureHolder
}
