/*
 * Final CharBase subtype whose constructor just hands its char to CharBase.
 */
package unnamed;

public final class CharHolder extends CharBase {
    public CharHolder(char value) {
        super(value);
    }
}
