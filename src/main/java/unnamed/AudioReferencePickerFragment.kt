/*
 * A full-screen bottom sheet for choosing an audio reference in one of three ways: tapping an
 * earlier creation in a three-column grid, picking an audio document through the system file
 * picker, or recording a new clip. A creation is reported through onAudioPicked, while a picked
 * document or a finished recording is reported as a Uri through onUriPicked. onCreateView must
 * fill binding before onViewCreated runs, since every setup step there dereferences it with !!,
 * and onDestroyView clears it again. A creation pick or a finished recording closes the sheet even
 * when no callback is set.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class AudioReferencePickerFragment : BaseBottomSheetFragment() {

    /**
     * Non-null only from a successful onCreateView until onDestroyView, and reading it outside
     * that window throws.
     */
    private var binding: FragmentAudioReferencePickerModalBinding? = null
    internal val viewModel: AudioReferencePickerViewModel by viewModels()
    /**
     * Receives either the picked document's Uri or a file Uri of a finished recording; while it is
     * null, those selections are dropped.
     */
    var onUriPicked: ((Uri) -> Unit)? = null
    /** url, preview url, creation id, duration in seconds. */
    var onAudioPicked: ((String, String, String, Double) -> Unit)? = null

    /**
     * View type 0. Tapping a creation picks it as the audio reference and closes the sheet.
     */
    private val adapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            this[0] = CreationResourceAdapter(
                clickListener = { _, creation ->
                    onAudioPicked?.invoke(creation.url, creation.preview, creation.id.toString(), creation.duration.toDouble())
                    dismiss()
                },
            )
        }
    )

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires. A cancelled pick yields null and is
     * ignored, and a picked file does not close the sheet.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri -> uri?.let { onUriPicked?.invoke(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        val root = inflater.inflate(R.layout.fragment_audio_reference_picker_modal, container, false)
        // id of the first required view that is missing from the layout
        var missingId = R.id.emptyTv
        // missingId is set to each view's id just before that view is looked up, so the exception
        // below names the first view not found; with emptyTv and galleryBox present but handleBar
        // absent, it names handleBar.
        val emptyTv = ViewLookup.findChildViewById<TextView>(R.id.emptyTv, root)
        if (emptyTv != null) {
            missingId = R.id.galleryBox
            val galleryBox = ViewLookup.findChildViewById<LinearLayout>(R.id.galleryBox, root)
            if (galleryBox != null) {
                missingId = R.id.handleBar
                val handleBar = ViewLookup.findChildViewById<View>(R.id.handleBar, root)
                if (handleBar != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewLookup.findChildViewById<ProgressBar>(R.id.progressBar, root)
                    if (progressBar != null) {
                        missingId = R.id.recordBox
                        val recordBox = ViewLookup.findChildViewById<LinearLayout>(R.id.recordBox, root)
                        if (recordBox != null) {
                            missingId = R.id.recyclerView
                            val recyclerView = ViewLookup.findChildViewById<RecyclerView>(R.id.recyclerView, root)
                            if (recyclerView != null) {
                                // The cast runs only after six views are found, so a root that is
                                // not a ConstraintLayout fails here with ClassCastException
                                // instead.
                                val rootView = root as ConstraintLayout
                                missingId = R.id.tabLayout
                                val tabLayout = ViewLookup.findChildViewById<TabLayout>(R.id.tabLayout, root)
                                if (tabLayout != null) {
                                    missingId = R.id.titleTv
                                    // titleTv must exist but is not kept in the binding.
                                    if (ViewLookup.findChildViewById<View>(R.id.titleTv, root) != null) {
                                        binding = FragmentAudioReferencePickerModalBinding(
                                            rootView = rootView,
                                            emptyTv = emptyTv,
                                            galleryBox = galleryBox,
                                            handleBar = handleBar,
                                            progressBar = progressBar,
                                            recordBox = recordBox,
                                            recyclerView = recyclerView,
                                            tabLayout = tabLayout
                                        )
                                        return rootView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Dropping the binding before the view goes away keeps the fragment from holding views
        // that no longer exist.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@AudioReferencePickerFragment.adapter
        }

        binding!!.galleryBox.setOnClickListener {
            // The system picker offers only documents matching AUDIO_MIME_TYPES.
            filePickerLauncher.launch(AUDIO_MIME_TYPES)
        }

        // The recorder as ClickRouter2's case 4 opens it; a recording is handed on as a picked file.
        binding!!.recordBox.setOnClickListener {
            // Shown through childFragmentManager so the recorder belongs to this sheet; on
            // completion this sheet itself is dismissed.
            AudioRecorderModalFragment().apply {
                onRecordingComplete = { file ->
                    this@AudioReferencePickerFragment.onUriPicked?.invoke(Uri.fromFile(file))
                    this@AudioReferencePickerFragment.dismiss()
                }
            }.show(childFragmentManager, "AudioRecorderModalFragment")
        }

        val tabListener = TabListener(requireContext())
        // One tab per Tab entry in declaration order; the when has no else branch, so a new entry
        // needs a label and icon here.
        AudioReferencePickerViewModel.Tab.entries.forEach { tab ->
            val (label, iconRes) = when (tab) {
                AudioReferencePickerViewModel.Tab.HISTORY -> R.string.history to R.drawable.ic_history_16
                AudioReferencePickerViewModel.Tab.UPLOADS -> R.string.frame_picker_uploads to R.drawable.ic_upload_image
            }
            val tabItem = binding!!.tabLayout.newTab()
            val customView = TabItemBinding.inflate(layoutInflater, binding!!.tabLayout)
            val icon = customView.icon
            val labelTv = customView.title
            labelTv.setText(label)
            icon.setImageResource(iconRes)
            icon.visibility = View.VISIBLE
            tabItem.customView = customView.root
            // Only the first tab added is selected on add, because tabCount is 0 only then, so
            // HISTORY starts selected.
            binding!!.tabLayout.addTab(tabItem, binding!!.tabLayout.tabCount == 0)
        }

        TabLayoutHelper.resetTabLayoutHeights(binding!!.tabLayout)
        // Added after the tabs, so the selection made inside addTab does not reach this listener.
        binding!!.tabLayout.addOnTabSelectedListener(
            AudioReferenceTabSelectionListener(tabListener, this)
        )
        tabListener.scheduleTabSelection(binding!!.tabLayout, position = 0)

        viewModel.creations.collectWhenStarted(viewLifecycleOwner, { it }) { }

        // Each creations list the view model emits replaces the grid's contents, collected against
        // the view's lifecycle owner.
        viewModel.creations.collectWhenStarted(viewLifecycleOwner, { it }) { adapter.submitList(it) }

        viewModel.viewModelScope.launch {
            // Loads the HISTORY data up front, matching the tab that starts selected.
            viewModel.preload(AudioReferencePickerViewModel.Tab.HISTORY)
        }
    }

    companion object {
        /**
         * Passed to OpenDocument as the accepted types; both the mpeg/mp3 and the wav/x-wav
         * spellings are listed.
         */
        val AUDIO_MIME_TYPES = arrayOf(
            "audio/mpeg", "audio/mp3", "audio/wav", "audio/x-wav"
        )
    }
}
