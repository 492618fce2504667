/*
 * Full-screen bottom sheet that lists camera motions in a three-column grid and returns the one
 * the user taps. In onViewCreated it reads the motion list and the current selection from the
 * arguments and sends them to the view model as UiReady. Each uiState fills the adapter with its
 * data and shows or hides the grid. A tap notifies promptCallbacks, posts a fragment result and
 * closes the sheet. onDestroyView releases the preview player that the adapter holds.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.databinding.FragmentCameraMotionsBinding

public class CameraMotionsFragment : BaseBottomSheetFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null while the view
     * exists.
     */
    private var binding: FragmentCameraMotionsBinding? = null

    /** The screen that opened the picker; it is told the picked motion. */
    var promptCallbacks: PromptCallbacks? = null

    private val viewModel: CameraMotionViewModel by viewModels()

    /**
     * A tap sends the motion two ways, through promptCallbacks and as a fragment result, and then
     * pops the sheet. The result uses the same key as the motion-list argument.
     */
    private val motionAdapter = CameraMotionAdapter { motion ->
        promptCallbacks?.onCameraMotionSelected(motion)
        setFragmentResult(
            "freepik:cameraMotion", bundleOf("freepik:cameraMotion" to motion)
        )

        findNavController().popBackStack()
    }

    /**
     * motionAdapter is the only delegate, registered under key 0.
     */
    private val delegateAdapter = DelegateAdapter2(
        SparseArray<Any>().apply { put(0, motionAdapter) },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, before any view is created.
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentCameraMotionsBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches and releases the preview player before the views go away.
        motionAdapter.selectedHolder?.binding?.playerView?.player = null
        // Releasing the player leaves neither the holder nor the adapter referring to a dead view
        // or player, so a new view starts clean.
        motionAdapter.selectedHolder = null
        motionAdapter.player?.release()
        motionAdapter.player = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spanCount = 3

        val gridLayoutManager = GridLayoutManager(context, spanCount)

        // onCreateView has already set binding by the time this runs, which is why the !! is used
        // here.
        binding!!.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = delegateAdapter
        }

        // Each state's data list is handed to the adapter.
        viewModel.uiState.collectWhenStarted(
            lifecycleOwner = viewLifecycleOwner,
            transform = { state -> state.data },
            onEach = { motions ->
                delegateAdapter.addDataToList(motions)
            },
        )

        // An empty data list hides the grid, and a non-empty one shows it again.
        viewModel.uiState.collectMapped(
            lifecycleOwner = viewLifecycleOwner,
            transform = { it.data.isEmpty() },
            state = Lifecycle.State.STARTED,
            onEach = { isEmptyState ->
                binding?.recyclerView?.isVisible = !isEmptyState
            },
        )

        // On API 33 and newer the typed getter is used, and older versions use the deprecated one.
        // If there are no arguments or the key is missing, the result is an empty list.
        val motions = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("freepik:cameraMotion", CameraMotion2::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<CameraMotion2>("freepik:cameraMotion")
            }
        } ?: emptyList()

        // The result is null if there are no arguments or the key is absent. On older APIs it is
        // also null if the stored parcelable is not a CameraMotionView.
        val selectedMotion = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("freepik:selectedCameraMotion", CameraMotionView::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<android.os.Parcelable>("freepik:selectedCameraMotion") as? CameraMotionView
            }
        }

        // This is sent only after both collectors are registered, so the states that result from
        // it reach the grid.
        viewModel.onEvent(
            CameraMotionViewModel.CameraMotionAction.UiReady(
                cameraMotions = motions,
                selectedCameraMotion = selectedMotion,
            ),
        )
    }
}
