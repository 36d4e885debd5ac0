/*
 * Bundles many unrelated small jobs into one Runnable: a numeric tag picks the job and three
 * untyped slots carry its inputs, so a single class can be posted to executors, handlers and
 * thread pools for Firebase analytics and app setup, crash-report keys, media period tracking,
 * Play Billing connection results, WorkManager bookkeeping, WebView channel callbacks, ad SDK
 * callbacks, emoji font loading and payment records. Constructors only store the tag and
 * arguments, and nothing happens until run() switches on the tag and either works inline or calls
 * a private helper. Each branch casts the slots to the types it expects, so callers must pick the
 * tag and argument types together, and a mismatch shows up as a ClassCastException inside run(),
 * not at construction. Many branches report their outcome through a task source or callback they
 * were given, not through a return value or a thrown exception.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkDatabase;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.five_corp.ad.AdLoader;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mbridge.msdk.config.component.info.InfoCpt;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.Unit;

import org.json.JSONObject;

import vn.hunghd.flutter.plugins.imagecropper.CmUCropActivity;

/**
 * Every field is final and set only by a constructor, so a runner cannot change once built;
 * running the same instance again repeats the job its tag chose.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run(): values 0 to 28 have their own cases, and any other value,
     * negatives included, falls into the default branch that handles signal configs.
     */
    public final int taskType;
    /**
     * Their meaning depends on taskType; with tag 10, for example, they are the analytics plugin,
     * the user id and the task source. No branch checks their types before casting.
     */
    public final Object firstArg, secondArg, thirdArg;

    /**
     * Fixes the tag at 17 so run() goes to initMintegral, which reads the map, context and
     * callback in that order; the adapter argument is not stored.
     */
    public TaskRunner(MintegralMediationAdapter adapter, Map data, Context context, InitCallback callback) {
        this.taskType = 17;
        this.firstArg = data;
        this.secondArg = context;
        this.thirdArg = callback;
    }

    /**
     * Hands the user id to the measurement client as a SetUserIdCall and completes the task with
     * null as soon as enqueue returns, without waiting for that call to run. Every exception,
     * including the one raised when the plugin has no analytics instance, goes to the task instead
     * of escaping run().
     */
    private void setAnalyticsUserId() {
        AnalyticsPlugin holder = (AnalyticsPlugin) this.firstArg;
        String userId = (String) this.secondArg;
        TaskSource taskResult = (TaskSource) this.thirdArg;
        try {
            FirebaseAnalytics analytics = holder.analytics;
            if (analytics != null) {
                MeasurementClient tasks = analytics.a;
                tasks.enqueue(new SetUserIdCall(tasks, userId, 0));
                taskResult.setResult(null);
            } else {
                // throwUninitialized raises the error, and the throw after it ends the branch
                // abruptly in any case; whatever is thrown is caught below and handed to the task.
                KotlinChecks.throwUninitialized("analytics");
                throw null;
            }
        } catch (Exception e) {
            taskResult.setException(e);
        }
    }

    /**
     * Returns, through the task source, one result per registered Firebase app. Each app is
     * initialized on the plugin's cached thread pool and awaited before the next one starts, so
     * the results follow the snapshot's order and the calling thread stays blocked for the whole
     * loop. The first failure, whether from an app or from the wait, stops the loop and goes to
     * setException, and any results gathered so far are discarded.
     */
    private void initializeFirebaseApps() {
        Context context = (Context) this.firstArg;
        CorePlugin plugin = (CorePlugin) this.secondArg;
        TaskSource taskResult = (TaskSource) this.thirdArg;
        try {
            // A null context fails at once, before the initialized flag is touched.
            if (context == null) {
                throw new IllegalStateException("FlutterFirebaseCorePlugin is not attached to an engine");
            }
            // The first run only marks the plugin initialized; every later run first waits on the
            // registry's didReinitializeFirebaseCore result before listing apps.
            if (!plugin.initialized) {
                plugin.initialized = true;
            } else {
                SharedUtils.await(FlutterFirebasePluginRegistry.didReinitializeFirebaseCore());
            }

            List<AppInstance> firebasePluginMap;
            // The copy is taken while holding the instance lock, so the loop works on a fixed list
            // and does not hold the lock during the slow per-app waits.
            synchronized (AppInstance.LOCK) {
                firebasePluginMap = new ArrayList<>(AppInstance.INSTANCES.values());
            }

            ArrayList<Object> pigeonAppList = new ArrayList<>(firebasePluginMap.size());

            for (AppInstance app : firebasePluginMap) {
                // getClass() serves only as a null check; a null entry throws
                // NullPointerException, which the catch turns into a task failure.
                app.getClass();
                TaskSource firebaseAppRegistrarTaskResult = new TaskSource();
                FlutterFirebasePlugin.cachedThreadPool.execute(new AppInitTask(app, firebaseAppRegistrarTaskResult, plugin));
                TaskImpl firebaseAppRegistrarTask = firebaseAppRegistrarTaskResult.task;
                firebaseAppRegistrarTask.getClass();
                // The awaited value of each app's own task source is what lands in the list, at
                // the same index as the app in the snapshot.
                pigeonAppList.add(SharedUtils.await(firebaseAppRegistrarTask));
            }
            taskResult.setResult(pigeonAppList);
        } catch (Exception e) {
            taskResult.setException(e);
        }
    }
     /**
      * Stores one key and value on the crash reporter by submitting a SetKeyTask to the core's
      * common worker, then reports success to the callback right away, before that task has run.
      * If fetching the reporter or submitting fails, CrashPlugin.fail reports the exception to the
      * same callback.
      */
     private void setCacheValue() {
        String key = (String) this.firstArg;
        String value = (String) this.secondArg;
        ResultCallback callback = (ResultCallback) this.thirdArg;
        ExecutorService ioExecutor = CrashPlugin.executor;
        try {
            CrashCore core = CrashReporter.getInstance().core;
            ((Worker) core.workers.common).submit(new SetKeyTask(core, key, value, 0));
            // A successful Kotlin Result holding Unit is how success without data is reported to
            // this callback.
            callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
        } catch (Exception e) {
            CrashPlugin.fail(callback, e);
        }
    }
    /**
     * Replaces the analytics collector's media period queue with the list built from the builder
     * and brings the tracker's period ids and timelines up to date. The queue is stored first
     * because findCurrentPeriodId reads it. With an empty list the playing and reading period ids
     * keep their previous values, and in every case the current period id is recomputed only while
     * it is null. The tracker then takes the player's current timeline.
     */
    private void refreshDataSource() {
        PlayerListenerBridge outer = (PlayerListenerBridge) this.firstArg;
        ListBuilder ex = (ListBuilder) this.secondArg;
        PeriodId listener = (PeriodId) this.thirdArg;
        AnalyticsCollector collector = outer.analyticsCollector;
        ArrayBackedList exceptions = ex.build();
        PeriodQueueTracker tracker = collector.queueTracker;
        PlayerControl config = collector.player;
        // A null player fails here, before the tracker is changed.
        config.getClass();

        tracker.queue = FrozenList.copyOf(exceptions);
        if (!exceptions.isEmpty()) {
            // The first queued period becomes the playing one and the period passed in becomes the
            // reading one; the third slot is null-checked only on this path.
            tracker.playingPeriodId = (PeriodId) exceptions.get(0);
            listener.getClass();
            tracker.readingPeriodId = listener;
        }
        if (((PeriodId) tracker.currentPeriodId) == null) {
            tracker.currentPeriodId = PeriodQueueTracker.findCurrentPeriodId(config, (FrozenList) tracker.queue, (PeriodId) tracker.playingPeriodId, (TimelinePeriod) tracker.period);
        }
        tracker.updateTimelines(((PlayerImpl) config).getTimeline());
    }
    /**
     * The context and callback are wrapped in an ArgumentHolder tagged 17, which init receives as
     * its third argument alongside the map and context.
     */
    private void initMintegral() {
        Map data = (Map) this.firstArg;
        Context context = (Context) this.secondArg;
        InitCallback callback = (InitCallback) this.thirdArg;
        MintegralMediationAdapter.d.init(data, context, new ArgumentHolder(17, context, callback));
    }
    /**
     * Adds one entry per purchase to the given map, keyed by product id, and hands that same map
     * to the callback; the map is changed in place, not copied.
     */
    private void collectProductDetails() {
        var acknowledgementResults = (LinkedHashMap) this.firstArg;
        var purchases = (List<? extends ProductEntry>) this.secondArg;
        var callback = (MapCallback) this.thirdArg;

        var purchaseInfoList = new ArrayList<KeyValue>(CollectionUtils.sizeOrDefault(purchases, 10));
        for (final ProductEntry purchase : purchases) {
            // Each value is a one-element list holding just that purchase, so purchases for ids a
            // and b give the pairs a to [purchase a] and b to [purchase b].
            purchaseInfoList.add(new KeyValue(purchase.details().getProductId(), ListUtils.singleItemList(purchase)));
        }

        MapUtils.putAllPairs(acknowledgementResults, purchaseInfoList);
        callback.invoke(acknowledgementResults);
    }
    /**
     * Removes from the item sink every stored item except the current one, then asks the session's
     * refresh target to refresh. Keys whose lookup returns null are skipped. Example: stored items
     * a, b and c with current item b remove a and c; with no current item all three go. Removal
     * starts only after both scans finish, so the sink is not touched while the store is read.
     */
    private void syncItems() {
        StoreHolder registry = (StoreHolder) this.firstArg;
        PlayerSession configuration = (PlayerSession) this.secondArg;
        StoreItem current = (StoreItem) this.thirdArg;
        ItemStore store = registry.store;
        List<StoreItem> removed = new ArrayList();
        Iterable<String> keys = KeyUtils.keysOf(store);
        Collection<StoreItem> found = new ArrayList();
        for (String key : keys) {
            StoreItem item = store.get(key);
            if (item != null) {
                found.add(item);
            }
        }
        for (StoreItem toUpdate : found) {
            // With a null current item the comparison is with null, which no non-null id equals,
            // so every found item is removed; each stored item needs a non-null id or this line
            // throws NullPointerException.
            if (!toUpdate.id.equals(current != null ? current.id : null)) {
                removed.add(toUpdate);
            }
        }
        Iterator<StoreItem> it = removed.iterator();
        ItemSink target = (ItemSink) configuration.itemSink;
        while (it.hasNext()) {
            target.removeItem(it.next());
        }
        ((Refreshable) ((ListenerHolder) configuration.refreshHolder).target).refresh();
    }

    /**
     * Reads the reschedule flag from the worker's future, then under the processor's lock
     * unregisters this runner and hands the work id and flag to every finish listener. Listeners
     * always hear of the finished work, even when the wait failed and the flag stayed true.
     */
    private void notifyResult() {
        var processor = (WorkProcessor) this.firstArg;
        var future = (FutureHolder) this.secondArg;
        var pair = (WorkRunner) this.thirdArg;
        processor.getClass();
        boolean needsReschedule = true;
        try {
            needsReschedule = (Boolean) future.future.get();
        } catch (InterruptedException | ExecutionException e) {
            // A failed wait keeps the default of true.
        }

        // Drop the finished worker and pass the result to the listeners.
        synchronized (processor.lock) {
            // Listeners get the whole generational id, while the worker lookup and removal use
            // only its workSpecId.
            GenerationalWorkId key = WorkIds.generationalId(pair.spec);
            String fid = key.workSpecId;

            // Removal happens only if the entry is still this very runner, compared by identity,
            // so a newer runner registered under the same id is kept.
            if (processor.getWorker(fid) == pair) {
                processor.removeWorker(fid);
            }

            WorkLogger workerThread = WorkLogger.get();
            workerThread.getClass();
            // Listeners run while the lock is held, so a slow listener delays every other user of
            // processor.lock.
            for (FinishListener prefetchCache : processor.listeners) {
                prefetchCache.onFinished(key, needsReschedule);
            }
        }
    }

    /**
     * Invokes the named method on the plugin's channel with the third slot as its arguments. With
     * no channel the event is dropped without error, and since no result handler is given, any
     * reply is ignored.
     */
    private void sendEvent() {
        ChannelPlugin vm = (ChannelPlugin) this.firstArg;
        String eventName = (String) this.secondArg;

        String TAG = ChannelPlugin.TAG;
        PlatformChannel analytics = vm.channel;
        if (analytics != null) {
            analytics.invokeMethod(eventName, this.thirdArg, null);
        }
    }

    /**
     * Ends the billing client's connection, then reads and sets startConnectionCalled in one
     * getAndSet. If the flag was already true, a message is logged; if it was false, the
     * completion callback gets FALSE. Every path that reaches that step leaves the flag true, so
     * across runs sharing one flag the callback is completed at most once by this method.
     */
    private void endBillingConnection() {
        var billingWrapper = (BillingClient) this.firstArg;
        var startConnectionCalled = (AtomicBoolean) this.secondArg;
        var finished = (CompletionCallback) this.thirdArg;

        boolean argumentRejected = false;
        try {
            try {
                billingWrapper.endConnection();
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from endConnection is logged and remembered instead
                // of rethrown; any other throwable goes to the outer catch.
                LogIntent intent = LogIntent.GOOGLE_ERROR;
                ExceptionMessage message = new ExceptionMessage(intent, e, 1);
                // The intent's slot picks the log level.
                switch (LogIntentSwitch.$SwitchMap$unnamed$LogIntent[intent.ordinal()]) {
                    // Slots 1, 5, 8 and 9 log at debug, 2, 6, 12 and 14 at error, 3, 10, 11 and 13
                    // at warn, and 4 and 7 at info. Debug, warn and info lines are written only
                    // when LogConfig.level is at or below that level, and message.invoke() builds
                    // the text only when a line is written; error lines are always written.
                    case 1:
                    case 5:
                    case 8:
                    case 9: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler handler = LogHandlers.current;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            handler.debug("[Purchases] - " + level.name(), (String) message.invoke());
                        }
                        break;
                    }
                    case 2:
                    case 6:
                    case 12:
                    case 14:
                        LogHandlers.current.error((String) message.invoke(), null);
                        break;
                    case 3:
                    case 10:
                    case 11:
                    case 13: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler handler = LogHandlers.current;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            handler.warn("[Purchases] - " + level.name(), (String) message.invoke());
                        }
                        break;
                    }
                    case 4:
                    case 7: {
                        LogLevel level = LogLevel.INFO;
                        LogHandler handler = LogHandlers.current;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            handler.info("[Purchases] - " + level.name(), (String) message.invoke());
                        }
                        break;
                    }
                    default:
                        // A slot outside these groups throws here, inside the outer try, so it is
                        // caught below like any other failure and the same flag handling runs
                        // before rethrowing.
                        throw new BranchMismatchException((byte) 0, 6);
                }
                // Set only after the log line; it later selects message 18 instead of 17.
                argumentRejected = true;
            }
        } catch (Throwable t) {
            // A run that finds the flag already set only logs message 19; a run that finds it
            // clear completes the callback instead.
            if (startConnectionCalled.getAndSet(true)) {
                LogIntent intent = LogIntent.GOOGLE_ERROR;
                IntentMessage message = new IntentMessage(intent, 19);
                switch (LogIntentSwitch.$SwitchMap$unnamed$LogIntent[intent.ordinal()]) {
                    case 1:
                    case 5:
                    case 8:
                    case 9: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler handler = LogHandlers.current;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            handler.debug(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 2:
                    case 6:
                    case 12:
                    case 14:
                        LogHandlers.current.error((String) message.invoke(), null);
                        break;
                    case 3:
                    case 10:
                    case 11:
                    case 13: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler handler = LogHandlers.current;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            handler.warn(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 4:
                    case 7: {
                        LogLevel level = LogLevel.INFO;
                        LogHandler handler = LogHandlers.current;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            handler.info(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    default:
                        WhenBranches.noMatch();
                        return;
                }
            } else {
                // The callback hears FALSE before the original failure is rethrown to the caller.
                finished.complete(Boolean.FALSE);
            }
            throw t;
        }
        // Same rule as in the catch: an already set flag means only a log line, a clear flag means
        // the callback gets FALSE.
        if (startConnectionCalled.getAndSet(true)) {
            LogIntent intent = LogIntent.GOOGLE_ERROR;
            // Message 18 marks that endConnection threw IllegalArgumentException and was handled
            // above, 17 that it returned normally.
            IntentMessage message = new IntentMessage(intent, argumentRejected ? 18 : 17);
            switch (LogIntentSwitch.$SwitchMap$unnamed$LogIntent[intent.ordinal()]) {
                case 1:
                case 5:
                case 8:
                case 9: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = LogHandlers.current;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        handler.debug(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 2:
                case 6:
                case 12:
                case 14:
                    LogHandlers.current.error((String) message.invoke(), null);
                    break;
                case 3:
                case 10:
                case 11:
                case 13: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = LogHandlers.current;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        handler.warn(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 4:
                case 7: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler handler = LogHandlers.current;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        handler.info(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                default:
                    WhenBranches.noMatch();
                    return;
            }
        } else {
            finished.complete(Boolean.FALSE);
        }
    }

    /**
     * Sends an error to the result sink, using the second slot as the error code and the third as
     * the message, with no details. A null sink is skipped, so the error is dropped without an
     * exception.
     */
    private void dispatchEvent() {
        var takeImageHandler = (ResultSink) this.firstArg;
        var params = (String) this.secondArg;
        var errorMessage = (String) this.thirdArg;
        if (takeImageHandler != null) {
            takeImageHandler.error(params, errorMessage, null);
        }
    }

    /**
     * Passes the listener, error and message unchanged to SdkProperties.a.
     */
    private void notifyInitializationError() {
        var listener = (IUnityAdsInitializationListener) this.firstArg;
        var error = (UnityAds.UnityAdsInitializationError) this.secondArg;
        var message = (String) this.thirdArg;
        SdkProperties.a(listener, error, message);
    }

    /**
     * Passes the listener, ad unit id and error unchanged to UnityAds.a.
     */
    private void notifyShowFailure() {
        var listener = (IUnityAdsShowListener) this.firstArg;
        var adUnitId = (String) this.secondArg;
        var error = (Throwable) this.thirdArg;
        UnityAds.a(listener, adUnitId, error);
    }

    /**
     * Passes the listener, ad unit id and error unchanged to UnityAds.c.
     */
    private void notifyLoadFailure() {
        var listener = (IUnityAdsLoadListener) this.firstArg;
        var adUnitId = (String) this.secondArg;
        var error = (Throwable) this.thirdArg;
        UnityAds.c(listener, adUnitId, error);
    }

    /**
     * Forwards a client certificate request from a WebView to the other side of the pigeon
     * channel. The message is sent only when the client object is registered in the instance
     * manager; otherwise a missing-instance-error is built and wrapped as a failure, and nothing
     * is sent.
     */
    private void onReceivedClientCertRequest() {
        var pigeonApi = (ClientBridge) this.firstArg;
        var paramWebView = (WebView) this.secondArg;
        var request = (ClientCertRequest) this.thirdArg;

        final ClientApi pigeonRegistrar = pigeonApi.api;
        // The reply from the channel goes to this stub, tagged 24, through a ReplyAdapter tagged
        // 18.
        final CallbackStub wrapResult = new CallbackStub(24);
        // These getClass() calls only reject nulls: a null web view, request or registrar throws
        // NullPointerException before anything is sent.
        paramWebView.getClass();
        request.getClass();
        final PigeonRegistrar api = (PigeonRegistrar) pigeonRegistrar.registrar;
        api.getClass();
        // An instance missing from the instance manager cannot be referenced in the message.
        if (((InstanceManager) api.instanceManager).containsInstance(pigeonApi)) {
            final Messenger codec = (Messenger) api.messenger;
            final Codec channelCodec = api.codec();
            final PlatformChannel channel = new PlatformChannel(5, codec, channelCodec, null, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest");
            // The arguments travel as one list in a fixed order: the client itself, then the web
            // view, then the request.
            channel.send(ListUtils.listOfItems(pigeonApi, paramWebView, request), new ReplyAdapter(wrapResult, 18));
        } else {
            final ChannelError exception = new ChannelError("missing-instance-error", "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.", "");
            LangSupport.failureOf(exception);
        }
    }
    /**
     * Follows the same steps as onReceivedClientCertRequest for a web resource request: null
     * checks, the instance manager lookup, then a message on the requestLoading channel, or a
     * missing-instance-error when the client is unknown. Only the channel name, the stub tag 28
     * and the reply adapter tag 19 differ.
     */
    private void onRequestLoading() {
        var pigeonApi = (ClientBridge) this.firstArg;
        var paramWebView = (WebView) this.secondArg;
        var request = (WebResourceRequest) this.thirdArg;

        final ClientApi pigeonRegistrar = pigeonApi.api;
        final CallbackStub wrapResult = new CallbackStub(28);
        paramWebView.getClass();
        request.getClass();
        final PigeonRegistrar api = (PigeonRegistrar) pigeonRegistrar.registrar;
        api.getClass();
        if (((InstanceManager) api.instanceManager).containsInstance(pigeonApi)) {
            final Messenger codec = (Messenger) api.messenger;
            final Codec channelCodec = api.codec();
            final PlatformChannel channel = new PlatformChannel(5, codec, channelCodec, null, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading");
            channel.send(ListUtils.listOfItems(pigeonApi, paramWebView, request), new ReplyAdapter(wrapResult, 19));
        } else {
            final ChannelError exception = new ChannelError("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", "");
            LangSupport.failureOf(exception);
        }
    }
    /**
     * Each case casts the slots it needs, does one job and returns, so a call runs exactly one
     * branch. Tags 10 to 28 delegate to the private helpers above; tags 0 to 9 and the default are
     * handled inline.
     */
    @Override
    public void run() {
        switch (this.taskType) {
            case 0: {
                AdLoader adLoader = (AdLoader) this.firstArg;
                com.five_corp.ad.h adData = (com.five_corp.ad.h) this.secondArg;
                com.five_corp.ad.internal.context.h adContext = (com.five_corp.ad.internal.context.h) this.thirdArg;
                adLoader.b(adData, adContext);
                return;
            }
            case 1: {
                AnalyticsClient.b((Sdk.SDKError.Reason) this.firstArg, (String) this.secondArg, (com.vungle.ads.internal.util.t) this.thirdArg);
                return;
            }
            case 2: {
                BillingClient pBillingClient = (BillingClient) this.firstArg;
                BillingConnection billingWrapper = (BillingConnection) this.secondArg;
                BillingResult billingResult = (BillingResult) this.thirdArg;
                // A result for a client that has since been replaced on the wrapper is dropped; a
                // null client in the first slot always passes.
                if (pBillingClient == null || billingWrapper.billingClient == pBillingClient) {
                    // Codes follow Play Billing: -2 and 3 (feature not supported, billing
                    // unavailable) fail all pending requests, 0 (OK) completes the connection, 4,
                    // 7 and 8 only log, -1, 1, 2, 6 and 12 fall through to the reconnect logic
                    // below, and any other code is ignored.
                    switch (billingResult.getResponseCode()) {
                        case -2:
                        case 3: {
                            String errorMessage = SharedUtils.describeResult(billingResult);
                            BillingError purchasesError;
                            // Only this exact debug text gets the store-problem wording and error
                            // code; every other -2 or 3 result is mapped by errorForCode from its
                            // response code.
                            if (KotlinChecks.areEqual(billingResult.getDebugMessage(), "Google Play In-app Billing API version is less than 3")) {
                                errorMessage = String.format("Billing is not available in this device. Make sure there's an account configured in Play Store. Reopen the Play Store or clean its caches if this keeps happening. Original error message: %s", Arrays.copyOf(new Object[]{errorMessage}, 1));
                                purchasesError = new BillingError(BillingErrorCode.StoreProblemError, errorMessage);
                            } else {
                                errorMessage = String.format("Billing is not available in this device. %s", Arrays.copyOf(new Object[]{errorMessage}, 1));
                                purchasesError = SharedUtils.errorForCode(billingResult.getResponseCode(), errorMessage);
                            }
                            // The error is logged before any state changes, so it appears even
                            // when the wrapper stays marked available.
                            ErrorLog.log(purchasesError);

                            DiagnosticsTracker diagnosticsTracker = billingWrapper.diagnosticsTracker;
                            // Availability is turned off only when a diagnostics tracker exists,
                            // its state is not DISABLED and the connection state's peek returns
                            // null.
                            if (diagnosticsTracker != null && diagnosticsTracker.state.get() != TrackingState.DISABLED
                                    && billingWrapper.connectionState.peek() == null) {
                                billingWrapper.setAvailable(false);
                            }

                            billingWrapper.failPendingRequests(purchasesError);
                            return;
                        }
                        case 0: {
                            LogIntent intent = LogIntent.DEBUG;
                            ConnectionMessage message = new ConnectionMessage(intent, billingWrapper, 1);
                            switch (LogIntentSwitch.$SwitchMap$unnamed$LogIntent[intent.ordinal()]) {
                                case 1:
                                case 5:
                                case 8:
                                case 9: {
                                    LogLevel level = LogLevel.DEBUG;
                                    LogHandler handler = LogHandlers.current;
                                    if (LogConfig.level.compareTo(level) <= 0) {
                                        handler.debug(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                    }
                                    break;
                                }
                                case 2:
                                case 6:
                                case 12:
                                case 14:
                                    LogHandlers.current.error((String) message.invoke(), null);
                                    break;
                                case 3:
                                case 10:
                                case 11:
                                case 13: {
                                    LogLevel level = LogLevel.WARN;
                                    LogHandler handler = LogHandlers.current;
                                    if (LogConfig.level.compareTo(level) <= 0) {
                                        handler.warn(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                    }
                                    break;
                                }
                                case 4:
                                case 7: {
                                    LogLevel level = LogLevel.INFO;
                                    LogHandler handler = LogHandlers.current;
                                    if (LogConfig.level.compareTo(level) <= 0) {
                                        handler.info(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                    }
                                    break;
                                }
                                default:
                                    WhenBranches.noMatch();
                                    return;
                            }

                            // The listener is read under the wrapper's monitor but called outside
                            // it, so onConnected runs without holding that lock.
                            ListenerHolder bI;
                            synchronized (billingWrapper) {
                                bI = billingWrapper.stateListener;
                            }
                            if (bI != null) {
                                bI.onConnected();
                            }

                            // Pending requests run after the listener hears of the connection, and
                            // the reconnect delay then returns to its 1000 ms base.
                            billingWrapper.executePendingRequests();
                            billingWrapper.reconnectDelayMs = 1000L;
                            // Without a diagnostics tracker the feature probe and its event are
                            // skipped.
                            if (billingWrapper.diagnosticsTracker == null) {
                                return;
                            }
                            BillingResult result = null;
                            BillingClient billingClient = billingWrapper.billingClient;
                            if (billingClient != null) {
                                // When the wrapper has no client, result stays null and nothing is
                                // tracked.
                                result = billingClient.isFeatureSupported("fff");
                            }
                            // Only a -2 answer records the event; the Play Store and Play Services
                            // versions fall back to empty strings when unknown.
                            if (result != null && result.getResponseCode() == -2) {
                                DiagnosticsTracker settingsFetcher = billingWrapper.diagnosticsTracker;
                                int responseCode = result.getResponseCode();
                                String debugMessage = result.getDebugMessage();
                                // getClass() rejects a null debug message with
                                // NullPointerException before the event is built.
                                debugMessage.getClass();

                                final DiagnosticsEvent settingsError = DiagnosticsEvent.PRODUCT_DETAILS_NOT_SUPPORTED;
                                final DeviceInfo settings = settingsFetcher.deviceInfo;
                                String versionPlayStore = settings.playStoreVersion;
                                if (versionPlayStore == null) versionPlayStore = "";
                                Map<String, Object> sna = MapUtils.mapOfPairs(
                                        new KeyValue("play_store_version", versionPlayStore),
                                        new KeyValue("play_services_version", settings.playServicesVersion != null ? settings.playServicesVersion : ""),
                                        new KeyValue("billing_response_code", responseCode),
                                        new KeyValue("billing_debug_message", debugMessage)
                                );
                                settingsFetcher.track(settingsError, sna);
                            }
                            return;
                        }
                        // Item unavailable, already owned and not owned are only logged as a
                        // Google warning; there is no retry and pending requests are left alone.
                        case 4:
                        case 7:
                        case 8: {
                            LogIntent intent = LogIntent.GOOGLE_WARNING;
                            ResultMessage message = new ResultMessage(intent, billingResult, 2);
                            switch (LogIntentSwitch.$SwitchMap$unnamed$LogIntent[intent.ordinal()]) {
                                case 1:
                                case 5:
                                case 8:
                                case 9: {
                                    LogLevel level = LogLevel.DEBUG;
                                    LogHandler handler = LogHandlers.current;
                                    if (LogConfig.level.compareTo(level) <= 0) {
                                        handler.debug(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                    }
                                    break;
                                }
                                case 2:
                                case 6:
                                case 12:
                                case 14:
                                    LogHandlers.current.error((String) message.invoke(), null);
                                    break;
                                case 3:
                                case 10:
                                case 11:
                                case 13: {
                                    LogLevel level = LogLevel.WARN;
                                    LogHandler handler = LogHandlers.current;
                                    if (LogConfig.level.compareTo(level) <= 0) {
                                        handler.warn(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                    }
                                    break;
                                }
                                case 4:
                                case 7: {
                                    LogLevel level = LogLevel.INFO;
                                    LogHandler handler = LogHandlers.current;
                                    if (LogConfig.level.compareTo(level) <= 0) {
                                        handler.info(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                    }
                                    break;
                                }
                                default:
                                    WhenBranches.noMatch();
                                    return;
                            }
                            return;
                        }
                        case -1:
                        case 1:
                        case 2:
                        case 6:
                        case 12:
                            break;
                        default:
                            return;
                    }
                    // The retryable codes log the result as a Google warning, then either note an
                    // already scheduled retry or schedule a new one.
                    int[] switchMap = LogIntentSwitch.$SwitchMap$unnamed$LogIntent;
                    LogIntent intent = LogIntent.GOOGLE_WARNING;
                    ResultMessage message = new ResultMessage(intent, billingResult, 1);
                    switch (switchMap[intent.ordinal()]) {
                        case 1:
                        case 5:
                        case 8:
                        case 9: {
                            LogLevel level = LogLevel.DEBUG;
                            LogHandler handler = LogHandlers.current;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                handler.debug(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 2:
                        case 6:
                        case 12:
                        case 14:
                            LogHandlers.current.error((String) message.invoke(), null);
                            break;
                        case 3:
                        case 10:
                        case 11:
                        case 13: {
                            LogLevel level = LogLevel.WARN;
                            LogHandler handler = LogHandlers.current;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                handler.warn(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 4:
                        case 7: {
                            LogLevel level = LogLevel.INFO;
                            LogHandler handler = LogHandlers.current;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                handler.info(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        default:
                            WhenBranches.noMatch();
                            return;
                    }
                    // While a reconnect is scheduled, only a message is logged and the method
                    // returns, so repeated failures do not stack retries.
                    if (billingWrapper.reconnectScheduled) {
                        LogIntent warningIntent = LogIntent.WARNING;
                        FixedMessage retryMessage = new FixedMessage(warningIntent, 10);
                        switch (switchMap[warningIntent.ordinal()]) {
                            case 1:
                            case 5:
                            case 8:
                            case 9: {
                                LogLevel level = LogLevel.DEBUG;
                                LogHandler handler = LogHandlers.current;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    handler.debug(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                                }
                                return;
                            }
                            case 2:
                            case 6:
                            case 12:
                            case 14:
                                LogHandlers.current.error((String) retryMessage.invoke(), null);
                                return;
                            case 3:
                            case 10:
                            case 11:
                            case 13: {
                                LogLevel level = LogLevel.WARN;
                                LogHandler handler = LogHandlers.current;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    handler.warn(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                                }
                                return;
                            }
                            case 4:
                            case 7: {
                                LogLevel level = LogLevel.INFO;
                                LogHandler handler = LogHandlers.current;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    handler.info(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                                }
                                return;
                            }
                            default:
                                WhenBranches.noMatch();
                                return;
                        }
                    } else {
                        LogIntent warningIntent = LogIntent.WARNING;
                        ConnectionMessage retryMessage = new ConnectionMessage(warningIntent, billingWrapper, 2);
                        switch (switchMap[warningIntent.ordinal()]) {
                            case 1:
                            case 5:
                            case 8:
                            case 9: {
                                LogLevel level = LogLevel.DEBUG;
                                LogHandler handler = LogHandlers.current;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    handler.debug(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                                }
                                break;
                            }
                            case 2:
                            case 6:
                            case 12:
                            case 14:
                                LogHandlers.current.error((String) retryMessage.invoke(), null);
                                break;
                            case 3:
                            case 10:
                            case 11:
                            case 13: {
                                LogLevel level = LogLevel.WARN;
                                LogHandler handler = LogHandlers.current;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    handler.warn(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                                }
                                break;
                            }
                            case 4:
                            case 7: {
                                LogLevel level = LogLevel.INFO;
                                LogHandler handler = LogHandlers.current;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    handler.info(LangSupport.levelTag(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                                }
                                break;
                            }
                            default:
                                WhenBranches.noMatch();
                                return;
                        }
                        // The flag is set before scheduling, so later failures take the branch
                        // above while it stays set. This retry uses the current delay, which only
                        // then doubles up to 900000 ms: from 1000 the waits run 1000, 2000, 4000
                        // and so on to 512000, then 900000 in place of 1024000, and 900000 from
                        // then on until a successful connection resets it to 1000.
                        billingWrapper.reconnectScheduled = true;
                        billingWrapper.scheduleReconnect(billingWrapper.reconnectDelayMs);
                        billingWrapper.reconnectDelayMs = Math.min(billingWrapper.reconnectDelayMs * 2L, 900000L);
                    }
                }
                return;
            }

            case 3: {
                WorkDatabase workDatabase = (WorkDatabase) this.firstArg;
                String str = (String) this.secondArg;
                WorkVisitor enumeratorConsumer = (WorkVisitor) this.thirdArg;
                WorkSpecQueries workSpecDao = (WorkSpecQueries) workDatabase.workSpecDao();
                workSpecDao.getClass();
                // getClass() rejects a null id before the query runs.
                str.getClass();
                // Each child id from the query goes to WorkTraversal.visit with the same visitor,
                // in the order the query returns them; an empty result visits nothing.
                for (String childId : (List<String>) SharedUtils.runQuery(workSpecDao.database, true, false, new ChildIdsQuery(str, 11))) {
                    WorkTraversal.visit(enumeratorConsumer, childId);
                }
                return;
            }

            case 4: {
                CmUCropActivity activity = (CmUCropActivity) this.firstArg;
                OverlayView overlayView = (OverlayView) this.secondArg;
                UCropView uCropView = (UCropView) this.thirdArg;
                activity.l(overlayView, uCropView);
                return;
            }
            case 5: {
                ConfigHolder holder = (ConfigHolder) this.firstArg;
                String armKey = (String) this.secondArg;
                FetchedConfig abt = (FetchedConfig) this.thirdArg;
                // The connector holds a lazy logger provider in its first slot and a shared map
                // from arm key to last logged choice id in its second.
                ArgumentHolder analyticsConnector = holder.connector;
                EventLogger analytics = (EventLogger) ((LazyProvider) analyticsConnector.first).get();
                // With no logger nothing is recorded in the map, so the same choice can still be
                // logged on a later run.
                if (analytics != null) {
                    JSONObject armToAnalyticsMappings = abt.personalizationMetadata;
                    // Both the personalization metadata and the configs need at least one entry,
                    // and the metadata must hold an object for this arm key with a non-empty
                    // choiceId; any miss ends the branch silently.
                    if (armToAnalyticsMappings.length() >= 1) {
                        JSONObject choices = abt.configs;
                        if (choices.length() >= 1) {
                            JSONObject choiceMetadata = armToAnalyticsMappings.optJSONObject(armKey);
                            if (choiceMetadata != null) {
                                String choiceId = choiceMetadata.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    // The check and update happen together under the map's
                                    // monitor, so the same key and choice are logged once.
                                    // Example: key k with choice c1 logs and stores c1; a second
                                    // run with c1 returns here; a later run with c2 replaces it
                                    // and logs again.
                                    synchronized (((Map) analyticsConnector.second)) {
                                        if (choiceId.equals(((Map) analyticsConnector.second).get(armKey))) {
                                            return;
                                        }
                                        ((Map) analyticsConnector.second).put(armKey, choiceId);
                                    }
                                    // The string fields fall back to empty strings through
                                    // optString, and arm_index falls back to -1 when armIndex is
                                    // absent.
                                    Bundle abtEventParams = new Bundle();
                                    abtEventParams.putString("arm_key", armKey);
                                    abtEventParams.putString("arm_value",
                                            choices.optString(armKey));
                                    abtEventParams.putString("personalization_id",
                                            choiceMetadata.optString("personalizationId"));
                                    abtEventParams.putInt("arm_index",
                                            choiceMetadata.optInt("armIndex", -1));
                                    abtEventParams.putString("group", choiceMetadata.optString("group"));
                                    ((EventLoggerImpl) analytics)
                                            .logEvent("fp", "personalization_assignment", abtEventParams);

                                    // A second event carries only the choice id and is logged
                                    // after the assignment event.
                                    Bundle choiceIdEventParams = new Bundle();
                                    choiceIdEventParams.putString("_fpid", choiceId);
                                    ((EventLoggerImpl) analytics).logEvent("fp", "_fpc", choiceIdEventParams);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 6: {
                ViewGroup container = (ViewGroup) this.firstArg;
                View animatingView = (View) this.secondArg;
                androidx.fragment.app.c animationInfo = (androidx.fragment.app.c) this.thirdArg;
                // getClass() only rejects a null container; the view transition is ended before
                // the animation info is passed on.
                container.getClass();
                container.endViewTransition(animatingView);
                animationInfo.c.a.c(animationInfo);
                return;
            }
            case 7: {
                androidx.fragment.app.d0 firstOut = (androidx.fragment.app.d0) this.firstArg;
                androidx.fragment.app.d0 lastIn = (androidx.fragment.app.d0) this.secondArg;
                androidx.fragment.app.g bse = (androidx.fragment.app.g) this.thirdArg;
                Fragment firstOutFragment = firstOut.c;
                Fragment lastInFragment = lastIn.c;
                boolean isPop = bse.o;
                TransitionBackend sharedElementFirstOutViews =
                        TransitionSupport.platformImpl;
                // Reads the enter transition callback of the incoming fragment when popping and of
                // the outgoing fragment otherwise.
                if (isPop) {
                    lastInFragment.getEnterTransitionCallback();
                } else {
                    firstOutFragment.getEnterTransitionCallback();
                }
                return;
            }
            case 8: {
                EmojiInitializer initializer = (EmojiInitializer) this.firstArg;
                LoaderCallback defaultCompat = (LoaderCallback) this.secondArg;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.thirdArg;
                try {
                    // A null config means no font provider was found; the exception thrown below
                    // is handled by the catch like any other failure.
                    FontEmojiConfig config = EmojiConfigs.create(initializer.context);
                    if (config == null) {
                        throw new RuntimeException(
                                "EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) config.loader;
                    // The executor is set under the loader's lock before load is called, so the
                    // load started on the next line sees it.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor;
                    }
                    config.loader.load(new LoadedCallback(defaultCompat, threadPoolExecutor));
                } catch (Throwable t) {
                    // On any failure the callback is told and the executor passed in is shut down
                    // here.
                    defaultCompat.onFailed(t);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 9: {
                Map<String, Object> attributes = (Map<String, Object>) this.firstArg;
                PaymentInfoRepository paymentInfoRepository = (PaymentInfoRepository) this.secondArg;
                TaskSource taskResult = (TaskSource) this.thirdArg;
                try {
                    // Values become strings by type: String as is, Long, Integer and Double
                    // through their decimal forms, null kept as a null entry, and any other type,
                    // such as Boolean, dropped without error. Example: name "a", qty 2, price 4.5
                    // and flag true give name a, qty 2, price 4.5 and no flag entry.
                    PaymentBuilder inAppPaymentBuilder = new PaymentBuilder(0);
                    inAppPaymentBuilder.values = new HashMap<>();
                    for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof String) {
                            inAppPaymentBuilder.values.put(key, (String) value);
                        } else if (value instanceof Long) {
                            inAppPaymentBuilder.values.put(key, Long.toString((long) value));
                        } else if (value instanceof Integer) {
                            inAppPaymentBuilder.values.put(key, Long.toString((int) value));
                        } else if (value instanceof Double) {
                            inAppPaymentBuilder.values.put(key, Double.toString((double) value));
                        } else if (value == null) {
                            inAppPaymentBuilder.values.put(key, null);
                        }
                    }
                    Payment payment = new Payment(inAppPaymentBuilder);
                    Executor backgroundExecutor = paymentInfoRepository.backgroundExecutor;
                    // The store call runs on the repository's background executor while this
                    // thread waits; the task is completed only afterwards, and any failure,
                    // including one from the wait, goes to setException.
                    SharedUtils.await(SharedUtils.callOnExecutor(
                            new StoreTask(3, paymentInfoRepository, payment),
                            backgroundExecutor));
                    taskResult.setResult(null);
                } catch (Exception e) {
                    taskResult.setException(e);
                }
                return;
            }
            // Tags 10 and 11 can only come from the generic constructor; tag 12 can also come from
            // the String constructor below.
            case 10: {
                setAnalyticsUserId();
                return;
            }
            case 11: {
                initializeFirebaseApps();
                return;
            }
            case 12: {
                setCacheValue();
                return;
            }
            case 13: {
                InfoCpt.h((InfoCpt) this.firstArg, (AtomicBoolean) this.secondArg, (com.mbridge.msdk.config.component.base.b) this.thirdArg);
                return;
            }
            case 14: {
                refreshDataSource();
                return;
            }
            case 15: {
                EventDispatcherState gref = (EventDispatcherState) this.firstArg;
                MediaEventListener ex = (MediaEventListener) this.secondArg;
                MediaLoadInfo notify = (MediaLoadInfo) this.thirdArg;

                // The listener receives the state's window index and period id together with the
                // load info.
                ex.onDownstreamFormatChanged(gref.windowIndex, gref.periodId, notify);
                return;
            }
            case 16: {
                ArgumentHolder outer = (ArgumentHolder) this.firstArg;
                Pair<Integer, PeriodId> parsed = (Pair<Integer, PeriodId>) this.secondArg;
                MediaLoadInfo callback = (MediaLoadInfo) this.thirdArg;

                // The collector is taken from the second slot of the holder; the pair supplies the
                // window index and period id.
                AnalyticsCollector collector = (AnalyticsCollector) ((PlayerSession) outer.second).analytics;
                collector.onDownstreamFormatChanged((Integer) parsed.first, parsed.second, callback);
                return;
            }
            // Tag 17 is the one the Mintegral constructor sets.
            case 17: {
                initMintegral();
                return;
            }
            case 18: {
                collectProductDetails();
                return;
            }
            case 19: {
                syncItems();
                return;
            }
            case 20: {
                notifyResult();
                return;
            }
            case 21: {
                sendEvent();
                return;
            }
            case 22: {
                endBillingConnection();
                return;
            }
            case 23: {
                dispatchEvent();
                return;
            }
            case 24: {
                notifyInitializationError();
                return;
            }
            case 25: {
                notifyShowFailure();
                return;
            }
            case 26: {
                notifyLoadFailure();
                return;
            }
            case 27: {
                onReceivedClientCertRequest();
                return;
            }
            case 28: {
                onRequestLoading();
                return;
            }

            default: {
                SignalConfig provSig = (SignalConfig) this.firstArg;
                ads_mobile_sdk.ra response = (ads_mobile_sdk.ra) this.secondArg;
                Context context = (Context) this.thirdArg;
                ThreadChecks.checkWorkerThread();
                // With the async flag on, the response task goes to the signal dispatcher with
                // this config; otherwise work stays on this thread and the response is posted to
                // the main looper.
                if (Flags.asyncSignals.isEnabled()) {
                    SignalDispatcher.instance.submit(provSig, new ResponseTask(response, 24));
                } else {
                    if (provSig.prefetchUserAgent) {
                        // Called only when the config asks for a prefetch; the returned user agent
                        // string is not kept here.
                        WebSettings.getDefaultUserAgent(context.getApplicationContext());
                    }
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    // Posting means the response runnable runs later on the main thread, after
                    // this run() has returned.
                    mainHandler.post(new ResponseRunnable(response, 14));
                }
                return;
            }
        }
    }

    /**
     * Accepts any tag; the three arguments must match the casts of the branch that tag selects,
     * and a tag outside 0 to 28 selects the default branch with its SignalConfig, response and
     * Context casts.
     */
    public TaskRunner(int taskType, Object firstArg, Object secondArg, Object thirdArg) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes the tag at 12 so run() goes to setCacheValue with the key, value and callback; the
     * plugin argument is not stored.
     */
    public TaskRunner(String key, String value, ResultCallback callback, CrashPlugin plugin) {
        this.taskType = 12;
        this.firstArg = key;
        this.secondArg = value;
        this.thirdArg = callback;
    }

}
