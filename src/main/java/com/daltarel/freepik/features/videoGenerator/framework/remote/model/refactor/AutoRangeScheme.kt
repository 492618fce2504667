/*
 * Holds a nullable minimum and maximum as doubles, both null unless given.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model.refactor

data class AutoRangeScheme(
    val min: Double? = null,
    val max: Double? = null,
)
