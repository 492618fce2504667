/*
 * Audio upload result; success falls back to false, not null, when its key is absent.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

data class UploadAudioResponseScheme(val success: Boolean? = false, val message: String? = null, val audioUrl: String? = null)
