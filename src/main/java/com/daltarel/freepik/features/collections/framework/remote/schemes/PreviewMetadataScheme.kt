/*
 * Moshi maps the JSON key media_collection onto mediaCollection, which defaults to null.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Json

data class PreviewMetadataScheme(
  @Json(name = "media_collection")
  val mediaCollection: PreviewMediaCollectionScheme? = null,
)
