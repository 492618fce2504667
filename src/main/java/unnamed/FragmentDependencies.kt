package unnamed

/**
 * What the injector hands a generator screen (MusicGeneratorFragment, ResolutionSelectorFragment
 * declare it); the screens read no member of it.
 */
class FragmentDependencies
