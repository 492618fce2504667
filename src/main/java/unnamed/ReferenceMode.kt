package unnamed

/**
 * How a picked reference image is used by the image generator; [type] is the reference type the
 * service takes (the keys of FeatureListMapper.REFERENCE_SLUGS).
 */
enum class ReferenceMode(val type: String) {
    IMAGE("image"),
    STYLE("style"),
    STRUCTURE("structure"),
    CHARACTER("character"),
    PRODUCT("product"),
}
