package unnamed;

/**
 * Read-only set of three float measurements: spacing, start and end.
 */
public interface Dimensions2 {
    public float getSpacing();
    public float getStart();
    public float getEnd();
}
