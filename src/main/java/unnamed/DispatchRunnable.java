/*
 * Packs a target and up to four arguments into one Runnable whose kind field picks, in run, which
 * deferred call to make: ad loading and selection, releasing an audio track, edge-to-edge window
 * setup, Firebase app initialization, grouping purchases by product, checking billing feature
 * support, forwarding WebView client events over a Flutter channel, or an ads UI call. Two typed
 * constructors fix kind at 1 and 10, and the generic one takes kind as its last argument. Each
 * branch casts the stored slots back to the types it expects. A caller must therefore put each
 * argument where its kind reads it, and a mismatch fails with ClassCastException only when run
 * executes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.five_corp.ad.AdLoader;
import com.five_corp.ad.BidData;
import com.mbridge.msdk.config.component.info.InfoCpt;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

// Runs one of several deferred calls, selected by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch run takes; values 0 through 10 have their own cases and any other value
     * falls to the default branch.
     */
    public final /* synthetic */ int kind;
    /**
     * Receiver or first operand of the selected call; in kind 6 it holds the purchase list and in
     * kind 7 the once-only flag, so it is not always the object whose method is called.
     */
    public final /* synthetic */ Object target;
    /**
     * Through the generic constructor this slot receives that constructor's second argument, and
     * run casts it to match, e.g. the backend for kind 0 and the HttpAuthHandler for kind 9.
     */
    public final /* synthetic */ Object first;
    /**
     * Through the generic constructor this receives the argument right after target, e.g. the
     * BidData for kind 0 or the WebView for kinds 8 and 9.
     */
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;
    public final /* synthetic */ Object fourth;

    /**
     * Fixes kind at 1 and stores each argument in the slot case 1 reads with no swap, so backend
     * lands in first and adRequest in second.
     */
    public DispatchRunnable(AdLoader target, com.five_corp.ad.i backend, com.five_corp.ad.internal.l adRequest, com.five_corp.ad.internal.ad.a adInitializer, com.five_corp.ad.internal.context.g deviceInfo) {
        this.kind = 1;
        this.target = target;
        this.first = backend;
        this.second = adRequest;
        this.third = adInitializer;
        this.fourth = deviceInfo;
    }

    /**
     * Fixes kind at 10 and fills the middle slots in reverse of its parameter order: soundState
     * goes to first, contextState to second and adContext to third, which is exactly what case 10
     * reads back.
     */
    public DispatchRunnable(com.five_corp.ad.internal.adselector.a target, com.five_corp.ad.internal.context.f adContext, com.five_corp.ad.internal.context.s contextState, com.five_corp.ad.internal.soundstate.a soundState, com.five_corp.ad.internal.adselector.b selectorCallback) {
        this.kind = 10;
        this.target = target;
        this.third = adContext;
        this.second = contextState;
        this.first = soundState;
        this.fourth = selectorCallback;
    }

    // The second and third arguments are stored swapped.
    public DispatchRunnable(Object target, Object first, Object second, Object third, Object fourth, int kind) {
        // Because run reads second as the earlier argument and first as the later one, callers
        // pass arguments in the natural order of the eventual call; for kind 0 that is loader, bid
        // data, backend, context, callback.
        this.kind = kind;
        this.target = target;
        this.second = first;
        this.first = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 has no typed constructor and arrives through the generic one; the loader
            // receives bid data, backend, context and load callback in that order.
            case 0:
                final AdLoader adLoader = (AdLoader) target;
                final BidData bidData = (BidData) second;
                final com.five_corp.ad.i backend = (com.five_corp.ad.i) first;
                final com.five_corp.ad.internal.context.f adContext = (com.five_corp.ad.internal.context.f) third;
                final com.five_corp.ad.h loadCallback = (com.five_corp.ad.h) fourth;
                adLoader.b(bidData, backend, adContext, loadCallback);
                return;
            // Kind 1 hands backend, request, initializer and device info to the loader's other
            // entry point.
            case 1:
                final AdLoader adAoader = (AdLoader) target;
                final com.five_corp.ad.i backend2 = (com.five_corp.ad.i) first;
                final com.five_corp.ad.internal.l adRequest = (com.five_corp.ad.internal.l) second;
                final com.five_corp.ad.internal.ad.a adInitializer = (com.five_corp.ad.internal.ad.a) third;
                final com.five_corp.ad.internal.context.g deviceInfo2 = (com.five_corp.ad.internal.context.g) fourth;
                adAoader.a(backend2, adRequest, adInitializer, deviceInfo2);
                return;
            // Kind 2 tears down an audio track and then accounts for the finished release in
            // shared static state.
            case 2:
                AudioTrack audioTrack = (AudioTrack) target;
                final AudioTrackListener errorListener = (AudioTrackListener) second;
                final Handler errorHandler = (Handler) first;
                final AudioTrackConfig audioTrackMonitor = (AudioTrackConfig) third;
                final ReleaseSignal closable = (ReleaseSignal) fourth;
                // flush precedes release, and the finally block runs even when either throws, so
                // the signal still fires and the pending count still falls.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The listener notification is skipped when there is no listener or when the
                    // handler's thread has ended, since no looper would run a message posted
                    // there.
                    if (errorListener != null && errorHandler.getLooper().getThread().isAlive()) {
                        errorHandler.post(new ListenerNotifier(1, errorListener, audioTrackMonitor));
                    }
                    // Signals completion through the ReleaseSignal whatever happened to the track
                    // above.
                    closable.signal();
                    Object object = AudioOutput.releaseLock;
                    // The counter and executor field are shared across releases and are changed
                    // here under releaseLock; when the last pending release finishes, e.g. the
                    // count dropping from 1 to 0, the executor is shut down and the field cleared.
                    synchronized (object) {
                        AudioOutput.pendingReleaseCount--;
                        if (AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor.shutdown();
                            AudioOutput.releaseExecutor = null;
                        }
                    }
                }
                return;
            // Kind 3 resolves dark mode for the two bar styles separately, each with its own
            // predicate applied to the view's resources, then passes both flags with the
            // activity's window to setUp.
            case 3:
                final EdgeToEdgeHandler edgeToEdge = (EdgeToEdgeHandler) this.target;
                final BarStyle firstStyle = (BarStyle) second;
                final BarStyle secondStyle = (BarStyle) this.first;
                final Activity activity = (BaseActivity) this.third;
                final View view = (View) this.fourth;
                final Window window = activity.getWindow();
                final ResourcesPredicate firstDetector = firstStyle.darkModeDetector;
                Resources resources = view.getResources();
                boolean booleanValue2 = (Boolean) firstDetector.invoke(resources);
                ResourcesPredicate secondDetector = secondStyle.darkModeDetector;
                resources = view.getResources();
                final boolean booleanValue3 = (Boolean) secondDetector.invoke(resources);
                edgeToEdge.setUp(firstStyle, secondStyle, window, view, booleanValue2, booleanValue3);
                return;
            // Kind 4 builds app options, registers the app and waits for its asynchronous setup;
            // every exception, the unattached-engine case included, is routed to task instead of
            // being thrown.
            case 4:
                final Context context = (Context) this.target;
                final FirebaseOptionsMessage options = (FirebaseOptionsMessage) second;
                final String appName = (String) this.first;
                final TaskSource task = (TaskSource) this.third;
                final InitResultHandler result = (InitResultHandler) this.fourth;
                try {
                    if (context == null) {
                        throw new IllegalStateException("FlutterFirebaseCorePlugin is not attached to an engine");
                    }
                    // Only apiKey and appId go through checkNotEmpty; the other option fields
                    // reach AppOptions as given, null included.
                    final String apiKey = options.apiKey;
                    Checks.checkNotEmpty(apiKey, "ApiKey must be set.");
                    final String applicationId = options.appId;
                    Checks.checkNotEmpty(applicationId, "ApplicationId must be set.");
                    final String storageBucket = options.storageBucket;
                    final String projectId = options.projectId;
                    final String gcmSenderId = options.gcmSenderId;
                    final String analyticsView = options.analyticsView;
                    final String databaseUri = options.databaseUri;
                    final AppOptions build = new AppOptions(applicationId, apiKey, storageBucket, databaseUri, projectId, analyticsView, null, gcmSenderId);
                    // Android allows one Looper per thread and prepare throws on a second call,
                    // which the catch below absorbs.
                    try {
                        Looper.prepare();
                    } catch (Exception ignored) {
                        // The thread may already have a looper.
                    }
                    // The custom auth domain is recorded under appName in the plugin's shared map
                    // before the app is initialized; a null domain leaves any existing entry for
                    // that name untouched.
                    final String customAuthDomain = options.authDomain;
                    if (customAuthDomain != null) {
                        final Map<String, String> customAuthDomain2 = FlutterFirebasePlugin.customAuthDomain;
                        customAuthDomain2.put(appName, customAuthDomain);
                    }
                    final AppInstance appInstance = AppInstance.initialize(build, context, appName);
                    final TaskSource completionSource = new TaskSource();
                    // Setup continues on the plugin's cached thread pool and reports into
                    // completionSource and result, while this thread waits on completionSource's
                    // task; its value becomes task's result and a failure lands in the catch
                    // below.
                    final ExecutorService cachedThreadPool = FlutterFirebasePlugin.cachedThreadPool;
                    final AppInitRunnable runnable = new AppInitRunnable(appInstance, completionSource, result);
                    cachedThreadPool.execute(runnable);
                    task.setResult(TaskUtils.await(completionSource.task));
                } catch (Exception e) {
                    task.setException(e);
                }
                return;
            // Kind 5 forwards its four arguments to the static InfoCpt.g, with target as the
            // instance.
            case 5:
                final com.mbridge.msdk.config.component.info.model.a info2 =
                        (com.mbridge.msdk.config.component.info.model.a) second;
                final AtomicBoolean atomicBoolean =
                        (AtomicBoolean) first;
                final TaskRunner taskRunner =
                        (TaskRunner) third;
                final com.mbridge.msdk.config.component.base.b info =
                        (com.mbridge.msdk.config.component.base.b) fourth;
                InfoCpt.g((InfoCpt) target, info2,
                        atomicBoolean, taskRunner, info);
                return;
            case 6: {
                // Kind 6 groups purchases by product, finds requested product ids that have no
                // purchase, and either fetches those products or answers directly.
                List<PurchaseWrapper> purchases = (List<PurchaseWrapper>) this.target;
                LinkedHashSet productIds = (LinkedHashSet) this.second;
                MultiTask executor = (MultiTask) this.first;
                ProductsCallback callback = (ProductsCallback) this.third;
                FailureCallback callback2 = (FailureCallback) this.fourth;

                // Group the purchases by product id, keeping first-seen order.
                LinkedHashMap<String, List<PurchaseWrapper>> grouped = new LinkedHashMap<>();
                for (PurchaseWrapper purchase : purchases) {
                    String productId = purchase.product().getProductId();
                    List<PurchaseWrapper> group = grouped.get(productId);
                    if (group == null) {
                        group = new ArrayList<>();
                        grouped.put(productId, group);
                    }
                    group.add(purchase);
                }
                LinkedHashMap<String, List<PurchaseWrapper>> byProduct = new LinkedHashMap<>(grouped);
                // Example: purchases with ids A, B, A give {A: [p1, p3], B: [p2]}; if productIds
                // is {A, B, C} the missing set is {C}, which starts an in-app product query, while
                // productIds {A, B} leaves it empty and the callback gets byProduct at once.
                Set missingIds = SetUtils.minus(productIds, (Iterable) byProduct.keySet());

                if (!missingIds.isEmpty()) {
                    BillingRepo repository = (BillingRepo) executor.target;
                    // The query callback is given executor, byProduct and callback together, so
                    // the fetched products arrive alongside the existing groups; query failures go
                    // to callback2 instead.
                    repository.queryProducts(ProductType.INAPP, missingIds, new ProductsQueryCallback(12, executor, byProduct, callback), new QueryErrorCallback(callback2, 1));
                } else {
                    callback.invoke(byProduct);
                }
                return;
            }
            case 7: {
                // Kind 7 answers a feature-support check once: the flag lets only the first
                // completion report a result, while any later one is only logged.
                final AtomicBoolean finished = (AtomicBoolean) target;
                final BillingResult billingResult = (BillingResult) second;
                final ResultCallback resultCallback = (ResultCallback) first;
                final BillingClient billingClient = (BillingClient) third;
                final ArrayList features = (ArrayList) fourth;
                if (finished.getAndSet(true)) {
                    // Already answered: only log the late result.
                    LogKind logKind = LogKind.GOOGLE_ERROR;
                    BillingResultMessage message = new BillingResultMessage(logKind, billingResult, 4);
                    // The log kind is fixed, so exactly one branch runs; error lines are written
                    // unconditionally, the others only when minimumLevel is at or below their
                    // severity.
                    switch (LogKindSwitchMap.$SwitchMap$unnamed$LogKind[logKind.ordinal()]) {
                        case 1:
                        case 5:
                        case 8:
                        case 9:
                            if (LogSettings.minimumLevel.compareTo(LogSeverity.DEBUG) <= 0) {
                                LoggerHolder.logger.debug(SharedUtils.levelTag(LogSeverity.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            return;
                        case 2:
                        case 6:
                        case 12:
                        case 14:
                            LoggerHolder.logger.error((String) message.invoke(), null);
                            return;
                        case 3:
                        case 10:
                        case 11:
                        case 13:
                            if (LogSettings.minimumLevel.compareTo(LogSeverity.WARN) <= 0) {
                                LoggerHolder.logger.warn(SharedUtils.levelTag(LogSeverity.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            return;
                        case 4:
                        case 7:
                            if (LogSettings.minimumLevel.compareTo(LogSeverity.INFO) <= 0) {
                                LoggerHolder.logger.info(SharedUtils.levelTag(LogSeverity.INFO, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            return;
                        default:
                            WhenUtils.noBranchMatched();
                            return;
                    }
                } else {
                    try {
                        // A response code of 0 is BillingClient's OK; anything else reports false
                        // and closes the connection without checking any feature.
                        if (billingResult.getResponseCode() != 0) {
                            resultCallback.onResult(Boolean.FALSE);
                            billingClient.endConnection();
                        } else {
                            // True only if every requested feature is supported.
                            boolean z = true;
                            // Stops at the first feature whose check is not OK; an empty features
                            // list leaves the result true.
                            for (Object feature : features) {
                                BillingResult featureSupported = billingClient.isFeatureSupported(((BillingFeatureEntry) feature).featureName());
                                if (featureSupported.getResponseCode() != 0) {
                                    z = false;
                                    break;
                                }
                            }
                            // On this path the connection is closed before the result is reported,
                            // whereas the failed-setup path above reports first.
                            billingClient.endConnection();
                            resultCallback.onResult(z);
                        }
                    } catch (IllegalArgumentException e) {
                        // An IllegalArgumentException from these billing calls is logged through
                        // the same level filter and then reported as false.
                        LogKind logKind = LogKind.GOOGLE_ERROR;
                        ExceptionMessage message = new ExceptionMessage(logKind, e, 2);
                        switch (LogKindSwitchMap.$SwitchMap$unnamed$LogKind[logKind.ordinal()]) {
                            case 1:
                            case 5:
                            case 8:
                            case 9:
                                if (LogSettings.minimumLevel.compareTo(LogSeverity.DEBUG) <= 0) {
                                    LoggerHolder.logger.debug(SharedUtils.levelTag(LogSeverity.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                }
                                break;
                            case 2:
                            case 6:
                            case 12:
                            case 14:
                                LoggerHolder.logger.error((String) message.invoke(), null);
                                break;
                            case 3:
                            case 10:
                            case 11:
                            case 13:
                                if (LogSettings.minimumLevel.compareTo(LogSeverity.WARN) <= 0) {
                                    LoggerHolder.logger.warn(SharedUtils.levelTag(LogSeverity.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                }
                                break;
                            case 4:
                            case 7:
                                if (LogSettings.minimumLevel.compareTo(LogSeverity.INFO) <= 0) {
                                    LoggerHolder.logger.info(SharedUtils.levelTag(LogSeverity.INFO, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                }
                                break;
                            default:
                                WhenUtils.noBranchMatched();
                                return;
                        }
                        resultCallback.onResult(Boolean.FALSE);
                    }
                }
                return;
            }
            case 8: {
                // Kind 8 forwards a login request event to Dart only while the proxy is still
                // registered in the instance manager; otherwise a missing-instance ChannelError
                // goes to failure and nothing is sent.
                WebViewClientProxy fvInternalInstance = (WebViewClientProxy) target;
                WebView webView3 = (WebView) second;
                String source2 = (String) first;
                String account2 = (String) third;
                String args = (String) fourth;

                WebViewClientApi instanceAccess = fvInternalInstance.api;
                CallbackLambda callback = new CallbackLambda(29);

                ProxyRegistrar manager = (ProxyRegistrar) instanceAccess.registrar;

                if (!((NativeInstanceRegistry) manager.instanceManager).containsInstance(fvInternalInstance)) {
                    String str = "Callback to `WebViewClient.onReceivedLoginRequest` failed because native instance was not in the instance manager.";
                    ChannelError exception = new ChannelError("missing-instance-error", str, "");
                    SharedUtils.failure(exception);
                } else {
                    ChannelMessenger messenger = (ChannelMessenger) manager.messenger;
                    ChannelCodec codec = manager.codec();

                    MultiTask sender = new MultiTask(
                            5,
                            messenger,
                            codec,
                            null,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest"
                    );

                    // The list order, proxy, WebView, then the three strings in slot order, is the
                    // message layout the codec encodes for this channel, and the reply is handled
                    // by the lambda built above.
                    sender.send(CollectionUtils.listOf(fvInternalInstance, webView3, source2, account2, args), new ReplyHandler(callback, 16));
                }
                return;
            }
            case 9: {
                // Kind 9 does the same for an HTTP auth request, sending proxy, WebView, auth
                // handler, host and realm on its own channel name.
                WebViewClientProxy clientProxy;
                clientProxy = (WebViewClientProxy) target;
                WebView webView;
                webView = (WebView) second;
                HttpAuthHandler authHandler;
                authHandler = (HttpAuthHandler) first;
                String host;
                host = (String) third;
                String realm;
                realm = (String) fourth;

                WebViewClientApi instanceAccess = clientProxy.api;
                CallbackLambda callback = new CallbackLambda(27);

                ProxyRegistrar manager = (ProxyRegistrar) instanceAccess.registrar;

                if (!((NativeInstanceRegistry) manager.instanceManager).containsInstance(clientProxy)) {
                    String msg = "Callback to `WebViewClient.onReceivedHttpAuthRequest` failed because native instance was not in the instance manager.";
                    ChannelError exception = new ChannelError("missing-instance-error", msg, "");
                    SharedUtils.failure(exception);
                } else {
                    ChannelMessenger messenger = (ChannelMessenger) manager.messenger;
                    ChannelCodec codec = manager.codec();

                    new MultiTask(5, messenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest").send(CollectionUtils.listOf(clientProxy, webView, authHandler, host, realm), new ReplyHandler(callback, 23));
                }
                return;
            }
            case 10: {
                // Kind 10 is built by its typed constructor, and these reads undo that
                // constructor's crossed slot assignments, so the selector gets context, state,
                // sound state and callback in declaration order.
                final com.five_corp.ad.internal.adselector.a selector = (com.five_corp.ad.internal.adselector.a) target;
                final com.five_corp.ad.internal.context.f selectorContext = (com.five_corp.ad.internal.context.f) third;
                final com.five_corp.ad.internal.context.s contextState = (com.five_corp.ad.internal.context.s) second;
                final com.five_corp.ad.internal.soundstate.a soundState = (com.five_corp.ad.internal.soundstate.a) first;
                final com.five_corp.ad.internal.adselector.b selectorCallback = (com.five_corp.ad.internal.adselector.b) fourth;
                selector.a(selectorContext, contextState, soundState, selectorCallback);
                return;
            }
            default:
                // Any kind outside 0 to 10 lands here and passes target, second, first, third and
                // fourth to the static method shown, in that order.
                com.vungle.ads.internal.ui.x.a((com.vungle.ads.internal.ui.view.n) target, (String) second,
                        (com.vungle.ads.internal.ui.x) first, (WebView) third, (Uri) fourth);
                return;
        }
    }
}
