/*
 * Identifies menu entries; MenuOptionView and MenuSubscriptionView return it from id().
 */
package com.daltarel.freepik.features.profile.presentation.model

enum class MenuOptions {
    SUBSCRIPTION,
    RESTORE_PURCHASES,
    COLLECTIONS, ORGANIZATION, DEVICES, INFO, SETTINGS, LOGOUT, DELETE_ACCOUNT
}
