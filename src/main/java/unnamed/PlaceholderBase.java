package unnamed;

/**
 * This class declares no members of its own, so all of its behaviour comes from BlockNode.
 */
public final class PlaceholderBase extends BlockNode {}
