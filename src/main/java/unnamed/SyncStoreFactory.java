/*
 * Serves two unrelated five-argument calls selected by kind. Kind 0 is a composable body that
 * works out which of its three inputs changed and then either renders ResourceContent or skips its
 * group. Any other kind builds a persistent store for the given mode, choosing an events or a
 * snapshots schema. In snapshot mode it returns a buffer cleaner around the store instead of the
 * store itself.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import kotlin.Unit;

public final class SyncStoreFactory implements FiveArgFunction {
    public final byte kind;

    public SyncStoreFactory(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.FiveArgFunction
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        byte kind = this.kind;
        boolean noFlag = false;
        int two = 2;
        int sixteen = 16;
        switch (kind) {
            case 0:
                ResourceHandle resource = (ResourceHandle) first;
                PriceSource priceSource = (PriceSource) second;
                NoArgFunction content = (NoArgFunction) third;
                Composer2 composer = (Composer2) fourth;
                int changed = (Integer) fifth;
                int dirty;
                // When changed carries no state for the resource, the composer is asked and the
                // result is 4 if it changed or 2 if not; the 8 bit picks instance comparison.
                // Example: changed 0 and an unchanged resource give dirty 2.
                if ((changed & 6) == 0) {
                    dirty = (((changed & 8) == 0 ? composer.changed(resource) : composer.changedInstance(resource)) ? 4 : two) | changed;
                } else {
                    dirty = changed;
                }
                // The price source and the content follow the same scheme in higher bits: 32 or
                // 16, then 256 or 128.
                if ((changed & 0x30) == 0) {
                    dirty |= ((changed & 0x40) == 0 ? composer.changed(priceSource) : composer.changedInstance(priceSource)) ? 32 : sixteen;
                }
                if ((changed & 0x180) == 0) {
                    dirty |= composer.changedInstance(content) ? 256 : 128;
                }
                // Example: changed 0 with nothing changed gives dirty 146, and 146 & 0x493 is 146,
                // not 1170, so the second argument is true. If changed also carried 1024, dirty
                // would be 1170 and the argument false.
                if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170 ? true : noFlag)) {
                    // Masking with 0x3fe drops bit 0 and the bits above 9, so 1170 becomes 146.
                    ResourceComposables.ResourceContent(resource, priceSource, content, composer, dirty & 0x3fe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ReplayPushContext context = (ReplayPushContext) first;
                StorageProvider storage = (StorageProvider) second;
                StoreMode mode = (StoreMode) third;
                String name = (String) fourth;
                ExecutorService executor = (ExecutorService) fifth;
                context.getClass();
                storage.getClass();
                mode.getClass();
                executor.getClass();
                int ordinal = mode.ordinal();
                ReplayPushService replayService = null;
                Object result = null;
                StoreSchema factory;
                // Ordinal 0 builds the events schema and ordinal 1 the snapshots schema; any other
                // ordinal goes to throwNoWhenBranch.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        MultiHelper.throwNoWhenBranch();
                        return result;
                    }
                    factory = new StoreSchema<>("snapshots", name, new PropertyExtractor2((byte) 16), new RecordMapper((byte) 7),
                            new PropertyExtractor2((byte) 12), new KeyMapper((byte) 2), new ItemBinderB(context, (byte) 5),
                            new ContinuationDispatcher(context, (byte) 11), new PropertyExtractor2((byte) 13),
                            new DispatchingFunction(storage, (byte) 16), SnapshotCodec.INSTANCE, new ValueExtractor2((byte) 0));
                } else {
                    factory = new StoreSchema<>("events", name, new RecordMapper((byte) 8), new PropertyExtractor2((byte) 14),
                            new ValueExtractor2((byte) 1), new RecordMapper((byte) 9), new DispatchingLambda(context, (byte) 9),
                            new DispatchingFunction(context, (byte) 17), new ValueExtractor2((byte) 2),
                            new ContinuationDispatcher(storage, (byte) 12), EventCodec.INSTANCE, new PropertyExtractor2((byte) 15));
                }
                PersistentStore store = new PersistentStore<>(context, factory, executor);
                if (mode == StoreMode.SNAPSHOT) {
                    ReplayBufferCleaner cleaner = new ReplayBufferCleaner(context, store, name, executor);
                    // For snapshots the cleaner wraps the store. It is also set as the context's
                    // snapshot cleaner when the context is a ReplayPushService, and the cleaner is
                    // returned either way.
                    if (context instanceof ReplayPushService) {
                        replayService = (ReplayPushService) context;
                        result = replayService;
                    }
                    if (replayService != null) {
                        replayService.snapshotCleaner = cleaner;
                    }
                    result = cleaner;
                } else {
                    result = store;
                }
                return result;
        }
    }
}
