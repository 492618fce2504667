/*
 * Builds a new CheckoutRepositoryImpl on each get() from a billing data source and a remote
 * checkout data source, each taken from its own provider. create() holds the providers for later
 * calls; newInstance() skips the providers when the caller already has both sources.
 */
package com.daltarel.freepik.features.checkout.data.repository;

import com.daltarel.freepik.features.checkout.data.datasource.BillingDataSource;
import com.daltarel.freepik.features.checkout.data.datasource.CheckoutRemoteDataSource;

import unnamed.Provider4;

public final class CheckoutRepositoryImpl_Factory implements Provider4<CheckoutRepositoryImpl> {
    private final Provider4<BillingDataSource> billingDataSourceProvider;
    private final Provider4<CheckoutRemoteDataSource> checkoutRemoteDataSourceProvider;

    /**
     * Private, so instances come only through create(); the argument order there must match this
     * constructor.
     */
    private CheckoutRepositoryImpl_Factory(Provider4<BillingDataSource> billingDataSourceProvider, Provider4<CheckoutRemoteDataSource> checkoutRemoteDataSourceProvider) {
        this.billingDataSourceProvider = billingDataSourceProvider;
        this.checkoutRemoteDataSourceProvider = checkoutRemoteDataSourceProvider;
    }

    public static CheckoutRepositoryImpl_Factory create(Provider4<BillingDataSource> billingDataSourceProvider, Provider4<CheckoutRemoteDataSource> checkoutRemoteDataSourceProvider) {
        return new CheckoutRepositoryImpl_Factory(billingDataSourceProvider, checkoutRemoteDataSourceProvider);
    }

    public static CheckoutRepositoryImpl newInstance(BillingDataSource billingDataSource, CheckoutRemoteDataSource checkoutRemoteDataSource) {
        return new CheckoutRepositoryImpl(billingDataSource, checkoutRemoteDataSource);
    }

    @Override
    public CheckoutRepositoryImpl get() {
        // Each call asks both providers again and makes a new repository, so any sharing of
        // instances depends on what the providers return.
        return newInstance(this.billingDataSourceProvider.get(), this.checkoutRemoteDataSourceProvider.get());
    }
}
