/*
 * Contract for code that receives a StyleDetailActivity through attach.
 */
package unnamed;

import com.daltarel.freepik.features.community.presentation.ui.styledetail.StyleDetailActivity;

public interface StyleDetailListener {
    void attach(StyleDetailActivity styleDetailActivity);
}
