/*
 * On invoke, builds a message from the stored width and height; for example, 1080 and 2400 give
 * "Display width: 1080 and height 2400".
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DisplaySizeLabel implements Function0 {
    public final int width;
    public final int height;

    public DisplaySizeLabel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        return "Display width: " + this.width + " and height " + this.height;
    }
}
