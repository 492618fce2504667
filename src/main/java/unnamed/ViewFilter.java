/*
 * Declares a single-method view predicate alongside seven empty final subclasses of an abstract
 * base. None of the nested classes has members or implements the interface.
 */
package unnamed;

import android.view.View;

public interface ViewFilter {

    boolean matches(View view);

    abstract class FilterBase {
    }

    final class ContainerFilter extends FilterBase {
    }

    final class VisibleFilter extends FilterBase {
    }

    final class IdFilter extends FilterBase {
    }

    final class ResourceFilter extends FilterBase {
    }

    final class ClassFilter extends FilterBase {
    }

    final class ParentFilter extends FilterBase {
    }

    final class TagFilter extends FilterBase {
    }

}
