/*
 * Builds a SurveyState from six untyped arguments by casting each one to its expected type, so an
 * argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorBridgeFactory implements SixArgFunction {

    @Override
    public final Object invoke2(Object configArg, Object trackerArg, Object executorArg, Object mapSourceArg, Object surveyTaskArg, Object callbackArg) {
        AppConfig config = (AppConfig) configArg;
        AnalyticsTracker4 tracker = (AnalyticsTracker4) trackerArg;
        ExecutorService executor = (ExecutorService) executorArg;
        MapSource mapSource = (MapSource) mapSourceArg;
        SurveyTask surveyTask = (SurveyTask) surveyTaskArg;
        ResultCallback15 callback = (ResultCallback15) callbackArg;
        // A null map source or callback is replaced by its default implementation. The callback is
        // passed before the survey task, the reverse of their argument order.
        return new SurveyState(config, tracker, executor,
                (mapSource != null) ? mapSource : (MapSource) new DefaultMapSource(),
                (callback != null) ? callback : (ResultCallback15) new DefaultResultCallback(),
                surveyTask);
    }
}
