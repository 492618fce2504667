/*
 * Opens the plans comparison activity by starting its calling intent from the held context.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import android.content.Context
import unnamed.AppNavigator

class SubscriptionsState(
    private val context: Context,
    private val navigator: AppNavigator
) {

    fun handleGoToPlansComparator(){
        context.startActivity(PlansComparatorActivity.callingIntent(context))
    }
}
