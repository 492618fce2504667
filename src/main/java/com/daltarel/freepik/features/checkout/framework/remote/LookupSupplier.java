/*
 * A no-argument callback that forwards to one of two closed-flow handlers, chosen by the kind byte
 * fixed in the constructor, and returns that handler's result.
 */
package com.daltarel.freepik.features.checkout.framework.remote;

import unnamed.NullaryFunction;

// Close callback shared by getPlanInfoByProductId (kind 0) and getProductsDetails (any other kind).
public final class LookupSupplier implements NullaryFunction {
    public final byte $kind;

    public LookupSupplier(final byte kind) {
        super();
        this.$kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                return BillingRevenueCatDataSource$getPlanInfoByProductId$2.onOfferingsFlowClosed();
            }
            // Every kind other than 0 lands here, not only 1.
            default: {
                return BillingRevenueCatDataSource$getProductsDetails$2.onProductsFlowClosed();
            }
        }
    }
}
