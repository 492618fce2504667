package com.daltarel.freepik.features.tti.presentation.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.daltarel.freepik.R
import unnamed.DialogBuilder
import unnamed.DismissDialogClickListener
import unnamed.NoOpDialogClickListener
import unnamed.ReportOption
import unnamed.SingleChoiceClickListener

class ReportDialogFragment(val listener: OnReportOptionSelectedListener) : DialogFragment() {

    fun interface OnReportOptionSelectedListener {
        fun onReportSent(option: ReportOption)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // titles is built in the same order as options, so a checked position maps directly to
        // options at that index.
        val options = ReportOption.entries.toTypedArray()
        val titles = options.map { getString(it.label) }.toTypedArray()
        return DialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(R.string.report_image)
            .setSingleChoiceItems(titles, -1, NoOpDialogClickListener())
            .setPositiveButton(R.string.report, SingleChoiceClickListener(this, options))
            .setNegativeButton(DismissDialogClickListener())
            .create()
    }
}
