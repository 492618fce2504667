/*
 * Carries one image string in a private property, with no other fields.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class DescribeImageRequestScheme(
    private val image: String
)
