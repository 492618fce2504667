package unnamed

/** Another name the code uses for [ModelVariantGroup]. */
typealias VariantGroup = ModelVariantGroup
