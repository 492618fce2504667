/*
 * One action whose kind byte picks what invoke does to an image generator fragment. It can clear a
 * pending card flag, build a view model through the assisted factory for the host activity, clear
 * the active dialog, or open the brand kit template selector sheet.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import kotlin.Unit;

public final class BrandKitSelectorAction implements NoArgFunction {
	public final byte kind;
	public final ImageGeneratorFragment fragment;

	public BrandKitSelectorAction(ImageGeneratorFragment imageGeneratorFragment, byte kind) {
		this.kind = kind;
		this.fragment = imageGeneratorFragment;
	}

	@Override // unnamed.NoArgFunction
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				this.fragment.pendingCardUpdate = false;
				return Unit.INSTANCE;
			case 1: {
				ViewModelAssistedFactory factory = this.fragment.viewModelAssistedFactory;
				// An unset factory is reported by name through NullChecks, so create is never
				// reached with null.
				if (factory == null) {
					NullChecks.throwUninitialized("viewModelAssistedFactory");
					throw null;
				}
				androidx.fragment.app.e activity = this.fragment.requireActivity();
				activity.getClass();
				return factory.create(activity);
			}
			case 2:
				this.fragment.activeDialog = null;
				return Unit.INSTANCE;
			default:
				BrandKitView brandKitView = this.fragment.getViewModel().uiState.selectedBrandKit;
				// With no brand kit selected nothing is shown, but Unit is still returned.
				if (brandKitView != null) {
					SheetNavigator templateHolder = this.fragment.getTemplateHolder();
					TtiActionHandler ttiActionHandler = new TtiActionHandler(this.fragment, (byte) 0);
					templateHolder.getClass();
					FragmentManager fragmentManager = templateHolder.fragmentManager;
					// The sheet is shown only when the fragment manager's P() returns false.
					if (!fragmentManager.P()) {
						String id = brandKitView.id;
						String name = brandKitView.name;
						// Stays null when the brand kit has no template, and is passed as null in
						// the arguments.
						String templateSlug = null;
						BrandKitItem brandKitItem = brandKitView.template;
						if (brandKitItem != null) {
							templateSlug = brandKitItem.slug;
						}
						id.getClass();
						name.getClass();
						ControllerFragment controllerFragment = new ControllerFragment();
						controllerFragment.setArguments(ArgumentUtils.bundleOf(
								new Pair2<>("freepik:brandKitId", id),
								new Pair2<>("freepik:brandKitName", name),
								new Pair2<>("freepik:selectedTemplateSlug", templateSlug)
						));
						// The sheet's onTemplateSelected callback is a kind-0 TtiActionHandler
						// bound to this fragment.
						controllerFragment.onTemplateSelected = ttiActionHandler;
						controllerFragment.show(fragmentManager, "BrandKitTemplateSelectorBottomFragment");
					}
				}
				return Unit.INSTANCE;
		}
	}
}
