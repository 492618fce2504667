/*
 * Contract for a protobuf message that can report its encoded byte size, write itself to a
 * CodedOutputStream and create a builder of its own type.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.io.IOException;

public interface SerializableMessage extends BaseMessage {
    androidx.datastore.preferences.protobuf.n.a newBuilderForType();

    int getSerializedSize();

    void writeTo(CodedOutputStream codedOutputStream) throws IOException;
}
