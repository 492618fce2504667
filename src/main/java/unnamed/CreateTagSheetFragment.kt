/*
 * Bottom sheet for creating a tag: it builds one color swatch per TagColor entry, forwards name
 * edits, swatch taps and save clicks to CreateTagViewModel, and renders slices of its state while
 * the view is started. A created tag or a paywall request is posted as a fragment result under
 * "freepik:create_tag_result", and then the sheet dismisses itself. The view model is initialized
 * last, after all collectors are registered, with the folder reference and creation id read from
 * the arguments.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle


class CreateTagSheetFragment : BaseBottomSheetFragment() {
  private val viewModel by viewModels<CreateTagViewModel>()
  /**
   * Maps each color to its swatch binding in insertion order; showSelectedColor walks this map to
   * toggle the checkmarks.
   */
  private val colorViews: MutableMap<TagColor, ColorSwatchItemBinding> = LinkedHashMap<TagColor, ColorSwatchItemBinding>()
  /**
   * Non-null only between onCreateView and onDestroyView; the !! accesses below depend on the
   * collectors running only while the view lifecycle is STARTED.
   */
  private var binding: FragmentCreateTagSheetBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    screenMode = ScreenMode.WRAP_CONTENT
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding = FragmentCreateTagSheetBinding.inflate(inflater, container, false)
    this.binding = binding
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Both are dropped together so neither the swatch bindings nor the root binding outlive the
    // destroyed view.
    colorViews.clear()
    binding = null
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Swatches are added in enum order; a tap only notifies the view model, and the checkmark
    // changes later through the selectedColor collector.
    for (tagType in TagColor.entries) {
      val colorView = ColorSwatchItemBinding.inflate(LayoutInflater.from(requireContext()),
        binding!!.colorSwatchesContainer, false)

      val root = colorView.root

      // The tint comes from the color resource that TagColors resolves for this entry's key.
      val tagColorResId = TagColors.getTagColor(tagType.key).colorRes
      val colorStateList = ContextCompat.getColorStateList(requireContext(), tagColorResId)
      colorView.swatch.imageTintList = colorStateList

      root.setOnClickListener { viewModel.onColorSelected(tagType) }

      binding!!.colorSwatchesContainer.addView(root)
      colorViews.put(tagType, colorView)
    }
    // Set initial selection
    showSelectedColor(viewModel.state.value.selectedColor)
    // Only afterTextChanged matters; it sends the full text each time, and a null Editable becomes
    // an empty string.
    binding!!.tagNameEt.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        viewModel.onNameChanged(s?.toString().orEmpty())
      }
    })

    binding!!.cancelBtn.setOnClickListener { dismiss() }

    binding!!.saveBtn.setOnClickListener { viewModel.onSaveClicked() }

    // Keeps the checkmarks in sync with every later selection; the direct call above covers the
    // current value.
    viewModel.state.collectWhenStarted(viewLifecycleOwner, { it.selectedColor }) { showSelectedColor(it) }

    viewModel.state.collectMapped(viewLifecycleOwner, { it.isLoading }, Lifecycle.State.STARTED) { isLoading -> binding!!.loadingPb.visibility = if (isLoading) View.VISIBLE else View.GONE }

    // Save is enabled only when the name has a non-whitespace character, so "   " keeps it
    // disabled.
    viewModel.state.collectMapped(viewLifecycleOwner, { it.name }, Lifecycle.State.STARTED) { name -> binding!!.saveBtn.isEnabled = name.isNotBlank() }

    viewModel.state.collectMapped(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error -> binding!!.tagNameEt.error = error }

    // Any non-null created tag closes the sheet.
    // The created tag goes to the opener (the tags sheet) under the create-tag result key.
    viewModel.state.collectMapped(viewLifecycleOwner, { it.createdTag }, Lifecycle.State.STARTED) { createdTag ->
      if (createdTag != null) {
        // Both outcomes share this request key and are told apart by the bundle key.
        setFragmentResult("freepik:create_tag_result", bundleOf("freepik:created_tag" to createdTag))
        dismiss()
      }
    }

    // On true, the show-paywall flag goes out under the same result key and the sheet closes.
    viewModel.state.collectMapped(viewLifecycleOwner, { it.showPaywall }, Lifecycle.State.STARTED) { showPaywall ->
      if (showPaywall) {
        setFragmentResult("freepik:create_tag_result", bundleOf("freepik:create_tag_show_paywall" to true))
        dismiss()
      }
    }

    // A missing folder reference becomes an empty string, and a missing creation id reads as 0
    // through Bundle.getLong.
    val args = requireArguments()
    viewModel.init(
      args.getString("freepik:folder_reference") ?: "",
      args.getLong("freepik:creation_id")
    )
  }

  /**
   * Shows the check only on the swatch equal to selected; null hides every check.
   */
  private fun showSelectedColor(selected: TagColor?) {
    for ((type, binding) in colorViews) {
      binding.check.visibility = if (type == selected) View.VISIBLE else View.GONE
    }
  }
}
