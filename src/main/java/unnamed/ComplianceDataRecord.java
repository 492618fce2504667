/*
 * Immutable value that pairs a privacy context with a product-ID origin, and compares, hashes and
 * prints by those two fields. The constructor always sets the origin to EVENT_OVERRIDE, so records
 * built here differ only by their context.
 */
package unnamed;

public final class ComplianceDataRecord extends ComplianceDataBase {
    public final PrivacyContextValue privacyContext;
    public final ProductIdOrigin productIdOrigin;

    public ComplianceDataRecord(PrivacyContextValue privacyContext) {
        this.productIdOrigin = ProductIdOrigin.EVENT_OVERRIDE;
        this.privacyContext = privacyContext;
    }

    @Override // unnamed.ComplianceDataBase
    public final PrivacyContext getPrivacyContext() {
        return this.privacyContext;
    }

    @Override // unnamed.ComplianceDataBase
    public final ProductIdOrigin getProductIdOrigin() {
        return this.productIdOrigin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any ComplianceDataBase and compares through its getters, so another
        // implementation holding equal values also counts as equal.
        if (obj instanceof ComplianceDataBase) {
            ComplianceDataBase other = (ComplianceDataBase) obj;
            PrivacyContextValue context = this.privacyContext;
            // Null-safe comparison: a null context matches only another null context, and the same
            // rule holds for the origin below.
            if (context == null ? other.getPrivacyContext() == null : context.equals(other.getPrivacyContext())) {
                ProductIdOrigin origin = this.productIdOrigin;
                if (origin == null ? other.getProductIdOrigin() == null : origin.equals(other.getProductIdOrigin())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        PrivacyContextValue context = this.privacyContext;
        // Each field is mixed in with the multiplier 1000003, and a null field contributes 0, so a
        // null context gives (0 ^ 1000003) * 1000003 before the origin is mixed in.
        int hashCode = ((context == null ? 0 : context.hashCode()) ^ 1000003) * 1000003;
        ProductIdOrigin origin = this.productIdOrigin;
        return hashCode ^ (origin == null ? 0 : origin.hashCode());
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + String.valueOf(this.privacyContext) + ", productIdOrigin=" + String.valueOf(this.productIdOrigin) + "}";
    }
}
