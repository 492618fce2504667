/*
 * Edge treatment that carries five float parameters and can be cloned.
 */
package unnamed;

public final class BottomAppBarTopEdgeTreatment extends EdgeTreatment implements Cloneable {
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
}
