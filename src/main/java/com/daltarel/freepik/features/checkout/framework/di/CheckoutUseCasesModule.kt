/*
 * Builds the single app-wide PostPurchaseSyncManager by calling its constructor directly with
 * three dependencies that Hilt resolves elsewhere.
 */
package com.daltarel.freepik.features.checkout.framework.di

import com.daltarel.freepik.features.checkout.domain.usecase.PostPurchaseSyncManager
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import unnamed.AssetRepository
import unnamed.UserInfoSyncUseCase

@Module
@InstallIn(SingletonComponent::class)
object CheckoutUseCasesModule {

    @Provides
    @Singleton
    fun providePostPurchaseSyncManager(
        userInfoSyncUseCase: UserInfoSyncUseCase,
        assetRepository: AssetRepository,
        revenueCatUserManager: RevenueCatUserManager
    ): PostPurchaseSyncManager {
        // The asset repository is passed as getUserWalletConfigurationUseCase; named arguments
        // keep each dependency matched to its parameter whatever the declaration order.
        return PostPurchaseSyncManager(
            doUserInfoUseCase = userInfoSyncUseCase,
            getUserWalletConfigurationUseCase = assetRepository,
            revenueCatUserManager = revenueCatUserManager
        )
    }
}
