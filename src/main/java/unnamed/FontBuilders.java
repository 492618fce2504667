/*
 * Static helper that turns an existing platform Font into a Font.Builder seeded from it.
 */
package unnamed;

import android.graphics.fonts.Font;

public final class FontBuilders {
    public static void warmUp() {
    }

    public static Font.Builder toBuilder(Font font) {
        return new Font.Builder(font);
    }
}
