/*
 * Extends ManagedTransport with one getter that returns io.grpc Attributes.
 */
package unnamed;

public interface AttributesProvider extends ManagedTransport {
    public abstract io.grpc.Attributes getAttributes();
}
