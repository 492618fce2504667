/*
 * Holds two constant attribute keys, named by fixed strings, for a security level and client EAG
 * attributes.
 */
package unnamed;

public final class GrpcAttributeKeys {
    public static final io.grpc.a.b<SecurityLevel> securityLevelKey = new io.grpc.a.b<SecurityLevel>("io.grpc.internal.GrpcAttributes.securityLevel");

    public static final io.grpc.a.b<io.grpc.a> clientEagAttrsKey = new io.grpc.a.b<io.grpc.a>("io.grpc.internal.GrpcAttributes.clientEagAttrs");
}
