/*
 * Converts a ReactionScheme into a domain Reaction, copying reaction and userId.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.Reaction

fun ReactionScheme.asDomainModel(): Reaction {
  return Reaction(
    reaction = reaction,
    userId = userId,
  )
}
