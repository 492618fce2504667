/*
 * When the manager's survey state is loaded, hands the cached surveys to the manager's callback
 * and then re-registers any pending push subscriptions. It finally calls updateLoading with true,
 * or with false when no loaded state exists. The two steps sit in separate try blocks, so a
 * failure in the first is reported and does not skip the second.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import kotlin.Unit;

public final class SurveyRegistrationTask implements SurveyTask {
	public final SurveyManager owner;
	public final ConfigurableItem logger;

	public SurveyRegistrationTask(SurveyManager surveyManager, ConfigurableItem configurableItem) {
		this.owner = surveyManager;
		this.logger = configurableItem;
	}

	@Override // unnamed.SurveyTask
	public final void run() {
		SurveyManager surveyManager = this.owner;
		ConfigurableItem configurableItem = this.logger;
		SurveyState surveyState = surveyManager.getSurveyState();
		if (surveyState != null && surveyState.loaded.get()) {
			// Falls back to an empty list when the state holds no surveys, and the list is read
			// under the state's lock.
			List list = EmptyList.INSTANCE;
			try {
				SurveyState surveyState2 = surveyManager.getSurveyState();
				if (surveyState2 != null) {
					synchronized (surveyState2.lock) {
						List list2 = surveyState2.surveys;
						if (list2 != null) {
							list = list2;
						}
					}
				}
				SurveyCallback surveyCallback = surveyManager.callback;
				if (surveyCallback != null) {
					surveyCallback.onSurveysLoaded(list);
				}
			} catch (Throwable th) {
				HashCombiner2.reportFailure("Failed to notify surveys loaded: ", th, '.', configurableItem.tag);
			}
			try {
				SurveyState surveyState3 = surveyManager.getSurveyState();
				if (surveyState3 != null) {
					Set<String> set = surveyState3.pendingSubscriptions;
					// The pending set is swapped for an empty one before use, so a later run will
					// not register the same subscriptions again.
					surveyState3.pendingSubscriptions = EmptySet.INSTANCE;
					if (set != null && !set.isEmpty()) {
						SurveyRegistry surveyRegistry = surveyManager.registry;
						// With a registry, registration is submitted to its executor. Without one,
						// the state registers its stored subscription token under its lock
						// instead.
						if (surveyRegistry != null) {
							SurveyRegistrar surveyRegistrar = new SurveyRegistrar(surveyManager, (byte) 1);
							ExecutorService executorService = surveyRegistry.executor;
							ExecutorHelper.submit(new DeferredAction(surveyRegistry, set, surveyRegistrar, (byte) 22), executorService);
						} else {
							SurveyState surveyState4 = surveyManager.getSurveyState();
							if (surveyState4 != null) {
								synchronized (surveyState4.lock) {
									surveyState4.registerSubscription(surveyState4.subscriptionToken);
									Unit unit = Unit.INSTANCE;
								}
							}
						}
					}
				}
			} catch (Throwable th2) {
				HashCombiner2.reportFailure("Failed to re-register push subscription: ", th2, '.', configurableItem.tag);
			}
			SurveyManager.updateLoading(configurableItem, true);
			return;
		}
		SurveyManager.updateLoading(configurableItem, false);
	}
}
