package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import com.daltarel.freepik.R

class CreateTagSheetFragment : BaseBottomSheetFragment() {
  private val viewModel by viewModels<CreateTagViewModel>()
  /**
   * LinkedHashMap keeps the swatches in TagType.entries order for iteration.
   */
  private val colorViews: MutableMap<TagType, ColorSwatchItemBinding> = LinkedHashMap<TagType, ColorSwatchItemBinding>()
  private var binding: ChannelBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    screenMode = ScreenMode.WRAP_CONTENT
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val root = inflater.inflate(R.layout.fragment_create_tag_sheet, container, false)
    val binding = ChannelBinding.bind(root)
    this.binding = binding
    return root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The swatch bindings belong to the destroyed view. They are rebuilt in onViewCreated.
    colorViews.clear()
    // From here until the next onCreateView, every binding!! in this class throws.
    binding = null
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // One swatch is added per tag type, and each one is tinted with that type's color.
    for (tagType in TagType.entries) {
      // The container only supplies layout params here, and the swatch is attached explicitly by
      // addView below.
      val colorView = ColorSwatchItemBinding.inflate(LayoutInflater.from(requireContext()),
        binding!!.colorSwatchesContainer)

      val root = colorView.root

      val tagColorResId = TagColors.getTagColor(tagType.key()).colorRes
      val colorStateList = ContextColors.getColorStateList(requireContext(), tagColorResId)
      colorView.swatch.imageTintList = colorStateList

      root.setOnClickListener { viewModel.onColorSelected(tagType) }

      binding!!.colorSwatchesContainer.addView(root)
      colorViews.put(tagType, colorView)
    }
    // Set initial selection
    showSelectedColor(viewModel.state.value.selectedColor)
    binding!!.tagNameEt.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        // Null text reaches the view model as an empty string.
        viewModel.onNameChanged(s?.toString().orEmpty())
      }
    })

    binding!!.cancelBtn.setOnClickListener { dismiss() }

    binding!!.saveBtn.setOnClickListener { viewModel.onSaveClicked() }

    launchAndCollectFlowWithLifecycle(
      upstream = viewModel.state,
      lifecycle = viewLifecycleOwner,
      getter = { it.selectedColor },
      callback = { showSelectedColor(it) }
    )

    launchAndRepeatFlowWithLifecycle(
      upstream = viewModel.state,
      lifecycle = viewLifecycleOwner,
      state = Lifecycle.State.STARTED,
      getter = { it.isLoading },
      callback = { isLoading -> binding!!.loadingPb.visibility = if (isLoading) View.VISIBLE else View.GONE }
    )

    // Save stays disabled while the name is empty or whitespace only.
    launchAndRepeatFlowWithLifecycle(
      upstream = viewModel.state,
      lifecycle = viewLifecycleOwner,
      state = Lifecycle.State.STARTED,
      getter = { it.name },
      callback = { name -> binding!!.saveBtn.isEnabled = name.isNotBlank() }
    )

    launchAndRepeatFlowWithLifecycle(
      upstream = viewModel.state,
      lifecycle = viewLifecycleOwner,
      state = Lifecycle.State.STARTED,
      getter = { it.error },
      callback = { error -> binding!!.tagNameEt.error = error }
    )

    // Any non-null created tag closes the sheet.
    launchAndRepeatFlowWithLifecycle(
      upstream = viewModel.state,
      lifecycle = viewLifecycleOwner,
      state = Lifecycle.State.STARTED,
      getter = { it.createdTag },
      callback = { createdTag -> if (createdTag != null) dismiss() }
    )

    // requireArguments throws without arguments. A missing folder reference becomes an empty
    // string, and a missing creation id reads as 0.
    val args = requireArguments()
    viewModel.init(
      args.getString("freepik:folder_reference") ?: "",
      args.getLong("freepik:creation_id")
    )
  }

  /**
   * Exactly one check mark is shown. When selected is null, none are shown.
   */
  private fun showSelectedColor(selected: TagType?) {
    for ((type, binding) in colorViews) {
      binding.check.visibility = if (type == selected) View.VISIBLE else View.GONE
    }
  }
}
