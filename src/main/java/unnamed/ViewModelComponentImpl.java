package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.daltarel.freepik.FreepikApplication;
import com.daltarel.freepik.features.login.presentation.ui.BasicLoginFragmentViewModel;
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;
import com.daltarel.freepik.features.login.presentation.ui.SessionActivityViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorViewModel;

import auth.LoginService;
import auth.SignUpService;
import validation.EmailValidator;
import validation.PasswordValidator;

/**
 * The view-model factory the graph hands to the activities (ThemedActivity): each view model is
 * built from the graph's providers when it is first asked for.
 */
public final class ViewModelComponentImpl implements ViewModelProvider.Factory, ThemedActivityInjector {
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
        if (modelClass == BasicLoginFragmentViewModel.class) {
            AuthRepository authRepository = graph.authRemoteDataSourceProvider.get();
            SessionStore sessionStore = graph.applicationProvider.get();
            return (T) new BasicLoginFragmentViewModel(new LoginService(authRepository, sessionStore), new EmailValidator(),
                    new PasswordValidator(), new SignUpService(authRepository, sessionStore), recaptchaHandler(),
                    graph.userInfoRepositoryProvider.get());
        }
        if (modelClass == SignUpViewModel.class) {
            return (T) new SignUpViewModel(new SignUpService(graph.authRemoteDataSourceProvider.get(), graph.applicationProvider.get()),
                    graph.resourceProvider(), recaptchaHandler());
        }
        if (modelClass == CommunityFragmentViewModel.class) {
            return (T) new CommunityFragmentViewModel(new CommunityApiDataSource(graph.apiServiceProvider.get(),
                    graph.companyInfoProvider.get(), graph.userInfoRepositoryProvider.get()));
        }
        if (modelClass == ImageGeneratorViewModel.class) {
            return (T) new ImageGeneratorViewModel(new TextToImageRepositoryImpl(graph.apiServiceProvider.get()));
        }
        throw new IllegalArgumentException("No view model binding for " + modelClass.getName());
    }

    /** The launcher gets a new session state holder per injection. */
    @Override
    public void injectActivity(ThemedActivity activity) {
        if (activity instanceof SessionActivity) {
            ((SessionActivity) activity).sessionStateHolder = new SessionStateHolder(activity, null);
        }
        // Screens that need a signed-in user send the user back to SessionActivity otherwise.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).authGuard = new SessionGuard(new CacheManager(graph.applicationProvider.get()));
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

    /** The one reCAPTCHA handler of the app, which the application holds. */
    private RecaptchaV3Handler recaptchaHandler() {
        return ((FreepikApplication) graph.appHolder.context.getApplicationContext()).recaptchaHandler;
    }

    private UserInfoSyncUseCase userInfoSyncUseCase() {
        return graph.userInfoSyncUseCase();
    }
}
