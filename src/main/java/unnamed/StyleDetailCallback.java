/*
 * Declares one callback that receives a StyleDetailActivity.
 */
package unnamed;

import com.daltarel.freepik.features.community.presentation.ui.styledetail.StyleDetailActivity;

public interface StyleDetailCallback {
    void onStyleDetailReady(StyleDetailActivity act);
}
