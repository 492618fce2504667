package unnamed;

/**
 * The fragment component cast to this type by Hilt_CinematographerSelectorFragment (CinematographerSelectorFragment); the fragment has no injected
 * members, so the cast is the whole injection step and the type declares nothing.
 */
public interface CinematographerSelectorInjector {
}
