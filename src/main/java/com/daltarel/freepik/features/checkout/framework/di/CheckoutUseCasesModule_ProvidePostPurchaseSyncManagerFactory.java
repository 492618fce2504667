/*
 * Supplies a PostPurchaseSyncManager on demand. get pulls one value from each of three injected
 * providers and hands them to the static providePostPurchaseSyncManager. That method delegates to
 * the CheckoutUseCasesModule singleton and checks the result for null before returning it.
 * Instances come only from create, since the constructor is private. Each get asks the providers
 * again, so whether dependencies are shared is decided by those providers, not here.
 */
package com.daltarel.freepik.features.checkout.framework.di;

import com.daltarel.freepik.features.checkout.domain.usecase.PostPurchaseSyncManager;
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager;

import unnamed.AssetRepository;
import unnamed.NullChecks;
import unnamed.Provider4;
import unnamed.UserInfoSyncUseCase;

/**
 * Provides {@link PostPurchaseSyncManager}.
 */
public final class CheckoutUseCasesModule_ProvidePostPurchaseSyncManagerFactory implements Provider4 {
  private final Provider4<UserInfoSyncUseCase> doUserInfoUseCaseProvider;

  /**
   * Despite its name, this provider yields an AssetRepository, which becomes the second argument
   * of providePostPurchaseSyncManager.
   */
  private final Provider4<AssetRepository> getUserWalletConfigurationUseCaseProvider;

  private final Provider4<RevenueCatUserManager> revenueCatUserManagerProvider;

  private CheckoutUseCasesModule_ProvidePostPurchaseSyncManagerFactory(
      Provider4<UserInfoSyncUseCase> doUserInfoUseCaseProvider,
      Provider4<AssetRepository> getUserWalletConfigurationUseCaseProvider,
      Provider4<RevenueCatUserManager> revenueCatUserManagerProvider) {
    this.doUserInfoUseCaseProvider = doUserInfoUseCaseProvider;
    this.getUserWalletConfigurationUseCaseProvider = getUserWalletConfigurationUseCaseProvider;
    this.revenueCatUserManagerProvider = revenueCatUserManagerProvider;
  }

  @Override
  public PostPurchaseSyncManager get() {
    // The provider values must be passed in parameter order: user info sync use case, asset
    // repository, then RevenueCatUserManager.
    return providePostPurchaseSyncManager(doUserInfoUseCaseProvider.get(), getUserWalletConfigurationUseCaseProvider.get(), revenueCatUserManagerProvider.get());
  }

  public static CheckoutUseCasesModule_ProvidePostPurchaseSyncManagerFactory create(
      Provider4<UserInfoSyncUseCase> doUserInfoUseCaseProvider,
      Provider4<AssetRepository> getUserWalletConfigurationUseCaseProvider,
      Provider4<RevenueCatUserManager> revenueCatUserManagerProvider) {
    return new CheckoutUseCasesModule_ProvidePostPurchaseSyncManagerFactory(doUserInfoUseCaseProvider, getUserWalletConfigurationUseCaseProvider, revenueCatUserManagerProvider);
  }

  public static PostPurchaseSyncManager providePostPurchaseSyncManager(
      UserInfoSyncUseCase doUserInfoUseCase, AssetRepository getUserWalletConfigurationUseCase,
      RevenueCatUserManager revenueCatUserManager) {
    PostPurchaseSyncManager postPurchaseSyncManager = CheckoutUseCasesModule.INSTANCE.providePostPurchaseSyncManager(doUserInfoUseCase, getUserWalletConfigurationUseCase, revenueCatUserManager);
    // The module's result goes through NullChecks.checkNotNullFromProvides before it is handed
    // out, so the module method is expected never to yield null.
    NullChecks.checkNotNullFromProvides(postPurchaseSyncManager);
    return postPurchaseSyncManager;
  }
}
