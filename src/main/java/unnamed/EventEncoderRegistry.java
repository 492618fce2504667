/*
 * Creates EventTransport requests for a fixed set of supported encodings, passing the shared
 * transport target and backend to each request.
 */
package unnamed;

import java.util.Set;

public final class EventEncoderRegistry implements RequestFactory {
    public final Set<EncodingFormat> encodings;
    public final TransportTarget transport;
    public final TransportBackend registry;
    public EventEncoderRegistry(Set encodings,
                         TransportTarget transport, TransportBackend registry) {
        this.encodings = encodings;
        this.transport = transport;
        this.registry = registry;
    }
    @Override
    public final EventTransport createRequest(String string, EncodingFormat encoding, UnaryFunction transformer) {
        // Requests in any encoding outside the set are reported through
        // ByteSwitchConsumer.throwFormatted with the requested and supported encodings, and this
        // method then returns null.
        if (!encodings.contains(encoding)) {
            ByteSwitchConsumer.throwFormatted("%s is not supported byt this factory. Supported encodings are: %s.",
                    new Object[]{encoding, encodings});
            return null;
        }
        return new EventTransport(transport, string, encoding, transformer, registry);
    }
    @Override
    public final EventTransport createLegacyRequest(MessageTransformer transformer) {
        // Legacy requests use a fixed name and a new "proto" EncodingFormat, so they succeed only
        // when the set contains an equal format.
        return createRequest("FIREBASE_INAPPMESSAGING", new EncodingFormat("proto"), transformer);
    }
}
