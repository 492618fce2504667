package unnamed

/**
 * The skin enhancer's modes: FLEXIBLE sends an optimization target, FAITHFUL a skin detail level.
 */
enum class SkinEnhancerVersion {
    FLEXIBLE,
    FAITHFUL,
}
