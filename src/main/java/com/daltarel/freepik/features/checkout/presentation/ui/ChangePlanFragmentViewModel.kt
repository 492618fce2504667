/*
 * Drives the change-plan screen by loading plans from SubscriptionsPresenter, adding the user's
 * current plan from RevenueCatUserManager, and buying the selected plan through RevenueCat.
 * Everything is published through one UiState StateFlow. The screen sends UiReady to load the list
 * and PlanChangeRequested to buy. onPlanSelected marks the chosen plan inside the PlanChangeView
 * items, and the purchase flow later reads that choice back. After a successful purchase it sets
 * planChangeSuccess and shouldRefreshApp, then follows PostPurchaseSyncManager and reloads the
 * list when sync succeeds or runs out of attempts. Every update copies the current UiState, so
 * fields not named in a copy keep their values.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.checkout.domain.usecase.PostPurchaseSyncManager
import com.daltarel.freepik.features.checkout.presentation.model.CurrentPlanView
import com.daltarel.freepik.features.checkout.presentation.model.PlanChangeView
import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView
import com.daltarel.freepik.features.checkout.presentation.presenters.SubscriptionsPresenter
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.models.StoreReplacementMode
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseWith
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import timber.log.Timber
import unnamed.AnalyticsTracker
import unnamed.BaseViewModel
import unnamed.ApiError
import unnamed.GenerationError
import unnamed.Result2
import unnamed.logDebug
import unnamed.logInfo

/**
 * eventsHelper is used only when a purchase succeeds, and postPurchaseSyncManager only after that
 * success.
 */
class ChangePlanFragmentViewModel(
  private val subscriptionsPresenter: SubscriptionsPresenter,
  private val revenueCatUserManager: RevenueCatUserManager,
  private val eventsHelper: AnalyticsTracker,
  private val postPurchaseSyncManager: PostPurchaseSyncManager
) : BaseViewModel() {

  /**
   * executePlanChange treats every value other than NEW_SUBSCRIPTION as replacing an active
   * subscription. The value is also passed to both purchase callbacks for logging.
   */
  enum class PlanChangeType {
    NEW_SUBSCRIPTION,
    UPGRADE,
    DOWNGRADE,
    SAME_TIER_CHANGE
  }

  /**
   * showSkeleton starts true and is cleared by the first load result, whether it succeeds or
   * fails. error and planChangeSuccess stay set until the screen calls restoreErrorState or
   * restorePlanChangeSuccessState.
   */
  data class UiState(
    val showSkeleton: Boolean = true,
    val data: List<DelegateAdapterItem>? = null,
    val showEmptyView: Boolean = false,
    val error: GenerationError? = null,
    val isProcessingPurchase: Boolean = false,
    val planChangeSuccess: Boolean = false,
    val shouldRefreshApp: Boolean = false,
    val hasPlanSelected: Boolean = false,
    val syncStatus: SyncStatus = SyncStatus.Idle
  )

  /**
   * Only this class writes it, and always by copy, so one coroutine's change does not reset fields
   * another coroutine set.
   */
  private val _state = kotlinx.coroutines.flow.MutableStateFlow(UiState())
  val state = _state.asStateFlow()

  /**
   * Follows PostPurchaseSyncManager results: Started and Polling give Syncing, RevenueCatReady
   * gives RevenueCatReady, then Success or MaxAttemptsReached gives Success or Failed. Error
   * results leave it unchanged.
   */
  enum class SyncStatus {
    Idle,
    Syncing,
    RevenueCatReady,
    Success,
    Failed
  }

  /**
   * Events the screen sends through notifyUiEvents.
   */
  sealed interface UiEvents {
    data object UiReady : UiEvents
    data class PlanChangeRequested(
      val planChangeView: PlanChangeView,
      val activity: Activity
    ) : UiEvents
  }

  init {
    observeCustomerInfoChanges()
  }

  /**
   * Collects for the ViewModel's lifetime only to log the active subscription count. Null values
   * are skipped, and UiState is never touched.
   */
  private fun observeCustomerInfoChanges() {
    viewModelScope.launch {
      revenueCatUserManager.customerInfo.collect { customerInfo ->
        if (customerInfo != null) {
          logDebug("Customer info updated: active subscriptions = ${customerInfo.activeSubscriptions.size}")
        }
      }
    }
  }

  private fun onPlanChangeRequested(planChangeView: PlanChangeView, activity: Activity) {
    launchPurchaseFlow(planChangeView, activity)
  }

  private fun onUiReady() {
    getSubscriptionsForView()
  }

  /**
   * Takes only the first emission of the presenter's flow, so later emissions don't update the
   * list. It runs again when post-purchase sync ends. A Failure and a thrown exception both show
   * the empty view without setting error.
   */
  private fun getSubscriptionsForView() {
    viewModelScope.launch {
      try {
        when (val result = subscriptionsPresenter.getPlansToChangeForView().first()) {
          is Result2.Success -> {
      val filteredData = result.value
      val currentPlan = getCurrentPlanViewItem()

      val currentPlanId = currentPlan?.planId
      // Drops any listed plan whose id equals the current plan id, so that plan appears only once,
      // as the CurrentPlanView. Example: listed [A, B, C] with current B become [A, C] here and
      // [A, C, current B] below.
      val plansWithoutCurrent = if (currentPlanId != null) {
        filteredData.filter { it.id() != currentPlanId }
      } else {
        filteredData
      }

            // The current plan item goes after the remaining plans
            val finalData = if (currentPlan != null) {
              plansWithoutCurrent + listOf(currentPlan)
            } else {
              plansWithoutCurrent
            }

            // showEmptyView looks only at the other plans. A user whose only listed plan is the
            // current one gets the empty view while data still holds the current plan item.
            _state.value = _state.value.copy(
              showSkeleton = false,
              data = finalData,
              showEmptyView = plansWithoutCurrent.isEmpty()
            )
          }
          is Result2.Failure -> {
            _state.value = _state.value.copy(
              showSkeleton = false,
              showEmptyView = true
            )
          }
        }
      } catch (e: Exception) {
        logInfo("Error loading subscriptions for view: ${e.message}")
        _state.value = _state.value.copy(
          showSkeleton = false,
          showEmptyView = true
        )
      }
    }
  }

  /**
   * Returns null when the manager has no detailed plan info, and the list then shows only the
   * other plans. The arguments are positional, so their order must match the CurrentPlanView
   * constructor.
   */
  private suspend fun getCurrentPlanViewItem(): CurrentPlanView? {
    val currentPlanInfo = revenueCatUserManager.getCurrentDetailedPlanInfo() ?: return null

    return CurrentPlanView(
      currentPlanInfo.planId,
      currentPlanInfo.planName,
      0,
      "",
      currentPlanInfo.period,
      currentPlanInfo.formattedExpirationDate,
      true
    )
  }

  /**
   * Public, so it can be called directly as well as through PlanChangeRequested.
   * isProcessingPurchase is set first, and each early return clears it again. Once the store
   * purchase starts, the flag is cleared only by the success or error callback.
   */
  fun launchPurchaseFlow(planChangeView: PlanChangeView, activity: Activity) {
    viewModelScope.launch {
      try {
        _state.value = _state.value.copy(
          error = null,
          isProcessingPurchase = true
        )

        // A failed check has already written NotIdentified and cleared the processing flag, so the
        // coroutine only needs to return.
        if (!requireIdentified()) return@launch

        // Uses the cached flow value first and falls back to a fresh fetch. The flow stops with an
        // error only when both are null.
        val customerInfo = revenueCatUserManager.customerInfo.value
          ?: revenueCatUserManager.getCurrentCustomerInfo()
          ?: run {
            // Checking identity again here reports NotIdentified instead of the customer-info
            // error when identification has been lost.
            if (!requireIdentified()) return@launch
            _state.value = _state.value.copy(
              error = ApiError.CancelledError("Unable to get customer information"),
              isProcessingPurchase = false
            )
            return@launch
          }

        // A null result means there is no active plan, which determineChangeType maps to
        // NEW_SUBSCRIPTION.
        val currentPlan = revenueCatUserManager.getCurrentActivePlan()
        val selectedPlan = getSelectedPlanFromView(planChangeView) ?: run {
          _state.value = _state.value.copy(
            error = ApiError.CancelledError("No plan selected"),
            isProcessingPurchase = false
          )
          return@launch
        }

        // Choosing the plan that is already active stops here with an error and never reaches the
        // store.
        val isSamePlan = currentPlan?.planId == selectedPlan.id
        if (isSamePlan) {
          _state.value = _state.value.copy(
            error = ApiError.CancelledError("Already subscribed to this plan"),
            isProcessingPurchase = false
          )
          return@launch
        }

        // A last identity check after the suspending lookups, before anything is sent to the
        // store.
        if (!requireIdentified()) return@launch

        val planChangeType = determineChangeType(currentPlan, selectedPlan, planChangeView)

        executePlanChange(activity, selectedPlan, planChangeType, customerInfo)

  } catch (e: CancellationException) {
      throw e
  } catch (e: Exception) {
    logInfo("Error launching purchase flow: ${e.message}")
    _state.value = _state.value.copy(
      error = ApiError.CancelledError(e.message ?: "Unknown error occurred"),
      isProcessingPurchase = false
    )
  }
  }
  }

  /**
   * Reads the selection written by onPlanSelected. If several plans are selected, the first in
   * list order wins; if none is, the result is null.
   */
  private fun getSelectedPlanFromView(planChangeView: PlanChangeView): SubPlanView? {
    return planChangeView.plans.find { it.isSelected }
  }

  /**
   * With any current plan the result is UPGRADE, so every change away from an active plan goes
   * through the replacement path in executePlanChange.
   */
  private fun determineChangeType(
    currentPlan: RevenueCatUserManager.CurrentPlanInfo?,
    selectedPlan: SubPlanView,
    planChangeView: PlanChangeView
  ): PlanChangeType {
    if (currentPlan == null) {

      return PlanChangeType.NEW_SUBSCRIPTION
    }

    logDebug("Upgrade detected: ${currentPlan.planId} \u2192 ${selectedPlan.id}")
    return PlanChangeType.UPGRADE

  }

  /**
   * Returns as soon as the purchase is started. The result arrives later through the callbacks,
   * which are outside launchPurchaseFlow's try/catch.
   */
  private fun executePlanChange(
    activity: Activity,
    selectedPlan: SubPlanView,
    planChangeType: PlanChangeType,
    customerInfo: CustomerInfo
  ) {
    logDebug("Executing plan change: $planChangeType")

    val purchaseParamsBuilder = PurchaseParams.Builder(activity, selectedPlan.packageRev)

    if (planChangeType != PlanChangeType.NEW_SUBSCRIPTION) {
    val activeSubscriptions = customerInfo.activeSubscriptions
      // With no active subscriptions, even an UPGRADE goes through as a plain purchase without
      // oldProductId.
      if (activeSubscriptions.isNotEmpty()) {
        // With several active subscriptions, only the first in the set's iteration order is named
        // as the one being replaced.
        val currentSubscriptionSku = activeSubscriptions.first()
        logDebug("Setting up subscription replacement: $currentSubscriptionSku -> ${selectedPlan.id}")

        purchaseParamsBuilder.oldProductId(currentSubscriptionSku)

        purchaseParamsBuilder.replacementMode(StoreReplacementMode.CHARGE_FULL_PRICE)
      }
    }

    val params = purchaseParamsBuilder.build()

    Purchases.sharedInstance.purchaseWith(
      params,
      onSuccess = { transaction, purchaserInfo ->
        handlePurchaseSuccess(transaction, purchaserInfo, planChangeType)
      },
      onError = { error, userCancelled ->
        handlePurchaseError(error, userCancelled, planChangeType)
      }
    )
  }

  /**
   * The callback does not carry the chosen plan, so it is found again by scanning PlanChangeView
   * items in state. If nothing is selected, tracking is skipped and sync runs with a null product
   * id.
   */
  private fun handlePurchaseSuccess(
    storeTransaction: StoreTransaction?,
    customerInfo: CustomerInfo,
    changeType: PlanChangeType
  ) {
    logDebug("Plan change successful ($changeType)")

    val currentPlans = _state.value.data
    val selectedPlan = currentPlans?.flatMap { item ->
      if (item is PlanChangeView) {
        item.plans.filter { it.isSelected }
      } else {
        emptyList()
      }
    }?.firstOrNull()

    if (selectedPlan != null) {
      // A null transaction also skips tracking.
      storeTransaction?.let { eventsHelper.trackPurchase(it, selectedPlan) }
    }

    // The fetched customer info is discarded here.
    viewModelScope.launch {
      revenueCatUserManager.getCurrentCustomerInfo()
    }

    // Sets Syncing before sync starts, so the screen sees it even before the first sync result.
    _state.value = _state.value.copy(
      error = null,
      isProcessingPurchase = false,
      planChangeSuccess = true,
      shouldRefreshApp = true,
      syncStatus = SyncStatus.Syncing
    )

    startPostPurchaseSync(selectedPlan)
  }

  private fun handlePurchaseError(
    error: PurchasesError,
    userCancelled: Boolean,
    changeType: PlanChangeType
  ) {
    // A user cancel clears the processing flag and sets no error.
    if (userCancelled) {
      logDebug("Plan change cancelled by user")
      _state.value = _state.value.copy(
        error = null,
        isProcessingPurchase = false
      )
      return
    }

    // Only NetworkError maps to NetworkFailure. Every other code becomes a CancelledError whose
    // text the screen can show, and unknown codes include the library's message.
    val generationError = when (error.code) {
      PurchasesErrorCode.PurchaseCancelledError -> return
      PurchasesErrorCode.PaymentPendingError ->
        ApiError.CancelledError("Payment is pending")
      PurchasesErrorCode.PurchaseNotAllowedError ->
        ApiError.CancelledError("Plan change not allowed on this device")
      PurchasesErrorCode.PurchaseInvalidError ->
        ApiError.CancelledError("Plan change invalid, check payment source")
      PurchasesErrorCode.ProductNotAvailableForPurchaseError ->
        ApiError.CancelledError("Plan not available")
      PurchasesErrorCode.NetworkError ->
        ApiError.NetworkFailure
      else -> ApiError.CancelledError("Plan change failed: ${error.message}")
    }

    logInfo("Plan change error ($changeType): ${error.message}")

    _state.value = _state.value.copy(
      error = generationError,
      isProcessingPurchase = false
    )
  }

  /**
   * Only PlanChangeView items change; other items, such as the CurrentPlanView, pass through as
   * they are. An empty id clears every selection. Otherwise all plans are cleared and then those
   * whose id equals selectedPlanId are selected. Example: choosing "b" in [a selected, b, c] gives
   * [a, b selected, c].
   */
  fun onPlanSelected(selectedPlanId: String) {
    val currentData = _state.value.data ?: emptyList()
    val updatedData = if (selectedPlanId.isEmpty()) {
      currentData.map { item ->
        if (item is PlanChangeView) {
          item.copy(plans = item.plans.map { it.copy(isSelected = false) })
        } else {
          item
        }
      }
    } else {
      currentData.map { item ->
        if (item is PlanChangeView) {
          item.copy(plans = item.plans.map { it.copy(isSelected = false) })
        } else {
          item
        }
      }.map { item ->
        if (item is PlanChangeView) {
          item.copy(plans = item.plans.map { it.copy(isSelected = it.id == selectedPlanId) })
        } else {
          item
        }
      }
    }

    _state.value = _state.value.copy(data = updatedData)
  }

  /**
   * Called by the screen once it has shown the error.
   */
  fun restoreErrorState() {
    _state.value = _state.value.copy(error = null)
  }

  /**
   * Called by the screen once it has handled the success, so the success is not handled again.
   */
  fun restorePlanChangeSuccessState() {
    _state.value = _state.value.copy(planChangeSuccess = false)
  }

  /**
   * Passes only when the manager has an identified user id and confirms it. Otherwise it logs,
   * sets NotIdentified and clears isProcessingPurchase, so callers only need to return.
   */
  private fun requireIdentified(): Boolean {
    val rcUserId = revenueCatUserManager.identifiedUserId
    if (rcUserId != null && revenueCatUserManager.isUserIdentified(rcUserId)) return true
    Timber.w("Plan change blocked: RevenueCat is not identified as the current user")
    _state.value = _state.value.copy(error = ApiError.NotIdentified, isProcessingPurchase = false)
    return false
  }

  fun notifyUiEvents(events: UiEvents){
    when(events){
      is UiEvents.UiReady ->onUiReady()
      is UiEvents.PlanChangeRequested -> onPlanChangeRequested(events.planChangeView, events.activity)
    }
  }

  /**
   * productId is null when no selected plan was found. The manager gets 5 attempts with a first
   * delay of 2000 ms.
   */
  private fun startPostPurchaseSync(selectedPlan: SubPlanView?) {
    viewModelScope.launch {
      val productId = selectedPlan?.packageRev?.product?.id
      logDebug("Starting post-purchase sync for product: $productId")

      postPurchaseSyncManager.syncAfterPurchase(
        expectedProductId = productId,
        maxAttempts = 5,
        initialDelayMs = 2000
      ).collect { result ->
        when (result) {
          is PostPurchaseSyncManager.SyncResult.Started -> {
            logDebug("Post-purchase sync started")
            _state.value = _state.value.copy(syncStatus = SyncStatus.Syncing)
          }
          is PostPurchaseSyncManager.SyncResult.Polling -> {
            logDebug("Post-purchase sync polling (attempt ${result.attempt})")
            _state.value = _state.value.copy(syncStatus = SyncStatus.Syncing)
          }
          is PostPurchaseSyncManager.SyncResult.RevenueCatReady -> {
            logDebug("RevenueCat ready, waiting for wallet sync (attempt ${result.attempt})")
            _state.value = _state.value.copy(syncStatus = SyncStatus.RevenueCatReady)
          }
          is PostPurchaseSyncManager.SyncResult.Success -> {
            logDebug("Post-purchase sync completed successfully! (attempt ${result.finalAttempt})")
            _state.value = _state.value.copy(syncStatus = SyncStatus.Success)
            // Reloading leaves showSkeleton as it is, so the old list stays visible until the new
            // result replaces it.
            getSubscriptionsForView()
          }
          is PostPurchaseSyncManager.SyncResult.Error -> {
            // An Error result only logs. syncStatus stays Syncing until a later result arrives.
            logInfo("Post-purchase sync error on attempt ${result.attempt}: ${result.message}")
          }
          is PostPurchaseSyncManager.SyncResult.MaxAttemptsReached -> {
            logInfo("Post-purchase sync failed after ${result.totalAttempts} attempts")
            _state.value = _state.value.copy(syncStatus = SyncStatus.Failed)
            // The list is reloaded even after sync fails, so the screen shows whatever plan data
            // is now available.
            getSubscriptionsForView()
          }
        }
      }
    }
  }
}
