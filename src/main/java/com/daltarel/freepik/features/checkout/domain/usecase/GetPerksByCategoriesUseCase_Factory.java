/*
 * Builds a new GetPerksByCategoriesUseCase on each get() from the CheckoutRepository that the held
 * provider supplies.
 */
package com.daltarel.freepik.features.checkout.domain.usecase;

import com.daltarel.freepik.features.checkout.domain.repository.CheckoutRepository;

import unnamed.Provider4;

public final class GetPerksByCategoriesUseCase_Factory implements Provider4<GetPerksByCategoriesUseCase> {
    private final Provider4<CheckoutRepository> checkoutRepositoryProvider;

    private GetPerksByCategoriesUseCase_Factory(Provider4<CheckoutRepository> checkoutRepositoryProvider) {
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    }

    public static GetPerksByCategoriesUseCase_Factory create(Provider4<CheckoutRepository> checkoutRepositoryProvider) {
        return new GetPerksByCategoriesUseCase_Factory(checkoutRepositoryProvider);
    }

    public static GetPerksByCategoriesUseCase newInstance(CheckoutRepository checkoutRepository) {
        return new GetPerksByCategoriesUseCase(checkoutRepository);
    }

    @Override
    public GetPerksByCategoriesUseCase get() {
        // The repository provider is asked on every call, so whether repositories are shared
        // depends on that provider.
        return newInstance(this.checkoutRepositoryProvider.get());
    }
}
