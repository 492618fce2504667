/*
 * Builds tokens spanning a whole char array. Two TokenString instances with equal content are
 * equal, and otherwise the base class decides equality.
 */
package unnamed;

public final class TokenString extends TokenBase {
    public static TokenString fromString(String value) {
        char[] charArray = value.toCharArray();
        TokenString tokenString = new TokenString(charArray);
        tokenString.start = 0L;
        // End is inclusive, so "abc" spans 0 to 2 and an empty string gets an end of -1.
        tokenString.setEnd(charArray.length - 1);
        return tokenString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal content means equal, even for tokens built over different arrays.
        if ((obj instanceof TokenString) && content().equals(((TokenString) obj).content())) {
            return true;
        }
        return super.equals(obj);
    }

    public TokenString(char[] cArr) {
        super(cArr);
    }
}
