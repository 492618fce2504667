package unnamed;

/**
 * Converts values to their Proto representation.
 */
public interface ProtoSerializer {
  /**
   * Takes any Object; each implementation decides which values it accepts.
   */
  com.google.protobuf.o toProto(Object value);
}
