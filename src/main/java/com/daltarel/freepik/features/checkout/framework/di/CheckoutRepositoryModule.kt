/*
 * Maps the checkout data-layer interfaces to their implementations in Hilt's singleton component.
 * The repository and both data sources are each created once and reused for as long as the
 * application runs.
 */
package com.daltarel.freepik.features.checkout.framework.di

import com.daltarel.freepik.features.checkout.data.datasource.BillingDataSource
import com.daltarel.freepik.features.checkout.data.datasource.CheckoutRemoteDataSource
import com.daltarel.freepik.features.checkout.data.repository.CheckoutRepositoryImpl
import com.daltarel.freepik.features.checkout.domain.repository.CheckoutRepository
import com.daltarel.freepik.features.checkout.framework.remote.BillingRevenueCatDataSource
import com.daltarel.freepik.features.checkout.framework.remote.CheckoutAPIDataSourceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CheckoutRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindBillingDatasource(impl: BillingRevenueCatDataSource): BillingDataSource

    /**
     * Code asking for CheckoutRemoteDataSource receives the shared CheckoutAPIDataSourceImpl;
     * swapping the implementation means changing only this parameter type.
     */
    @Binds
    @Singleton
    abstract fun bindCheckoutRemoteDataSource(impl: CheckoutAPIDataSourceImpl): CheckoutRemoteDataSource

    /**
     * Anyone injecting CheckoutRepository gets the one shared CheckoutRepositoryImpl rather than a
     * fresh instance.
     */
    @Binds
    @Singleton
    abstract fun bindCheckoutRepository(repository: CheckoutRepositoryImpl): CheckoutRepository

}
