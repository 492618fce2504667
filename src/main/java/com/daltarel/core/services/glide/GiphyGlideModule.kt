package com.daltarel.core.services.glide

import glide.BaseGlideModule

/**
 * Glide module used for loading images from Giphy.
 */
class GiphyGlideModule : BaseGlideModule()
