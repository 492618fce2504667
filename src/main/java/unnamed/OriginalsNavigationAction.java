package unnamed;

import android.content.Intent;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsActivity;
import kotlin.Unit;

/**
 * Kind 0 composes the screen content; any other kind opens an episode detail for a series and
 * episode slug.
 */
public final class OriginalsNavigationAction implements ah5 {
    public final byte kind;
    public final OriginalsActivity activity;

    public OriginalsNavigationAction(OriginalsActivity originalsActivity, byte kind) {
        this.kind = kind;
        this.activity = originalsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        OriginalsActivity originalsActivity = this.activity;
        switch (kind) {
            case 0:
                gj2 composer = (gj2) obj;
                int changed = ((Integer) obj2).intValue();
                int flag = OriginalsActivity.FLAG_NONE;
                // When this check fails, content composition is skipped through composer.B().
                if (composer.o(changed & 1, (changed & 3) != 2)) {
                    LazyFactory.wrap(false, qh2.b(193049534, (ah5<Object, Object, Object>) (first, second) -> {
                        Composer2 screenComposer = (Composer2) first;
                        int screenChanged = (Integer) second;
                        Composer2.ComposerCompanion.EmptyMarker emptySlot = Composer2.ComposerCompanion.EmptySlot;
                        if (screenComposer.shouldExecute(screenChanged & 1, (screenChanged & 3) != 2)) {
                            com.daltarel.freepik.features.originals.presentation.ui.OriginalsViewModel viewModel = (com.daltarel.freepik.features.originals.presentation.ui.OriginalsViewModel) originalsActivity.viewModel
                                    .getValue();
                            boolean invalid = screenComposer.changedInstance(originalsActivity);
                            Object onFinishValue = screenComposer.rememberedValue();
                            if (invalid || onFinishValue == emptySlot) {
                                OriginalsActivity.FinishActivityAction finishAction = new OriginalsActivity.FinishActivityAction(
                                        0, originalsActivity, OriginalsActivity.class, "finish", "finish()V", 0);
                                screenComposer.updateRememberedValue(finishAction);
                                onFinishValue = finishAction;
                            }

                            // Built under the same slot-order rule as the guide screen: finish, action,
                            // then navigation, keyed on the activity instance.
                            NoArgFunction onFinishActivityRequest = (NoArgFunction) (CallableRef) onFinishValue;
                            invalid = screenComposer.changedInstance(originalsActivity);
                            Object onActionValue = screenComposer.rememberedValue();
                            if (invalid || onActionValue == emptySlot) {
                                onActionValue = new EventLambdas(originalsActivity, (byte) 6);
                                screenComposer.updateRememberedValue(onActionValue);
                            }

                            OneArgFunction onActionReceived = (OneArgFunction) onActionValue;
                            invalid = screenComposer.changedInstance(originalsActivity);
                            Object onNavigateValue = screenComposer.rememberedValue();
                            if (invalid || onNavigateValue == emptySlot) {
                                onNavigateValue = new OriginalsNavigationAction(originalsActivity, (byte) 1);
                                screenComposer.updateRememberedValue(onNavigateValue);
                            }

                            OriginalsScreenKt.OriginalsScreen(viewModel, onFinishActivityRequest, onActionReceived,
                                    (ah5) onNavigateValue, screenComposer, 0);
                        } else {
                            screenComposer.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }, composer), composer, 48);
                } else {
                    composer.B();
                }
                return Unit.INSTANCE;
            default:
                String seriesSlug = (String) obj;
                String episodeSlug = (String) obj2;
                int flagValue = OriginalsActivity.FLAG_NONE;
                // Null slugs throw here, before any intent is built.
                seriesSlug.getClass();
                episodeSlug.getClass();
                x6<Intent> resultLauncher = originalsActivity.resultLauncher;
                Intent intent = new Intent(originalsActivity, OriginalEpisodeDetailActivity.class).putExtra("originals_episode_series_slug", seriesSlug).putExtra("originals_episode_slug", episodeSlug);
                intent.getClass();
                // The detail activity is started through resultLauncher, so its result comes back
                // to this activity.
                resultLauncher.a(intent);
                return Unit.INSTANCE;
        }
    }
}
