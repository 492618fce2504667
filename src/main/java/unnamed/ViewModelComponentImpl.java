package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.daltarel.freepik.FreepikApplication;

import java.util.HashMap;
import java.util.Map;

import kotlin.LazyKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The view-model factory the graph hands to the screens (ThemedActivity, the fragment bases through
 * ViewModelFactories): each view model is built from the graph's providers when it is first asked
 * for. Use cases and mappers are made per view model, as the graph's own cases make them; a view
 * model that reads its screen's saved state gets it from the CreationExtras. The activities' fields
 * are set by their activity component (ActivityComponentImpl).
 */
public final class ViewModelComponentImpl implements ViewModelProvider.Factory {
    public final DependencyGraph graph;

    public ViewModelComponentImpl(DependencyGraph graph) {
        this.graph = graph;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return create(modelClass, CreationExtras.Empty.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        ViewModel viewModel = build(modelClass, extras);
        if (viewModel == null) {
            // No case: made as the default factory makes it (no arguments, or the application and
            // the screen's saved state).
            return new SavedStateViewModelFactory().create(modelClass, extras);
        }
        return (T) viewModel;
    }

    private ViewModel build(Class<?> modelClass, CreationExtras extras) {
        // The host screen. The selected project is the stored selected folder.
        if (modelClass == com.daltarel.freepik.features.host.presentation.ui.MainActivityViewModel.class) {
            return new com.daltarel.freepik.features.host.presentation.ui.MainActivityViewModel(
                new SurveyDeepLinkHandler(graph.applicationProvider.get(), graph.userInfoRepositoryProvider.get(), new SurveyHostAllowList()),
                new TriggerSurveyUseCase(new PremiumStatusChecker(graph.userInfoRepositoryProvider.get())),
                trackUserActionUseCase(),
                new AppUpdateHelper(graph.appHolder.context, new AppUpdateSource(graph.appHolder.context)),
                graph.userInfoRepositoryProvider.get(),
                graph.revenueCatUserManagerProvider.get(),
                new CacheManager(graph.applicationProvider.get()),
                new InboxRepository(new InboxApiDataSource(graph.apiServiceProvider.get(), graph.companyInfoProvider.get(),
                    graph.userInfoRepositoryProvider.get())),
                graph.userInfoSyncUseCase(),
                SelectedProjectFlowKt.selectedProjectFlow(graph.selectedFolderDaoProvider.get()));
        }
        if (modelClass == ConversationsViewModel.class) {
            return new ConversationsViewModel(
                conversationHistory(),
                LazyKt.lazy(this::conversationHistory),
                graph.resourceProvider());
        }
        if (modelClass == FormUseCaseViewModel.class) {
            return new FormUseCaseViewModel(new FormRepository(graph.apiServiceProvider.get()), graph.analyticsTrackerProvider.get());
        }
        if (modelClass == com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel.class) {
            return new com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel(
                new usecase.Searcher(), prefs(), graph.searchHistoryRepositoryProvider.get(), graph.filterRepositoryProvider.get());
        }
        // Their ValueStore starts from the screen's saved state (the fragment's arguments).
        if (modelClass == CreationListViewModel.class) {
            return new CreationListViewModel(
                new ValueStore(stateMap(extras)),
                communityDataSource(),
                new DispatcherProvider(),
                graph.resourceProvider());
        }
        if (modelClass == StyleListViewModel.class) {
            return new StyleListViewModel(
                new ValueStore(stateMap(extras)),
                communityDataSource(),
                graph.resourceProvider());
        }
        if (modelClass == com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel.class) {
            return new com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel(
                graph.agentApiEndpointsProvider.get(),
                graph.agentSseProvider.get(),
                com.daltarel.freepik.features.agent.framework.remote.sse.AgentEventMapper.INSTANCE,
                graph.agentDbProvider.get().agentDao(),
                graph.agentTokenProvider.get(),
                new BannedFromUnlimitedChecker(graph.apiServiceProvider.get()),
                new AndroidResources(graph.appHolder.context.getResources()),
                new AgentPrefs(prefs()),
                new SessionKeeper(graph.applicationScopeProvider.get()),
                new AgentAnalytics(graph.analyticsTrackerProvider.get()),
                Dispatchers.getIO());
        }
        // The agent's conversation history. Its ModelRepository is the categories source (the VM holds it, calls nothing on it).
        if (modelClass == com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel.class) {
            AgentRemoteSource agentRemote = new AgentRemoteSource(graph.agentApiEndpointsProvider.get());
            return new com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel(
                graph.agentTransport(),
                new HistoryRepository(agentRemote),
                new PublicApiModelRepository(graph.publicApiProvider.get(), graph.createLinkSource()),
                new ConversationRepository(agentRemote),
                new ToolRepository(graph.resourceProvider()),
                new AgentAnalytics(graph.analyticsTrackerProvider.get()),
                new AndroidResources(graph.appHolder.context.getResources()),
                Dispatchers.getIO());
        }
        // The Tools tab: the AI tools catalogue of the main service.
        if (modelClass == com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragmentViewModel.class) {
            return new com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragmentViewModel(
                new ToolRepository(graph.resourceProvider()),
                new ContentRepositoryImpl(new AiToolsRemoteDataSource(graph.apiServiceProvider.get())),
                trackUserActionUseCase(),
                new PremiumStatusChecker(graph.userInfoRepositoryProvider.get()));
        }
        // The Create tab: the user's creations and uploads over the main service, the home content for the use cases.
        if (modelClass == com.daltarel.freepik.features.create.presentation.ui.CreateFragmentViewModel.class) {
            return new com.daltarel.freepik.features.create.presentation.ui.CreateFragmentViewModel(
                new MyCreationsRepository(graph.apiServiceProvider.get()),
                new session.UserSession(graph.applicationProvider.get(), graph.userInfoRepositoryProvider.get()),
                new UploadRepositoryImpl(graph.apiServiceProvider.get()),
                new AiRemoteDataSource(new HomeRepositoryImpl(new com.daltarel.freepik.features.home.framework.remote.HomeRemoteDatasourceImpl(graph.publicApiProvider.get(), graph.apiServiceProvider.get()), graph.aiHomeDaoProvider.get(), graph.applicationScopeProvider.get())),
                graph.analyticsTrackerProvider.get(),
                graph.resourceProvider(),
                new UseCaseViewMapper(new ResourceAccessResolver(new PremiumStatusChecker(graph.userInfoRepositoryProvider.get()))),
                new ContentRepositoryImpl(new AiToolsRemoteDataSource(graph.apiServiceProvider.get())));
        }
        // The photo preview (a camera or gallery picture): the activity sends the picture as an upload creation; the
        // sheet lists the tools and the use cases the service suggests for it; the preview finds its "edit with IA" use case.
        if (modelClass == com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivityViewModel.class) {
            return new com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivityViewModel(new CreationRequestSubmitter(
                new CreationRemoteSourceImpl(graph.editVideoApiProvider.get()), new FilenameRepository(), new ContentResolverHelper(graph.appHolder.context)));
        }
        if (modelClass == com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewBottomSheetViewModel.class) {
            return new com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewBottomSheetViewModel(photoTools(),
                new com.daltarel.freepik.features.camera.presentation.ui.PhotoUseCasesLoader(graph.apiServiceProvider.get(),
                    new BitmapLoader(graph.appHolder.context, (java.util.concurrent.ThreadPoolExecutor) java.util.concurrent.Executors.newCachedThreadPool())),
                new PremiumStatusChecker(graph.userInfoRepositoryProvider.get()), graph.resourceProvider());
        }
        if (modelClass == com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewViewModel.class) {
            return new com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewViewModel(new EditWithIaModelFinder(resourceUses(), photoTools()));
        }
        if (modelClass == com.daltarel.freepik.features.ai.presentation.ui.AIToolsLoginBridgeViewModel.class) {
            return new com.daltarel.freepik.features.ai.presentation.ui.AIToolsLoginBridgeViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivityViewModel.class) {
            return new com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivityViewModel(
                new AuthorRepository(graph.publicApiProvider.get()));
        }
        if (modelClass == com.daltarel.freepik.features.bgremover.presentation.ui.BgRemoverActivityViewModel.class) {
            return new com.daltarel.freepik.features.bgremover.presentation.ui.BgRemoverActivityViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.bgremover.presentation.ui.BgRemoverFragmentViewModel.class) {
            return new com.daltarel.freepik.features.bgremover.presentation.ui.BgRemoverFragmentViewModel(
                new BgRemoverRepository(graph.apiServiceProvider.get()));
        }
        if (modelClass == com.daltarel.freepik.features.bgremover.presentation.ui.BgRemoverViewModel.class) {
            return new com.daltarel.freepik.features.bgremover.presentation.ui.BgRemoverViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.categories.presentation.ui.CategoryActivityViewModel.class) {
            return new com.daltarel.freepik.features.categories.presentation.ui.CategoryActivityViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.categories.presentation.ui.CategoryTopicFragmentViewModel.class) {
            return new com.daltarel.freepik.features.categories.presentation.ui.CategoryTopicFragmentViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.categories.presentation.ui.CategoryViewModel.class) {
            return new com.daltarel.freepik.features.categories.presentation.ui.CategoryViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragmentViewModel.class) {
            return new com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragmentViewModel(
                new com.daltarel.freepik.features.checkout.presentation.presenters.PlansComparatorPresenter(new com.daltarel.freepik.features.checkout.domain.usecase.GetPerksByCategoriesUseCase(graph.checkoutRepositoryProvider.get())));
        }
        if (modelClass == com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorPagerViewModel.class) {
            return new com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorPagerViewModel(
                new com.daltarel.freepik.features.checkout.presentation.presenters.PlansComparatorPresenter(new com.daltarel.freepik.features.checkout.domain.usecase.GetPerksByCategoriesUseCase(graph.checkoutRepositoryProvider.get())));
        }
        if (modelClass == com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragmentViewModel.class) {
            return new com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragmentViewModel(
                new com.daltarel.freepik.features.checkout.presentation.presenters.SubscriptionsPresenter(graph.resourceProvider(), new com.daltarel.freepik.features.checkout.domain.usecase.GetSubscriptionPremiumPlansUseCase(graph.checkoutRepositoryProvider.get()), graph.revenueCatUserManagerProvider.get(), graph.upgradeFlagsProvider.get(), new com.daltarel.freepik.features.checkout.domain.usecase.CheckCanAccessToCheckoutUseCase(new UserInfoLoader(graph.userInfoRepositoryProvider.get()), new UseCaseInfoSourceImpl(graph.walletApiProvider.get()))));
        }
        if (modelClass == com.daltarel.freepik.features.collection.presentation.ui.PublicCollectionDetailActivityViewModel.class) {
            return new com.daltarel.freepik.features.collection.presentation.ui.PublicCollectionDetailActivityViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.collections.presentation.ui.PopularsCollectionsActivityViewModel.class) {
            return new com.daltarel.freepik.features.collections.presentation.ui.PopularsCollectionsActivityViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.collections.presentation.ui.ShareCollectionFragmentViewModel.class) {
            return new com.daltarel.freepik.features.collections.presentation.ui.ShareCollectionFragmentViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivityViewModel.class) {
            return new com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivityViewModel(
                communityDataSource());
        }
        if (modelClass == com.daltarel.freepik.features.designer.presentation.ui.DesignerActivityViewModel.class) {
            return new com.daltarel.freepik.features.designer.presentation.ui.DesignerActivityViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.download.presentation.ui.DownloadAiViewModel.class) {
            return new com.daltarel.freepik.features.download.presentation.ui.DownloadAiViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.expand.presentation.ui.ExpandActivityViewModel.class) {
            return new com.daltarel.freepik.features.expand.presentation.ui.ExpandActivityViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.filters.presentation.ui.FiltersDialogViewModel.class) {
            return new com.daltarel.freepik.features.filters.presentation.ui.FiltersDialogViewModel(
                new filters.FilterStore());
        }
        if (modelClass == com.daltarel.freepik.features.icons.presentation.ui.IconDetailActivityViewMode.class) {
            return new com.daltarel.freepik.features.icons.presentation.ui.IconDetailActivityViewMode();
        }
        if (modelClass == com.daltarel.freepik.features.inbox.presentation.ui.InboxActivityViewModel.class) {
            return new com.daltarel.freepik.features.inbox.presentation.ui.InboxActivityViewModel(
                new InboxApiDataSource(graph.apiServiceProvider.get(), graph.companyInfoProvider.get(), graph.userInfoRepositoryProvider.get()),
                graph.resourceProvider());
        }
        if (modelClass == com.daltarel.freepik.features.login.presentation.ui.BasicLoginFragmentViewModel.class) {
            return new com.daltarel.freepik.features.login.presentation.ui.BasicLoginFragmentViewModel(
                new auth.LoginService(graph.authRemoteDataSourceProvider.get(), graph.applicationProvider.get()),
                new validation.EmailValidator(),
                new validation.PasswordValidator(),
                new auth.SignUpService(graph.authRemoteDataSourceProvider.get(), graph.applicationProvider.get()),
                recaptchaHandler(),
                graph.userInfoRepositoryProvider.get());
        }
        if (modelClass == com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivityViewModel.class) {
            return new com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivityViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.login.presentation.ui.LoginBannedUserFragmentViewModel.class) {
            return new com.daltarel.freepik.features.login.presentation.ui.LoginBannedUserFragmentViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.login.presentation.ui.LoginErrorFragmentViewModel.class) {
            return new com.daltarel.freepik.features.login.presentation.ui.LoginErrorFragmentViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.login.presentation.ui.LoginViewModel.class) {
            return new com.daltarel.freepik.features.login.presentation.ui.LoginViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.login.presentation.ui.SessionActivityViewModel.class) {
            return new com.daltarel.freepik.features.login.presentation.ui.SessionActivityViewModel(
                new SessionManager(graph.applicationProvider.get()),
                (EndUserSessionUseCase) graph.scopeProvider.get(),
                graph.userInfoSyncUseCase(),
                graph.userInfoSyncUseCase(),
                graph.userInfoRepositoryProvider.get(),
                graph.analyticsTrackerProvider.get(),
                graph.resourceProvider(),
                graph.upgradeFlagsProvider.get(),
                graph.sessionPreferencesProvider.get(),
                graph.paywallPostLoginManagerProvider.get(),
                new TokenFetcher.FirebaseTokenFetcher(),
                graph.applicationProvider.get(),
                graph.applicationProvider.get());
        }
        if (modelClass == com.daltarel.freepik.features.login.presentation.ui.SessionFragmentViewModel.class) {
            return new com.daltarel.freepik.features.login.presentation.ui.SessionFragmentViewModel(
                new com.daltarel.freepik.features.login.domain.usecase.DoCompleteGoogleLoginUseCase(graph.googleLoginManagerProvider.get(), new DoGoogleLoginUseCase(graph.authRemoteDataSourceProvider.get(), graph.applicationProvider.get(), graph.userInfoSyncUseCase(), new UserInfoSync(graph.userInfoRepositoryProvider.get(), graph.analyticsTrackerProvider.get(), graph.revenueCatUserManagerProvider.get())), graph.googleTrackerProvider.get()),
                graph.resourceProvider());
        }
        if (modelClass == com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewViewModel.class) {
            return new com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewViewModel(
                new SsoAuthRepositoryImpl(graph.identityServiceProvider.get(), graph.apiKeyProviderProvider.get()),
                graph.applicationProvider.get(),
                graph.userInfoRepositoryProvider.get());
        }
        // The Projects tab: one creations store is both its CreationsRepository and its HomeLoader.
        if (modelClass == com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel.class) {
            MyCreationsRepository projectsCreations = new MyCreationsRepository(graph.apiServiceProvider.get());
            return new com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel(
                new FoldersApiImpl(graph.apiServiceProvider.get()),
                projectsCreations,
                projectsCreations,
                new FetchManagerImpl(graph.apiServiceProvider.get()),
                new PremiumUseCaseImpl(graph.userInfoRepositoryProvider.get(), graph.walletRepositoryProvider.get()),
                graph.resourceProvider());
        }
        if (modelClass == com.daltarel.freepik.features.mycreations.presentation.ui.CreationsHomeViewModel.class) {
            return new com.daltarel.freepik.features.mycreations.presentation.ui.CreationsHomeViewModel(
                new MyCreationsRepository(graph.apiServiceProvider.get()));
        }
        if (modelClass == com.daltarel.freepik.features.projects.presentation.ui.ProjectsFragmentViewModel.class) {
            return new com.daltarel.freepik.features.projects.presentation.ui.ProjectsFragmentViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.reimagine.presentation.ui.ReimagineActivityViewModel.class) {
            return new com.daltarel.freepik.features.reimagine.presentation.ui.ReimagineActivityViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.searcher.presentation.ui.SearchResultActivityViewModel.class) {
            return new com.daltarel.freepik.features.searcher.presentation.ui.SearchResultActivityViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.sketch.presentation.ui.SketchActivityViewModel.class) {
            return new com.daltarel.freepik.features.sketch.presentation.ui.SketchActivityViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorViewModel.class) {
            TextToImageRepositoryImpl repository = new TextToImageRepositoryImpl(graph.apiServiceProvider.get());
            return new com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorViewModel(repository,
                new UserProfileLoader(repository, new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0)), promptMapper(),
                new TranscriptionSaver(graph.apiServiceProvider.get(), graph.resourceProvider()),
                new ImageEncoder(new ImageMetadataUploader(graph.appHolder.context, graph.httpClientProvider.get())),
                // The stored user's DAO of the graph's user repository: its database is the one the sync writes,
                // so the credits follow each sync (a DAO of another database instance is not told of the writes).
                new UserCreditsFlowSource(((UserInfoRepositoryImpl) graph.userInfoRepositoryProvider.get()).getUserInfoDao()),
                graph.userInfoSyncUseCase());
        }
        if (modelClass == com.daltarel.freepik.features.upscaler.presentation.ui.UpscalerActivityViewModel.class) {
            return new com.daltarel.freepik.features.upscaler.presentation.ui.UpscalerActivityViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.upscaler.presentation.ui.UpscalerFragmentViewModel.class) {
            return new com.daltarel.freepik.features.upscaler.presentation.ui.UpscalerFragmentViewModel(
                new com.daltarel.freepik.features.upscaler.framework.remote.UpscalerAPIDataSource(graph.editVideoApiProvider.get()));
        }
        if (modelClass == com.daltarel.freepik.features.upscaler.presentation.ui.UpscalerViewModel.class) {
            return new com.daltarel.freepik.features.upscaler.presentation.ui.UpscalerViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel.class) {
            return new com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel(
                graph.apiServiceProvider.get(),
                graph.companyInfoProvider.get(),
                graph.appHolder.context);
        }
        if (modelClass == AiModeSelectorViewModel.class) {
            return new AiModeSelectorViewModel(
                new ModelListBuilder(ModelAccessManager.INSTANCE, new PremiumStatusChecker(graph.userInfoRepositoryProvider.get()), graph.resourceProvider()),
                new GenerationToastTracker(graph.eventsControllerProvider.get()),
                new GatedCheck(new UserPreferences(graph.appHolder.context), new ToggleUseCase(new UserPreferences(graph.appHolder.context))),
                Dispatchers.getIO(),
                handle(extras));
        }
        if (modelClass == AiModelSelectorViewModel.class) {
            return new AiModelSelectorViewModel(
                new FeedItemMapper2(graph.resourceProvider()),
                new ToggleRunner(new UserPreferences(graph.appHolder.context)),
                new UserPreferences(graph.appHolder.context),
                new ToastPresenter(new UserPreferences(graph.appHolder.context)));
        }
        if (modelClass == AudioPlayerViewModel.class) {
            return new AudioPlayerViewModel(graph.audioRepositoryProvider.get());
        }
        if (modelClass == AuthorsFragmentViewModel.class) {
            return new AuthorsFragmentViewModel(
                new ResourceListBuilder(graph.resourceRepositoryProvider.get(), new ResourceContentAccessResolver(new StringFetcher(new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0), new UseCaseInfoSourceImpl(graph.walletApiProvider.get())))),
                handle(extras));
        }
        // No restored screen listens for the selected kit's deletion (the options selector that
        // would clear its kit is missing), so the router has nothing to tell.
        if (modelClass == BrandKitSelectorViewModel.class) {
            return new BrandKitSelectorViewModel(new BrandKitRepository(graph.apiServiceProvider.get()), deleted -> { });
        }
        if (modelClass == BrandKitTemplateSelectorViewModel.class) {
            return new BrandKitTemplateSelectorViewModel(
                new GetBrandKitTemplateUseCase(new BrandKitRepository(graph.apiServiceProvider.get())),
                new AndroidResources(graph.appHolder.context.getResources()));
        }
        if (modelClass == CameraMotionViewModel.class) {
            return new CameraMotionViewModel(new CameraMotionMapper(), graph.resourceProvider());
        }
        if (modelClass == CollectionViewModel.class) {
            return new CollectionViewModel();
        }
        if (modelClass == CommunityFragmentViewModel.class) {
            return new CommunityFragmentViewModel(
                communityDataSource());
        }
        if (modelClass == CreationCommentsViewModel.class) {
            return new CreationCommentsViewModel(
                commentsDataSource(),
                new PostCommentUseCase(commentsDataSource()),
                new UpdateCommentUseCase(commentsDataSource()),
                new DeleteCommentUseCase(commentsDataSource()),
                new PostCommentUseCase(commentsDataSource()),
                new UpdateCommentUseCase(commentsDataSource()),
                new DeleteCommentUseCase(commentsDataSource()),
                new ProjectSelectionManager(new FoldersApiImpl(graph.apiServiceProvider.get()), graph.createLinkSource(), new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0)),
                graph.folderRepositoryProvider.get(),
                new ToggleReactionUseCase(commentsDataSource()),
                graph.resourceProvider());
        }
        if (modelClass == CreatorDetailFragmentViewModel.class) {
            return new CreatorDetailFragmentViewModel(
                communityDataSource());
        }
        if (modelClass == DebouncedSearchViewModel.class) {
            return new DebouncedSearchViewModel();
        }
        if (modelClass == DownloadViewModel.class) {
            return new DownloadViewModel(
                graph.analyticsTrackerProvider.get(),
                new WebViewCookieSync(graph.applicationProvider.get(), graph.createLinkSource()),
                new DataUriHandler(graph.appHolder.context),
                Dispatchers.getIO(),
                trackUserActionUseCase());
        }
        if (modelClass == DownloadsViewModel.class) {
            return new DownloadsViewModel(
                graph.analyticsTrackerProvider.get(),
                new WebViewCookieSync(graph.applicationProvider.get(), graph.createLinkSource()),
                new DataUriHandler(graph.appHolder.context),
                Dispatchers.getIO(),
                trackUserActionUseCase());
        }
        if (modelClass == DownloadsViewModel2.class) {
            return new DownloadsViewModel2(
                graph.analyticsTrackerProvider.get(),
                new WebViewCookieSync(graph.applicationProvider.get(), graph.createLinkSource()),
                new DataUriHandler(graph.appHolder.context),
                Dispatchers.getIO(),
                trackUserActionUseCase());
        }
        if (modelClass == EffectsViewModel.class) {
            return new EffectsViewModel(CinematicAttributes.INSTANCE, graph.apiServiceProvider.get());
        }
        if (modelClass == VideoDetailActivityViewModel.class) {
            return new VideoDetailActivityViewModel();
        }
        if (modelClass == FlowsViewModel.class) {
            return new FlowsViewModel(
                new CursorFlowsSource(new WorkflowAppsSource(graph.apiServiceProvider.get(), graph.userInfoDaoProvider.get())),
                new PagedFlowsSource(new WorkflowAppsSource(graph.apiServiceProvider.get(), graph.userInfoDaoProvider.get())),
                new VideoThumbnailResolver(graph.appHolder.context),
                graph.analyticsTrackerProvider.get(),
                new ChangeSaveTracker(),
                handle(extras));
        }
        if (modelClass == FolderTreeViewModel.class) {
            return new FolderTreeViewModel(
                flowRepository(),
                new FoldersApiImpl(graph.apiServiceProvider.get()));
        }
        if (modelClass == FolderTreeViewModel2.class) {
            return new FolderTreeViewModel2(
                flowRepository(),
                new FoldersApiImpl(graph.apiServiceProvider.get()));
        }
        if (modelClass == FormPageViewModel.class) {
            return new FormPageViewModel(new ViewCompositionUtils());
        }
        if (modelClass == FormatListViewModel.class) {
            return new FormatListViewModel(graph.resourceProvider());
        }
        if (modelClass == ItemListState.class) {
            return new ItemListState();
        }
        if (modelClass == ItemSourceState.class) {
            return new ItemSourceState(
                new WebViewCookieSync(graph.applicationProvider.get(), graph.createLinkSource()),
                fileRepository());
        }
        if (modelClass == LabelRecord.class) {
            return new LabelRecord();
        }
        if (modelClass == PlaceholderDelegate.class) {
            return new PlaceholderDelegate();
        }
        if (modelClass == PlaceholderViewModel.class) {
            return new PlaceholderViewModel();
        }
        if (modelClass == RatingModalViewModel.class) {
            return new RatingModalViewModel(graph.eventsControllerProvider.get(), graph.resourceProvider());
        }
        if (modelClass == ReferencesViewModel.class) {
            return new ReferencesViewModel(new StateReferences(graph.resourceProvider()));
        }
        if (modelClass == ResourceDetailsFragmentViewModel.class) {
            // The stock user-info call (which resources the user has seen) is not in the tree: that store records nothing.
            return new ResourceDetailsFragmentViewModel(
                new ResourceDetailLoader(new AppUtils((Object) new HomeRepositoryImpl2(new ResourceDetailRemoteSource(graph.publicApiProvider.get(), graph.companyInfoProvider.get()),
                    new ResourceUsesLoader(graph.appHolder.context))), resourceAccessResolver()),
                new ResourceUserInfoScope(new UserIdSource(graph.userInfoDaoProvider.get()), new ResourceUserInfoStore() {
                    @Override public Object addTagsToResource(Long userId, java.util.List<Integer> ids, kotlin.coroutines.Continuation<? super kotlin.Unit> c) { return kotlin.Unit.INSTANCE; }
                }),
                (ResourceAnalytics) graph.collectedSourceProvider.get(),
                new PremiumStatusChecker(graph.userInfoRepositoryProvider.get()),
                graph.downloadFileManagerProvider.get());
        }
        if (modelClass == ResolutionSelectorViewModel.class) {
            return new ResolutionSelectorViewModel(new ValidationHelpers());
        }
        if (modelClass == ScreenViewModel.class) {
            return new ScreenViewModel(
                new ScreenUseCase(),
                trackUserActionUseCase(),
                new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0));
        }
        if (modelClass == SearchViewModel.class) {
            return new SearchViewModel();
        }
        if (modelClass == SelectableListViewModel.class) {
            return new SelectableListViewModel(
                new SelectableItemsRepository(new CreationRepository(graph.apiServiceProvider.get())));
        }
        if (modelClass == SignUpViewModel.class) {
            return new SignUpViewModel(
                new auth.SignUpService(graph.authRemoteDataSourceProvider.get(), graph.applicationProvider.get()),
                graph.resourceProvider(),
                recaptchaHandler());
        }
        if (modelClass == SocialViewModel.class) {
            return new SocialViewModel(
                trackUserActionUseCase(),
                downloadMediaUseCase(),
                new GenerationUtils(),
                graph.appHolder.context,
                new ShareFileHelper(graph.appHolder.context, graph.imageEditorProvider.get()),
                fileRepository(),
                new ContextHolder6(graph.appHolder.context),
                graph.resourceProvider());
        }
        if (modelClass == SsoLoginViewModel.class) {
            return new SsoLoginViewModel(
                graph.authRemoteDataSourceProvider.get(),
                recaptchaHandler(),
                new validation.EmailValidator());
        }
        if (modelClass == StyleFilterViewModel.class) {
            return new StyleFilterViewModel(
                new StyleSource(new StyleSource.Repository(communityDataSource()), graph.resourceProvider()));
        }
        if (modelClass == StyleFilterViewModel2.class) {
            return new StyleFilterViewModel2(
                new CreationsFetcher(communityDataSource()),
                new ResourceItemBuilder(graph.resourceProvider(), new ResourceAccessChecker(new PremiumStatusChecker(graph.userInfoRepositoryProvider.get()))));
        }
        if (modelClass == StyleSelectionViewModel.class) {
            return new StyleSelectionViewModel();
        }
        if (modelClass == StyleViewModel.class) {
            return new StyleViewModel(
                communityDataSource(),
                communityDataSource(),
                communityDataSource(),
                new FeedItemMapper(graph.apiServiceProvider.get()),
                communityDataSource(),
                graph.resourceProvider());
        }
        if (modelClass == StylesViewModel.class) {
            return new StylesViewModel(
                communityDataSource());
        }
        if (modelClass == SubscriptionStateStore.class) {
            return new SubscriptionStateStore(new FeedItemMapper2(graph.resourceProvider()));
        }
        if (modelClass == TagsViewModel.class) {
            return new TagsViewModel(
                graph.createLinkSource(),
                new TagUseCase(graph.apiServiceProvider.get()),
                new TagUseCase(graph.apiServiceProvider.get()),
                graph.resourceProvider());
        }
        if (modelClass == TemplateSelectorBottomFragmentViewModel.class) {
            return new TemplateSelectorBottomFragmentViewModel(graph.templateRepositoryProvider.get(), new TemplateTabsFactory(graph.resourceProvider()));
        }
        if (modelClass == TemplatesViewModel.class) {
            return new TemplatesViewModel(
                graph.templateRepositoryProvider.get(),
                graph.templateRepositoryProvider.get(),
                graph.searchRepositoryProvider.get(),
                graph.templateRepositoryProvider.get());
        }
        if (modelClass == TextHolder.class) {
            return new TextHolder();
        }
        if (modelClass == TextState.class) {
            return new TextState();
        }
        if (modelClass == TopicsViewModel.class) {
            return new TopicsViewModel(
                new CategoryRepository(new PublicApiModelRepository(graph.publicApiProvider.get(), graph.createLinkSource())),
                graph.resourceProvider());
        }
        if (modelClass == TrashFragmentViewModel.class) {
            return new TrashFragmentViewModel(new TrashRepository(graph.apiServiceProvider.get()));
        }
        if (modelClass == TwoFactorViewModel.class) {
            return new TwoFactorViewModel(
                new SendCodeUseCase(graph.authRemoteDataSourceProvider.get()),
                new ValidateCodeUseCase(graph.authRemoteDataSourceProvider.get()),
                graph.resourceProvider(),
                new ErrorMessageProvider(graph.resourceProvider()));
        }
        if (modelClass == UiStateViewModel.class) {
            return new UiStateViewModel(
                trackUserActionUseCase());
        }
        if (modelClass == VoiceGeneratorViewModel.class) {
            return new VoiceGeneratorViewModel(
                graph.voiceRepositoryProvider.get(),
                graph.walletRepositoryProvider.get());
        }
        if (modelClass == VoicesModalViewModel.class) {
            return new VoicesModalViewModel(
                new VoicesRemoteDataSourceImpl(graph.editVideoApiProvider.get(), graph.userInfoRepositoryProvider.get()),
                graph.analyticsTrackerProvider.get());
        }
        // s4-vm2 (round 4): view models the first-wave parts asked for, built as their constructors stand.
        if (modelClass == ProfileWebViewModel.class) {
            return new ProfileWebViewModel(new WebViewCookieSync(graph.applicationProvider.get(), graph.createLinkSource()));
        }
        if (modelClass == com.daltarel.freepik.features.settings.presentation.ui.SettingsActivityViewModel.class) {
            return new com.daltarel.freepik.features.settings.presentation.ui.SettingsActivityViewModel(
                new SettingsRepository(new UserPreferences(graph.appHolder.context)),
                new UserPreferences(graph.appHolder.context));
        }
        if (modelClass == CharacterSelectorViewModel.class) {
            return new CharacterSelectorViewModel(new TextToImageRepositoryImpl(graph.apiServiceProvider.get()), graph.resourceProvider());
        }
        if (modelClass == CharacterSelectorSharedViewModel.class) {
            return new CharacterSelectorSharedViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.sketch.presentation.ui.SketchFragmentViewModel.class) {
            return new com.daltarel.freepik.features.sketch.presentation.ui.SketchFragmentViewModel(
                graph.analyticsTrackerProvider.get(),
                new WebViewCookieSync(graph.applicationProvider.get(), graph.createLinkSource()),
                new DataUriHandler(graph.appHolder.context),
                Dispatchers.getIO(),
                trackUserActionUseCase(),
                new UserPreferences(graph.appHolder.context));
        }
        if (modelClass == com.daltarel.freepik.features.reimagine.presentation.ui.ReimagineFragmentViewModel.class) {
            return new com.daltarel.freepik.features.reimagine.presentation.ui.ReimagineFragmentViewModel(
                graph.analyticsTrackerProvider.get(),
                new WebViewCookieSync(graph.applicationProvider.get(), graph.createLinkSource()),
                new DataUriHandler(graph.appHolder.context),
                Dispatchers.getIO(),
                trackUserActionUseCase());
        }
        if (modelClass == com.daltarel.freepik.features.editor.presentation.ui.PhotoEditorFragmentViewModel.class) {
            return new com.daltarel.freepik.features.editor.presentation.ui.PhotoEditorFragmentViewModel(
                new WebViewCookieSync(graph.applicationProvider.get(), graph.createLinkSource()),
                fileRepository());
        }
        if (modelClass == com.daltarel.freepik.features.editor.presentation.ui.PhotoEditorActivityViewModel.class) {
            return new com.daltarel.freepik.features.editor.presentation.ui.PhotoEditorActivityViewModel();
        }
        if (modelClass == NamedHolder.class) {
            return new NamedHolder();
        }
        if (modelClass == com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel.class) {
            return new com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel();
        }
        if (modelClass == AgentGuideViewModel.class) {
            return new AgentGuideViewModel(
                handle(extras),
                graph.analyticsTrackerProvider.get(),
                new AgentGuideSource(graph.agentApiEndpointsProvider.get(), graph.agentGuideEndpointsProvider.get()),
                Dispatchers.getIO());
        }
        if (modelClass == VideoEditChatViewModel.class) {
            return new VideoEditChatViewModel(new VideoModelsSource(graph.apiServiceProvider.get()));
        }
        // The video edit chat (VideoEditChatFragment): the service's edit models, the edit and its
        // creation (PricingCalculator), reference uploads, the stored user's credits. Its sources are
        // the service's own videos, so no local file goes with a variation.
        if (modelClass == VideoGenerationViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            return new VideoGenerationViewModel(
                new ItemListBuilder(new AndroidResources(graph.appHolder.context.getResources())),
                new CreationUploader(new CreationRemoteSourceImpl(graph.editVideoApiProvider.get()), null,
                    new ContentResolverHelper(graph.appHolder.context)),
                new ImageMetadataUploader(graph.appHolder.context, graph.httpClientProvider.get()),
                downloadMediaUseCase(),
                trackUserActionUseCase(),
                new PricingCalculator(api),
                new VideoModelsSource(api),
                java.util.Collections::emptyList,
                new UserCreditsFlowSource(graph.userInfoDaoProvider.get()),
                graph.resourceProvider(),
                null);
        }
        // The edit-with-AI sheet (pick a picture, then the editor): its messages; the creations uploader it holds.
        if (modelClass == EditChatViewModel.class) {
            return new EditChatViewModel(new EditChatMessageBuilder(graph.resourceProvider()), new CreationUploader(
                new CreationRemoteSourceImpl(graph.editVideoApiProvider.get()), null, new ContentResolverHelper(graph.appHolder.context)));
        }
        if (modelClass == AudioGeneratorResultViewModel.class) {
            return new AudioGeneratorResultViewModel(graph.editVideoApiProvider.get());
        }
        if (modelClass == PremiumStatusViewModel.class) {
            return new PremiumStatusViewModel(graph.apiServiceProvider.get(), new PremiumStatusChecker(graph.userInfoRepositoryProvider.get()));
        }
        if (modelClass == CategoryTopicViewModel.class) {
            return new CategoryTopicViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.categories.presentation.ui.CategoryFragmentViewModel.class) {
            return new com.daltarel.freepik.features.categories.presentation.ui.CategoryFragmentViewModel(
                new CategoriesUseCase(new PhotoSessionsFetcher(
                    new PublicApiModelRepository(graph.publicApiProvider.get(), graph.createLinkSource()))));
        }
        // Originals: the series/episode screens over OriginalsRepository (FreepikApi).
        if (modelClass == com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel.class) {
            return new com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel(
                new OriginalsRepository(graph.apiServiceProvider.get()),
                graph.resourceProvider(),
                graph.createLinkSource(),
                new OriginalsUiMapper(graph.appHolder.context.getResources()),
                (javax.inject.Provider<PlaybackProgressRecorder>) () ->
                    new PlaybackProgressRecorder(graph.apiServiceProvider.get(), graph.applicationScopeProvider.get()),
                graph.eventsControllerProvider.get(),
                handle(extras));
        }
        if (modelClass == com.daltarel.freepik.features.originals.presentation.ui.OriginalsDetailViewModel.class) {
            return new com.daltarel.freepik.features.originals.presentation.ui.OriginalsDetailViewModel(
                new OriginalsRepository(graph.apiServiceProvider.get()),
                graph.createLinkSource(),
                new OriginalsUiMapper(graph.appHolder.context.getResources()),
                new FrameTrailerResolver(graph.apiServiceProvider.get()),
                graph.eventsControllerProvider.get());
        }
        if (modelClass == com.daltarel.freepik.features.originals.presentation.ui.OriginalsFragmentViewModel.class) {
            return new com.daltarel.freepik.features.originals.presentation.ui.OriginalsFragmentViewModel(
                new OriginalsRepository(graph.apiServiceProvider.get()),
                graph.createLinkSource(),
                new OriginalsUiMapper(graph.appHolder.context.getResources()),
                graph.eventsControllerProvider.get());
        }
        if (modelClass == com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragmentViewModel.class) {
            return new com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragmentViewModel(
                new com.daltarel.freepik.features.checkout.presentation.presenters.SubscriptionsPresenter(graph.resourceProvider(), new com.daltarel.freepik.features.checkout.domain.usecase.GetSubscriptionPremiumPlansUseCase(graph.checkoutRepositoryProvider.get()), graph.revenueCatUserManagerProvider.get(), graph.upgradeFlagsProvider.get(), new com.daltarel.freepik.features.checkout.domain.usecase.CheckCanAccessToCheckoutUseCase(new UserInfoLoader(graph.userInfoRepositoryProvider.get()), new UseCaseInfoSourceImpl(graph.walletApiProvider.get()))),
                graph.revenueCatUserManagerProvider.get(),
                graph.analyticsTrackerProvider.get(),
                graph.postPurchaseSyncManagerProvider.get());
        }
        if (modelClass == com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageViewModel.class) {
            return new com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageViewModel(
                new CacheManager(graph.applicationProvider.get()),
                graph.filterRepositoryProvider.get());
        }
        if (modelClass == UseCaseCategoryViewModel.class) {
            return new UseCaseCategoryViewModel(
                new UseCaseLookup(new HomeRepositoryImpl(new com.daltarel.freepik.features.home.framework.remote.HomeRemoteDatasourceImpl(graph.publicApiProvider.get(), graph.apiServiceProvider.get()), graph.aiHomeDaoProvider.get(), graph.applicationScopeProvider.get()), graph.companyInfoProvider.get()),
                new UseCaseViewMapper(new ResourceAccessResolver(new PremiumStatusChecker(graph.userInfoRepositoryProvider.get()))));
        }
        if (modelClass == AudioReferencePickerViewModel.class) {
            return new AudioReferencePickerViewModel(graph.apiServiceProvider.get());
        }
        if (modelClass == AudioRecorderViewModel.class) {
            return new AudioRecorderViewModel(graph.appHolder.context);
        }
        if (modelClass == PlayerViewModel.class) {
            return new PlayerViewModel(graph.apiServiceProvider.get(), graph.analyticsTrackerProvider.get());
        }
        if (modelClass == CreateTagViewModel.class) {
            return new CreateTagViewModel(
                handle(extras),
                new TagsRepository(new TagsRepository.Service(graph.apiServiceProvider.get())),
                graph.resourceProvider());
        }
        if (modelClass == FilterViewModel.class) {
            return new FilterViewModel();
        }
        // The tag editor sheet edits and deletes a project tag; both slots get the same repository.
        if (modelClass == TagEditorViewModel.class) {
            TagRepository tags = new TagRepositoryDelegate(new UserTagsApiDataSource(graph.apiServiceProvider.get()));
            return new TagEditorViewModel(tags, tags, graph.resourceProvider());
        }
        // The my-creations image page (CreationImageDetailFragment), over the feature's repositories.
        if (modelClass == com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragmentViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            TextToImageRepositoryImpl catalog = new TextToImageRepositoryImpl(api);
            FlowWrapper userFlow = new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0);
            PremiumStatusChecker premium = new PremiumStatusChecker(graph.userInfoRepositoryProvider.get());
            PrepareImageReferencesUseCase references = new PrepareImageReferencesUseCase(new CreationRepository(api),
                new MissingCreationCache(graph.draftsDaoProvider.get()), new VideoThumbnailResolver(graph.appHolder.context));
            // The tag saver's text bundle is one of its own, as the search repository's (case 83) is.
            TextBundle texts = new TextBundle();
            return new com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragmentViewModel(
                new MyCreationsRepository(api, graph.userInfoRepositoryProvider.get()),
                new UserProfileLoader(catalog, userFlow),
                catalog,
                new GenerationRequestBuilder(
                    new PromptMapper(graph.resourceProvider(), FreepikUtils.INSTANCE, new ResourceAccessResolver(premium),
                        graph.collectionImagesDaoProvider.get(), graph.selectedFolderDaoProvider.get(),
                        new ResultCheckUseCase(new UserPreferences(graph.appHolder.context)), new FolderMappers()),
                    FreepikUtils.INSTANCE, references, graph.selectedFolderDaoProvider.get()),
                references,
                new ModifierFetcher(catalog),
                graph.resourceProvider(),
                graph.userInfoRepositoryProvider.get(),
                premium,
                downloadMediaUseCase(),
                new ResourceTagSaver(graph.apiRestClientProvider.get().create(ApiService.class), userFlow, graph.createLinkSource(), () -> texts),
                api,
                new TitleResolver(new FoldersApiImpl(api)),
                new NsfwImageClassifier(graph.appHolder.context, Dispatchers.getDefault()),
                new BitmapRepository(graph.appHolder.context));
        }
        // The video page of a creation (MyCreationVideoDetailFragment); its delegate and holder are never read.
        if (modelClass == com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            PrepareImageReferencesUseCase references = new PrepareImageReferencesUseCase(new CreationRepository(api),
                new MissingCreationCache(graph.draftsDaoProvider.get()), new VideoThumbnailResolver(graph.appHolder.context));
            TextBundle texts = new TextBundle();
            return new com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel(
                new MyCreationsRepository(api),
                references,
                new ModifierFetcher(new TextToImageRepositoryImpl(api)),
                graph.resourceProvider(),
                new CreationResolver(new ResultAssembler(FreepikUtils.INSTANCE, new CameraMotionMapper(), references, graph.selectedFolderDaoProvider.get()),
                    new GetVideoAiModelsUseCase(new VideoGenerationApiDataSource(graph.editVideoApiProvider.get()), graph.resourceProvider())),
                handle(extras),
                null,
                null,
                new DispatcherProvider(),
                downloadMediaUseCase(),
                new ResourceTagSaver(graph.apiRestClientProvider.get().create(ApiService.class),
                    new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0), graph.createLinkSource(), () -> texts),
                api,
                graph.folderRepositoryProvider.get(),
                graph.projectRepositoryProvider.get(),
                new TitleResolver(new FoldersApiImpl(api)));
        }
        // The profile tab: its menu (plan, credits, links, flags) and the sign-out use case.
        if (modelClass == ProfileViewModel.class) {
            return new ProfileViewModel(
                new ProfileMenuBuilder(
                    graph.userInfoRepositoryProvider.get(),
                    new CreditsRepository(graph.userRestClientProvider.get().create(UserProfileApi.class), graph.createLinkSource()),
                    graph.companyInfoProvider.get(),
                    new AndroidResources(graph.appHolder.context.getResources()),
                    new AppUtils((AnalyticsTracking) graph.createLinkSource()),
                    graph.revenueCatUserManagerProvider.get(),
                    new com.daltarel.freepik.features.checkout.presentation.presenters.SubscriptionsPresenter(graph.resourceProvider(), new com.daltarel.freepik.features.checkout.domain.usecase.GetSubscriptionPremiumPlansUseCase(graph.checkoutRepositoryProvider.get()), graph.revenueCatUserManagerProvider.get(), graph.upgradeFlagsProvider.get(), new com.daltarel.freepik.features.checkout.domain.usecase.CheckCanAccessToCheckoutUseCase(new UserInfoLoader(graph.userInfoRepositoryProvider.get()), new UseCaseInfoSourceImpl(graph.walletApiProvider.get()))),
                    graph.upgradeFlagsProvider.get(),
                    new FeatureFlagRepository(graph.apiServiceProvider.get())),
                (EndUserSessionUseCase) graph.scopeProvider.get(),
                graph.revenueCatUserManagerProvider.get());
        }
        // The download limit page reads the user's wallet configuration (the wallet refresher, as case 169 builds it).
        if (modelClass == com.daltarel.freepik.features.download.presentation.ui.LimitReachedFragmentViewModel.class) {
            return new com.daltarel.freepik.features.download.presentation.ui.LimitReachedFragmentViewModel(
                new WalletRefresher(new UserRefresher(graph.userRepositoryProvider.get()), graph.walletRepositoryProvider.get()));
        }
        if (modelClass == com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailViewModel.class) {
            return new com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailViewModel();
        }
        // The discover tab: latest stock authors and the home's keywords, in the device language.
        if (modelClass == com.daltarel.freepik.features.discover.presentation.ui.DiscoverViewModel.class) {
            return new com.daltarel.freepik.features.discover.presentation.ui.DiscoverViewModel(
                new com.daltarel.freepik.features.discover.presentation.ui.DiscoverDataSource(graph.publicApiProvider.get(), new suggestions.LocaleProvider()),
                new com.daltarel.freepik.features.discover.presentation.ui.KeywordDataSource(graph.publicApiProvider.get(), new suggestions.LocaleProvider()),
                new suggestions.LocaleProvider());
        }
        // Moving creations to a folder: the folder tree from the API (the third slot, an R8-typed holder, is never read).
        if (modelClass == FolderMoveViewModel.class) {
            return new FolderMoveViewModel(
                new FoldersApiImpl(graph.apiServiceProvider.get()),
                graph.apiServiceProvider.get(),
                null,
                new PremiumStatusChecker(graph.userInfoRepositoryProvider.get()),
                graph.resourceProvider());
        }
        // The creation detail page (CreationDetailFragment / CreationDetailVideoFragment).
        if (modelClass == CreationDetailViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            PrepareImageReferencesUseCase references = new PrepareImageReferencesUseCase(new CreationRepository(api),
                new MissingCreationCache(graph.draftsDaoProvider.get()), new VideoThumbnailResolver(graph.appHolder.context));
            return new CreationDetailViewModel(
                new MyCreationsRepository(api),
                references,
                graph.resourceProvider(),
                graph.analyticsTrackerProvider.get(),
                new navigation.Navigator(),
                new GetVideoAiModelsUseCase(new VideoGenerationApiDataSource(graph.editVideoApiProvider.get()), graph.resourceProvider()),
                new ResultAssembler(FreepikUtils.INSTANCE, new CameraMotionMapper(), references, graph.selectedFolderDaoProvider.get()));
        }
        // A folder's content (FolderContentFragment): its sub-folders and its creations, kept on the
        // device in the collections database's stores; the two R8-typed Brush holder slots get nothing.
        if (modelClass == FolderViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            TextToImageRepositoryImpl catalog = new TextToImageRepositoryImpl(api);
            PrepareImageReferencesUseCase references = imageReferences();
            FoldersApiImpl folders = new FoldersApiImpl(api);
            return new FolderViewModel(
                folders,
                new UploadRequests(folders, api),
                new DeletionPoller(new MyCreationsRepository(api), new ResourceSearchUseCase(api), new FeedItemMapper(api)),
                new CreationListBuilder(graph.resourceProvider(), new UserPreferences(graph.appHolder.context),
                    new ResolveCreationModelLogoUseCase(api, new VideoGeneratorUploadSource(
                        new VideoGenerationApiDataSource(graph.editVideoApiProvider.get()), videoAiModels()))),
                new GenerationRequestBuilder(promptMapper(), FreepikUtils.INSTANCE, references, graph.selectedFolderDaoProvider.get()),
                new ResultAssembler(FreepikUtils.INSTANCE, new CameraMotionMapper(), references, graph.selectedFolderDaoProvider.get()),
                videoAiModels(),
                new UserProfileLoader(catalog, new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0)),
                null,
                new CreationsFetcher(communityDataSource()),
                new SuspendingCallWrapper(catalog),
                null,
                promptMapper(),
                null,
                new PremiumUseCaseImpl(graph.userInfoRepositoryProvider.get(), graph.walletRepositoryProvider.get()),
                new CreationsLocalDataSource(graph.collectionItemsDaoProvider.get(), graph.collectionImagesDaoProvider.get(),
                    graph.collectionVideosDaoProvider.get()));
        }
        // A creations section's selected-project chip: the stored selected folder, as the host's.
        if (modelClass == com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivityViewModel.class) {
            return new com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivityViewModel(
                SelectedProjectFlowKt.selectedProjectFlow(graph.selectedFolderDaoProvider.get()));
        }
        // The creation detail pager (a project's creation, the host of its comments sheet).
        if (modelClass == com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            MyCreationsRepository creations = new MyCreationsRepository(api);
            return new com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel(
                new CreationListBuilder(graph.resourceProvider(), new UserPreferences(graph.appHolder.context),
                    new ResolveCreationModelLogoUseCase(api, new VideoGeneratorUploadSource(
                        new VideoGenerationApiDataSource(graph.editVideoApiProvider.get()), videoAiModels()))),
                creations,
                new UploadRequests(new FoldersApiImpl(api), api),
                new ResourceSearchUseCase(api),
                creations,
                new InboxApiDataSource(api, graph.companyInfoProvider.get(), graph.userInfoRepositoryProvider.get()),
                FreepikUtils.INSTANCE,
                new UserPreferences(graph.appHolder.context));
        }
        // The organization screens read the user's organization from the API.
        if (modelClass == OrganizationViewModel.class) {
            return new OrganizationViewModel(graph.apiServiceProvider.get());
        }
        if (modelClass == InviteState.class) {
            return new InviteState(graph.apiServiceProvider.get());
        }
        if (modelClass == FilterSettings.class) {
            return new FilterSettings(graph.apiServiceProvider.get());
        }
        if (modelClass == TagsPickerViewModel.class) {
            return new TagsPickerViewModel(graph.apiServiceProvider.get(), graph.resourceProvider());
        }
        // The popular collections list: the stock collections' previews merged into its pages.
        if (modelClass == PageListViewModel.class) {
            return new PageListViewModel(
                new ItemListMerger(new StockCollectionsRepository(new StockCollectionsRemoteDataSource(graph.apiServiceProvider.get(), graph.userInfoDaoProvider.get()))),
                GraphicsHelpers.INSTANCE);
        }
        if (modelClass == MoreInfoViewModel.class) {
            return new MoreInfoViewModel(graph.companyInfoProvider.get());
        }
        if (modelClass == OptionsViewModel.class) {
            return new OptionsViewModel();
        }
        if (modelClass == IconDownloadOptionsViewModel.class) {
            return new IconDownloadOptionsViewModel(resourceAccessResolver());
        }
        // The stock video download options page (the unnamed view model the page names).
        if (modelClass == VideoDownloadOptionsViewModel.class) {
            return new VideoDownloadOptionsViewModel(graph.downloadFileManagerProvider.get());
        }
        if (modelClass == DownloadPreviewViewModel.class) {
            return new DownloadPreviewViewModel(graph.downloadFileManagerProvider.get());
        }
        // The projects picker sheet: folders from the API, permissions from the user's plan, the
        // picked project saved as the selected folder.
        if (modelClass == ProjectsBottomSheetViewModel.class) {
            return new ProjectsBottomSheetViewModel(new FoldersApiImpl(graph.apiServiceProvider.get()),
                new PremiumUseCaseImpl(graph.userInfoRepositoryProvider.get(), graph.walletRepositoryProvider.get()), graph.selectedFolderDaoProvider.get());
        }
        // The text-to-image screen's own view model (the callbacks' one), over the same repository
        // as the built ImageGeneratorViewModel.
        if (modelClass == com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.class) {
            return new com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel(
                new TextToImageRepositoryImpl(graph.apiServiceProvider.get()));
        }
        // The delete-project dialog: the project is a top-level folder, deleted by its reference.
        if (modelClass == DeleteViewModel.class) {
            return new DeleteViewModel(new collections.DeleteRepositoryImpl(graph.apiServiceProvider.get()), graph.resourceProvider());
        }
        // The share-project sheet: the folder's access list and team from the comments source,
        // member search and invites through the API.
        if (modelClass == ShareProjectViewModel.class) {
            return new ShareProjectViewModel(graph.apiServiceProvider.get(),
                new CommentsDataSource(graph.apiServiceProvider.get(), graph.userInfoRepositoryProvider.get()));
        }
        // The create-element (product) sheet: limits through the training repository, drafts kept
        // in memory.
        if (modelClass == CreateProductViewModel.class) {
            TrainingRepository training = new TrainingRepository(graph.apiServiceProvider.get());
            return new CreateProductViewModel(graph.resourceProvider(),
                new CreateProductDependencies(graph.appHolder.context.getContentResolver(), training),
                new TrainingDraftCache(training));
        }
        // The projects list: the user's video-editor projects through the fetch manager, the root
        // workspace folder through the flow repository, deletes by folder reference.
        if (modelClass == DelegateItemsViewModel.class) {
            return new DelegateItemsViewModel(
                new ContentLoader(new FetchManagerImpl(graph.apiServiceProvider.get()), flowRepository(), graph.resourceProvider()),
                new collections.DeleteRepositoryImpl(graph.apiServiceProvider.get()),
                graph.resourceProvider());
        }
        if (modelClass == SearchResultsViewModel.class) {
            return new SearchResultsViewModel(
                new SearchResourcesRemoteDataSourceImpl(graph.publicApiProvider.get()),
                new suggestions.LocaleProvider(),
                new ResourceListBuilder(graph.resourceRepositoryProvider.get(), resourceAccessResolver()));
        }
        if (modelClass == com.daltarel.freepik.features.searcher.presentation.ui.SearchSuggestionViewModel.class) {
            // Its text bundle is one of its own, as the search repository's (case 83) is.
            TextBundle texts = new TextBundle();
            return new com.daltarel.freepik.features.searcher.presentation.ui.SearchSuggestionViewModel(
                graph.searchHistoryRepositoryProvider.get(),
                () -> texts,
                new CacheManager(graph.applicationProvider.get()));
        }
        // The search-by-image screen's own view model (not the searcher feature's).
        if (modelClass == SearchByImageViewModel.class) {
            return new SearchByImageViewModel(
                graph.searchRepositoryProvider.get(),
                new ResourceListBuilder(graph.resourceRepositoryProvider.get(), resourceAccessResolver()),
                graph.appHolder.context);
        }
        if (modelClass == FiltersViewModel.class) {
            return new FiltersViewModel(
                graph.filterRepositoryProvider.get(),
                new FilterItemFactory(graph.resourceProvider()),
                graph.resourceProvider());
        }
        if (modelClass == com.daltarel.freepik.features.explore.presentation.ui.ExploreFragmentViewModel.class) {
            return new com.daltarel.freepik.features.explore.presentation.ui.ExploreFragmentViewModel(
                new WorkflowAppsSource(graph.apiServiceProvider.get(), graph.userInfoDaoProvider.get()),
                new StockCollectionsRepository(new StockCollectionsRemoteDataSource(graph.apiServiceProvider.get(), graph.userInfoDaoProvider.get())),
                communityDataSource(),
                new VideoThumbnailResolver(graph.appHolder.context),
                graph.resourceProvider());
        }
        // The collection screens (detail, public detail, create and edit dialogs) over the user
        // collections API of the main rest client.
        if (modelClass == CollectionDetailFragmentViewModel.class) {
            ApiService apiService = apiService();
            AnalyticsTracking linkSource = graph.createLinkSource();
            return new CollectionDetailFragmentViewModel(
                collectionDetailUseCase(),
                new StateHolder11(apiService, (byte) 0),
                GraphicsHelpers.INSTANCE,
                new LicenseChecker() { },
                new ToggleUseCase(new UserPreferences(graph.appHolder.context)),
                graph.resourceProvider(),
                new LicenseChecker() { },
                new DownloadRegistry() { },
                new ItemRemovalRepository(apiService, new RepositoryHolder(graph.applicationProvider.get()), linkSource),
                new ServiceBundle(apiService, new RepositoryHolder(graph.applicationProvider.get()), linkSource, (byte) 0),
                null,
                (EndUserSessionUseCase) graph.scopeProvider.get());
        }
        if (modelClass == PublicCollectionViewModel.class) {
            return new PublicCollectionViewModel(collectionDetailUseCase());
        }
        if (modelClass == com.daltarel.freepik.features.collection.presentation.ui.CollectionViewModel.class) {
            return new com.daltarel.freepik.features.collection.presentation.ui.CollectionViewModel(new userdata.CollectionRepositoryImpl(graph.collectionsDaoProvider.get()));
        }
        if (modelClass == CreateCollectionViewModel.class) {
            return new CreateCollectionViewModel(collectionsDataSource());
        }
        // The collect sheet: the user's collections with the resource's place in each; a resource
        // leaves a collection through the same removal as the collection page's.
        if (modelClass == CollectFragmentViewModel.class) {
            return new CollectFragmentViewModel(collectionsDataSource(),
                new ItemRemovalRepository(apiService(), new RepositoryHolder(graph.applicationProvider.get()), graph.createLinkSource()));
        }
        // The user's collections (CollectionsFragment) and the login check of its bridge.
        if (modelClass == ListViewModel.class) {
            return new ListViewModel(collectionsDataSource());
        }
        if (modelClass == com.daltarel.freepik.features.profile.presentation.ui.LoginBridgeFragmentViewModel.class) {
            return new com.daltarel.freepik.features.profile.presentation.ui.LoginBridgeFragmentViewModel(new CacheManager(graph.applicationProvider.get()));
        }
        // Its first two slots (R8-typed, never read) get nothing.
        if (modelClass == CollectionEditViewModel.class) {
            return new CollectionEditViewModel(null, null, graph.collectionsDaoProvider.get(), collectionsDataSource());
        }
        // The user's uploads (MyUploadsFragment): the same creations-list dependencies as the
        // frame pickers'; the two R8-typed slots (a Brush holder, a merged trailing one) get nothing.
        if (modelClass == MyUploadsFragmentViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            TextToImageRepositoryImpl catalog = new TextToImageRepositoryImpl(api);
            PrepareImageReferencesUseCase references = imageReferences();
            return new MyUploadsFragmentViewModel(
                new FeedItemMapper(api),
                new DeletionPoller(new MyCreationsRepository(api), new ResourceSearchUseCase(api), new FeedItemMapper(api)),
                new GenerationRequestBuilder(promptMapper(), FreepikUtils.INSTANCE, references, graph.selectedFolderDaoProvider.get()),
                new ResultAssembler(FreepikUtils.INSTANCE, new CameraMotionMapper(), references, graph.selectedFolderDaoProvider.get()),
                videoAiModels(),
                new UserProfileLoader(catalog, new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0)),
                catalog,
                new CreationsFetcher(communityDataSource()),
                new SuspendingCallWrapper(catalog),
                null,
                promptMapper(),
                null);
        }
        // The text-to-image options sheet: the catalogue's effects/styles, its cinematics sections
        // (both slots one source), limits from the wallet scheme.
        if (modelClass == ImageGenerationOptionsViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            TextToImageRepositoryImpl catalog = new TextToImageRepositoryImpl(api);
            UserPreferences preferences = new UserPreferences(graph.appHolder.context);
            PremiumStatusChecker premium = new PremiumStatusChecker(graph.userInfoRepositoryProvider.get());
            CinematographerSections cinematics = new CinematographerSections(catalog, graph.resourceProvider());
            return new ImageGenerationOptionsViewModel(
                new GenerationSettingsBuilder(graph.resourceProvider()),
                new StyleSource.Repository(communityDataSource()),
                catalog,
                FreepikUtils.INSTANCE,
                new UserProfileLoader(catalog, new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0)),
                new StatusSyncer(preferences, catalog),
                new ToggleUseCase(preferences),
                new GatedCheck(preferences, new ToggleUseCase(preferences)),
                catalog,
                new ToastPresenter(preferences),
                new DispatcherProvider(),
                new FoldersApiImpl(api),
                cinematics,
                graph.mediaGenerationRepositoryProvider.get(),
                new GenerationLimitResolver(new WalletSchemeCache(api), premium, new ToastPresenter(preferences)),
                cinematics,
                new LicenseChecker() { },
                new ToggleUseCase(preferences));
        }
        // The cinematographer picker of the options sheet: the same cinematics sections over the catalogue.
        if (modelClass == CinematographerSelectorViewModel.class) {
            return new CinematographerSelectorViewModel(
                new CinematographerSections(new TextToImageRepositoryImpl(graph.apiServiceProvider.get()), graph.resourceProvider()));
        }
        // The video generation options sheet: the video AI models, the folders, the unlimited-mode
        // state of the user.
        if (modelClass == VideoGenerationOptionsViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            UserPreferences preferences = new UserPreferences(graph.appHolder.context);
            return new VideoGenerationOptionsViewModel(
                new AndroidResources(graph.appHolder.context.getResources()),
                graph.resourceProvider(),
                videoAiModels(),
                new PublicApiModelRepository(graph.publicApiProvider.get(), graph.createLinkSource()),
                graph.selectedFolderDaoProvider.get(),
                graph.resourceProvider(),
                new FoldersApiImpl(api),
                videoStateMapper(),
                new UnlimitedStatusSource(graph.userInfoRepositoryProvider.get()),
                new BannedFromUnlimitedChecker(api),
                new TextToImageRepositoryImpl(api),
                new FeatureFlags(preferences),
                new UnlimitedModeUseCase(preferences, graph.userInfoRepositoryProvider.get()),
                graph.resourceProvider());
        }
        if (modelClass == SearchFilterState.class) {
            return new SearchFilterState();
        }
        // The resource filters: the list request on the IO dispatcher, the mapping on the default one.
        if (modelClass == ResourceFilterPresenter.class) {
            return new ResourceFilterPresenter(Dispatchers.getIO(), Dispatchers.getDefault(),
                new ResourceFetchUseCase(graph.apiServiceProvider.get(), graph.userInfoRepositoryProvider.get(), resourceAccessResolver()));
        }
        // The video generator's frame pickers (history and uploads): the creations-list dependencies
        // MyUploadsFragmentViewModel also takes (the history's retry reopens an image creation with the
        // custom-model catalog, MyCreationsViewModel's slot); the other R8-typed slots get nothing.
        if (modelClass == com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragmentViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            TextToImageRepositoryImpl catalog = new TextToImageRepositoryImpl(api);
            PrepareImageReferencesUseCase references = imageReferences();
            return new com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragmentViewModel(
                new UploadItemBuilder(graph.resourceProvider(), new MyCreationsRepository(api)),
                new GenerationRequestBuilder(promptMapper(), FreepikUtils.INSTANCE, references, graph.selectedFolderDaoProvider.get()),
                new ResultAssembler(FreepikUtils.INSTANCE, new CameraMotionMapper(), references, graph.selectedFolderDaoProvider.get()),
                videoAiModels(),
                new UserProfileLoader(catalog, new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0)),
                catalog,
                new CreationsFetcher(communityDataSource()),
                new SuspendingCallWrapper(catalog),
                null,
                promptMapper(),
                null);
        }
        if (modelClass == com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerUploadsViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            TextToImageRepositoryImpl catalog = new TextToImageRepositoryImpl(api);
            PrepareImageReferencesUseCase references = imageReferences();
            return new com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerUploadsViewModel(
                new FeedItemMapper(api),
                new MyCreationsRepository(api),
                new ResultAssembler(FreepikUtils.INSTANCE, new CameraMotionMapper(), references, graph.selectedFolderDaoProvider.get()),
                videoAiModels(),
                new UserProfileLoader(catalog, new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0)),
                null,
                new CreationsFetcher(communityDataSource()),
                new SuspendingCallWrapper(catalog),
                null,
                promptMapper(),
                null);
        }
        if (modelClass == ColorPaletteViewModel.class) {
            return new ColorPaletteViewModel(paletteRepository(), graph.resourceProvider());
        }
        // The generated-video screen: it submits the generator's request (video/generate) and follows the creation.
        // s9-video: the video modifier (VideoModifierCtvFragment, by viewModels()): its models, cost and
        // edits through VideoModifierRepositoryImpl (the edit calls of VideoEditRepositoryImpl, a picked
        // video's upload, the submitted job kept in the generation job store and followed by a job manager).
        if (modelClass == VideoModifierCtvViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            EditVideoApi videoApi = graph.editVideoApiProvider.get();
            Context context = graph.appHolder.context;
            FileUploadApi frames = new VideoGeneratorUploadSource(new VideoGenerationApiDataSource(videoApi), videoAiModels());
            VideoModifierRepositoryImpl modifier = videoModifierRepository();
            TextBundle texts = new TextBundle();
            return new VideoModifierCtvViewModel(modifier, new AttachmentMapper(graph.resourceProvider()), graph.resourceProvider(),
                graph.walletBalanceReader(), new ContextDependencies(context, Dispatchers.getIO()), modifier,
                new ScreenDependencies(context, new ReferenceChecker(frames), Dispatchers.getIO()),
                new CreditsLoader(graph.userInfoRepositoryProvider.get(), graph.createLinkSource()),
                new PremiumStatusChecker(graph.userInfoRepositoryProvider.get()), new ContentResolverHelper(context),
                new RetryFetcher(new FoldersApiImpl(api)), downloadMediaUseCase(),
                new ResourceTagSaver(graph.apiRestClientProvider.get().create(ApiService.class),
                    new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0), graph.createLinkSource(), () -> texts),
                Dispatchers.getIO());
        }
        // The video modifier's chat (VideoModifierFragment): the same models, cost and edits as the
        // chat-to-video modifier, its conversations kept in video_modifier_history.db.
        if (modelClass == VideoModifierViewModel.class) {
            Context context = graph.appHolder.context;
            TextBundle texts = new TextBundle();
            return new VideoModifierViewModel(videoModifierRepository(), new AttachmentMapper(graph.resourceProvider()), graph.resourceProvider(),
                fileRepository(), new ContextDependencies(context, Dispatchers.getIO()), timber.log.Timber.Forest, conversationHistory(),
                () -> texts, graph.videoModifierRepositoryProvider.get(),
                new CreditsLoader(graph.userInfoRepositoryProvider.get(), graph.createLinkSource()), Dispatchers.getIO());
        }
        if (modelClass == VideoGeneratedViewModel.class) {
            return new VideoGeneratedViewModel(new VideoGeneratorRepository(graph.editVideoApiProvider.get(), key -> { },
                new AspectRatioSpecs(graph.resourceProvider())), graph.editVideoApiProvider.get(), videoStateMapper());
        }
        // The video generator's host: the stored user's credits, refreshed by a user sync.
        if (modelClass == com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivityViewModel.class) {
            return new com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivityViewModel(
                new UserCreditsFlowSource(graph.userInfoDaoProvider.get()), graph.userInfoSyncUseCase());
        }
        // The video generator (VideoGeneratorFragment, by viewModels()): its host is the activity of the
        // fragment that asks; the video API's generate/upload calls, the frames source, the models.
        if (modelClass == VideoGeneratorViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            EditVideoApi videoApi = graph.editVideoApiProvider.get();
            Context context = graph.appHolder.context;
            Object owner = extras.get(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY);
            androidx.fragment.app.FragmentActivity host = owner instanceof androidx.fragment.app.Fragment
                ? ((androidx.fragment.app.Fragment) owner).requireActivity() : (androidx.fragment.app.FragmentActivity) owner;
            UserPreferences preferences = new UserPreferences(context);
            VideoGenerationApiDataSource videoSource = new VideoGenerationApiDataSource(videoApi);
            FileUploadApi frames = new VideoGeneratorUploadSource(videoSource, videoAiModels());
            AnalyticsTracking linkSource = graph.createLinkSource();
            VideoGeneratorStateMapper stateMapper = videoStateMapper();
            GatedCheck gatedCheck = new GatedCheck(preferences, new ToggleUseCase(preferences));
            ToastPresenter toasts = new ToastPresenter(preferences);
            BannedFromUnlimitedChecker banned = new BannedFromUnlimitedChecker(api);
            return new VideoGeneratorViewModel(
                context, host, videoAiModels(), frames, stateMapper,
                new PremiumStatusChecker(graph.userInfoRepositoryProvider.get()),
                new FileCache(context),
                new QueueTypeRepository(new WalletSchemeCache(api)),
                linkSource,
                new WalletRefresher(new UserRefresher(graph.userRepositoryProvider.get()), graph.walletRepositoryProvider.get()),
                new ProjectListFetcher(frames, linkSource, new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0)),
                com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance(),
                new BillingClient2(),
                graph.resourceProvider(), graph.resourceProvider(),
                new ImageLoader(context, new DispatcherProvider()),
                new LicenseChecker() { },
                new ImageLoader(context, new DispatcherProvider()),
                new SubscriptionRepository(),
                new ReferenceChecker(frames),
                new CacheManager(graph.applicationProvider.get()),
                graph.analyticsTrackerProvider.get(),
                new ContextDependencies(context, Dispatchers.getIO()),
                new AppContextHolder2(context),
                new ChatResponseProcessor(videoSource, graph.userInfoRepositoryProvider.get(), new GenerationRequestMapper(stateMapper)),
                new FeatureFlags(preferences),
                new DownloadRegistry() { },
                new GenerationRequestMapper(stateMapper),
                new VideoStateValidator(graph.resourceProvider()),
                null,
                new AppLinkHandler(),
                new ChatResponseMapper(FreepikUtils.INSTANCE, new CameraMotionMapper(), imageReferences()),
                kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(),
                new UriFetcher(context, Dispatchers.getDefault()),
                new TtvFrameDownloader(context, null, Dispatchers.getIO()),
                toasts,
                banned,
                gatedCheck,
                new LicenseChecker() { },
                new ConditionEvaluator(new TextToImageRepositoryImpl(api), gatedCheck, toasts, banned),
                graph.upgradeFlagsProvider.get(),
                new TranscriptionSaver(api, graph.resourceProvider()),
                // No shared tool-data store is built, so the repository's clear("video-generator") has nothing to drop.
                new VideoGeneratorRepository(videoApi, key -> { }, new AspectRatioSpecs(graph.resourceProvider())));
        }
        // The image editor: its repository and tool use cases over the main service (upscale over
        // the edit-video service), trackers over the events controller, LUTs over the image loader.
        if (modelClass == ImageEditorViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            ImageEditorRepositoryImpl editorRepository = new ImageEditorRepositoryImpl(api);
            ToolUsageTracker usageTracker = new ToolUsageTracker(graph.eventsControllerProvider.get());
            UserPreferences preferences = new UserPreferences(graph.appHolder.context);
            UserInfoRepository userInfo = graph.userInfoRepositoryProvider.get();
            kotlinx.coroutines.CoroutineDispatcher io = Dispatchers.getIO();
            // One step tracker for both tracker slots, and one image loader (with its HTTP client) for
            // the image-info and LUT slots.
            AiGenerator stepTracker = new AiGenerator(usageTracker);
            ImageLoader imageLoader = new ImageLoader(graph.appHolder.context, new DispatcherProvider());
            return new ImageEditorViewModel(
                editorRepository,
                new ExposureState(editorRepository),
                stepTracker,
                new AuthProvider(),
                new EditorCreationRepository(api),
                new FoldersApiImpl(api),
                new BitmapRepository(graph.appHolder.context),
                new com.daltarel.freepik.features.upscaler.framework.remote.UpscalerAPIDataSource(graph.editVideoApiProvider.get()),
                paletteRepository(),
                stepTracker,
                new PremiumStatusChecker(userInfo),
                io,
                new ImageInfoRepository(imageLoader),
                preferences,
                new FilterLutGenerator(imageLoader),
                new FilterFileStore(usageTracker),
                kotlinx.coroutines.sync.MutexKt.Mutex(false),
                new ChangeCameraUseCase(api, io),
                new EditImageUseCase(api, io),
                new RelightUseCase(api, io),
                new RetouchImageUseCase(api, io),
                new RestyleImageUseCase(api, io),
                new ExpandImageUseCase(api, io),
                new SkinEnhancerUseCase(api, userInfo, io),
                new RemoveBackgroundUseCase(),
                new BgRemoverRepository(api),
                new UpscaleUseCase(graph.editVideoApiProvider.get(), userInfo, io),
                new FeatureTracker(usageTracker),
                new EditHistory(),
                new EventEmitter(),
                new UnlimitedModeUseCase(preferences, userInfo),
                new TrainingRepository(api),
                new SegmentationService(new EditApiDataSource(api)));
        }
        // The image effects page (ImageEffectsFragment) reads the effects from the main service.
        if (modelClass == ImageEffectsViewModel.class) {
            return new ImageEffectsViewModel(graph.apiServiceProvider.get());
        }
        // The style filters sheet shares its view model with the style selector (activity scope).
        if (modelClass == StylesFilterViewModel.class) {
            return new StylesFilterViewModel();
        }
        if (modelClass == com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerViewModel.class) {
            return new com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerViewModel(
                new com.daltarel.freepik.features.checkout.presentation.presenters.SubscriptionsPresenter(graph.resourceProvider(), new com.daltarel.freepik.features.checkout.domain.usecase.GetSubscriptionPremiumPlansUseCase(graph.checkoutRepositoryProvider.get()), graph.revenueCatUserManagerProvider.get(), graph.upgradeFlagsProvider.get(), new com.daltarel.freepik.features.checkout.domain.usecase.CheckCanAccessToCheckoutUseCase(new UserInfoLoader(graph.userInfoRepositoryProvider.get()), new UseCaseInfoSourceImpl(graph.walletApiProvider.get()))),
                stringResolver(),
                graph.postPurchaseSyncManagerProvider.get());
        }
        // The form render preview: renders through the main service, its jobs kept in the graph's
        // generation job store, whose status the job manager follows.
        if (modelClass == CreationViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            return new CreationViewModel(
                new DelegateHolder2(graph.resourceProvider()),
                new FormRenderUseCase(api, new DelegatingHolder(jobStore()), graph.eventsControllerProvider.get()),
                new CreationJobStatusManager(jobStore(), api, new StateHolder11(apiService(), (byte) 0),
                    new ContextHolder4(new WorkflowAppRemoteSource(api, graph.createLinkSource(), new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0)), (byte) 0),
                    graph.analyticsTrackerProvider.get(), graph.collectionItemsDaoProvider.get()),
                downloadMediaUseCase(),
                trackUserActionUseCase(),
                graph.applicationScopeProvider.get());
        }
        // The sound-effects generator: generation through the edit-video service, its jobs kept in
        // the graph's generation job store.
        // s7-audio: the music tool (MusicGenerationRepository over the AI API; reference images read by ContentResolverHelper).
        if (modelClass == MusicGeneratorViewModel.class) {
            return new MusicGeneratorViewModel(
                new MusicGenerationRepository(graph.editVideoApiProvider.get(), graph.companyInfoProvider.get()),
                new ContentResolverHelper(graph.appHolder.context),
                new UserPreferredModelStore(prefs()),
                jobStore(),
                new ProfileAccessChecker(graph.userInfoRepositoryProvider.get()),
                new CreditsLoader(graph.userInfoRepositoryProvider.get(), graph.createLinkSource()),
                graph.resourceProvider());
        }
        // s8-audio: the voice changer: its prices through VoiceChangerRemoteDataSource, the upload and
        // the change through the edit-video service, the started job kept in the generation job store.
        if (modelClass == VoiceChangerFragmentViewModel.class) {
            EditVideoApi videoApi = graph.editVideoApiProvider.get();
            return new VoiceChangerFragmentViewModel(
                new VoiceChangerRepository(new VoiceChangerRemoteDataSource(videoApi, graph.companyInfoProvider.get())),
                handle(extras),
                new VoiceChangerAudioExtractor(videoApi, new ExtractAudioTrackUseCase(graph.appHolder.context),
                    new AudioUploader(videoApi, graph.userInfoRepositoryProvider.get()), new UriFileResolver(graph.appHolder.context)),
                new CreationUseCase(videoApi),
                new ProfileAccessResolver(graph.userInfoRepositoryProvider.get()),
                new MediaDurationRepository(),
                graph.analyticsTrackerProvider.get(),
                jobStore(),
                new CreditsLoader(graph.userInfoRepositoryProvider.get(), graph.createLinkSource()),
                graph.resourceProvider());
        }
        if (modelClass == SfxGeneratorViewModel.class) {
            return new SfxGeneratorViewModel(
                new GeneratorDependencies(new SfxGenerationSource(graph.editVideoApiProvider.get()), graph.eventsControllerProvider.get()),
                new DelegatingHolder(jobStore()),
                Dispatchers.getIO(),
                new CreditsLoader(graph.userInfoRepositoryProvider.get(), graph.createLinkSource()),
                graph.resourceProvider());
        }
        // An app's detail sheet (workflow apps): the app and its catalogue from the workflow apps
        // source, runs through the sketch request handler and the job manager, saves through
        // SaveController (one change tracker for both); its state slot (R8-typed, never read) gets nothing.
        if (modelClass == AppDetailViewModel.class) {
            FreepikApi api = graph.apiServiceProvider.get();
            AnalyticsTracking linkSource = graph.createLinkSource();
            WorkflowAppRemoteSource apps = new WorkflowAppRemoteSource(api, linkSource, new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0));
            TextBundle texts = new TextBundle();
            ConfigProvider config = () -> texts;
            CreationJobStatusManager jobs = new CreationJobStatusManager(jobStore(), api, new StateHolder11(apiService(), (byte) 0),
                new ContextHolder4(apps, (byte) 0), graph.analyticsTrackerProvider.get(), graph.collectionItemsDaoProvider.get());
            ChangeSaveTracker saveTracker = new ChangeSaveTracker();
            return new AppDetailViewModel(
                new CacheManager(graph.applicationProvider.get()),
                new ContextHolder4(apps, (byte) 0),
                new ValueHolder8(apps, (byte) 0),
                new UploadRepositoryImpl(api, graph.appHolder.context),
                new CreditsLoader(graph.userInfoRepositoryProvider.get(), linkSource),
                config,
                new AppUtils((AnalyticsTracking) linkSource),
                new CinematographerSections(new TextToImageRepositoryImpl(api), graph.resourceProvider()),
                new SketchRequestHandler(graph.applicationScopeProvider.get(), jobs, api, new MultiSourceFetcher(jobStore()), config),
                saveTracker,
                jobs,
                null,
                new SaveController(api, linkSource, saveTracker),
                graph.eventsControllerProvider.get(),
                videoAiModels(),
                new UserProfileLoader(new TextToImageRepositoryImpl(api), new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0)));
        }
        // The latest creations modal an app run shows: the user's newest creations over the main service, followed in
        // the stored creations (the job tracker's).
        if (modelClass == com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalViewModel.class) {
            return new com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalViewModel(
                new MyCreationsRepository(graph.apiServiceProvider.get()),
                new CreationsLocalDataSource(graph.collectionItemsDaoProvider.get(), graph.collectionImagesDaoProvider.get(),
                    graph.collectionVideosDaoProvider.get()));
        }
        // The stock download page: the download data over the stock service and the wallet, files
        // through the graph's download manager.
        if (modelClass == DownloadingViewModel.class) {
            return new DownloadingViewModel(
                new DataRepository(graph.publicApiProvider.get(), new com.daltarel.freepik.framework.remote.config.schemes.AppConfigScheme(), graph.walletApiProvider.get()),
                graph.downloadFileManagerProvider.get(),
                fileRepository(),
                new CacheManager(graph.applicationProvider.get()),
                new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0),
                (EndUserSessionUseCase) graph.scopeProvider.get(),
                graph.userRepositoryProvider.get(),
                new PremiumStatusChecker(graph.userInfoRepositoryProvider.get()),
                graph.apiServiceProvider.get());
        }
        return null;
    }

    /**
     * The colour palettes of the signed-in user: the user id is the first value of the user
     * repository's id flow (as InboxApiDataSource.getUserId reads it), awaited when the palettes are
     * loaded.
     */
    private ColorPaletteRepositoryImpl paletteRepository() {
        UserInfoRepository userInfo = graph.userInfoRepositoryProvider.get();
        return new ColorPaletteRepositoryImpl(graph.apiServiceProvider.get(), () -> {
            try {
                return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> kotlinx.coroutines.flow.FlowKt.first(userInfo.observeConnectionCount(), continuation));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The app's strings as a StringResolver: by id, and by resource name (a key without a string is kept as it is). */
    private StringResolver stringResolver() {
        ResourceProvider resources = graph.resourceProvider();
        return new StringResolver() {
            @Override
            public String getString(int resourceId, Object... formatArgs) {
                return resources.getString(resourceId, formatArgs);
            }

            @Override
            public String translate(String text) {
                return resources.getStringByKey(text);
            }
        };
    }

    /** The graph's generation job store (its media generation repository) as the screens' EditModelRepository. */
    private EditModelRepository jobStore() {
        return (EditModelRepository) graph.mediaGenerationRepositoryProvider.get();
    }

    /** The main rest client's ApiService (as graph case 88 makes it). */
    private ApiService apiService() {
        return graph.apiRestClientProvider.get().create(ApiService.class);
    }

    /** The user collections API data source, new for each view model. */
    private UserCollectionsAPIDataSource collectionsDataSource() {
        return new UserCollectionsAPIDataSource(apiService(), graph.createLinkSource());
    }

    private GetCollectionDetailForViewUseCase collectionDetailUseCase() {
        return new GetCollectionDetailForViewUseCase(collectionsDataSource(), graph.resourceProvider(), resourceAccessResolver());
    }

    private PrepareImageReferencesUseCase imageReferences() {
        return new PrepareImageReferencesUseCase(new CreationRepository(graph.apiServiceProvider.get()),
            new MissingCreationCache(graph.draftsDaoProvider.get()), new VideoThumbnailResolver(graph.appHolder.context));
    }

    private PromptMapper promptMapper() {
        return new PromptMapper(graph.resourceProvider(), FreepikUtils.INSTANCE,
            new ResourceAccessResolver(new PremiumStatusChecker(graph.userInfoRepositoryProvider.get())),
            graph.collectionImagesDaoProvider.get(), graph.selectedFolderDaoProvider.get(),
            new ResultCheckUseCase(new UserPreferences(graph.appHolder.context)), new FolderMappers());
    }

    private GetVideoAiModelsUseCase videoAiModels() {
        return new GetVideoAiModelsUseCase(new VideoGenerationApiDataSource(graph.editVideoApiProvider.get()), graph.resourceProvider());
    }

    private VideoGeneratorStateMapper videoStateMapper() {
        return new VideoGeneratorStateMapper(graph.resourceProvider(),
            new ResourceAccessResolver(new PremiumStatusChecker(graph.userInfoRepositoryProvider.get())), FreepikUtils.INSTANCE,
            new CameraMotionMapper(), new VideoStateValidator(graph.resourceProvider()), graph.selectedFolderDaoProvider.get());
    }

    /** The screen's saved state; only view models that take one ask for it. */
    private static SavedStateHandle handle(CreationExtras extras) {
        return SavedStateHandleSupport.createSavedStateHandle(extras);
    }

    private static Map<String, Object> stateMap(CreationExtras extras) {
        SavedStateHandle handle = handle(extras);
        Map<String, Object> state = new HashMap<>();
        for (String key : handle.keys()) {
            state.put(key, handle.get(key));
        }
        return state;
    }

    /** The one reCAPTCHA handler of the app, which the application holds. */
    /** The premium-content access checks over the user and the wallet's use-case info, as AuthorsFragmentViewModel's. */
    /** The folders flow (root workspace folder and its tree) over the API, new for each view model. */
    private FlowRepository flowRepository() {
        FoldersApiImpl folders = new FoldersApiImpl(graph.apiServiceProvider.get());
        return new FlowRepository(folders, new ListFoldersUseCase(folders, graph.createLinkSource(),
            new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0)), new DispatcherProvider());
    }

    private ResourceContentAccessResolver resourceAccessResolver() {
        return new ResourceContentAccessResolver(new StringFetcher(new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0), new UseCaseInfoSourceImpl(graph.walletApiProvider.get())));
    }

    /** A new community data source per call, as the graph builds one per view model. */
    private CommunityApiDataSource communityDataSource() {
        return new CommunityApiDataSource(graph.apiServiceProvider.get(), graph.companyInfoProvider.get(), graph.userInfoRepositoryProvider.get());
    }

    /** A new comments data source per call. */
    private CommentsDataSource commentsDataSource() {
        return new CommentsDataSource(graph.apiServiceProvider.get(), graph.userInfoRepositoryProvider.get());
    }

    private RecaptchaV3Handler recaptchaHandler() {
        return ((FreepikApplication) graph.appHolder.context.getApplicationContext()).recaptchaHandler;
    }

    /** The app's general preferences (SharedPreferences: general_prefs). */
    private SharedPreferences prefs() {
        return graph.appHolder.context.getSharedPreferences("general_prefs", Context.MODE_PRIVATE);
    }

    /** The tools offered for a picture: the bundled resource uses, and the upscaler of the AI tools list. */
    private ChatToolRepository photoTools() {
        return new ChatToolRepository(new ResourceAccessResolver(new PremiumStatusChecker(graph.userInfoRepositoryProvider.get())), graph.resourceProvider(),
            new ContentRepositoryImpl(new AiToolsRemoteDataSource(graph.apiServiceProvider.get())), resourceUses());
    }

    private HomeRepositoryImpl2 resourceUses() {
        return new HomeRepositoryImpl2(new ResourceDetailRemoteSource(graph.publicApiProvider.get(), graph.companyInfoProvider.get()),
            new ResourceUsesLoader(graph.appHolder.context));
    }

    private TrackUserActionUseCase trackUserActionUseCase() {
        return new TrackUserActionUseCase(graph.userInfoRepositoryProvider.get(), graph.surveyTrackerProvider.get());
    }

    private FileRepository fileRepository() {
        return new FileRepository(graph.appHolder.context, graph.downloadFileManagerProvider.get(), trackUserActionUseCase(),
                new PickedFileResolver(graph.appHolder.context), graph.resourceProvider());
    }

    private DownloadMediaUseCase downloadMediaUseCase() {
        return new DownloadMediaUseCase(graph.workSchedulerProvider.get(), fileRepository(), trackUserActionUseCase());
    }

    /** The video modifiers' repository: edits through VideoEditRepositoryImpl, a picked video's upload, the job store and its manager. */
    private VideoModifierRepositoryImpl videoModifierRepository() {
        FreepikApi api = graph.apiServiceProvider.get();
        EditVideoApi videoApi = graph.editVideoApiProvider.get();
        Context context = graph.appHolder.context;
        FileUploadApi frames = new VideoGeneratorUploadSource(new VideoGenerationApiDataSource(videoApi), videoAiModels());
        return new VideoModifierRepositoryImpl(
            new VideoEditRepositoryImpl(videoApi),
            new ResolveCreationModelLogoUseCase(api, frames),
            new UploadVideoReferenceUseCase(context, graph.resourceProvider(), new VideoGeneratorRepository(videoApi, key -> { },
                new AspectRatioSpecs(graph.resourceProvider()))),
            new PickedFileResolver(context),
            new UploadRequests(new FoldersApiImpl(api), api),
            new StateHolder11(apiService(), (byte) 0),
            new DelegatingHolder(jobStore()),
            new CreationJobStatusManager(jobStore(), api, new StateHolder11(apiService(), (byte) 0),
                new ContextHolder4(new WorkflowAppRemoteSource(api, graph.createLinkSource(), new FlowWrapper(graph.userInfoRepositoryProvider.get(), (byte) 0)), (byte) 0),
                graph.analyticsTrackerProvider.get(), graph.collectionItemsDaoProvider.get()),
            graph.applicationScopeProvider.get());
    }

    private ConversationHistory conversationHistory() {
        return new ConversationHistory(graph.vmhProvider.get().conversationDao(), graph.userInfoDaoProvider.get());
    }
}
