/*
 * Exposes a mutable LiveData list of filter items with no initial value, alongside three
 * dependencies held as private constructor fields.
 */
package com.daltarel.freepik.features.info.presentation.ui

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.DeviceConfigHandler
import filters.FilterListItem
import config.ConfigRepository
import session.UserSession

class InfoFragmentViewModel(
    private val deviceConfigHandler: DeviceConfigHandler,
    private val configRepository: ConfigRepository,
    private val userSession: UserSession
) : BaseViewModel() {
    val items: MutableLiveData<List<FilterListItem>> = MutableLiveData()
}
