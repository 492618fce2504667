/*
 * Contract for subclasses that produce byte arrays through decode and encode.
 */
package unnamed;

public abstract class ByteCodec {

    public abstract byte[] decode();

    public abstract byte[] encode();
}
