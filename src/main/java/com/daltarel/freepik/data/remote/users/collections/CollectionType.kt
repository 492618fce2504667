/*
 * Names the public and private collection types with their lowercase labels.
 */
package com.daltarel.freepik.data.remote.users.collections

enum class CollectionType(val label: String) {
    COLLECTION_PUBLIC  ( "public"  ),
    COLLECTION_PRIVATE ( "private" ),

}
