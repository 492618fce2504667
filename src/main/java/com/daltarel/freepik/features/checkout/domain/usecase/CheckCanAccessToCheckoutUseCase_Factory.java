/*
 * Builds a new CheckCanAccessToCheckoutUseCase on each get() from a user-info loader and a
 * use-case info source. create() stores the providers; newInstance() takes ready values in the
 * same order.
 */
package com.daltarel.freepik.features.checkout.domain.usecase;

import unnamed.Provider4;
import unnamed.UseCaseInfoSource;
import unnamed.UserInfoLoader;

public final class CheckCanAccessToCheckoutUseCase_Factory implements Provider4<CheckCanAccessToCheckoutUseCase> {
    /**
     * Supplies the first constructor argument.
     */
    private final Provider4<UserInfoLoader> getUserDataStoredUseCaseProvider;
    /**
     * Supplies the second constructor argument.
     */
    private final Provider4<UseCaseInfoSource> walletRepositoryProvider;

    private CheckCanAccessToCheckoutUseCase_Factory(Provider4<UserInfoLoader> getUserDataStoredUseCaseProvider, Provider4<UseCaseInfoSource> walletRepositoryProvider) {
        this.getUserDataStoredUseCaseProvider = getUserDataStoredUseCaseProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    public static CheckCanAccessToCheckoutUseCase_Factory create(Provider4<UserInfoLoader> getUserDataStoredUseCaseProvider, Provider4<UseCaseInfoSource> walletRepositoryProvider) {
        return new CheckCanAccessToCheckoutUseCase_Factory(getUserDataStoredUseCaseProvider, walletRepositoryProvider);
    }

    public static CheckCanAccessToCheckoutUseCase newInstance(UserInfoLoader getUserDataStoredUseCase, UseCaseInfoSource walletRepository) {
        return new CheckCanAccessToCheckoutUseCase(getUserDataStoredUseCase, walletRepository);
    }

    @Override
    public CheckCanAccessToCheckoutUseCase get() {
        // Both providers are asked again on every call, in constructor order.
        return newInstance(this.getUserDataStoredUseCaseProvider.get(), this.walletRepositoryProvider.get());
    }
}
