/*
 * A bottom sheet that shows an announcement with two buttons. It keeps its view binding only
 * between onCreateView and onDestroyView. Once the dialog is shown, it opens fully expanded. The
 * primary button opens the dark-mode switch sheet on the parent fragment manager and then
 * dismisses this one; the secondary button only dismisses.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class LightModeAnnouncementBottomSheet : Hilt_LightModeAnnouncementBottomSheet() {

    override var sheetMode = ScreenMode.AUTO
    private var binding: FragmentLightmodeAnnouncementBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentLightmodeAnnouncementBottomSheetBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the view; the !! uses in
        // onViewCreated rely on onCreateView having set it.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state can only be forced once the dialog is showing; skipCollapsed stops the sheet
        // from resting at the collapsed height.
        dialog?.setOnShowListener { shownDialog ->
            (shownDialog as? BottomSheetDialog)?.let { sheetDialog ->
                sheetDialog.behavior.skipCollapsed = true
                sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding!!.primaryButton.setOnClickListener {
            DarkModeSwitchBottomSheet.show(parentFragmentManager)
            dismiss()
        }

        binding!!.secondaryButton.setOnClickListener {
            dismiss()
        }
    }
}
