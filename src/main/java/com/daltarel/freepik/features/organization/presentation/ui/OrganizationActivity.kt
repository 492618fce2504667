/*
 * Hosts a Compose screen. Three activity-scoped view models, created lazily through viewModels(),
 * are passed to OrganizationRoute. The route also gets a back callback that finishes the activity
 * and a callback that copies a link to the system clipboard.
 */
package com.daltarel.freepik.features.organization.presentation.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import unnamed.FilterSettings
import unnamed.InviteState
import unnamed.OrganizationActivityBase
import unnamed.OrganizationRoute
import unnamed.OrganizationViewModel

class OrganizationActivity : OrganizationActivityBase()
{
    val primaryViewModel: OrganizationViewModel by viewModels()
    val secondaryViewModel: InviteState by viewModels()
    val tertiaryViewModel: FilterSettings by viewModels()

    override val snackbarContainerView: View get() = window.decorView
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The base onCreate may already have finished the activity, so returning here skips
        // composing content for a closing screen.
        if (isFinishing) return

        setContent {
            OrganizationRoute(
                primaryViewModel,
                secondaryViewModel,
                tertiaryViewModel,
                onBack = ::finish,
                onCopyToClipboard = ::copyToClipboard,
            )
        }
    }

    private fun copyToClipboard(link: String)
    {
        // If the clipboard service is missing or is not a ClipboardManager, the copy is silently
        // skipped; otherwise the link is stored as plain text labelled invitation_link.
        val manager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("invitation_link", link))
    }
}
