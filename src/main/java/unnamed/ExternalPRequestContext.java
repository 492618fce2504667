/*
 * Value object wrapping one nullable origin product id, with equality, hash code and text form all
 * based on that id alone.
 */
package unnamed;

public final class ExternalPRequestContext extends ProductRequestContext {
    public final Integer originAssociatedProductId;

    public ExternalPRequestContext(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

    @Override
    public final Integer getOriginAssociatedProductId() {
        return originAssociatedProductId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Accepts any ProductRequestContext, not only this class, and compares through its
            // getter.
            if (obj instanceof ProductRequestContext) {
                ProductRequestContext other = (ProductRequestContext) obj;
                Integer num = this.originAssociatedProductId;
                if (num != null) {
                    return num.equals(other.getOriginAssociatedProductId());
                }
                // Two null ids count as equal.
                if (other.getOriginAssociatedProductId() == null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.originAssociatedProductId;
        // A null id hashes as 0, so its hash code is 1000003.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("ExternalPRequestContext{originAssociatedProductId="), originAssociatedProductId, "}");
    }
}
