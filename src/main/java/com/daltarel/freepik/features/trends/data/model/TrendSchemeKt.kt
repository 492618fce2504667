/*
 * Holds constants naming the Disney trend slug and its fixed author id.
 */
@file:JvmName("TrendSchemeKt")

package com.daltarel.freepik.features.trends.data.model

const val DISNEY: String = "Disney"

const val DISNEY_ID: Int = 1048941

private const val DISNEY_AVATAR: String =
    "https://avatar.cdn.example/avatar.jpg"
