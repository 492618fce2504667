package com.daltarel.freepik.data.remote.schemes.collection

import fk.j_2

/**
 * Only owns is read during detail mapping, where it becomes isAllowed.
 */
data class CollectionMetaScheme(
    @j_2(name = "premium") val premium: Boolean,
    @j_2(name = "free") val free: Boolean,
    @j_2(name = "owns") val owns: Boolean
)
