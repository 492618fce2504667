/*
 * Implements o88 with fixed answers: a() returns false, and b() and c() return null.
 */
package unnamed;

public final class NullSessionState implements o88 {
    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final com.google.protobuf.a0 b() {
        return null;
    }

    @Override
    public final s2a c() {
        return null;
    }
}
