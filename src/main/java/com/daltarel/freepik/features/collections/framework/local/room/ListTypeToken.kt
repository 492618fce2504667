/*
 * Captures the generic list type for Gson, which type erasure would otherwise lose.
 */
package com.daltarel.freepik.features.collections.framework.local.room

import com.google.gson.reflect.TypeToken
import unnamed.TaggedImageReference

internal class ListTypeToken : TypeToken<List<TaggedImageReference>>()
