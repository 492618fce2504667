package unnamed;

import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a boolean callback of the create tag sheet.
 */
public final class ToggleHandler implements Function1 {

  /** The kind of the lambda — 0: paywall result, 1: enable state of the create button. */
  public final byte kind;

  /** The sheet the callback works on. */
  public final CreateTagSheetFragment host;

  public ToggleHandler(CreateTagSheetFragment host, byte kind) {
    this.kind = kind;
    this.host = host;
  }

  /**
   * Runs the callback for the given boolean value.
   *
   * @param obj The boolean value.
   * @return Unit.INSTANCE
   */
  @Override
  public final Object invoke(Object obj) {
    // Every kind other than 0 updates the create button. p1 must be a non-null Boolean, or
    // unboxing throws NullPointerException.
    switch (kind) {
      case 0:
        return showPaywallResult(host, ((Boolean) obj).booleanValue());
      default:
        return updateCreateButton(host, ((Boolean) obj).booleanValue());
    }
  }

  /**
   * Sets a fragment result asking to show the paywall and closes the sheet.
   *
   * @param createTagSheetFragment The fragment that is the context of the lambda.
   * @param z Whether the paywall has to be shown.
   * @return Unit.INSTANCE
   */
  private static Unit showPaywallResult(
      CreateTagSheetFragment createTagSheetFragment, boolean z) {
    // False does nothing and the sheet stays open. On true, the show-paywall flag goes out under
    // the result key and the sheet is dismissed. Both key strings must match those the result
    // listener reads.
    if (!z) {
      return Unit.INSTANCE;
    }
    // Set the result of the fragment.
    FragmentResultHelper.setFragmentResult(
        BundleBuilder.build(
            new Pair2[] {new Pair2<>("freepik:create_tag_show_paywall", Boolean.TRUE)}),
        createTagSheetFragment,
        "freepik:create_tag_result");
    createTagSheetFragment.dismissSheet();
    return Unit.INSTANCE;
  }

  /**
   * Enables or disables the create button.
   *
   * @param createTagSheetFragment The fragment that is the context of the lambda.
   * @param z Whether the input allows creating.
   * @return Unit.INSTANCE
   */
  private static Unit updateCreateButton(
      CreateTagSheetFragment createTagSheetFragment, boolean z) {
    // isLoading is read only at the moment of this call, so a later change of the loading state
    // does not re-run this check.
    ChannelBinding theme = createTagSheetFragment.binding;
    // The button is enabled only if z is true and nothing is loading.
    ((MaterialButton) theme.button).setEnabled(
        z
            && !((CreateTagViewModel.UiState)
                    createTagSheetFragment.getViewModel().state.flow.getValue())
                .isLoading);
    return Unit.INSTANCE;
  }
}
