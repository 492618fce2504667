/*
 * Shows the resource info rows passed in the fragment arguments. onCreate submits the parcelable
 * list to a composite adapter of divider, title, field and footer delegates, and onViewCreated
 * attaches it to the recycler view and asks the view model to build its items. Tapping a linked
 * field opens a custom tab; tapping the title pops the back stack.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResourceInfoFragment : BaseFragment() {
    private var binding: FragmentResourceInfoBinding? = null

    /** The activity's dialog launcher (context, navigator, activity, fragment manager). */
    lateinit var resourceState: DialogLauncher

    private val viewModel: MoreInfoViewModel by viewModels()

    private val adapter = CompositeAdapter.Builder()
        .add(DividerDelegateAdapter())
        .add(TitleViewAdapter())
        .add(ResourceInfoFieldAdapter(this::openInBrowser))
        .add(CompanyInfoFooterDelegate())
        .build()

    /**
     * Rows without a link ignore the click; the launcher is only needed when there is a link to
     * open.
     */
    private fun openInBrowser(resourceInfoFieldView: ResourceInfoFieldView) {
        val url = resourceInfoFieldView.link
        if (url.isNotEmpty()) {
            resourceState.navigator.openCustomTab(resourceState.context, url)
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        arguments?.let {
            // Android 13 and later use the typed overload; earlier versions use the deprecated
            // one, hence the suppression on onCreate.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("freepik:info", ResourceInfoFieldView::class.java)
            } else {
                it.getParcelableArrayList<ResourceInfoFieldView>("freepik:info")
            }

            // Missing arguments or a missing list leave the adapter empty; the rows are copied
            // into a new DelegateAdapterItem list for submitList.
            if (data != null) {
                adapter.submitList(ArrayList<DelegateAdapterItem>(data))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentResourceInfoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so it is detached from the old recycler view
        // before the binding is dropped.
        binding?.dataListRv?.adapter = null
        binding = null
    }

    private fun initViews() {
        // The binding is set in onCreateView, which runs before onViewCreated, so the non-null
        // assertion holds here.
        binding!!.run {
            titleTv.setOnClickListener { parentFragmentManager.popBackStack() }

            dataListRv.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@ResourceInfoFragment.adapter
            }
        }
        viewModel.buildItems()
    }
}
