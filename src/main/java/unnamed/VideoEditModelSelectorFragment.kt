package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class VideoEditModelSelectorFragment : BaseFragment() {

    companion object {

        private const val ARG_MODELS = "arg_models"

    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not held after it is
     * destroyed.
     */
    private var binding: FragmentVideoEditModelSelectorBinding? = null
    private var viewModel: PopupOwner? = null

    /**
     * Lives as long as the fragment, across view recreations. Clicks do nothing while viewModel is
     * null.
     */
    private val adapter = DelegateAdapter(
        ModelItemDelegate(
            onClick = {
                viewModel?.updateSelectedModel(it)
            }
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_video_edit_model_selector,
            container,
            false,
        )
        binding = FragmentVideoEditModelSelectorBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView has already set this before onViewCreated runs.
        val binding = binding!!

        with(binding.modelsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VideoEditModelSelectorFragment.adapter
        }

        // API 33 and later use the typed overload; older versions use the untyped call. With no
        // arguments or no list under ARG_MODELS, this returns and the list stays empty.
        val models = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(
                ARG_MODELS,
                VideoEditModel::class.java
            )
        } else {
            arguments?.getParcelableArrayList<VideoEditModel>(
                ARG_MODELS
            )
        } ?: return

        adapter.submitList(models.toList())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

}
