package unnamed;

/**
 * Marker with no members. MessageType is only a type parameter.
 */
public interface MessageMarker<MessageType> {
}
