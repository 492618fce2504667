/*
 * Builds a new ValidatePurchaseInCentralPaymentsUseCase on each get() from a CheckoutRepository
 * and a RepositoryHolder. create() holds the providers; newInstance() accepts values that are
 * already built.
 */
package com.daltarel.freepik.features.checkout.domain.usecase;

import com.daltarel.freepik.features.checkout.domain.repository.CheckoutRepository;

import unnamed.Provider4;
import unnamed.RepositoryHolder;

public final class ValidatePurchaseInCentralPaymentsUseCase_Factory implements Provider4<ValidatePurchaseInCentralPaymentsUseCase> {
    private final Provider4<CheckoutRepository> checkoutRepositoryProvider;
    /**
     * Supplies the second constructor argument, a RepositoryHolder.
     */
    private final Provider4<RepositoryHolder> getUserCredentialUseCaseProvider;

    private ValidatePurchaseInCentralPaymentsUseCase_Factory(Provider4<CheckoutRepository> checkoutRepositoryProvider, Provider4<RepositoryHolder> getUserCredentialUseCaseProvider) {
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
        this.getUserCredentialUseCaseProvider = getUserCredentialUseCaseProvider;
    }

    public static ValidatePurchaseInCentralPaymentsUseCase_Factory create(Provider4<CheckoutRepository> checkoutRepositoryProvider, Provider4<RepositoryHolder> getUserCredentialUseCaseProvider) {
        return new ValidatePurchaseInCentralPaymentsUseCase_Factory(checkoutRepositoryProvider, getUserCredentialUseCaseProvider);
    }

    public static ValidatePurchaseInCentralPaymentsUseCase newInstance(CheckoutRepository checkoutRepository, RepositoryHolder getUserCredentialUseCase) {
        return new ValidatePurchaseInCentralPaymentsUseCase(checkoutRepository, getUserCredentialUseCase);
    }

    @Override
    public ValidatePurchaseInCentralPaymentsUseCase get() {
        // Both providers are asked again on every call, in constructor order, so each call gets a
        // new use case.
        return newInstance(this.checkoutRepositoryProvider.get(), this.getUserCredentialUseCaseProvider.get());
    }
}
