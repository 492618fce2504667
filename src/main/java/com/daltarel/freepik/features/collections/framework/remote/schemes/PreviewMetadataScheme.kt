package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * mediaCollection defaults to null; callers must handle metadata without a media collection.
 */
data class PreviewMetadataScheme(
  @JsonFieldName(name = "media_collection")
  val mediaCollection: PreviewMediaCollectionScheme? = null,
)
