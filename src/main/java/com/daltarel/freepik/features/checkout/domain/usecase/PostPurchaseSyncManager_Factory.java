/*
 * Builds a new PostPurchaseSyncManager on each get() from three providers: a user-info sync use
 * case, an asset repository and a RevenueCat user manager. create() stores the providers, and
 * newInstance() builds from values. Both take their arguments in the order the manager's
 * constructor expects.
 */
package com.daltarel.freepik.features.checkout.domain.usecase;

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager;

import unnamed.AssetRepository;
import unnamed.Provider4;
import unnamed.UserInfoSyncUseCase;

public final class PostPurchaseSyncManager_Factory implements Provider4<PostPurchaseSyncManager> {
    private final Provider4<UserInfoSyncUseCase> doUserInfoUseCaseProvider;
    private final Provider4<AssetRepository> getUserWalletConfigurationUseCaseProvider;
    private final Provider4<RevenueCatUserManager> revenueCatUserManagerProvider;

    /**
     * Private, so create() is the only way in from outside. Its three arguments are stored under
     * the matching field names, in the same order.
     */
    private PostPurchaseSyncManager_Factory(Provider4<UserInfoSyncUseCase> doUserInfoUseCaseProvider, Provider4<AssetRepository> getUserWalletConfigurationUseCaseProvider, Provider4<RevenueCatUserManager> revenueCatUserManagerProvider) {
        this.doUserInfoUseCaseProvider = doUserInfoUseCaseProvider;
        this.getUserWalletConfigurationUseCaseProvider = getUserWalletConfigurationUseCaseProvider;
        this.revenueCatUserManagerProvider = revenueCatUserManagerProvider;
    }

    public static PostPurchaseSyncManager_Factory create(Provider4<UserInfoSyncUseCase> doUserInfoUseCaseProvider, Provider4<AssetRepository> getUserWalletConfigurationUseCaseProvider, Provider4<RevenueCatUserManager> revenueCatUserManagerProvider) {
        return new PostPurchaseSyncManager_Factory(doUserInfoUseCaseProvider, getUserWalletConfigurationUseCaseProvider, revenueCatUserManagerProvider);
    }

    public static PostPurchaseSyncManager newInstance(UserInfoSyncUseCase doUserInfoUseCase, AssetRepository getUserWalletConfigurationUseCase, RevenueCatUserManager revenueCatUserManager) {
        return new PostPurchaseSyncManager(doUserInfoUseCase, getUserWalletConfigurationUseCase, revenueCatUserManager);
    }

    @Override
    public PostPurchaseSyncManager get() {
        // The three providers are asked on every call in constructor order. Their values go
        // straight to newInstance(), so no manager or dependency is kept between calls.
        return newInstance(this.doUserInfoUseCaseProvider.get(), this.getUserWalletConfigurationUseCaseProvider.get(), this.revenueCatUserManagerProvider.get());
    }
}
