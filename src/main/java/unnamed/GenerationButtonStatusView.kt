/*
 * Pairs the generation button's enabled flag with its resource content access.
 */
package unnamed

import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

data class GenerationButtonStatusView(
    val isEnabled: Boolean,
    val resourceContentAccess: ResourceContentAccess
)
