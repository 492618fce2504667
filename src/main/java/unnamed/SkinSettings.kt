package unnamed

/** Another name the code uses for [SkinEnhancerMetadata] (a skin-enhancer creation's settings). */
typealias SkinSettings = SkinEnhancerMetadata
