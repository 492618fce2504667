/*
 * Multipurpose class whose kind byte and untyped value field are set by whichever constructor was
 * used. Instance methods cast value to the type they need, so each method works only on an
 * instance built for it. Kind 12 wraps a depth-ordered set of layout nodes for addNode, removeNode
 * and toString. Kind 13 makes the future callbacks drive an input buffer registry, and other kinds
 * make onFailure shut a camera task queue down. The remaining members build a transport component
 * from a Context, wrap bitmaps with Resources, parse compositions with an optional file cache, map
 * API errors to strings, and convert drafts and records into Result2.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.camera.core.impl.utils.InterruptedRuntimeException;
import androidx.compose.ui.node.LayoutNode;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;
import kotlin.Unit;

public final class TaggedWrapper implements Consumer3, ViewBinding2, ResourceDecorator, FutureCallback {
	/**
	 * onFailure, onSuccess and toString read this; 12 and 13 select special branches, and every
	 * other value takes the default.
	 */
	public final byte kind;
	/**
	 * Holds what the constructor stored, or null after the byte-only constructor, and accept
	 * replaces it. A cast to the wrong type throws ClassCastException.
	 */
	public Object value;

	/**
	 * The only constructor that builds its own value: an empty NodeTreeSet ordered by
	 * DepthComparator.
	 */
	public TaggedWrapper() {
		this.kind = (byte) 12;
		this.value = new NodeTreeSet<>(DepthComparator.INSTANCE);
	}

	/**
	 * The ViewGroup argument is not kept; only the view is stored.
	 */
	public TaggedWrapper(ViewGroup viewGroup, View view, byte kind) {
		this.kind = kind;
		this.value = view;
	}

	public TaggedWrapper(Object obj, byte kind) {
		this.kind = kind;
		this.value = obj;
	}

	/**
	 * getClass() acts as a null check and throws NullPointerException before anything is stored.
	 * The typed constructors below do the same, each with its own fixed kind.
	 */
	public TaggedWrapper(SessionStore obj) {
		this.kind = (byte) 6;
		obj.getClass();
		this.value = obj;
	}

	/**
	 * Copies the draft's id, prompts, image, size, frame, visibility, count, seed, owner and
	 * reference fields into Result2's positional constructor. It sets the status to
	 * ModelFamily.FINISHED and leaves the rest null, false or zero.
	 */
	public static Result2 fromDraft(GenerationDraft draft) {
		draft.getClass();
		return new Result2(draft.id, draft.prompt, draft.negativePrompt, null, draft.imageUrl, draft.generatorType, null, draft.width, draft.height, draft.aspectRatio, null, null, null, null, null,
				0, null, null, null, null, draft.frameType, draft.isPublic, draft.imageCount, ModelFamily.FINISHED, null, 0, null, draft.seed,
				draft.ownerId, null, null, null, null, 0.0f, null, false, false, false, false, null, null, draft.referenceCount, false, draft.referenceName,
				null, draft.referenceUrl, null, null, null, null, null, null, null, null, null, null, null,
				0, null, null, null, false, null, null, false, null, null,
				null, false, false, -1667237720, -165889, 1023);
	}

	/**
	 * Like fromDraft, but copies nearly every record field and keeps the record's own status;
	 * several nullable fields get defaults first.
	 */
	public static Result2 fromRecord(ClickData entity) {
		entity.getClass();
		long id = entity.id;
		String prompt = entity.prompt;
		String negativePrompt = entity.negativePrompt;
		String imageUrl = entity.imageUrl;
		GeneratorType generatorType = entity.generatorType;
		String modelName = entity.modelName;
		int width = entity.width;
		int height = entity.height;
		String aspectRatio = entity.aspectRatio;
		String styleName = entity.styleName;
		String colorName = entity.colorName;
		String lightingName = entity.lightingName;
		List<ImageModifier> modifiers = entity.modifiers;
		String framingName = entity.framingName;
		int variantIndex = entity.variantIndex;
		List<String> tags = entity.tags;
		FrameType frameType = entity.frameType;
		boolean isPublic = entity.isPublic;
		int imageCount = entity.imageCount;
		ModelFamily modelFamily = entity.status;
		String failureReason = entity.failureReason;
		int progress = entity.progress;
		String taskId = entity.taskId;
		int seed = entity.seed;
		String ownerId = entity.ownerId;
		String sourceName = entity.sourceName;
		String sourceUrl = entity.sourceUrl;
		String previewUrl = entity.previewUrl;
		float strength = entity.strength;
		List<ReferenceImage> references = entity.references;
		List referenceList = references == null ? EmptyListHolder.INSTANCE : references;
		String caption = entity.caption;
		String captionText = caption == null ? "" : caption;
		String createdAt = entity.createdAt;
		KeyframeInfo keyframeInfo = entity.keyframeInfo;
		ReferenceDetails details = entity.referenceDetails;
		// Without reference details the count is 0, the name is null and the url is empty. When
		// details exist but the url is null, the url also becomes empty, because the check below
		// covers both cases.
		int referenceCount = details != null ? details.count : 0;
		String referenceName = details != null ? details.name : null;
		String referenceUrl = details != null ? details.url : null;
		if (referenceUrl == null) {
			referenceUrl = "";
		}
		return new Result2(id, prompt, negativePrompt, null, imageUrl, generatorType, modelName, width, height, aspectRatio, styleName, colorName, lightingName, modifiers, framingName, variantIndex,
				tags, null, null, null, frameType, isPublic, imageCount, modelFamily, failureReason, progress, taskId, seed,
				ownerId, sourceName, sourceUrl, previewUrl, referenceList, strength, captionText, false, false, false, false, createdAt, keyframeInfo,
				referenceCount, false, referenceName, null, referenceUrl, null, null, null, null, null,
				null, entity.audioSettings, entity.videoSettings, null, null, null, 0, entity.upscaleInfo, entity.effects, entity.durationMillis,
				false, entity.thumbnailUrl, null, entity.isFavorite, null, null, null, false,
				false, 10223656, 1023242720, 1002);
	}

	/**
	 * Reports an unattached node through InternalErrors.fail before adding it to the depth-ordered
	 * set.
	 */
	public final void addNode(LayoutNode node) {
		if (!node.isAttached()) {
			InternalErrors.fail("DepthSortedSet.add called on an unattached node");
		}
		((NodeTreeSet) this.value).add(node);
	}

	/**
	 * Overwrites value; a non-Disposable argument throws ClassCastException.
	 */
	@Override // unnamed.Consumer3
	public final void accept(Object obj) throws Exception {
		this.value = (Disposable) obj;
	}

	/**
	 * Wires a transport component from the stored Context, building providers in dependency order.
	 * The order is the context, then the backend registry and event store factory, then the
	 * config, then an event store that combines the two. After that come a work scheduler over the
	 * event store and finally the runtime, which joins a scheduler, an uploader and a work
	 * initializer.
	 */
	public final TransportComponent buildComponent() {
		Context context = (Context) this.value;
		if (context != null) {
			TransportComponent component = new TransportComponent();
			component.executorProvider = SingletonProvider.of(ExecutorFactory.Holder.INSTANCE);
			InstanceProvider contextProvider = new InstanceProvider<>(context);
			component.contextProvider = contextProvider;
			CreationContextFactory creationContextFactory = new CreationContextFactory(contextProvider);
			component.backendRegistryProvider = SingletonProvider.of(new DualProviderFactory(contextProvider, creationContextFactory, (byte) 0));
			component.storeFactory = new EventStoreFactory(component.contextProvider);
			// Assigned to the component and also kept locally, because the event store below
			// depends on it.
			ValueProvider configProvider = component.configProvider = SingletonProvider.of(new StoreConfigFactory(component.contextProvider));
			ValueProvider eventStoreProvider = SingletonProvider.of(new DualProviderFactory(component.storeFactory, configProvider, (byte) 1));
			component.eventStoreProvider = eventStoreProvider;
			WorkSchedulerFactory workScheduler = new WorkSchedulerFactory(component.contextProvider, eventStoreProvider, new ClockFactory());
			ValueProvider<Executor> executorProvider = component.executorProvider;
			ValueProvider backendRegistryProvider = component.backendRegistryProvider;
			component.runtimeProvider = SingletonProvider.of(new RuntimeFactory(
					new SchedulerFactory(executorProvider, backendRegistryProvider, workScheduler, eventStoreProvider, eventStoreProvider),
					new UploaderFactory(component.contextProvider, backendRegistryProvider, eventStoreProvider, workScheduler, executorProvider, eventStoreProvider, eventStoreProvider),
					new WorkInitializerFactory(executorProvider, eventStoreProvider, workScheduler, eventStoreProvider)));
			return component;
		}
		// A null context is reported through ErrorReportSender.requireSet with the Context class
		// name; if that call returns, null is returned.
		ErrorReportSender.requireSet(Context.class.getCanonicalName());
		return null;
	}

	/**
	 * A null resource gives null; otherwise the resource is wrapped in a BitmapDrawableHandle with
	 * the stored Resources.
	 */
	@Override // unnamed.ResourceDecorator
	public final ResourceHandle decorate(ResourceHandle resource, Options options) {
		Resources resources = (Resources) this.value;
		if (resource == null) {
			return null;
		}
		return new BitmapDrawableHandle(resources, resource);
	}

	/**
	 * Chooses ZIP, GZIP or JSON from the content type or the key's extension and parses the stream
	 * into a CompositionResult. When cacheTag is set, it first copies the stream to a temp cache
	 * file and later gives that file its final name.
	 */
	public final CompositionResult parseComposition(Context context, String cacheKey, InputStream stream, String requestedContentType, String cacheTag) throws IOException {
		ArgumentsCache cache = (ArgumentsCache) this.value;
		// A missing content type is treated as JSON, so only the key's extension can still choose
		// ZIP or GZIP.
		if (requestedContentType == null) {
			requestedContentType = "application/json";
		}
		CompositionResult zipToComposition;
		CacheFileFormat format;
		// The query string is cut off before the extension check, so a key such as
		// "anim.lottie?v=2" tests "anim.lottie" and selects ZIP.
		if (requestedContentType.contains("application/zip") || requestedContentType.contains("application/x-zip") || requestedContentType.contains("application/x-zip-compressed")
				|| cacheKey.split("\\?")[0].endsWith(".lottie")) {
			CacheLogger.debug();
			format = CacheFileFormat.ZIP;
			// In every format branch, a cache tag makes parsing read back the temp file and pass
			// cacheKey; without one, the stream is read directly and the key is null.
			if (cacheTag != null) {
				File tempFile = cache.writeTempFile(cacheKey, stream, format);
				zipToComposition = CompositionFactory.fromZipStream(context,
						new ZipInputStream(io.sentry.instrumentation.file.d.a.a(new FileInputStream(tempFile), tempFile)), cacheKey);
			} else {
				zipToComposition = CompositionFactory.fromZipStream(context, new ZipInputStream(stream), null);
			}
		} else if (requestedContentType.contains("application/gzip") || requestedContentType.contains("application/x-gzip") || cacheKey.split("\\?")[0].endsWith(".tgs")) {
			CacheLogger.debug();
			// Reached only when no ZIP rule matched; a gzip content type or a key ending in ".tgs"
			// selects this branch.
			format = CacheFileFormat.GZIP;
			if (cacheTag != null) {
				File tempFile = cache.writeTempFile(cacheKey, stream, format);
				zipToComposition = CompositionFactory.fromJsonStream(
						new GZIPInputStream(io.sentry.instrumentation.file.d.a.a(new FileInputStream(tempFile), tempFile)), cacheKey);
			} else {
				zipToComposition = CompositionFactory.fromJsonStream(new GZIPInputStream(stream), null);
			}
		} else {
			CacheLogger.debug();
			format = CacheFileFormat.JSON;
			if (cacheTag != null) {
				File tempFile = cache.writeTempFile(cacheKey, stream, format);
				String absolutePath = tempFile.getAbsolutePath();
				zipToComposition = CompositionFactory.fromJsonStream(
						io.sentry.instrumentation.file.d.a.c(new FileInputStream(absolutePath), absolutePath), cacheKey);
			} else {
				zipToComposition = CompositionFactory.fromJsonStream(stream, null);
			}
		}
		// The temp file is renamed only after a parse that produced a value.
		if (cacheTag != null && zipToComposition.value != null) {
			String fileName = ArgumentsCache.fileNameFor(cacheKey, format, true);
			File file = new File(cache.cacheDir(), fileName);
			// The final path is the temp file's absolute path with every ".temp" occurrence
			// removed.
			File file2 = new File(file.getAbsolutePath().replace(".temp", ""));
			boolean renameTo = file.renameTo(file2);
			file2.toString();
			CacheLogger.debug();
			// A failed rename is only logged, and the parsed result is still returned.
			if (!renameTo) {
				CacheLogger.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
			}
		}
		return zipToComposition;
	}

	/**
	 * NetworkError maps to the network error string, and every other ApiError maps to the generic
	 * message; a null error throws NullPointerException.
	 */
	public final String errorMessage(ApiError error) {
		AndroidResources res = (AndroidResources) this.value;
		error.getClass();
		if (error instanceof ApiError.NetworkError) {
			return res.getString(com.daltarel.freepik.R.string.error_network_error);
		}
		if (error instanceof ApiError.ServerError) {
			return res.getString(com.daltarel.freepik.R.string.generic_error_message);
		}
		if (error instanceof ApiError.Unexpected) {
			return res.getString(com.daltarel.freepik.R.string.generic_error_message);
		}

		return res.getString(com.daltarel.freepik.R.string.generic_error_message);
	}

	/**
	 * Makes the same attached-node check as addNode and returns whether the set held the node.
	 */
	public final boolean removeNode(LayoutNode node) {
		if (!node.isAttached()) {
			InternalErrors.fail("DepthSortedSet.remove called on an unattached node");
		}
		return ((NodeTreeSet) this.value).remove(node);
	}

	/**
	 * Kind 13 reports the failure to the registry with code 0. Every other kind treats value as a
	 * SyncTaskQueue and tears it down in order. First a kind-12 TaskRunnable4 runs on the main
	 * thread, then the camera host is shut down if present. Last, the queue's state is reset under
	 * its lock and update(null, null) runs.
	 */
	@Override // unnamed.FutureCallback
	public final void onFailure(Throwable error) {
		switch (this.kind) {
			case 13:
				((ListenerRegistry3) this.value).reportError(0, "Unable to acquire InputBuffer.", error);
				return;
			default:
				final SyncTaskQueue taskQueue = (SyncTaskQueue) this.value;
				TaskRunnable4 task = new TaskRunnable4(taskQueue, (byte) 12);
				// On the main thread the task runs inline, because posting it and waiting here
				// would block the very thread that must run it.
				if (MainThread.isCurrent()) {
					task.run();
				} else {
					final CountDownLatch countDownLatch = new CountDownLatch(1);
					// Run the task on the main thread and wait for it to finish
					Checks.checkState(new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override // java.lang.Runnable
						public final void run() {
							task.run();
							countDownLatch.countDown();
						}
					}), "Unable to post to main thread");
					try {
						// Waits at most 30 seconds; a timeout throws IllegalStateException, and an
						// interrupt is rethrown as InterruptedRuntimeException.
						if (!countDownLatch.await(30000L, TimeUnit.MILLISECONDS)) {
							throw new IllegalStateException("Timeout to wait main thread execution");
						}
					} catch (InterruptedException interrupted) {
						throw new InterruptedRuntimeException(interrupted);
					}
				}
				CameraHost host = taskQueue.cameraHost;
				ListenableFuture future;
				if (host != null) {
					host.getClass();
					CameraFactoryWrapper cameraFactory = host.cameraFactory;
					cameraFactory.getClass();
					CollectionAddHelper.addTo(cameraFactory.deviceIds, new OnResultCallback(taskQueue, (byte) 18));
					CameraHost host2 = taskQueue.cameraHost;
					host2.getClass();
					synchronized (host2.initLock) {
						// Pending posts tagged "retry_token" are removed before the state changes.
						host2.schedulerHandler.removeCallbacksAndMessages("retry_token");
						int ordinal = host2.initState.ordinal();
						// Ordinal 0 marks the host as shut down and uses an already completed null
						// future. Ordinal 1 throws, because shutdown during initialization is
						// refused. Ordinals 2 and 3 switch to SHUTDOWN, release the retry future
						// and start a new shutdown task, and any higher ordinal reuses the
						// existing shutdownFuture.
						if (ordinal != 0) {
							if (ordinal != 1) {
								if (ordinal == 2 || ordinal == 3) {
									host2.initState = CameraHost.InitState.SHUTDOWN;
									CameraHost.releaseRetry(host2.retryFuture);
									host2.shutdownFuture = FutureBuilder.create(new ShutdownTask(host2, (byte) 7));
									future = host2.shutdownFuture;
								} else {
									future = host2.shutdownFuture;
								}
							} else {
								throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
							}
						} else {
							host2.initState = CameraHost.InitState.SHUTDOWN;
							future = CompletedFutures.NullFuture.INSTANCE;
						}
					}
				} else {
					future = CompletedFutures.NullFuture.INSTANCE;
				}
				future.getClass();
				// Taken after the host's lock is released, so this method never holds both locks
				// at once.
				synchronized (taskQueue.lock) {
					taskQueue.pendingInit = null;
					taskQueue.shutdownFuture = future;
					taskQueue.cameras.clear();
					taskQueue.useCases.clear();
					Unit unit = Unit.INSTANCE;
				}
				taskQueue.update(null, null);
				return;
		}
	}

	/**
	 * Kind 13 stamps the buffer with the registry clock's current microseconds, marks end of
	 * stream and submits the buffer. It then listens on the buffer's termination future through
	 * the registry's executor. Other kinds ignore the result.
	 */
	@Override // unnamed.FutureCallback
	public final void onSuccess(Object obj) {
		switch (this.kind) {
			case 13:
				InputBufferHandle inputBufferHandle = (InputBufferHandle) obj;
				ListenerRegistry3 listenerRegistry3 = (ListenerRegistry3) this.value;
				inputBufferHandle.setTimestamp(listenerRegistry3.timeSource.nowMicros());
				inputBufferHandle.markEndOfStream();
				inputBufferHandle.submit();
				ListenableFuture terminationFuture = inputBufferHandle.terminationFuture();
				BufferSubmitCallback callback = new BufferSubmitCallback(this);
				SerialExecutor executor = listenerRegistry3.executor;
				terminationFuture.addListener(new FutureListeners.CallbackListener<>(terminationFuture, callback), executor);
				return;
			default:
				Void ignored = (Void) obj;
				return;
		}
	}

	/**
	 * Kind 12 shows the node set's contents; other kinds use Object's default.
	 */
	@Override // java.lang.Object
	public final String toString() {
		switch (this.kind) {
			case 12:
				return ((NodeTreeSet) this.value).toString();
			default:
				return super.toString();
		}
	}

	public TaggedWrapper(FeatureFlags obj) {
		this.kind = (byte) 7;
		obj.getClass();
		this.value = obj;
	}

	public TaggedWrapper(ProjectsRemoteService obj) {
		this.kind = (byte) 21;
		obj.getClass();
		this.value = obj;
	}

	public TaggedWrapper(ItemsLoader obj) {
		this.kind = (byte) 22;
		obj.getClass();
		this.value = obj;
	}

	public TaggedWrapper(UserRepository obj) {
		this.kind = (byte) 17;
		obj.getClass();
		this.value = obj;
	}

	public TaggedWrapper(BillingService obj) {
		this.kind = (byte) 18;
		obj.getClass();
		this.value = obj;
	}

	public TaggedWrapper(TokenStore obj) {
		this.kind = (byte) 24;
		obj.getClass();
		this.value = obj;
	}

	public TaggedWrapper(DownloadService obj) {
		this.kind = (byte) 20;
		obj.getClass();
		this.value = obj;
	}

	public TaggedWrapper(ImageCache obj) {
		this.kind = (byte) 16;
		obj.getClass();
		this.value = obj;
	}

	public TaggedWrapper(VideoRepository obj) {
		this.kind = (byte) 26;
		obj.getClass();
		this.value = obj;
	}

	public TaggedWrapper(SchemeSource obj) {
		this.kind = (byte) 25;
		obj.getClass();
		this.value = obj;
	}

	public TaggedWrapper(ChatRepository obj) {
		this.kind = (byte) 27;
		obj.getClass();
		this.value = obj;
	}

	public TaggedWrapper(CompanyInfo obj) {
		this.kind = (byte) 19;
		obj.getClass();
		this.value = obj;
	}

	/**
	 * Only rootLayout is kept; the other two views are ignored.
	 */
	public TaggedWrapper(LinearLayout linearLayout, LinearLayout rootLayout, EditText editText) {
		this.kind = (byte) 3;
		this.value = rootLayout;
	}

	/**
	 * Only the cache, which parseComposition reads, is kept; the listener is not stored.
	 */
	public TaggedWrapper(ArgumentsCache cache, FetchListener listener) {
		this.kind = (byte) 0;
		this.value = cache;
	}

	/**
	 * Leaves value null until accept sets it.
	 */
	public TaggedWrapper(byte kind) {
		this.kind = kind;
	}

	public TaggedWrapper(OrganizationRepository obj) {
		this.kind = (byte) 11;
		obj.getClass();
		this.value = obj;
	}
}
