package com.daltarel.freepik.features.host.presentation.ui

import unnamed.AnalyticsEvent

/** Records a bottom-navigation change as a user action. */
class TabChangedCoroutine(
    private val viewModel: MainActivityViewModel,
) {

    suspend operator fun invoke() {
        viewModel.eventChannel.invoke(AnalyticsEvent.MENU_NAVIGATION)
    }
}
