package com.daltarel.freepik.features.collections.framework.local.room

import unnamed.ClassToken
import unnamed.TaggedImageReference

/**
 * Subclassed so the generic list type survives erasure when passed to Gson.
 */
internal class ListTypeToken : ClassToken<List<TaggedImageReference>>()
