package unnamed

/**
 * Constructor type of CollectionDetailFragmentViewModel (two injected slots); no caller reads a
 * member of it, so it declares none.
 */
interface LicenseChecker
