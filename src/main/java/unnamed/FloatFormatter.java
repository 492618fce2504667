/*
 * Interface for turning a float into a String through one format method.
 */
package unnamed;

public interface FloatFormatter {
    String format(float value);
}
