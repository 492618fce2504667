/*
 * Builds a log message only when invoked: kind 0 gives the "Called logCustomEvent" wording and any
 * other kind the "Logging custom event" wording, each followed by the label and properties.
 */
package unnamed;

public final class CustomEventLogMessage implements e55 {
    public final byte kind;
    public final JsonWrapper properties;
    public final String label;

    public CustomEventLogMessage(String str, JsonWrapper jsonWrapper, byte kind) {
        this.kind = kind;
        this.label = str;
        this.properties = jsonWrapper;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Called logCustomEvent for custom event " + this.label + " and properties " + this.properties;
            default:
                return "Logging custom event " + this.label + " and properties " + this.properties;
        }
    }
}
