package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * filesExternalIds must always be given, possibly empty, while folders may be left null.
 */
data class SoftDeleteRequestScheme(@JsonFieldName(name = "files_external_ids") val filesExternalIds: List<Long>, @JsonFieldName(name = "folders") val folders: List<String>? = null)
