/*
 * Defers a call: each invoke passes the stored float to Z0 on the held uc3 and returns the result.
 */
package unnamed;

public final class DelegatedFloatAction implements e55 {
    public final uc3 density;
    public final float value;

    public DelegatedFloatAction(float value, uc3 density) {
        this.density = density;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.density.Z0(this.value);
    }
}
