package unnamed;

/**
 * The marker interface the app's view-binding classes implement (the view-binding interface,
 * kept here without members; the bindings expose their root views as fields).
 */
public interface LayoutBinding {
}
