/*
 * Full-screen bottom sheet that shows voice use cases in a three-column grid and marks the one
 * whose identifier matches the selected id. Tapping a cell reports that use case to the listener
 * and closes the sheet. Callers set useCases and listener directly, and onViewCreated builds the
 * cells from them.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

class VoiceUseCasesFragment :
    BaseBottomSheetDialogFragment() {

    var binding: VoiceUseCasesModalBinding? = null
    var listener: VoiceUseCaseListener? = null
    var selectedId: String? = null

    var useCases: List<VoiceUseCase> = emptyList()

    /**
     * The adapter lives as long as the fragment, so onDestroyView detaches it from the
     * RecyclerView before the binding is dropped.
     */
    val adapter =
        DelegateAdapter2(
            SparseArray<VoiceUseCaseAdapter>().apply {
                put(
                    0,
                    VoiceUseCaseAdapter {
                        // The listener is read when a cell is tapped. If it is null, the callback
                        // is skipped but the sheet still closes.
                        listener?.onUseCaseSelected(it)
                        dismiss()
                    }
                )
            }
        )

    fun submitUseCases() {
        adapter.submitList(
            useCases.map {
                VoiceUseCaseCellView(
                    useCase = it,
                    isSelected = it.identifier == selectedId
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sheetMode = ScreenMode.FULL_SCREEN
        // If the arguments or the arg_selected_id key are missing, selectedId stays null.
        selectedId = arguments?.getString("arg_selected_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = VoiceUseCasesModalBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onDestroyView() {
        binding?.useCasesRv?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is set in onCreateView, which runs before this method, so the !! holds here.
        binding!!.useCasesRv.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@VoiceUseCasesFragment.adapter
        }

        // This call uses whatever useCases holds at this point. Later changes to the list are
        // shown only when submitUseCases is called again.
        submitUseCases()
    }
}
