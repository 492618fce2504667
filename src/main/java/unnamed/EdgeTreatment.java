/*
 * Default edge: a() reports whether this is an ln7, and c calls path.c(f, 0).
 */
package unnamed;

public class EdgeTreatment {
    public boolean a() {
        return this instanceof ln7;
    }

    public void c(float f, float f2, float f3, vva path) {
        path.c(f, 0.0f);
    }
}
