package unnamed

/** What the skin enhancer's FLEXIBLE mode optimizes for; the editor starts on ENHANCE_SKIN. */
enum class SkinEnhancerOptimization {
    ENHANCE_SKIN,
}
