/*
 * A CharSeparatorRule for one character, passed unchanged to its constructor.
 */
package unnamed;

public final class CharacterWrapper
        extends CharSeparatorRule {
    public CharacterWrapper(char c) {
        super(c);
    }
}
