/*
 * Holds the surface and on-surface tokens, read from Status2 once when this class is initialized.
 */
package unnamed;

public final class SurfaceTokens {
    public static final Metadata2.Token onSurfaceToken;
    public static final Metadata2.Token surfaceToken;

    static {
        surfaceToken = Status2.surfaceToken;
        onSurfaceToken = Status2.onSurfaceToken;
    }
}
