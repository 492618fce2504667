/*
 * Builds one of three objects for an agent fragment, chosen by the kind byte given at
 * construction. Kind 0 assembles the composite list adapter from its item delegates, kind 1
 * creates the creations adapter, and any other kind reads the credits funnel from the view model's
 * current UI state. Kind 0 creates a kind 2 factory and hands it to the cost delegate, so that
 * delegate gets an object whose invoke returns the credits funnel as it stands at call time, not a
 * value captured now. Kinds 0 and 1 both need the fragment's cache data source factory to be set,
 * and kind 1 also needs its video preload manager.
 */
package unnamed;

import androidx.media3.datasource.cache.CacheDataSource;

import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import kotlin.jvm.functions.Function0;

public final class AgentAdapterFactory implements Function0 {

    /**
     * Selects the branch in invoke; every value other than 0 and 1 falls to the credits funnel
     * branch.
     */
    public final byte kind;
    public final AgentFragment fragment;

    public AgentAdapterFactory(AgentFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The fragment's fields are read only when invoke runs, not in the constructor, so a factory
     * can be created before the fragment's injected members are set.
     */
    public final Object invoke() {
        AgentFragment agentFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                CompositeAdapter.Builder builder = new CompositeAdapter.Builder();
                AgentActions promptActions = new AgentActions(agentFragment, (byte) 4);
                ItemBinder promptBinder = new ItemBinder(agentFragment, (byte) 2);
                builder.add(new AgentPromptAdapter(promptActions, promptBinder));
                builder.add(new AgentAssistantMessageAdapter());
                builder.add(new AgentToolRowAdapter(AgentToolRowItem.class));
                builder.add(new AgentDividerAdapter());
                builder.add(new AgentWorkingAdapter(AgentWorkingItem.class));

                AgentInvoker costInvoker = new AgentInvoker(agentFragment, (byte) 2);
                AgentActions costActions = new AgentActions(agentFragment, (byte) 5);
                AgentEventHandler costHandler = new AgentEventHandler(agentFragment, (byte) 4);
                AgentActions costActions2 = new AgentActions(agentFragment, (byte) 6);
                AgentAdapterFactory costFactory = new AgentAdapterFactory(agentFragment, (byte) 2);
                AgentEventHandler costHandler2 = new AgentEventHandler(agentFragment, (byte) 5);

                builder.add(new AgentCostDelegate(costInvoker, costActions, costHandler, costActions2, costFactory, costHandler2));
                builder.add(new AgentCostAdapter(AgentCostResolvedItem.class));

                AgentActions askActions = new AgentActions(agentFragment, (byte) 7);
                builder.add(new AgentAskAdapter(askActions));
                builder.add(new FilterSelection());
                builder.add(new AgentSpacerAdapter());

                ItemBinder selectorBinder = new ItemBinder(agentFragment, (byte) 3);
                builder.add(new AgentSelectorAdapter(selectorBinder));
                // The creations adapter is not built here. It is taken from the value the fragment
                // holds, so the composite list shares that instance instead of creating a second
                // one.
                builder.add((AgentCreationsAdapter) agentFragment.creationsAdapter.getValue());

                builder.add(new AgentImageArtifactAdapter(AgentImageArtifactItem.class));
                CacheDataSource.Factory cacheFactory = agentFragment.cacheDataSourceFactory;
                // A missing factory is reported by name through throwUninitialized, and the
                // following throw null ends the branch even if that call returns.
                if (cacheFactory == null) {
                    ObjectUtilsKt.throwUninitialized("cacheDataSourceFactory");
                    throw null;
                }
                // The image adapter is added last, and it is the only delegate in this branch that
                // needs the cache factory.
                builder.add(new AgentImageAdapter(cacheFactory));

                return builder.build();
            }

            case 1: {
                CacheDataSource.Factory cacheFactory = agentFragment.cacheDataSourceFactory;
                if (cacheFactory == null) {
                    ObjectUtilsKt.throwUninitialized("cacheDataSourceFactory");
                    throw null;
                }
                // Both dependencies are checked before any callback object is created.
                VideoPreloadManager preloadManager = agentFragment.videoPreloadManager;
                if (preloadManager == null) {
                    ObjectUtilsKt.throwUninitialized("videoPreloadManager");
                    throw null;
                }

                ItemBinder creationsBinder = new ItemBinder(agentFragment, (byte) 0);
                AgentEventHandler creationsHandler = new AgentEventHandler(agentFragment, (byte) 0);
                AgentActions creationsActions = new AgentActions(agentFragment, (byte) 0);
                ItemBinder creationsBinder2 = new ItemBinder(agentFragment, (byte) 1);
                AgentEventHandler creationsHandler2 = new AgentEventHandler(agentFragment, (byte) 1);
                AgentActions creationsActions2 = new AgentActions(agentFragment, (byte) 1);
                CreationsCallback creationsCallback = new CreationsCallback(agentFragment, (byte) 0);

                return new AgentCreationsAdapter(cacheFactory, preloadManager, creationsBinder, creationsHandler, creationsActions,
                        creationsBinder2, creationsHandler2, creationsActions2, creationsCallback);
            }

            // This branch serves kind 2, the factory given to the cost delegate. The state value
            // is cast to AgentUiState, so a state of any other type throws ClassCastException.
            default:
                return ((AgentUiState) agentFragment.getViewModel().stateHolder
                        .state.getValue()).creditsFunnel;
        }
    }

}
