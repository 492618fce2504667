package com.daltarel.freepik.features.collections.presentation.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.DependencyGraph
import unnamed.GeneratedComponentManager

/**
 * Logs analytics when a collection is shared
 */
class ShareCollectionBroadcastReceiver : BroadcastReceiver() {
    @Inject
    lateinit var shareEvents: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent) {
        // Any exception, from the extras, the graph or logging, is caught, so onReceive never
        // throws.
        try {
            // The system makes the receiver and nothing injects it: the tracker is the app graph's.
            shareEvents = ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as DependencyGraph).analyticsTrackerProvider.get()
            // Get information from the executed action
            val componentName = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)

            val name = intent.getStringExtra(EXTRA_NAME)?: EMPTY_STRING
            val method = componentName?.packageName?: EMPTY_STRING

            // Log the sharing action
            val bundle = Bundle().apply {
                // The type is fixed to "collection" to tell these apart from resource shares
                // logged under the same event name.
                putString("type", CONTENT_TYPE)
                putString("name", name)
                putString("method", method)
            }

            // Same event name as resource shares; "type" separates them.
            shareEvents.sendEvent(bundle, "app_share_resource")
        } catch (e: Exception) {

        }
    }

    companion object {
        private const val EXTRA_NAME = "com.daltarel.freepik.collectionName"

        private const val CONTENT_TYPE = "collection"

        private const val EMPTY_STRING = ""
    }
}
