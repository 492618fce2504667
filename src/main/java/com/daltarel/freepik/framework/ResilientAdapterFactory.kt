/*
 * Moshi factory that wraps every adapter it is asked for. A parameterized List gets an adapter
 * that drops elements it cannot parse, and any other type gets a wrapper that reads values it
 * cannot parse as null. Both delegates come from nextAdapter, which skips this factory, so the
 * wrappers never wrap themselves.
 */
package com.daltarel.freepik.framework

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResilientAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi,
    ): JsonAdapter<*>? {
        if (type is ParameterizedType) {
            val rawType = type.rawType
            if (rawType == List::class.java || rawType == List::class.java) {
                val elementType = type.actualTypeArguments[0]
                val elementAdapter = moshi.nextAdapter<Any>(this, elementType, annotations)
                return ResilientListJsonAdapter(elementAdapter, elementType)
            }
        }

        val defaultAdapter = moshi.nextAdapter<Any>(this, type, annotations)
        return ResilientJsonAdapter(defaultAdapter, type)
    }
}
