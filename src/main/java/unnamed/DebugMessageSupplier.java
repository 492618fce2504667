/*
 * Builds a debug message from width and height when invoked: kind 0 describes the display size,
 * and any other kind describes destination bounds for bitmap sampling.
 */
package unnamed;

public final class DebugMessageSupplier implements NoArgFunction {
    public final byte kind;
    public final int width;
    public final int height;

    public DebugMessageSupplier(byte b, int i, int i2) {
        this.kind = b;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        return b != 0 ? "Sampling bitmap with destination image bounds: (width " + this.width + " height " + this.height + ")" : "Display width: " + this.width + " and height " + this.height;
    }
}
