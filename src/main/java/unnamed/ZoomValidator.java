/*
 * Checks that zoom levels rise strictly from minimum to medium to maximum and throws
 * IllegalArgumentException otherwise.
 */
package unnamed;

public final class ZoomValidator {
    public static void validateZoomRange(float minimum, float medium, float maximum) {
        // Equal values fail too; for example, 1, 1, 3 throws the minimum message.
        if (!(minimum >= medium)) {
            if (!(medium >= maximum)) {
                return;
            }
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
        throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
    }
}
