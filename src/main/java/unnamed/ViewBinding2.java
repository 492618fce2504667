package unnamed;

/**
 * The type the shrunk view bindings that map several layouts onto one set of fields implement
 * (CreationCardBinding, DetailScreenBinding, ...): they keep their views in public fields and
 * declare no getRoot, so this marks them without members.
 */
public interface ViewBinding2 {
}
