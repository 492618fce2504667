package unnamed

/** Gives the template selector access to a brand kit's detail (its templates) through [repository]. */
class GetBrandKitTemplateUseCase(val repository: BrandKitRepository)
