package unnamed;

/**
 * The fragment component cast to this type by Hilt_MusicGeneratorFragment and HiltFragmentBase5 to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface InjectorComponent {
    void inject(MusicGeneratorFragment musicGeneratorFragment);
}
