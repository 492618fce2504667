/*
 * Per-record processing hook whose process methods each return their input unchanged by default,
 * and whose getOrder returns null, so an implementation overrides only the record kinds it
 * handles.
 */
package unnamed;

public interface EventProcessingHook {
    default EventRecord processEvent(EventRecord event, EventHint hint) {
        return event;
    }

    default Long getOrder() {
        return null;
    }

    default TransactionRecord processTransaction(TransactionRecord transaction, EventHint hint) {
        return transaction;
    }

    default io.sentry.protocol.b0 processReplay(io.sentry.protocol.b0 replay, EventHint hint) {
        return replay;
    }

    default ProfileRecord processProfile(ProfileRecord profileChunk) {
        return profileChunk;
    }
}
