/*
 * Creates a new FragmentViewModelFactory for the given activity on each create call;
 * SwitchingProvider builds it for id 5.
 */
package unnamed;

public final class FragmentResultProvider implements AssistedFactory {
  @Override
  public final FragmentViewModelFactory create(androidx.fragment.app.FragmentActivity owner) {
    return new FragmentViewModelFactory(owner);
  }
}
