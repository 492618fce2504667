/*
 * Holds three optional strings for a preview, each defaulting to null.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

data class PreviewMediaCollectionScheme(
  val preview: String? = null,
  val background: String? = null,
  val wave: String? = null,
)
