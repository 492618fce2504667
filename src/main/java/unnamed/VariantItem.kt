package unnamed

/** Another name the code uses for [ModelVariant]. */
typealias VariantItem = ModelVariant
