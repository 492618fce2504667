/*
 * Suspending extension that reads the brush status from the view model's media repository and
 * returns it as a PrefInt.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel

internal suspend fun AgentViewModel.unlimitedEligibilityStatusCoroutine(): PrefInt = this.mediaRepository.brush.readStatus()
