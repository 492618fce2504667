/*
 * Receives Offerings and forwards them, together with the stored ChannelScope, to the offerings
 * handler of getPlanInfoByProductId or of getProductsDetails. Each constructor sets both the kind
 * and what is captured, and these always match: the String constructor sets kind 0, and the
 * data-source constructor sets kind 1. invoke switches on the kind and casts the captured object
 * to the type that matching constructor stored. The handler's return value is passed back
 * unchanged.
 */
package com.daltarel.freepik.features.checkout.framework.remote;

import com.revenuecat.purchases.Offerings;

import unnamed.ChannelScope;
import unnamed.UnaryFunction;

// Offerings callback shared by getPlanInfoByProductId (kind 0, captures the product id)
// and getProductsDetails (kind 1, captures the data source).
public final class OfferingsCallback implements UnaryFunction {
    public final byte $kind;
    /**
     * Holds a String product id when kind is 0, and a BillingRevenueCatDataSource otherwise. The
     * casts in invoke depend on this pairing.
     */
    public final Object $captured;
    public final ChannelScope $continuation;

    public OfferingsCallback(final ChannelScope continuation, final BillingRevenueCatDataSource billingRevenueCatDataSource) {
        super();
        this.$kind = 1;
        this.$continuation = continuation;
        this.$captured = billingRevenueCatDataSource;
    }

    @Override
    public final Object invoke(final Object offerings) {
        switch (this.$kind) {
            case 0: {
                return BillingRevenueCatDataSource$getPlanInfoByProductId$2.onOfferingsReceived((String) this.$captured, this.$continuation, (Offerings) offerings);
            }
            default: {
                return BillingRevenueCatDataSource$getProductsDetails$2.onProductsOfferingsReceived(this.$continuation, (BillingRevenueCatDataSource) this.$captured, (Offerings) offerings);
            }
        }
    }

    public OfferingsCallback(final String productId, final ChannelScope continuation) {
        super();
        this.$kind = 0;
        this.$captured = productId;
        this.$continuation = continuation;
    }
}
