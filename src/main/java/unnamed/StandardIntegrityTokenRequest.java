/*
 * A value object for a token request, holding a request hash and a set of verdict opt-outs.
 * Equality, hashing and the text form are all based on those two fields.
 */
package unnamed;

import java.util.Set;

public final class StandardIntegrityTokenRequest extends IntegrityManager.TokenRequest {
    public final String requestHash;
    public final Set verdictOptOut;

    public StandardIntegrityTokenRequest(String requestHash, Set verdictOptOut) {
        this.requestHash = requestHash;
        this.verdictOptOut = verdictOptOut;
    }

    @Override
    public final String requestHash() {
        return this.requestHash;
    }

    @Override
    public final Set<Integer> verdictOptOut() {
        return this.verdictOptOut;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality accepts any IntegrityManager.TokenRequest through its accessors, not only this
        // class.
        if (obj != this) {
            if (obj instanceof IntegrityManager.TokenRequest) {
                IntegrityManager.TokenRequest other = (IntegrityManager.TokenRequest) obj;
                String str = this.requestHash;
                // A null requestHash matches only another null hash. verdictOptOut must be
                // non-null, because equals, hashCode and toString call it directly.
                return (str == null ? other.requestHash() == null : str.equals(other.requestHash()))
                    && this.verdictOptOut.equals(other.verdictOptOut());
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.requestHash;
        // A null hash counts as 0, and multiplication wraps on overflow. For a null hash and an
        // empty set: h = 1000003, h * 1000003 wraps to -721379959, and XOR with 0 leaves
        // -721379959.
        int hash = ((str == null) ? 0 : str.hashCode()) ^ 1000003;

        return this.verdictOptOut.hashCode() ^ (hash * 1000003);
    }

    @Override
    public final String toString() {
        String string = this.verdictOptOut.toString();
        StringBuilder sb = new StringBuilder("StandardIntegrityTokenRequest{requestHash=");

        sb.append(this.requestHash);
        sb.append(", verdictOptOut=");
        sb.append(string);
        sb.append("}");

        return sb.toString();
    }
}
