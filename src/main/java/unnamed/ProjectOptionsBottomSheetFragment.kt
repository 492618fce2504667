// Written from its callers (ProjectOptionsAction, ClickActionHandler): a project's or folder's options sheet.
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltarel.freepik.R

/**
 * The options of a project or folder (given under the "<brand>:folder" key): rename, share and delete. Each
 * row closes the sheet and hands the choice to the caller's callback.
 */
class ProjectOptionsBottomSheetFragment : BaseBottomSheetFragment() {

    @JvmField var onRenameClick: (() -> Unit)? = null
    @JvmField var onShareClick: (() -> Unit)? = null
    @JvmField var onDeleteClick: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_project_options_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.renameBtn).setOnClickListener { choose(onRenameClick) }
        view.findViewById<View>(R.id.shareBtn).setOnClickListener { choose(onShareClick) }
        view.findViewById<View>(R.id.deleteBtn).setOnClickListener { choose(onDeleteClick) }
    }

    private fun choose(action: (() -> Unit)?) {
        dismiss()
        action?.invoke()
    }
}
