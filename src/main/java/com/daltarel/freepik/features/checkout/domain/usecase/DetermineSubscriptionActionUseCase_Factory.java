/*
 * Builds a new DetermineSubscriptionActionUseCase on each get() from three providers: an
 * AssetRepository, a RevenueCatUserManager and a PaywallConfigReader. create() and newInstance()
 * take their arguments in that order, and get() passes the provider values in the same order.
 */
package com.daltarel.freepik.features.checkout.domain.usecase;

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager;

import unnamed.AssetRepository;
import unnamed.PaywallConfigReader;
import unnamed.Provider4;

public final class DetermineSubscriptionActionUseCase_Factory implements Provider4<DetermineSubscriptionActionUseCase> {
    private final Provider4<AssetRepository> getUserWalletConfigurationUseCaseProvider;
    /**
     * Declared before the RevenueCat field, but it is the third constructor argument, not the
     * second.
     */
    private final Provider4<PaywallConfigReader> postHogManagerProvider;
    private final Provider4<RevenueCatUserManager> revenueCatUserManagerProvider;

    /**
     * The parameter order is asset repository, RevenueCat manager, then paywall config reader.
     * Callers must keep this order, since the field declaration order differs from it.
     */
    private DetermineSubscriptionActionUseCase_Factory(Provider4<AssetRepository> getUserWalletConfigurationUseCaseProvider, Provider4<RevenueCatUserManager> revenueCatUserManagerProvider, Provider4<PaywallConfigReader> postHogManagerProvider) {
        this.getUserWalletConfigurationUseCaseProvider = getUserWalletConfigurationUseCaseProvider;
        this.revenueCatUserManagerProvider = revenueCatUserManagerProvider;
        this.postHogManagerProvider = postHogManagerProvider;
    }

    public static DetermineSubscriptionActionUseCase_Factory create(Provider4<AssetRepository> getUserWalletConfigurationUseCaseProvider, Provider4<RevenueCatUserManager> revenueCatUserManagerProvider, Provider4<PaywallConfigReader> postHogManagerProvider) {
        return new DetermineSubscriptionActionUseCase_Factory(getUserWalletConfigurationUseCaseProvider, revenueCatUserManagerProvider, postHogManagerProvider);
    }

    public static DetermineSubscriptionActionUseCase newInstance(AssetRepository getUserWalletConfigurationUseCase, RevenueCatUserManager revenueCatUserManager, PaywallConfigReader postHogManager) {
        return new DetermineSubscriptionActionUseCase(getUserWalletConfigurationUseCase, revenueCatUserManager, postHogManager);
    }

    @Override
    public DetermineSubscriptionActionUseCase get() {
        // The arguments follow the constructor order, not the field order, so each provider's
        // value reaches the matching parameter of the use case.
        return newInstance(this.getUserWalletConfigurationUseCaseProvider.get(), this.revenueCatUserManagerProvider.get(), this.postHogManagerProvider.get());
    }
}
