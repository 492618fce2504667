/*
 * Turns a completed share of a resource into an analytics event. It reads the chosen target app
 * from Intent.EXTRA_CHOSEN_COMPONENT and the resource details from the intent extras, builds a
 * Bundle and sends it through shareEvents under "app_share_resource".
 */
package com.daltarel.freepik.features.resource.presentation.receiver

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

import unnamed.AnalyticsTracker

import javax.inject.Inject

import receivers.BaseBroadcastReceiver as ShareResourceDetailReceiverBase

class ShareResourceDetailBroadcastReceiver : ShareResourceDetailReceiverBase() {

    @Inject
    lateinit var shareEvents: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val componentName = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        // Missing extras fall back to 0 for the id and to empty strings for the text values.
        val imageId = intent.getIntExtra("com.daltarel.freepik.imageId", 0)
        val imageName = intent.getStringExtra("com.daltarel.freepik.imageName") ?: ""
        var license = intent.getStringExtra("com.daltarel.freepik.license") ?: ""
        var category = intent.getStringExtra("com.daltarel.freepik.category") ?: ""

        // Empty when no component was reported.
        val app = componentName?.packageName.orEmpty()

        license = if (license == "freemium") "free" else license

        // Verifica y ajusta la extens√£o si es freemium
        val screenNameExtension = if (license == "freemium") "free" else license
        val screenName = "/resource-$screenNameExtension/$imageName"

        // Names longer than 100 characters are cut to their first 99, while exactly 100 stays
        // whole. For example, 150 characters become 99.
        val trimmedScreenName = screenName.substring(0, if (screenName.length > 100) 99 else screenName.length)

        val share = Bundle().apply {
            putString("screen_name",trimmedScreenName)
            putInt("file_id",imageId)
            putString("name",imageName)
            putString("type",license)
            putString("category",category)
            putString("method",app)
        }

        shareEvents.sendEvent(share, "app_share_resource")
    }
}
