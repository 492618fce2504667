package com.daltarel.freepik.core.services.glide

import com.bumptech.glide.module.AppGlideModule

/**
 * App-wide Glide module configuration.
 */
class AppGlideModuleConfig : AppGlideModule()
