/*
 * Builds a new GetSubscriptionPremiumPlansUseCase on each get() from the CheckoutRepository that
 * the held provider supplies.
 */
package com.daltarel.freepik.features.checkout.domain.usecase;

import com.daltarel.freepik.features.checkout.domain.repository.CheckoutRepository;

import unnamed.Provider4;

public final class GetSubscriptionPremiumPlansUseCase_Factory implements Provider4<GetSubscriptionPremiumPlansUseCase> {
    private final Provider4<CheckoutRepository> checkoutRepositoryProvider;

    private GetSubscriptionPremiumPlansUseCase_Factory(Provider4<CheckoutRepository> checkoutRepositoryProvider) {
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    }

    public static GetSubscriptionPremiumPlansUseCase_Factory create(Provider4<CheckoutRepository> checkoutRepositoryProvider) {
        return new GetSubscriptionPremiumPlansUseCase_Factory(checkoutRepositoryProvider);
    }

    public static GetSubscriptionPremiumPlansUseCase newInstance(CheckoutRepository checkoutRepository) {
        return new GetSubscriptionPremiumPlansUseCase(checkoutRepository);
    }

    @Override
    public GetSubscriptionPremiumPlansUseCase get() {
        // A new use case is made on every call, and the repository is fetched again each time.
        return newInstance(this.checkoutRepositoryProvider.get());
    }
}
