/*
 * Exposes the collect screen's observable state to its view: a pager value read from the
 * preferences data store, plus holders for paging, search text, UI state, loading, list items and
 * their visibility, counts, selection and refresh. The repository, navigator, session, config
 * provider and analytics tracker passed to the constructor are kept as private fields.
 */
package com.daltarel.freepik.features.collect.presentation.ui

import androidx.lifecycle.asLiveData
import androidx.lifecycle.f0_2

import adapter.AdapterItem

import analytics.AnalyticsTracker

import base.BaseViewModel

import collectui.CollectUiState

import preferences.ConfigProvider
import preferences.PreferencesFlow
import preferences.dataStore

import repository.CollectRepository

import routing.CollectNavigator

import session.UserSession

class CollectFragmentViewModel(
    private val collectRepository: CollectRepository,
    private val navigator: CollectNavigator,
    private val userSession: UserSession,
    private val configProvider: ConfigProvider,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {

    /**
     * asLiveData collects the wrapped data store flow only while this LiveData has an active
     * observer.
     */
    val pager = PreferencesFlow(configProvider.context.dataStore.data)
        .asLiveData()

    val pageIndex = f0_2<Int>()

    val query = f0_2<String>()
    val keyword = f0_2<String>()

    val uiState = f0_2<CollectUiState>()
    val loading = f0_2<Boolean>()

    val items = f0_2<List<AdapterItem>>()
    val emptyState = f0_2<Boolean>()
    val contentVisibility = f0_2<Any>()

    val countLabel = f0_2<Int>()

    val selectedCount = f0_2<Int>()
    val selectionMode = f0_2<Boolean>()

    val refreshing = f0_2<Boolean>()

}
