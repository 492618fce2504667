package unnamed;

/**
 * The fragment component cast to this type by InjectableFragmentBase to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface ProfileFragmentComponent {
    void inject(ProfileFragment profileFragment);
}
