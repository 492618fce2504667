/*
 * Lists three ownership states, each paired with its lowercase label string.
 */
package com.daltarel.freepik.data.remote.users.collections

enum class CollectionOwnership(val label: String) {
    OWNED    ( "owned"    ),
    FOLLOWED ( "followed" ),
    NONE     ( "none"     ),
}
