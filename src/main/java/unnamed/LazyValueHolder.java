/*
 * Keeps a message that is set once, using double-checked locking. The first call stores its
 * argument and resets defaultValue to ByteData.EMPTY. Every later call returns that first message
 * and ignores its own argument.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public class LazyValueHolder {
    /**
     * Both fields are volatile so that a thread which skips the synchronized block still sees the
     * fully assigned values.
     */
    public volatile ByteData defaultValue;
    public volatile SerializableMessage value;

    public final SerializableMessage getOrInit(SerializableMessage serializableMessage) {
        // The first null check avoids taking the lock once the value is set. The second check
        // inside the lock stops two racing callers from both assigning.
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        this.value = serializableMessage;
                        this.defaultValue = ByteData.EMPTY;
                    } catch (InvalidProtocolBufferException e) {
                        this.value = serializableMessage;
                        this.defaultValue = ByteData.EMPTY;
                    }
                }
            }
        }
        return this.value;
    }
}
