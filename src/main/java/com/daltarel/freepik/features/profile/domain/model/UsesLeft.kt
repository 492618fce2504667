/*
 * Immutable record of ten Int counts, one per video option named by its fields; equality and copy
 * cover all ten.
 */
package com.daltarel.freepik.features.profile.domain.model

data class UsesLeft(
    val videoLuma: Int,
    val videoKlingStd: Int,
    val videoKlingPro: Int,
    val videoRunway3Turbo: Int,
    val videoHailou: Int,
    val videoMochi: Int,
    val videoKlingStd5s: Int,
    val videoKlingPro5s: Int,
    val videoKlingStd10s: Int,
    val videoKlingPro10s: Int,
)
