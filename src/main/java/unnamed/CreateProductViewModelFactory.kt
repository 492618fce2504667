/*
 * Declares a factory for this view model that holds a FactorySource.
 */
package unnamed

class CreateProductViewModelFactory(
    val source: FactorySource,
) : ViewModelFactory
