package com.daltarel.freepik.features.brandkit.framework.remote.model

import unnamed.ub7

/**
 * Wraps the list under "data". It is null when that key is absent.
 */
data class BrandKitsResponseScheme(
  @ub7(name = "data") val data: List<BrandKitScheme>? = null,
)
