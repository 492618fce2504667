/*
 * Maps a nullable label string to a CollectionOwnership constant; JvmName fixes the Java class
 * name for these functions.
 */
@file:JvmName("CollectionOwnershipKt")

package com.daltarel.freepik.data.remote.users.collections

/**
 * Matching is exact and case-sensitive, so null, empty or other text such as "Owned" gives NONE.
 */
fun String?.toCollectionOwnership(): CollectionOwnership =
    when {
        this == CollectionOwnership.OWNED.label    -> CollectionOwnership.OWNED
        this == CollectionOwnership.FOLLOWED.label -> CollectionOwnership.FOLLOWED

        else                                       -> CollectionOwnership.NONE
    }
