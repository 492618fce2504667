package unnamed

/** Another name the code uses for [UseCasesByCategoryView] (a titled row of use cases). */
typealias UseCasesByCategoryItem = UseCasesByCategoryView
