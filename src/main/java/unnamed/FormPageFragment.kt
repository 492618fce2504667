/*
 * Shows one page of a dynamic form as a RecyclerView list filled from the formData part of
 * FormPageViewModel's uiState by a CompositeAdapter that has one delegate per field kind.
 * onCreateView builds the binding by hand. onViewCreated then wires the list, registers a
 * global-layout listener on the window root view, starts collecting state and finally sends
 * OnUiReady with the page and start-page flag read from the arguments. Edits from the delegates go
 * back to the view model as FormPageEvents. focusItemAfter moves focus down the list,
 * clearInputFocus drops it, and validateFields checks required fields and scrolls to the first
 * missing one. binding is non-null only between onCreateView and onDestroyView, so the methods
 * that dereference it must run inside that window.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FormPageFragment : BaseFragment() {
    /**
     * Returns the fragment itself as the owner for the view-model lookup, and
     * ViewModelOwnerProvider casts it to ViewModelStoreOwner.
     */
    class FragmentOwnerProvider(private val fragment: FormPageFragment) : Function0<Any> {
        override fun invoke(): Any {
            return fragment
        }
    }

    class ViewModelOwnerProvider(private val provider: FragmentOwnerProvider) :
        Function0<ViewModelStoreOwner> {
        override fun invoke(): ViewModelStoreOwner {
            return provider.invoke() as ViewModelStoreOwner
        }
    }

    /**
     * Reads the owner lazily, so it is resolved only when the view model is first requested.
     */
    class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return owner.value.viewModelStore
        }
    }

    /**
     * Uses the owner's default creation extras when it has a default factory, otherwise
     * CreationExtras.Empty.
     */
    class CreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) :
        Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            val value: ViewModelStoreOwner = owner.value
            val factoryOwner: HasDefaultViewModelProviderFactory? =
                value as? HasDefaultViewModelProviderFactory
            return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }

    /**
     * Assigned in onCreateView and set back to null at the end of onDestroyView.
     */
    var binding: FragmentFormPageBinding? = null
    /**
     * Scopes FormPageViewModel to this fragment's own ViewModelStore. The factory falls back to
     * the fragment's defaultViewModelProviderFactory when the owner offers none. With
     * LazyThreadSafetyMode.NONE the owner lazy has no synchronisation, so it must be touched from
     * one thread only.
     */
    private val viewModelLazy: ViewModelLazy<FormPageViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelOwnerProvider(FragmentOwnerProvider(this@FormPageFragment))
    ).let { owner ->
        ViewModelLazy(
            FormPageViewModel::class, ViewModelStoreProvider(owner), {
                val value: ViewModelStoreOwner = owner.value
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
            }, CreationExtrasProvider(owner)
        )
    }

    /**
     * Created on first access; reading it before the fragment is attached fails, because the
     * fragment's ViewModelStore is not available then.
     */
    val viewModel: FormPageViewModel
        get() = viewModelLazy.value

    /**
     * Built on first use in onViewCreated and kept for the fragment's whole life, so a recreated
     * view gets the same adapter instance back; onDestroyView only detaches it.
     */
    private val adapterLazy: Lazy<CompositeAdapter> = lazy {
        // One delegate per field kind; each edit goes to the page's view model, and the editor
        // action of a text field moves the focus on (CategoryBinder kind 0).
        val onText: (String, String, Int) -> Unit = { fieldId, text, cursorPos ->
            viewModel.onAction(FormPageViewModel.FormPageEvent.OnTextInputChanged(fieldId, text, cursorPos))
        }
        CompositeAdapter().apply {
            addDelegate(TextFieldAdapter(onText) { position: Int -> focusItemAfter(position) })
            addDelegate(TextAreaFieldAdapter(onText) { position: Int -> focusItemAfter(position) })
            addDelegate(ItemClickHandler { fieldId, value ->
                viewModel.onAction(FormPageViewModel.FormPageEvent.OnValueChanged(fieldId, value))
            })
            // A picture field: a tap opens the picker, whose first picked picture becomes the field's custom image.
            addDelegate(ImageFormFieldAdapter({ fieldId ->
                val picker = formViewModel ?: DeleteDialogLauncher(childFragmentManager).also { formViewModel = it }
                // An empty selection sends null as the custom image.
                picker.showDialog({ images ->
                    viewModel.onAction(FormPageViewModel.FormPageEvent.OnCustomImageSelected(fieldId, images.firstOrNull()))
                }, getString(R.string.select_reference_image))
            }) { fieldId -> viewModel.onAction(FormPageViewModel.FormPageEvent.OnImageRemoved(fieldId)) })
        }
    }
    /**
     * Holds the picker launcher used by the picture delegate; it stays null until a picture field
     * is first tapped.
     */
    var formViewModel: DeleteDialogLauncher? = null

    /**
     * Kept so that onDestroyView can remove this same instance from the root view's
     * ViewTreeObserver.
     */
    private var globalLayoutListener: ViewLayoutListener? = null
    var focusRequested: Boolean = false


    /**
     * Walks the positions after position and focuses the input of the first text, text-area or
     * select row whose input view is focusable and visible; if no row qualifies, the keyboard is
     * hidden instead. Only rows that currently have a view holder count, because
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so off-screen
     * fields are skipped. Example: position 2 in a 5-item list checks positions 3 and 4.
     */
    fun focusItemAfter(position: Int) {
        val recyclerView = binding!!.recyclerView
        val adapter = recyclerView.adapter
        // A missing adapter counts as zero items, so the loop does not run and the keyboard is
        // hidden.
        val itemCount = adapter?.itemCount ?: 0

        for (nextPosition in position + 1 until itemCount) {
            val nextRecyclerView = binding!!.recyclerView
            val holder = nextRecyclerView.findViewHolderForAdapterPosition(nextPosition)

            if (holder is TextFieldAdapter.TextFieldViewHolder) {
                val view = holder.itemView.findViewById<View>(R.id.inputText)

                if (view != null && view.isFocusable && view.visibility == View.VISIBLE) {
                    view.requestFocus()
                    return
                }
            } else if (holder is TextAreaFieldAdapter.TextAreaViewHolder) {
                val view = holder.itemView.findViewById<View>(R.id.inputText)

                if (view != null && view.isFocusable && view.visibility == View.VISIBLE) {
                    view.requestFocus()
                    return
                }
            } else if (holder is ItemClickHandler.SelectViewHolder) {
                val view = holder.itemView.findViewById<View>(R.id.selectText)

                if (view != null && view.isFocusable && view.visibility == View.VISIBLE) {
                    view.requestFocus()
                    return
                }
            }
        }

        // Reached when no later row took the focus, for example after the editor action of the
        // last field.
        view?.hideKeyboard(requireContext())
    }

    /**
     * Clears the focus of both the input and its layout in every laid-out text, textarea, select
     * or enum row. It returns early when the fragment is not added or has no view, because binding
     * would be null.
     */
    fun clearInputFocus() {
        if (!isAdded || binding == null) return

        val currentList =
            adapterLazy.value.currentList

        // Indexes in currentList are used as adapter positions to find the holder bound to each
        // item.
        currentList.forEachIndexed { position, item ->
            (item as DelegateAdapterItem).let { it ->
                if (it is FormFieldView) {
                    val type = it.type

                    // Only these field types are looked at; items of other types are skipped even
                    // when laid out.
                    if (type == "text" || type == "textarea" || type == "select" || type == "enum") {
                        // This is null for rows that are not laid out, so off-screen rows are left
                        // as they are.
                        val childAt = binding!!.recyclerView.findViewHolderForAdapterPosition(position)?.itemView

                        if (childAt != null) {
                            val holder = binding!!.recyclerView.getChildViewHolder(childAt)

                            if (holder is TextFieldAdapter.TextFieldViewHolder) {
                                val itemBinding = holder.binding

                                itemBinding.inputText.clearFocus()

                                itemBinding.textField.clearFocus()
                            } else if (holder is TextAreaFieldAdapter.TextAreaViewHolder) {
                                val itemBinding = holder.binding

                                (itemBinding.inputText as TextInputEditText).clearFocus()

                                (itemBinding.textField as TextInputLayout).clearFocus()
                            } else if (holder is ItemClickHandler.SelectViewHolder) {
                                val itemBinding = holder.binding

                                (itemBinding.selectText as MaterialAutoCompleteTextView).clearFocus()

                                (itemBinding.selectLayout as TextInputLayout).clearFocus()
                            }
                        }
                    }
                }
            }
        }
    }

    // Returns true when every required field has a value; otherwise scrolls to the first missing one.
    fun validateFields(): Boolean {
        // The start page passes without any check.
        if (viewModel.isStartPage) {
            return true
        }
        view?.hideKeyboard(requireContext())
        val pageViewModel = viewModel
        // touchedFieldIds is reused as the set of missing required fields; it is cleared and
        // refilled on every call, so a field filled since the last call drops out.
        val invalidFieldIds = pageViewModel.touchedFieldIds
        invalidFieldIds.clear()
        // With no page loaded nothing is added, so the result is true.
        val formPage = pageViewModel.formPage
        if (formPage != null) {
            for (field in formPage.fields) {
                if (field.isRequired) {
                    val value = field.fieldValue
                    // Text and textarea fields need non-blank text, and select and enum fields
                    // check defaultValue before text. Slider and boolean fields only need either
                    // value to be non-null, so blank text still passes for them. Image fields need
                    // imageMetadata, and unknown types never count as missing. Example: a required
                    // select with defaultValue null and text " " counts as missing.
                    val isMissing = when (field.type) {
                        "image_selector" -> value.imageMetadata == null
                        "textarea" -> value.text.isNullOrBlank()
                        "select" -> (value.defaultValue ?: value.text).isNullOrBlank()
                        "slider" -> value.defaultValue == null && value.text == null
                        "enum" -> (value.defaultValue ?: value.text).isNullOrBlank()
                        "text" -> value.text.isNullOrBlank()
                        "boolean" -> value.defaultValue == null && value.text == null
                        "image" -> value.imageMetadata == null
                        else -> false
                    }
                    if (isMissing) {
                        invalidFieldIds.add(field.id)
                    }
                }
            }
        }
        // The page data is rebuilt only when at least one field is missing.
        if (invalidFieldIds.isNotEmpty()) {
            pageViewModel.prepareFormPageData()
        }
        val isValid = invalidFieldIds.isEmpty()
        if (!isValid) {
            val currentViewModel = viewModel
            // Fields are walked in page order, so the scroll target is the first missing field on
            // the page, not the first id added to the set.
            val firstInvalidId = currentViewModel.formPage?.fields
                ?.firstOrNull { field -> currentViewModel.touchedFieldIds.contains(field.id) }
                ?.id
            if (firstInvalidId != null) {
                val position = adapterLazy.value.currentList.indexOfFirst { item ->
                    item is FormFieldView && item.id == firstInvalidId
                }
                // The field has no row in the adapter's list, for example before formData was
                // submitted, so false is returned without scrolling.
                if (position < 0) {
                    return isValid
                }
                binding!!.recyclerView.scrollToPosition(position)
                // Posted so that it runs after the scroll has laid out the target row. Passing
                // position - 1 makes focusItemAfter start at the invalid row itself; for example,
                // an invalid row at 3 calls focusItemAfter(2), which tries row 3 first.
                binding!!.recyclerView.post { focusItemAfter(position - 1) }
                return isValid
            }
        }
        return isValid
    }

    /**
     * Inflates fragment_form_page without attaching it, then looks up each required child by id
     * and throws a NullPointerException that names the missing resource. It wraps the children in
     * FragmentFormPageBinding, stored in binding. The root must be a CoordinatorLayout, or the
     * cast throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_form_page, group, false)

        val descriptionTextView = view.findViewById<TextView>(R.id.descriptionTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionTextView)
            )

        val iconBg = view.findViewById<MaterialCardView>(R.id.iconBg)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iconBg)
            )

        val iconIv = view.findViewById<ImageView>(R.id.iconIv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iconIv)
            )

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView)
            )

        val screenTitleTv = view.findViewById<TextView>(R.id.screenTitleTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.screenTitleTv)
            )

        val startImage = view.findViewById<ShapeableImageView>(R.id.startImage)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.startImage)
            )

        val subtitleTextView = view.findViewById<TextView>(R.id.subtitleTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.subtitleTextView)
            )

        FragmentFormPageBinding(
            view as CoordinatorLayout,
            descriptionTextView,
            iconBg,
            iconIv,
            recyclerView,
            screenTitleTv,
            startImage,
            subtitleTextView
        ).also {
            this.binding = it
        }

        return view
    }

    /**
     * Removes the layout listener from the root view and detaches the adapter, so the adapter kept
     * in adapterLazy stops referring to the destroyed RecyclerView. binding is cleared only after
     * super.onDestroyView.
     */
    override fun onDestroyView() {
        val activity: Activity? = getActivity()
        val window: Window? = activity?.window
        val decorView: View? = window?.decorView
        val rootView: View? = decorView?.rootView

        // The listener is not removed when the activity, its window or the root view is
        // unavailable.
        if (rootView != null && globalLayoutListener != null) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }

        binding?.recyclerView?.adapter = null

        super.onDestroyView()

        this.binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The first access here creates the adapter and its delegates; later view recreations
        // reuse it.
        recyclerView.adapter = adapterLazy.value

        val activity: Activity? = getActivity()
        val window: Window? = activity?.window
        val decorView: View? = window?.decorView
        val rootView: View? = decorView?.rootView

        if (rootView != null) {
            // Registered on the window's root view with this fragment; the instance is stored so
            // onDestroyView can remove it.
            ViewLayoutListener(
                rootView,
                this
            ).also {
                this.globalLayoutListener = it
                rootView.viewTreeObserver.addOnGlobalLayoutListener(it)
            }
        }

        val uiState = viewModel.uiState
        // Each formData list taken from uiState is submitted to the adapter, with collection tied
        // to viewLifecycleOwner.
        uiState.collectWhenStarted(viewLifecycleOwner, { state -> state.formData }) { formData ->
            adapterLazy.value.submitList(formData)
        }

        val pageViewModel = viewModel
        val arguments = requireArguments()
        // API 33 and above use the typed getParcelable; older versions read the untyped value and
        // cast it, which gives null when the key is absent or holds another type.
        val formPage: UseCaseFormPage? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("freepik:form_page", UseCaseFormPage::class.java)
        } else {
            arguments.getParcelable<Parcelable>("freepik:form_page") as? UseCaseFormPage
        }
        // A missing flag reads as false.
        val isStartPage = requireArguments().getBoolean("freepik:is_start_page")

        // Sent on every view creation, including when the view is recreated, with the page and the
        // flag from the arguments.
        pageViewModel.onAction(FormPageViewModel.FormPageEvent.OnUiReady(formPage = formPage, isStartPage = isStartPage))
    }
}
