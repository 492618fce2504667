/*
 * Extends Glide's AppGlideModule without overriding anything, so Glide's default settings apply.
 */
package com.daltarel.freepik.core.services.glide

import com.bumptech.glide.module.AppGlideModule

class GiphyGlideModule : AppGlideModule()
