/*
 * A Firebase messaging service whose only override writes each refreshed registration token to the
 * shared logger.
 */
package com.daltarel.core.services.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import logging.Logger

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Logger.instance.log(null, "Refreshed token: $token")
    }
}
