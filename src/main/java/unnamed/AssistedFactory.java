package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The fragment component's assisted factory (provider id 5): makes the view-model factory bound to
 * the given owner. FragmentResultProvider is the implementation.
 */
public interface AssistedFactory {
    FragmentViewModelFactory create(FragmentActivity owner);
}
