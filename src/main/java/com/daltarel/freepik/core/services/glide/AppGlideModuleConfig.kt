package com.daltarel.freepik.core.services.glide

import lb.a_2

/**
 * App-wide Glide module configuration.
 */
class AppGlideModuleConfig : a_2()
