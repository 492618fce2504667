/*
 * Takes a PurchasesError and hands it, with the stored ChannelScope, to the error handler of
 * getPlanInfoByProductId or getProductsDetails, returning the handler's result. Unlike the
 * offerings callback, the caller passes the kind byte directly instead of a constructor choosing
 * it.
 */
package com.daltarel.freepik.features.checkout.framework.remote;

import com.revenuecat.purchases.PurchasesError;

import unnamed.ChannelScope;
import unnamed.UnaryFunction;

// Error callback shared by getPlanInfoByProductId (kind 0) and getProductsDetails (any other kind).
public final class PurchasesErrorCallback implements UnaryFunction {
    public final byte $kind;
    public final ChannelScope $continuation;

    public PurchasesErrorCallback(ChannelScope continuation, byte kind) {
        this.$kind = kind;
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke(final Object offerError) {
        switch (this.$kind) {
            case 0:
                return BillingRevenueCatDataSource$getPlanInfoByProductId$2.onOfferingsError(this.$continuation, (PurchasesError) offerError);
            default:
                return BillingRevenueCatDataSource$getProductsDetails$2.onProductsError(this.$continuation, (PurchasesError) offerError);
        }
    }
}
