/*
 * FloatProvider that returns 0 on every call.
 */
package unnamed;

public final class ZeroFloatProvider implements FloatProvider {
    @Override
    public final float invoke() {
        return 0.0f;
    }
}
