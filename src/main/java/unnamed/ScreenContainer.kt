package unnamed

/**
 * Element exposing a focus requester. It is deprecated, with no replacement named.
 */
@Deprecated("")
public interface ScreenContainer : UiModifier.Element {
  /** Focus requester exposed by this element. */
  public val focusRequester: FocusRequester
}
