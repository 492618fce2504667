package com.daltarel.freepik.features.tti.presentation.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.daltarel.freepik.R
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.ReportOption

/**
 * [listener] is null when the fragment manager makes the dialog again (after a rotation or a
 * process restore); that dialog sends no report.
 */
class ReportDialogFragment(val listener: OnReportOptionSelectedListener? = null) : DialogFragment() {

    fun interface OnReportOptionSelectedListener {
        fun onReportSent(option: ReportOption)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // titles is built in the same order as options, so a checked position maps directly to
        // options at that index.
        val options = ReportOption.entries.toTypedArray()
        val titles = options.map { getString(it.label) }.toTypedArray()
        return MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(R.string.report_image)
            .setSingleChoiceItems(titles, -1, null)
            .setPositiveButton(R.string.report) { dialog, _ ->
                // Nothing checked (-1) sends no report.
                val position = (dialog as AlertDialog).listView.checkedItemPosition
                if (position != -1) listener?.onReportSent(options[position])
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
