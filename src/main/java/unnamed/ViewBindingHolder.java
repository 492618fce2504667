/*
 * Holds four untyped fields whose meaning is set by whichever constructor built the instance, and
 * each method casts them back to the types that one constructor stored. The static bind and
 * inflate build view bindings for a model-duration row and an agent tool group. The no-argument
 * form backs visitDependency's depth-first ordering of a dependency graph, and the scheduler form
 * times out work per token. The PostHog form manages a replay buffer directory and an in-memory
 * list, and the navigator forms open video detail and an options dialog. Calling a method on an
 * instance from a different constructor throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;
import androidx.fragment.app.FragmentManager;
import androidx.work.RunnableScheduler;
import androidx.work.WorkInfo;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncher;

import com.posthog.PostHogConfig;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.videos.presentation.ui.VideoDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;

public final class ViewBindingHolder {
    public final Object handler;
    public final Object storage;
    public final Object lock;
    public final Object pending;

    /**
     * State for visitDependency: storage maps each node to the ArrayList of nodes it depends on,
     * and the pool in handler holds at most 10 items.
     */
    public ViewBindingHolder() {
        this.handler = new Pools.SimplePool<>(10);
        this.storage = new SimpleArrayMap<>();
        this.lock = new ArrayList();
        this.pending = new HashSet();
    }

    public static ViewBindingHolder bind(View view) {
        // id is set to each view's id before its lookup, so when a lookup fails the message names
        // the first missing view; for example, a missing modelNameTv reports modelNameTv's
        // resource name.
        int id = R.id.modelDurationGroup;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.find(R.id.modelDurationGroup, view);
        if (linearLayout != null) {
            id = R.id.modelDurationTv;
            TextView textView = (TextView) ViewFinder.find(R.id.modelDurationTv, view);
            if (textView != null) {
                id = R.id.modelNameTv;
                TextView textView2 = (TextView) ViewFinder.find(R.id.modelNameTv, view);
                if (textView2 != null) {
                    return new ViewBindingHolder((LinearLayout) view, linearLayout, textView, textView2);
                }
            }
        }
        BindingFailures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static ViewBindingHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the row is not added to viewGroup here; the
        // inflated root must be a LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.item_agent_tool_group, viewGroup, false);
        int id = R.id.agentToolGroupCheck;
        if (((ImageView) ViewFinder.find(R.id.agentToolGroupCheck, inflate)) != null) {
            id = R.id.agentToolGroupContent;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.find(R.id.agentToolGroupContent, inflate);
            if (linearLayout != null) {
                id = R.id.agentToolGroupHeader;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(R.id.agentToolGroupHeader, inflate);
                if (linearLayout2 != null) {
                    id = R.id.agentToolGroupTitleTv;
                    TextView textView = (TextView) ViewFinder.find(R.id.agentToolGroupTitleTv, inflate);
                    if (textView != null) {
                        return new ViewBindingHolder((LinearLayout) inflate, linearLayout, linearLayout2, textView);
                    }
                }
            }
        }
        BindingFailures.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Undoes scheduleCallback for one token and requires the scheduler constructor. The runnable
     * is removed from the map under lock and cancelled outside it; a token never scheduled, or
     * already cancelled, yields null and nothing is cancelled.
     */
    public void cancelCallback(StartStopToken token) {
        token.getClass();
        Runnable runnable;
        synchronized (this.lock) {
            runnable = (Runnable) ((LinkedHashMap) this.pending).remove(token);
        }
        if (runnable != null) {
            ((RunnableScheduler) this.handler).cancel(runnable);
        }
    }

    /**
     * Depth-first post-order walk: arrayList collects finished nodes, each after all its
     * dependencies, and hashSet holds the nodes on the current path. A node already in arrayList
     * is skipped, and one on the path means a cycle. For example, with A depending on B and B on
     * C, visiting A appends C, B, A; if B instead depended on A, the second visit of A finds it in
     * hashSet and throws.
     */
    public void visitDependency(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(obj)) {
            return;
        }
        if (!hashSet.contains(obj)) {
            hashSet.add(obj);
            ArrayList arrayList2 = (ArrayList) ((SimpleArrayMap) this.storage).get(obj);
            if (arrayList2 != null) {
                int size = arrayList2.size();
                for (int index = 0; index < size; index++) {
                    visitDependency(arrayList2.get(index), arrayList, hashSet);
                }
            }
            // Removing the node from the path before appending it lets a node reached again
            // through another branch be skipped rather than reported as a cycle.
            hashSet.remove(obj);
            arrayList.add(obj);
            return;
        }
        throw new RuntimeException("This graph contains cyclic dependencies");
    }

    /**
     * Matches the (PostHogConfig, File) constructor: pending is the plain monitor object and lock is the
     * buffered list.
     */
    public int bufferedCount() {
        int count;
        synchronized (this.pending) {
            count = ((ArrayList) this.lock).size();
        }
        return count;
    }

    /**
     * Needs the constructor taking DialogNavigator and Activity, where pending is the Activity;
     * its class name becomes previousScreenName, str is passed through as originalScreenName, and
     * the stored Context starts the activity.
     */
    public void openVideoDetail(int videoId, Parcelable preview, String str) {
        DialogNavigator dialogNavigator = (DialogNavigator) this.storage;
        Context context = (Context) this.handler;
        String name = ((Activity) this.pending).getClass().getName();
        dialogNavigator.getClass();
        context.getClass();
        Intent intent = new Intent(context, (Class<?>) VideoDetailActivity.class);
        intent.putExtra("freepik:videoId", videoId);
        intent.putExtra("freepik:videoPreview", preview);
        intent.putExtra("freepik:originalScreenName", str);
        intent.putExtra("freepik:previousScreenName", name);
        context.startActivity(intent);
    }

    /**
     * Works with either navigator constructor, since both store a FragmentManager in lock; the
     * image and license strings are null-checked, while preview is put as given.
     */
    public void showOptionsDialog(int videoId, List list, Parcelable preview, String str, String str2) {
        str.getClass();
        str2.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.lock;
        VideoOptionsDialog dialog = new VideoOptionsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("freepik:videoId", videoId);
        ArrayList arrayList = new ArrayList();
        // A null list falls back to an empty list, so the options extra is always present. It is
        // copied because putParcelableArrayList requires an ArrayList.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        arrayList.addAll(list);
        bundle.putParcelableArrayList("freepik:options", arrayList);
        bundle.putParcelable("freepik:preview", preview);
        bundle.putString("freepik:image", str);
        bundle.putString("freepik:license", str2);
        dialog.setArguments(bundle);
        // A new fragment has no tag until it is added, so getTag() is null here and the dialog is
        // shown without a tag.
        dialog.show(fragmentManager, dialog.getTag());
    }

    /**
     * Resets the replay buffer: deletes the directory if present, recreates it and empties the
     * buffered list. Each disk step catches any Throwable and only logs it through the config's
     * logger, so a failed delete still attempts mkdirs and disk errors never escape.
     */
    public void clearReplayBuffer() {
        File file = (File) this.storage;
        try {
            if (file.exists()) {
                FilesKt.deleteRecursively(file);
            }
        } catch (Throwable e) {
            ((PostHogConfig) this.handler).getLogger().log("Error deleting replay buffer directory: " + e);
        }
        try {
            ((File) this.storage).mkdirs();
        } catch (Throwable e) {
            ((PostHogConfig) this.handler).getLogger().log("Error trying to create replay buffer folder: " + e);
        }
        // The clear runs under the same pending monitor that bufferedCount uses, so a synchronized
        // reader sees the list either before or after it.
        synchronized (this.pending) {
            ((ArrayList) this.lock).clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Registers a timeout for one token. The runnable is stored under lock so cancelCallback can
     * find it, then scheduled on the RunnableScheduler; a second call with the same token replaces
     * the stored runnable in the map.
     */
    public void scheduleCallback(StartStopToken token) {
        token.getClass();
        // On timeout the launcher stops the work with the timeout reason.
        Runnable timeoutRunnable = () -> ((WorkLauncher) this.storage).stopWork(token, WorkInfo.STOP_REASON_TIMEOUT);
        synchronized (this.lock) {
            Runnable runnable = (Runnable) ((LinkedHashMap) this.pending).put(token, timeoutRunnable);
        }
        // 90 minutes
        ((RunnableScheduler) this.handler).scheduleWithDelay(5400000L, timeoutRunnable);
    }

    public ViewBindingHolder(Object obj, Object obj2, Object obj3, Object obj4) {
        this.handler = obj;
        this.storage = obj2;
        this.lock = obj3;
        this.pending = obj4;
    }

    public ViewBindingHolder(Context context, DialogNavigator dialogNavigator, FragmentManager fragmentManager, EventsController apiSession) {
        context.getClass();
        dialogNavigator.getClass();
        apiSession.getClass();
        this.handler = context;
        this.storage = dialogNavigator;
        this.lock = fragmentManager;
        this.pending = apiSession;
    }

    public ViewBindingHolder(PostHogConfig replayContext, File file) {
        this.handler = replayContext;
        this.storage = file;
        this.lock = new ArrayList();
        this.pending = new Object();
        // Runs last because clearReplayBuffer reads handler and storage and locks on pending,
        // which must already be assigned.
        clearReplayBuffer();
    }

    public ViewBindingHolder(DialogNavigator dialogNavigator, Activity activity, Context context, FragmentManager fragmentManager) {
        context.getClass();
        dialogNavigator.getClass();
        activity.getClass();
        this.handler = context;
        this.storage = dialogNavigator;
        this.lock = fragmentManager;
        this.pending = activity;
    }

    /**
     * lock is a private monitor, and pending maps each StartStopToken to its scheduled timeout
     * runnable.
     */
    public ViewBindingHolder(RunnableScheduler scheduler, WorkLauncher launcher) {
        this.handler = scheduler;
        this.storage = launcher;
        this.lock = new Object();
        this.pending = new LinkedHashMap();
    }

    public ViewBindingHolder(ViewGroup viewGroup, View view, View view2, View view3, View view4) {
        this.handler = view;
        this.storage = view2;
        this.lock = view3;
        this.pending = view4;
    }
}
