/*
 * Handles Firebase messaging token refreshes by logging each new token through the shared Logger,
 * passing no tag.
 */
package com.daltarel.freepik.core.services.notifications

import logging.Logger
import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        Logger.instance.log(tag = null, message = "Refreshed token: $token")
    }
}
