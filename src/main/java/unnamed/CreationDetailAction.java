/*
 * Zero-argument action on a CreationDetailActivity, with its behavior picked by a byte code fixed
 * at construction. Code 0 starts TrashActivity from the activity and returns Unit. Any other code
 * builds a CreationDetailMenuProvider with the activity as its menu listener and returns that
 * provider.
 */
package unnamed;

import android.content.Intent;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.trash.presentation.ui.TrashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreationDetailAction implements Function0 {
    public final byte classId;
    public final CreationDetailActivity activity;

    public CreationDetailAction(CreationDetailActivity creationDetailActivity, byte b) {
        this.classId = b;
        this.activity = creationDetailActivity;
    }

    @Override
    public final Object invoke() {
        CreationDetailActivity creationDetailActivity;
        switch (this.classId) {
            case 0:
                creationDetailActivity = this.activity;
                creationDetailActivity.startActivity(new Intent(creationDetailActivity, (Class<?>) TrashActivity.class));
                return Unit.INSTANCE;
            // Every code other than 0 lands here, not just 1, so what invoke returns depends on
            // the code.
            default:
                creationDetailActivity = this.activity;
                CreationDetailMenuProvider creationDetailMenuProvider = new CreationDetailMenuProvider();
                creationDetailMenuProvider.hostMenuListener = creationDetailActivity;
                return creationDetailMenuProvider;
        }
    }
}
