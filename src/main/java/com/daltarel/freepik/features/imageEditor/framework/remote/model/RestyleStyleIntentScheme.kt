/*
 * Carries a restyle style intent, identified only by an integer id.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

data class RestyleStyleIntentScheme(
    val id: Int
)
