/*
 * Creates PlansComparatorPresenter instances from a GetPerksByCategoriesUseCase provider. create
 * wraps the provider, and get fetches a use case and passes it to newInstance, which calls the
 * presenter constructor.
 */
package com.daltarel.freepik.features.checkout.presentation.presenters;

import com.daltarel.freepik.features.checkout.domain.usecase.GetPerksByCategoriesUseCase;

import unnamed.Provider4;

public final class PlansComparatorPresenter_Factory implements Provider4 {
  private final Provider4<GetPerksByCategoriesUseCase> getPerksByCategoriesUseCaseProvider;

  private PlansComparatorPresenter_Factory(
      Provider4<GetPerksByCategoriesUseCase> getPerksByCategoriesUseCaseProvider) {
    this.getPerksByCategoriesUseCaseProvider = getPerksByCategoriesUseCaseProvider;
  }

  @Override
  public PlansComparatorPresenter get() {
    // No presenter is cached, so each call constructs a new one, and the provider is asked again
    // each time.
    return newInstance(getPerksByCategoriesUseCaseProvider.get());
  }

  public static PlansComparatorPresenter_Factory create(
      Provider4<GetPerksByCategoriesUseCase> getPerksByCategoriesUseCaseProvider) {
    return new PlansComparatorPresenter_Factory(getPerksByCategoriesUseCaseProvider);
  }

  public static PlansComparatorPresenter newInstance(
      GetPerksByCategoriesUseCase getPerksByCategoriesUseCase) {
    return new PlansComparatorPresenter(getPerksByCategoriesUseCase);
  }
}
