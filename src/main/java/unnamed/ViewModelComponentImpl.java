package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;
import com.daltarel.freepik.features.login.presentation.ui.SessionActivityViewModel;

/**
 * The view-model factory the graph hands to the activities (ThemedActivity): each view model is
 * built from the graph's providers when it is first asked for.
 */
public final class ViewModelComponentImpl implements ViewModelProvider.Factory, ActivityInjector {
    public final DependencyGraph graph;

    public ViewModelComponentImpl(DependencyGraph graph) {
        this.graph = graph;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == SessionActivityViewModel.class) {
            return (T) sessionActivityViewModel();
        }
        throw new IllegalArgumentException("No view model binding for " + modelClass.getName());
    }

    /** The launcher gets a new session state holder per injection. */
    @Override
    public void injectActivity(ThemedActivity activity) {
        if (activity instanceof SessionActivity) {
            ((SessionActivity) activity).sessionStateHolder = new SessionStateHolder(activity, null);
        }
    }

    private SessionActivityViewModel sessionActivityViewModel() {
        SessionStore sessionStore = graph.applicationProvider.get();
        UserInfoRepository userInfoRepository = graph.userInfoRepositoryProvider.get();
        AnalyticsTracker analyticsTracker = graph.analyticsTrackerProvider.get();
        return new SessionActivityViewModel(
                new SessionManager(sessionStore),
                (EndUserSessionUseCase) graph.scopeProvider.get(),
                userInfoSyncUseCase(),
                userInfoSyncUseCase(),
                userInfoRepository,
                analyticsTracker,
                graph.resourceProvider(),
                graph.upgradeFlagsProvider.get(),
                graph.sessionPreferencesProvider.get(),
                graph.paywallPostLoginManagerProvider.get(),
                new TokenFetcher.FirebaseTokenFetcher(),
                sessionStore,
                sessionStore);
    }

    private UserInfoSyncUseCase userInfoSyncUseCase() {
        UserInfoRepository userInfoRepository = graph.userInfoRepositoryProvider.get();
        UserInfoSync userInfoSync = new UserInfoSync(userInfoRepository, graph.analyticsTrackerProvider.get(),
                graph.revenueCatUserManagerProvider.get());
        return new UserInfoSyncUseCase(userInfoRepository, userInfoSync,
                new RepositoryHolder(graph.applicationProvider.get()),
                new StyleResolver(graph.useCaseInfoSource(), graph.styleRepositoryProvider.get()));
    }
}
