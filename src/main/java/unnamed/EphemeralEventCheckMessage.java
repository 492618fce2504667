/*
 * A no-argument function that builds a message naming an event key, the set it was checked against
 * and whether it matched. The string is rebuilt on each invoke from the values fixed at
 * construction.
 */
package unnamed;

import java.util.Set;

public final class EphemeralEventCheckMessage implements kotlin.jvm.functions.Function0 {
    public final String eventKey;
    public final Set ephemeralEvents;
    public final boolean matched;

    public EphemeralEventCheckMessage(String name, Set keySet, boolean isEphemeral) {
        this.eventKey = name;
        this.ephemeralEvents = keySet;
        this.matched = isEphemeral;
    }

    @Override
    public final Object invoke() {
        return "Checking event key ["
                + eventKey
                + "] against ephemeral event list "
                + ephemeralEvents
                + " and got match?: "
                + matched;
    }
}
