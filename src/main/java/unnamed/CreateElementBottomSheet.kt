package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter

/**
 * Full-screen sheet whose list rows come from the view model state. Every row delegate turns its
 * user events into a view model command, so the adapter holds no state of its own.
 */
class CreateElementBottomSheet : HiltFragmentBase() {

    private val viewModel: CreateElementViewModel by viewModels()

    private var _binding: FragmentCreateElementBottomBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val adapter = CompositeAdapter.Builder().apply {
        add(NameInputDelegate { action ->
            viewModel.dispatch(CreateElementViewModel.Command.Element.EditName(action))
        })
        add(ElementDelegate { viewAction, impact ->
            viewModel.dispatch(
                CreateElementViewModel.Command.Element.SelectFormat(
                    viewAction,
                    impact
                )
            )
        })
        add(
            ActionDelegate(
                { viewModel.dispatch(CreateElementViewModel.Command.Element.EditDescription) },
                { viewModel.dispatch(CreateElementViewModel.Command.Actions.CreateImage) }
            )
        )
        add(StatusDelegate { action ->
            viewModel.dispatch(CreateElementViewModel.Command.Element.Create(action))
        })
        add(ActionHolder { action ->
            viewModel.dispatch(CreateElementViewModel.Command.Generation.SelectOption(action))
        })
        add(EmptyDelegate())
        add(FooterDelegate())
    }.build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateElementBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here to avoid holding the old
        // view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        val state = viewModel.state
        state.observeChanges(
            viewLifecycleOwner,
            { it.items }
        ) { items ->
            adapter.submitList(items)
        }
        state.collectMapped(
            viewLifecycleOwner,
            { it.isLoading },
            Lifecycle.State.STARTED
        ) { isLoading ->
            val loadingOverlay = binding.loadingOverlay
            loadingOverlay.isVisible = isLoading
        }
        state.collectMapped(
            viewLifecycleOwner,
            { it.isCreated },
            Lifecycle.State.STARTED
        ) { isCreated ->
            if (isCreated) dismiss()
        }
        // When focus moves to any row but the name row, the name field drops its focus.
        state.collectMapped(
            viewLifecycleOwner,
            { it.focusedIndex },
            Lifecycle.State.STARTED
        ) { focusedIndex ->
            val nameIndex = indexOfItem(NameInputItem.NameInputItemType.ELEMENT_NAME)
            if (nameIndex != focusedIndex) {
                clearFocusAt(nameIndex)
            }
        }
        state.collectMapped(
            viewLifecycleOwner,
            { it.isKeyboardVisible },
            Lifecycle.State.STARTED
        ) { isKeyboardVisible ->
            if (!isKeyboardVisible) {
                // With the keyboard hidden, both text rows give up focus.
                clearFocusAt(indexOfItem(NameInputItem.NameInputItemType.ELEMENT_NAME))
                clearFocusAt(indexOfItem(NameInputItem.NameInputItemType.GENERATION_DESCRIPTION))
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBarsInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.recyclerView.updatePadding(bottom = systemBarsInset.bottom)
            // Lets rows scroll under the bottom inset padding instead of being cut off at it.
            binding.recyclerView.clipToPadding = false
            binding.closeButtonIv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBarsInset.top
            }
            // The insets are consumed here.
            WindowInsetsCompat.CONSUMED
        }

        viewModel.dispatch(CreateElementViewModel.Command.Load)
    }

    fun clearFocusAt(index: Int) {
        // indexOfItem returns -1 when no such row exists.
        if (index < 0) return
        // Other holder types and rows that are not laid out are left untouched.
        binding.recyclerView.getChildAt(index)?.let { view ->
            when (val holder = binding.recyclerView.getChildViewHolder(view)) {
                is NameInputDelegate.NameInputViewHolder -> holder.binding.nameInput.clearFocus()
                is ElementDelegate.ElementViewHolder -> holder.binding.nameInput.clearFocus()
            }
        }
    }

    /**
     * Gives the first matching position in the current list, or -1.
     */
    fun indexOfItem(type: NameInputItem.NameInputItemType): Int =
        adapter.currentList.indexOfFirst {
            it is NameInputItem && it.type == type
        }

}
