/*
 * Holds the two lists parsed from a triggers response, with value-style equals, hashCode and
 * toString built from both fields.
 */
package app.data;

import java.util.ArrayList;

import unnamed.ObjectUtilsKt;

/**
 * The result of parsing a triggers response.
 *
 * @param triggeredActions the parsed [TriggeredAction]s.
 * @param reuseByIdReferences the parsed reuse-by-id references.
 */
public final class ParsedTriggersResponse {
    public final ArrayList reuseByIdReferences;
    public final ArrayList triggeredActions;

    public ParsedTriggersResponse(ArrayList triggeredActions, ArrayList reuseByIdReferences) {
        this.triggeredActions = triggeredActions;
        this.reuseByIdReferences = reuseByIdReferences;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParsedTriggersResponse)) {
            return false;
        }
        ParsedTriggersResponse parsedTriggersResponse = (ParsedTriggersResponse) obj;
        // Two responses are equal only when both the triggered actions and the reuse-by-id
        // references match.
        return ObjectUtilsKt.objectEquals(this.triggeredActions, parsedTriggersResponse.triggeredActions) && ObjectUtilsKt.objectEquals(this.reuseByIdReferences, parsedTriggersResponse.reuseByIdReferences);
    }

    public final int hashCode() {
        // Combines both hashes: with a triggered-actions hash of 2 and a references hash of 5, the
        // result is 2 * 31 + 5 = 67.
        return this.reuseByIdReferences.hashCode() + (this.triggeredActions.hashCode() * 31);
    }

    public final String toString() {
        // Each list is printed with its own toString, in the same field order as the constructor.
        return "ParsedTriggersResponse(triggeredActions=" + this.triggeredActions + ", reuseByIdReferences=" + this.reuseByIdReferences + ')';
    }
}
