/*
 * An event carrying the updated feature flags list, kept by reference; toString shows only its
 * size.
 */
package unnamed;

import java.util.ArrayList;

public final class FeatureFlagsUpdatedEvent {
    public final ArrayList flags;

    public FeatureFlagsUpdatedEvent(ArrayList flags) {
        this.flags = flags;
    }

    @Override
    public final String toString() {
        return "FeatureFlagsUpdatedEvent{flag count=" + this.flags.size() + "}";
    }
}
