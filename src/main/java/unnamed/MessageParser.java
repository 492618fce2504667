/*
 * Parses protobuf messages either from a coded input with an extension registry, allowing partial
 * messages, or from a file stream.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;

public interface MessageParser<MessageType> {
    com.google.protobuf.o parsePartialFrom(com.google.protobuf.f input, com.google.protobuf.j registry) throws InvalidProtocolBufferException;

    com.google.protobuf.o parseFrom(FileInputStream input) throws InvalidProtocolBufferException;
}
