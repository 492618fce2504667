/*
 * Tells Hilt which concrete class to supply when checkout code asks for the billing data source,
 * the checkout remote data source or the checkout repository. All three bindings live in the
 * app-wide component and are scoped singleton, so every injection point shares one instance for
 * the app's lifetime.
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
abstract class BillingModule {

    @Binds
    @Singleton
    abstract fun bindBillingDataSource(impl: BillingRevenueCatDataSource): BillingDataSource

    @Binds
    @Singleton
    abstract fun bindCheckoutRemoteDataSource(impl: CheckoutAPIDataSourceImpl): CheckoutRemoteDataSource

    @Binds
    @Singleton
    abstract fun bindRepository(impl: CheckoutRepositoryImpl): CheckoutRepository


}
