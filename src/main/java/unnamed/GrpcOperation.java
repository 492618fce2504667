/*
 * Declares a final class with no members, inheriting all behavior from the gRPC library type it
 * extends.
 */
package unnamed;

public final class GrpcOperation extends io.grpc.o {}
