/*
 * Turns a share-chooser callback intent into an analytics event. onReceive first takes the tracker
 * from the application's component, then reads the chosen target and the resource extras, and
 * finally sends them as one bundle named app_share_resource. A missing string extra becomes an
 * empty string and a missing file id becomes 0, so all six keys are always present in the bundle.
 */
package com.daltarel.freepik.features.authors.presentation.receiver

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import receivers.BaseBroadcastReceiver
import unnamed.AnalyticsTracker
import unnamed.DependencyGraph
import unnamed.GeneratedComponentManager

/**
 * Logs analytics when a resource is shared
 */
class ShareResourceBroadcastReceiver : BaseBroadcastReceiver() {
    /**
     * Marked for injection but assigned by hand in onReceive; reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var shareEvents: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // The system makes the receiver and nothing injects it: the tracker is the app graph's.
        shareEvents = ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as DependencyGraph).analyticsTrackerProvider.get()

        // Get information from the executed action
        val componentName = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)

        val screenName = intent.getStringExtra(EXTRA_SCREEN_NAME)?: EMPTY_STRING
        // An absent id reads as 0, which cannot be told apart from a real id of 0.
        val fileId = intent.getIntExtra(EXTRA_FILE_ID, DEFAULT_VALUE)
        val name = intent.getStringExtra(EXTRA_NAME)?: EMPTY_STRING
        val type = intent.getStringExtra(EXTRA_TYPE)?:EMPTY_STRING
        val category = intent.getStringExtra(EXTRA_CATEGORY)?: EMPTY_STRING
        // Package name of the app picked in the chooser, or empty when the intent carries no
        // chosen component.
        val method = componentName?.packageName?: EMPTY_STRING

        // Log the sharing action
        val bundle = Bundle().apply {
            putString("screen_name", screenName)
            putInt("file_id", fileId)

            putString("name", name)
            // Freemium is reported as free; any other license value, including an empty one,
            // passes through unchanged.
            putString("type", if (type == FILE_TYPE_FREEMIUM) FILE_TYPE_FREE else type)
            putString("category", category)

            putString("method", method)
        }

        // The collection receiver sends this same event name, with its own type value.
        shareEvents.sendEvent(bundle, "app_share_resource")
    }

    companion object {
        /**
         * These keys must match the ones the sending side writes on the intent, or every field
         * falls back to its default.
         */
        private const val EXTRA_SCREEN_NAME = "com.daltarel.freepik.screen"
        private const val EXTRA_FILE_ID = "com.daltarel.freepik.imageId"
        private const val EXTRA_NAME = "com.daltarel.freepik.imageName"
        private const val EXTRA_TYPE = "com.daltarel.freepik.license"
        private const val EXTRA_CATEGORY = "com.daltarel.freepik.category"

        private const val FILE_TYPE_FREE = "free"
        private const val FILE_TYPE_FREEMIUM = "freemium"

        private const val EMPTY_STRING = ""
        private const val DEFAULT_VALUE = 0
    }
}
