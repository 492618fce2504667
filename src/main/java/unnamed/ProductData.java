/*
 * Immutable value holding an optional product id, with equality, hashing and text form all based
 * on that one field.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProductData)) {
            return false;
        }
        ProductData productData = (ProductData) o;
        Integer num = this.productId;
        // Null-aware comparison: two instances with null ids are equal, and a null id never equals
        // a non-null one.
        if (num != null) {
            return num.equals(productData.getProductId());
        }
        if (productData.getProductId() == null) {
            return true;
        }
        return false;
    }

    public final Integer getProductId() {
        return this.productId;
    }

    @Override
    public final int hashCode() {
        Integer num = this.productId;
        // A null id hashes as 0, so ProductData(null) hashes to 0 ^ 1000003 = 1000003.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }

    public ProductData(Integer num) {
        this.productId = num;
    }
}
