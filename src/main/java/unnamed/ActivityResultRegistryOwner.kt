/*
 * Single-method interface that hands out an ActivityResultRegistry; being a fun interface, a
 * lambda can implement it.
 */
package unnamed

import androidx.activity.result.ActivityResultRegistry

fun interface ActivityResultRegistryOwner {
  public fun getActivityResultRegistry(): ActivityResultRegistry
}
