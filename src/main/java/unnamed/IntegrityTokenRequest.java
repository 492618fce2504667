/*
 * Immutable value holding one cloud project number; equality, hashing and the text form all depend
 * on that number alone.
 */
package unnamed;

/**
 * Play Integrity's prepare-token request (the library's PrepareIntegrityTokenRequest value class;
 * its abstract base has a package-private member, so this copy stands alone).
 */
public final class IntegrityTokenRequest {
    public final long cloudProjectNumber;

    public IntegrityTokenRequest(long cloudProjectNumber) {
        this.cloudProjectNumber = cloudProjectNumber;
    }

    public final long cloudProjectNumber() {
        return this.cloudProjectNumber;
    }

    @Override
    public final boolean equals(Object instance) {
        if (instance == this) {
            return true;
        }
        if (instance instanceof IntegrityTokenRequest) {
            IntegrityTokenRequest otherRequest = (IntegrityTokenRequest) instance;
            if (this.cloudProjectNumber == otherRequest.cloudProjectNumber()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long cloudProjectNumber = this.cloudProjectNumber;
        // The high 32 bits are folded onto the low ones before mixing, so two numbers that differ
        // only above bit 31 still hash differently. The final int multiplication wraps on
        // overflow.
        return ((int) ((cloudProjectNumber >>> 32) ^ cloudProjectNumber) ^ 1000003) * 1000003;
    }

    @Override
    public final String toString() {
        // The webViewRequestMode part of the text is fixed at 0 and is not read from any field.
        return "PrepareIntegrityTokenRequest{cloudProjectNumber=" + this.cloudProjectNumber + ", webViewRequestMode=0}";
    }
}
