package com.daltarel.freepik.features.tti.presentation.ui

import unnamed.ReportOption

/**
 * The creation detail pages' options menu: its host is told when the menu shows or closes, when a
 * report reason was picked and when the page should close (dismiss). A host overrides what it uses.
 */
object CreationTtiHost {
    interface Listener {
        fun onOptionsShown() {}

        fun onOptionsDismissed() {}

        fun dismiss() {}

        fun showReportResult(report: ReportOption) {}
    }
}
