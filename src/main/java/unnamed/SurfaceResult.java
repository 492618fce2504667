/*
 * Holds an immutable pair of a result code and a non-null Surface as a SurfaceResultBase. equals
 * and hashCode use both fields, and equals accepts any SurfaceResultBase whose getters match.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceResult extends SurfaceRequest.SurfaceResultBase {
    public final byte resultCode;
    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        // The code is narrowed to a byte, so only -128 to 127 survive. Passing 200 stores, and
        // later returns, -56.
        this.resultCode = (byte) resultCode;
        if (surface == null) {
            ThrowHelper.fail("Null surface");
            // This line is reached only if fail returns, and throw null then raises
            // NullPointerException.
            throw null;
        }
        this.surface = surface;
    }

    @Override
    public final int getResultCode() {
        return resultCode;
    }

    @Override
    public final Surface getSurface() {
        return surface;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof SurfaceRequest.SurfaceResultBase) {
                SurfaceRequest.SurfaceResultBase other = (SurfaceRequest.SurfaceResultBase) o;
                if (resultCode == other.getResultCode() && surface.equals(other.getSurface())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = (resultCode ^ 0xf4243) * 1000003;
        // resultCode is sign-extended before the XOR, so a negative code also changes the high
        // bits.
        return surface.hashCode() ^ i;
    }

    @Override
    public final String toString() {
        return "Result{resultCode=" + (int) resultCode + ", surface=" + surface + "}";
    }
}
