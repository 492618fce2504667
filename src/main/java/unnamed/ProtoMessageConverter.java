/*
 * Casts the input to the DataStore protobuf type n and returns its k() result.
 */
package unnamed;

public final class ProtoMessageConverter implements MessageExtractor {
    @Override // unnamed.MessageExtractor
    public final androidx.datastore.preferences.protobuf.n extractMessage(Object obj) {
        return ((androidx.datastore.preferences.protobuf.n) obj).k();
    }
}
