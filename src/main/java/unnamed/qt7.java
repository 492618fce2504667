/*
 * Interface with three accessors that return a boolean, a com.google.protobuf.a0 and an af9.
 */
package unnamed;

public interface qt7 {
    boolean a();

    com.google.protobuf.a0 b();

    af9 c();
}
