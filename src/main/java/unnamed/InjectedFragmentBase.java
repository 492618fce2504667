/*
 * Base for a bottom-sheet fragment that supplies a wrapped context, a lazily built component and a
 * view-model factory built from the default one. The context wrapper is created once, after
 * attach, and getContext then returns it. The component manager is created once, under
 * double-checked locking. Both onAttach overloads build the wrapper and resolve the component, but
 * the injected flag limits that resolution to the first attach.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectedFragmentBase extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
	public HiltContextWrapper componentContext;
	/**
	 * volatile lets the unlocked first check in generatedComponent see a manager fully built by
	 * another thread.
	 */
	public volatile ComponentManager2 componentManager;
	public boolean contextInjected;
	public boolean injected;
	public final Object componentLock;

	public InjectedFragmentBase() {
		contextInjected = false;
		componentLock = new Object();
		injected = false;
	}

	public final void initComponentContext() {
			if (componentContext == null) {
				Context context = super.getContext();
				componentContext = new HiltContextWrapper(context, this);
				// Records whether the base context allows detached use; if it does, getContext
				// keeps returning the wrapper after super.getContext() becomes null.
				contextInjected = ContextHelper.allowsDetachedContext(super.getContext());
			}
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ComponentManager2(this);
				}
			}
		}

		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Before attach, when detached use is not allowed, this returns null rather than building
		// a wrapper around a missing context.
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}

	@Override
	public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		 return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		HiltContextWrapper wrapper = componentContext;
		// A repeat attach must come from the same activity the existing wrapper was built for;
		// otherwise checkState fails with this message.
		ComposeUtilsKt.checkState(wrapper == null || ComponentManager2.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initComponentContext();
		if (!injected) {
			injected = true;
			// Resolves the injector and checks the fragment type; no members are injected
			EditTagSheetFragment_GeneratedInjector injector = (EditTagSheetFragment_GeneratedInjector) generatedComponent();
			EditTagSheetFragment fragment = (EditTagSheetFragment) this;
			injector.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// The inflater is cloned around a new wrapper, so views inflated for this fragment get a
		// context that wraps it.
		return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initComponentContext();
		if (!injected) {
			injected = true;
			// Resolves the injector and checks the fragment type; no members are injected
			EditTagSheetFragment_GeneratedInjector injector = (EditTagSheetFragment_GeneratedInjector) generatedComponent();
			EditTagSheetFragment fragment = (EditTagSheetFragment) this;
			injector.getClass();
		}
	}
}
