/*
 * Declares one inject method taking a ProfileActivity.
 */
package unnamed;

import com.daltarel.freepik.features.profile.presentation.ui.ProfileActivity;

public interface ProfileInjector {
    void inject(ProfileActivity activity);
}
