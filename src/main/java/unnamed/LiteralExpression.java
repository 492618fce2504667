/*
 * Tree node holding a mutable string that it describes as literal= followed by the value; the
 * no-argument constructor leaves it null, printed as null.
 */
package unnamed;

public final class LiteralExpression extends TreeNode2 {
    public String value;

    public LiteralExpression(String str) {
        this.value = str;
    }

    @Override
    public final String describe() {
        return "literal=" + this.value;
    }

    public LiteralExpression() {}
}
