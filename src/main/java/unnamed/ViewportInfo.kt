/*
 * Exposes width, height and rotation degrees, plus a Config pairing a Format with an index.
 */
package unnamed

public interface ViewportInfo {
    public fun getWidth(): Int

    public fun getHeight(): Int

    public fun getRotationDegrees(): Int

    public class Config(
        public val format: Formats.Format,
        public val index: Int,
    )
}
