/*
 * Adds three text fields, primary, secondary and tertiary, to a TreeNode2.
 */
package unnamed;

public final class TextParams extends TreeNode2 {

    public String primaryText;
    public String secondaryText;
    public String tertiaryText;

    public TextParams() {
    }

    public TextParams(int i) {
    }
}
