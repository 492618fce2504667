/*
 * Drives a subscription plans pager screen by keeping one UiState in a StateFlow that the UI
 * observes and that every handler updates by copying the current value. UI input arrives through
 * notifyUiEvent, which sends each event to a private handler: UiReady loads period tabs from the
 * presenter, while the selection and page events only record values. After a purchase,
 * onPurchaseSuccess marks the state as syncing and starts a post-purchase sync job. Its results
 * are mapped onto syncStatus, purchaseSuccess and shouldRefreshApp, and plan data is reloaded once
 * the sync ends either way. Starting a new sync cancels the previous job, and clearing the
 * ViewModel cancels it too.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.checkout.domain.usecase.PostPurchaseSyncManager
import com.daltarel.freepik.features.checkout.presentation.model.PeriodTabInfo
import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView
import com.daltarel.freepik.features.checkout.presentation.presenters.SubscriptionsPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.Result2
import unnamed.StringResolver
import unnamed.logDebug
import unnamed.logError
import unnamed.logInfo

class SubscriptionsPlansPagerViewModel(
    private val subscriptionsPresenter: SubscriptionsPresenter,
    private val resourcesManager: StringResolver,
    private val postPurchaseSyncManager: PostPurchaseSyncManager,
) : BaseViewModel() {

    /**
     * This is the single source of truth for the screen, written only inside this class and always
     * through copy so that fields not named in an update keep their values.
     */
    private val _state = MutableStateFlow(UiState())
    val state = _state.asStateFlow()

    /**
     * Holds the running post-purchase sync so that a repeated onPurchaseSuccess or onCleared can
     * cancel it; it stays null until the first sync starts.
     */
    private var syncJob: Job? = null

    /**
     * Holds flags for which of the three tiers is active, all false by default.
     */
    data class SubscriptionStatus(
        val isBasicActive: Boolean = false,
        val isPremiumActive: Boolean = false,
        val isPremiumPlusActive: Boolean = false
    )

    /**
     * Shows the post-purchase sync to the UI: Idle before any purchase, Syncing while it is
     * started or polling, RevenueCatReady when that intermediate result arrives, and then Success
     * or Failed as the terminal outcomes.
     */
    enum class SyncStatus {
        Idle,
        Syncing,
        RevenueCatReady,
        Success,
        Failed
    }

    /**
     * purchaseSuccess is null before any purchase, false while the sync runs, and true once the
     * sync ends, whether it succeeded or ran out of attempts; syncStatus is what tells those two
     * endings apart.
     */
    data class UiState(
        val periodTabsInfo: List<PeriodTabInfo> = emptyList(),
        val selectedPlanName: String? = null,
        val selectedPlanDescription: String? = null,
        val currentPage: Int = 0,
        val selectedPlan: SubPlanView? = null,
        val error: ApiError? = null,
        val purchaseSuccess: Boolean? = null,
        val subscriptionStatus: SubscriptionStatus? = null,
        val shouldRefreshApp: Boolean = false,
        val syncStatus: SyncStatus = SyncStatus.Idle,
    )

    sealed interface UiEvents {
        data object UiReady : UiEvents
        data class PlanSelected(val planName: String) : UiEvents
        data class PageChanged(val position: Int) : UiEvents
        data class PlanForPurchaseSelected(val subPlanView: SubPlanView?) : UiEvents
        data object LaunchPurchaseFlow : UiEvents
    }

    /**
     * This is the single entry point for UI input, and the when is exhaustive over the sealed
     * interface, so adding a variant forces a new branch here.
     */
    fun notifyUiEvent(events: UiEvents) {
        when (events) {
            is UiEvents.UiReady -> onUiReady()
            is UiEvents.PlanSelected -> onPlanSelected(events.planName)
            is UiEvents.PageChanged -> onPageChanged(events.position)
            is UiEvents.PlanForPurchaseSelected -> onPlanForPurchaseSelected(events.subPlanView)
            is UiEvents.LaunchPurchaseFlow -> onLaunchPurchaseFlow()
        }
    }

    private fun onUiReady() {
        loadPlanData()
    }

    // Carga de datos de los planes
    private fun loadPlanData() {
        viewModelScope.launch {
            try {
                // first() takes only the initial emission of the presenter's flow and then stops
                // collecting, so later emissions don't reach the tabs, and a fresh call is needed
                // to refresh them.
                val result = subscriptionsPresenter.getPagerPeriods().first()
                when (result) {
                    is Result2.Success -> {
                        val periodTabs = result.data
                        _state.value = _state.value.copy(
                            periodTabsInfo = periodTabs
                        )
                    }
                    is Result2.Failure -> {
                        val error = result.error
                        // On failure the tabs are cleared and the error is kept in state until
                        // restoreErrorState resets it.
                        _state.value = _state.value.copy(periodTabsInfo = emptyList(), error = error)
                    }
                }
            } catch (e: Exception) {
                // An exception from the presenter leaves error untouched, so only the tabs list is
                // cleared here.
                logError("Error loading plan data: ${e.message}")
                _state.value = _state.value.copy(
                    periodTabsInfo = emptyList()
                )
            }
        }
    }

    private fun onPlanSelected(planName: String) {
        _state.value = _state.value.copy(selectedPlanName = planName)
    }

    private fun onPageChanged(position: Int) {
        _state.value = _state.value.copy(currentPage = position)
    }

    private fun onPlanForPurchaseSelected(subPlanView: SubPlanView?) {
        val planView = subPlanView
        // Compute description text: if the plan contains descriptionKey use it, otherwise null
        val desc = planView?.descriptionKey?.let { key ->
            val translated = resourcesManager.translate(key)
            // Log para diagnóstico: muestra la clave y el texto traducido
            logDebug("Plan description: descriptionKey='$key' -> translated='${translated}'")
            // usamos la traducción si existe, si no fallback a la key
            if (translated.isNotEmpty()) translated else key
        }

        // Both fields are written together, so a null subPlanView also clears the description. For
        // example, a plan with descriptionKey "k" whose translation comes back empty stores "k"
        // itself.
        _state.value = _state.value.copy(
            selectedPlan = subPlanView,
            selectedPlanDescription = desc
        )
    }

    private fun onLaunchPurchaseFlow() {
    }

    // Inicia sincronización post-compra para la PRIMERA compra
    fun onPurchaseSuccess(selectedPlanView: SubPlanView? = null) {
        logDebug("Purchase successful - starting intelligent sync (first purchase flow)")

        // Opcional: actualizar el selectedPlan si se proporciona
        selectedPlanView?.let {
            // This has to happen before the sync starts, because startPostPurchaseSync reads the
            // expected product id from selectedPlan.
            _state.value = _state.value.copy(selectedPlan = it)
        }

        // Resetear estado de éxito inicial y mostrar que estamos sincronizando
        _state.value = _state.value.copy(
            purchaseSuccess = false,
            shouldRefreshApp = false,
            syncStatus = SyncStatus.Syncing
        )

        // Iniciar el flujo de sincronización post-compra
        startPostPurchaseSync()
    }

    // Método para iniciar la sincronización post-compra
    private fun startPostPurchaseSync() {
        // Cancelar sync anterior si existe
        syncJob?.cancel()

        // The job is stored so that the next sync or onCleared can cancel it and stop it from
        // collecting further results.
        syncJob = viewModelScope.launch {
            // This is read when the coroutine runs. If there is no selected plan or no package,
            // the expected product id is null and is passed on as null.
            val productId = _state.value.selectedPlan?.packageRev?.product?.id

            logDebug("Starting post-purchase sync for first purchase. Product: $productId")

            // The results are collected inside the stored job, so each emission updates state
            // until the flow completes or the job is cancelled.
            postPurchaseSyncManager
                .syncAfterPurchase(
                    expectedProductId = productId,
                    maxAttempts = 6,      // 6 intentos para primera compra
                    initialDelayMs = 1500L       // 1.5s entre intentos
                )
                .collect { result ->
                    when (result) {
                        is PostPurchaseSyncManager.SyncResult.Started -> {
                            logDebug("First purchase sync started")
                            _state.value = _state.value.copy(syncStatus = SyncStatus.Syncing)
                        }

                        is PostPurchaseSyncManager.SyncResult.Polling -> {
                            logDebug("First purchase sync polling (attempt ${result.attempt})")
                            // Both Started and Polling map to Syncing, and the attempt number goes
                            // only to the log.
                            _state.value = _state.value.copy(syncStatus = SyncStatus.Syncing)
                        }

                        is PostPurchaseSyncManager.SyncResult.RevenueCatReady -> {
                            logDebug("RevenueCat ready for first purchase, updating wallet (attempt ${result.attempt})")
                            // This is an intermediate step, so purchaseSuccess stays false until a
                            // terminal result arrives.
                            _state.value = _state.value.copy(syncStatus = SyncStatus.RevenueCatReady)
                        }

                        is PostPurchaseSyncManager.SyncResult.Success -> {
                            logDebug("\uD83C\uDF89 First purchase sync completed successfully! (attempt ${result.finalAttempt})")
                            // The flags are set before the reload, so the UI can react to the
                            // purchase even if reloading the plans fails.
                            _state.value = _state.value.copy(
                                purchaseSuccess = true,
                                shouldRefreshApp = true,
                                syncStatus = SyncStatus.Success
                            )

                            // Recargar datos para reflejar los cambios
                            loadPlanData()
                        }

                        is PostPurchaseSyncManager.SyncResult.Error -> {
                            // A per-attempt error is only logged: syncStatus stays Syncing and
                            // error is not set, so later results decide the outcome.
                            logInfo("First purchase sync error on attempt ${result.attempt}: ${result.message}")
                            // No se muestra error todavía
                        }

                        is PostPurchaseSyncManager.SyncResult.MaxAttemptsReached -> {
                            logInfo("\u26A0\uFE0F First purchase sync failed after ${result.totalAttempts} attempts")
                            // Running out of attempts still reports purchaseSuccess true and asks
                            // for an app refresh; only syncStatus Failed sets it apart from the
                            // Success branch.
                            _state.value = _state.value.copy(
                                purchaseSuccess = true,
                                shouldRefreshApp = true,
                                syncStatus = SyncStatus.Failed,
                            )

                            // Aun así, recargar datos
                            loadPlanData()
                        }
                    }
                }
        }
    }

    /**
     * Clears only the error stored by a failed plan load, so the UI can dismiss it without
     * touching other fields.
     */
    fun restoreErrorState() {
        _state.value = _state.value.copy(error = null)
    }

    // Cancelar sync si el ViewModel se destruye
    override fun onCleared() {
        // The base cleanup runs first, then the sync job is cancelled so its collector stops
        // writing state.
        super.onCleared()
        syncJob?.cancel()
        logDebug("ViewModel cleared - sync job cancelled")
    }

    // Función para acceso directo al presenter
    suspend fun isPurchaseBlockedByWalletCheckout(): Boolean {
        // This suspends on the presenter and touches no state, so the caller decides how to react
        // to a blocked purchase.
        return subscriptionsPresenter.isPurchaseBlockedByWalletCheckout()
    }

    /**
     * Returns the presenter's ApiError or null. Unlike a load failure, this result is not stored
     * in state, so restoreErrorState has no effect on it.
     */
    suspend fun validatePurchase(): ApiError? {
        return subscriptionsPresenter.validatePurchase()
    }
}
