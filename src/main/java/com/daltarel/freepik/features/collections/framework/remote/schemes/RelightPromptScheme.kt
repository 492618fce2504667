package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.daltarel.freepik.features.tti.framework.remote.model.CustomModelLightScheme

/**
 * As a private top-level class, it is visible only inside this file.
 */
private class RelightPromptScheme(val lights: List<CustomModelLightScheme>? = null)
