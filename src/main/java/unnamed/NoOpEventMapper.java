/*
 * Turns every breadcrumb into null, so no rrweb event is made for any breadcrumb; one shared
 * INSTANCE serves all callers.
 */
package unnamed;

public final class NoOpEventMapper implements BreadcrumbConverter {

    public static final NoOpEventMapper INSTANCE = new NoOpEventMapper();

    @Override
    public final io.sentry.rrweb.b toRrwebEvent(BreadcrumbEntry event) {
        return null;
    }
}
