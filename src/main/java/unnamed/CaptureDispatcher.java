/*
 * Bundles many small callbacks into one class: each instance holds an integer tag and two captured
 * objects, and invoke casts the captures and its single argument to the types that tag expects,
 * then runs that tag's branch. The branches cover failing queued purchase waiters, launching the
 * billing flow, launching sign-in intents with cancellation checks, saving snapshots, emitting on
 * flows and queuing IAM logins. Several branches share one logging pattern: it maps a LogSource
 * ordinal to a level and builds the message text only when that level passes the configured one.
 * The class itself keeps no state beyond its three fields; the rest lives in the captured objects
 * and their locks. Branch 26 creates a new instance with tag 16, so instances can chain.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.unity3d.ads.core.data.datasource.AndroidUnityBootConfigDataSource;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;

// One-argument callback that picks its body by dispatchTag and works on the two captured values.
public final class CaptureDispatcher implements UnaryCallback {
    /**
     * Selects the branch of invoke; tags 0 through 28 each have a case, and every other value,
     * including 29 and negatives, falls to the default branch.
     */
    public final int dispatchTag;
    /**
     * First captured value; its type changes with dispatchTag and each branch casts it, so a
     * capture that does not match the tag throws ClassCastException only when invoke runs.
     */
    public final Object capturedFirst;
    /**
     * Second captured value, cast per branch the same way as capturedFirst.
     */
    public final Object capturedSecond;

    /**
     * Stores the values without checks; a wrong tag or capture type only surfaces later, inside
     * invoke.
     */
    public CaptureDispatcher(int dispatchTag, Object capturedFirst, Object capturedSecond) {
        this.dispatchTag = dispatchTag;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
    }

    /**
     * Runs the body for dispatchTag, treating result as the value the caller delivers; every
     * branch returns Unit.INSTANCE except tag 1, which returns what its delegate returns, and the
     * logging branches 3, 7 and 27, which return null through their unmatched-ordinal default.
     */
    @Override
    public final Object invoke(Object result) {
        switch (dispatchTag) {
            // Fails every waiter queued under key with the same error.
            case 0: {
                PendingRequests this_ = (PendingRequests) capturedFirst;
                List key = (List) capturedSecond;
                PurchasesError error = (PurchasesError) result;
                List waiters;
                // Removing under the monitor of this_ and taking the whole list out means a second
                // call for the same key finds null, so no waiter is notified twice.
                synchronized (this_) {
                    waiters = (List) ((LinkedHashMap) this_.waiters).remove(key);
                }
                // Callbacks run after the monitor is released, so a callback that touches this_
                // again does not run while holding it; null means the key had no waiters or was
                // already drained.
                if (waiters != null) {
                    for (Object element : waiters) {
                        ((UnaryCallback) ((Waiter) element).callback).invoke(error);
                    }
                }
                return Unit.INSTANCE;
            }
            // Delegates to AndroidUnityBootConfigDataSource.a with both captures and the received
            // string, returning its value instead of Unit.
            case 1: {
                return AndroidUnityBootConfigDataSource.a((String) capturedFirst, (ConfigSource) capturedSecond, (String) result);
            }
            // Saves the pending record's config in the store under the platform id delivered as
            // result.
            case 2: {
                PurchaseHost this_ = (PurchaseHost) capturedFirst;
                ProductRecord pending = (ProductRecord) capturedSecond;
                String platformId = (String) result;
                this_.store.save(platformId, pending.config);
                return Unit.INSTANCE;
            }
            // Logs the captured product with the PURCHASE intent, then reports false to the
            // receiver; the delivered ProductRecord is not used.
            case 3: {
                final BooleanCallback receiver = (BooleanCallback) capturedFirst;
                final Payload product = (Payload) capturedSecond;
                ProductRecord options = (ProductRecord) result;
                LogSource intent = LogSource.PURCHASE;
                PurchaseLogMessage message = new PurchaseLogMessage(intent, product, 2);
                // The log level used depends on the intent of the message
                switch (LogSourceMappings.$SwitchMap$unnamed$LogSource[intent.ordinal()]) {
                    // These four ordinals log at debug; each level-gated group writes only when
                    // the configured LogConfig.logLevel compares at or below that group's level,
                    // and message.invoke builds the text only when it will be written.
                    case 1:
                    case 5:
                    case 8:
                    case 9:
                        if (LogConfig.logLevel.compareTo(LogLevel.DEBUG) <= 0) {
                            PurchasesLogger.logger.debug(LogPrefixes.withLevel(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    // Error ordinals log with no level check and no prefix.
                    case 2:
                    case 6:
                    case 12:
                    case 14:
                        PurchasesLogger.logger.error((String) message.invoke(), null);
                        break;
                    case 3:
                    case 10:
                    case 11:
                    case 13:
                        if (LogConfig.logLevel.compareTo(LogLevel.WARN) <= 0) {
                            PurchasesLogger.logger.warn(LogPrefixes.withLevel(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    case 4:
                    case 7:
                        if (LogConfig.logLevel.compareTo(LogLevel.INFO) <= 0) {
                            PurchasesLogger.logger.info(LogPrefixes.withLevel(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    // An ordinal not listed here ends through noWhenBranchMatched, and on that
                    // path the receiver is never called.
                    default:
                        KotlinErrors.noWhenBranchMatched();
                        return null;
                }
                // Runs after whichever log group matched, including one that wrote nothing because
                // the configured level was too high.
                receiver.invoke(false);
                return Unit.INSTANCE;
            }
            // Only a StoreProblemError whose message matches the billing-connect timeout text goes
            // to the active listener and keeps the receiver from being called; for example, a
            // StoreProblemError with any other message, or any other code, leads to
            // receiver.invoke(true).
            case 4: {
                final PurchaseHost this_ = (PurchaseHost) capturedFirst;
                BooleanCallback receiver = (BooleanCallback) capturedSecond;
                PurchasesError error = (PurchasesError) result;
                boolean handled = false;
                if (error.code == PurchasesErrorCode.StoreProblemError) {
                    String message = error.message;
                    String timeoutMessage = "Timed out waiting for the billing service to connect.";
                    if (Strings.matches(message, timeoutMessage)) {
                        ErrorListener listener = this_.activeListener();
                        if (listener != null) {
                            listener.onError(error);
                        }
                        // Marked handled even when no listener is registered, so in that case the
                        // error reaches neither the listener nor the receiver.
                        handled = true;
                    }
                }
                if (!handled) {
                    receiver.invoke(true);
                }
                return Unit.INSTANCE;
            }
            // Builds the result from the captured Purchase and the delivered response, passing
            // null for the other four inputs of PurchaseMapper.map.
            case 5: {
                ResultCallback callback = (ResultCallback) capturedFirst;
                Purchase extra = (Purchase) capturedSecond;
                Response source = (Response) result;
                callback.invoke(PurchaseMapper.map(extra, source, null, null, null, null));
                return Unit.INSTANCE;
            }
            // Forwards the captured purchase request to dispatch together with the callback that
            // arrives as result.
            case 6: {
                PurchaseHost this_ = (PurchaseHost) capturedFirst;
                PurchaseRequest request = (PurchaseRequest) capturedSecond;
                UnaryCallback callback = (UnaryCallback) result;
                this_.dispatch(request, callback);
                return Unit.INSTANCE;
            }
            // Launches the billing flow on the client passed in; response code 0 is the Play
            // Billing OK code, so only a non-OK result is kept and logged with the GOOGLE_ERROR
            // intent, and an OK launch logs nothing.
            case 7: {
                Activity activity = (Activity) capturedFirst;
                BillingFlowParams params = (BillingFlowParams) capturedSecond;
                BillingClient receiver = (BillingClient) result;
                BillingResult launch = receiver.launchBillingFlow(activity, params);
                BillingResult error = launch.getResponseCode() != 0 ? launch : null;
                if (error != null) {
                    LogSource intent = LogSource.GOOGLE_ERROR;
                    BillingResultLogMessage message = new BillingResultLogMessage(intent, error, 0);
                    // The log level used depends on the intent of the message
                    switch (LogSourceMappings.$SwitchMap$unnamed$LogSource[intent.ordinal()]) {
                        case 1:
                        case 5:
                        case 8:
                        case 9:
                            if (LogConfig.logLevel.compareTo(LogLevel.DEBUG) <= 0) {
                                PurchasesLogger.logger.debug(LogPrefixes.withLevel(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        case 2:
                        case 6:
                        case 12:
                        case 14:
                            PurchasesLogger.logger.error((String) message.invoke(), null);
                            break;
                        case 3:
                        case 10:
                        case 11:
                        case 13:
                            if (LogConfig.logLevel.compareTo(LogLevel.WARN) <= 0) {
                                PurchasesLogger.logger.warn(LogPrefixes.withLevel(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        case 4:
                        case 7:
                            if (LogConfig.logLevel.compareTo(LogLevel.INFO) <= 0) {
                                PurchasesLogger.logger.info(LogPrefixes.withLevel(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        // An unmatched ordinal ends through noWhenBranchMatched and returns null
                        // instead of Unit.
                        default:
                            KotlinErrors.noWhenBranchMatched();
                            return null;
                    }
                }
                return Unit.INSTANCE;
            }
            // Reports true when any ProductRecord among the map's values has a productId that
            // Strings.matches the captured id, stopping at the first hit; an empty map reports
            // false.
            case 8: {
                UnaryCallback callback = (UnaryCallback) capturedFirst;
                final String productId = (String) capturedSecond;
                Map products = (Map) result;
                boolean found = false;
                Collection collection = products.values();
                if (!(collection instanceof Collection) || !collection.isEmpty()) {
                    Iterator productIterator = collection.iterator();
                    Object element;
                    for (;;) {
                        if (!productIterator.hasNext()) {
                            break;
                        }
                        element = productIterator.next();

                        if (Strings.matches(((ProductRecord) element).productId, productId)) {
                            found = true;
                            break;
                        }
                    }

                }
                callback.invoke(found);
                return Unit.INSTANCE;
            }
            // Same forwarding as tag 6, but for a restore request.
            case 9: {
                PurchaseHost this_ = (PurchaseHost) capturedFirst;
                RestoreRequest request = (RestoreRequest) capturedSecond;
                UnaryCallback callback = (UnaryCallback) result;
                this_.dispatch(request, callback);
                return Unit.INSTANCE;
            }
            // Passes the callback the result of CollectionUtils.difference, with the loaded list
            // as the first argument and the captured produced list as the second.
            case 10: {
                UnaryCallback callback = (UnaryCallback) capturedFirst;
                List producedSnapshots = (List) capturedSecond;
                List loadedSnapshots = (List) result;
                callback.invoke(CollectionUtils.difference(loadedSnapshots, producedSnapshots));
                return Unit.INSTANCE;
            }
            // Launches HiddenActivity for a BEGIN_SIGN_IN request carrying the pending intent from
            // the response, unless the signal has been cancelled.
            case 11: {
                CancellationSignal cancellationSignal = (CancellationSignal) capturedFirst;
                SignInRequest request = (SignInRequest) capturedSecond;
                Context context = request.context;
                IntentHolder response = (IntentHolder) result;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // Checked before the intent is built, so a cancelled request starts no activity.
                if (CancellationChecks.isCancelled(cancellationSignal)) {
                    return Unit.INSTANCE;
                }
                Intent intent = new Intent(context, HiddenActivity.class);
                IntentExtras.putRequestType(request.options, intent, "BEGIN_SIGN_IN");
                intent.putExtra(
                        "EXTRA_FLOW_PENDING_INTENT",
                        response.pendingIntent);

                // If startActivity throws, the request's executor gets a FallbackTask with tag 7,
                // but only while the signal is still not cancelled; the exception itself is not
                // passed on.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    if (!CancellationChecks.isCancelled(cancellationSignal)) {
                        request.executor()
                                .execute(new FallbackTask(request, 7));
                    }
                }

                return Unit.INSTANCE;
            }
            // Same flow as tag 11 for a SIGN_IN_INTENT request, taking the PendingIntent directly
            // as result and falling back with FallbackTask tag 8.
            case 12: {
                CancellationSignal cancellationSignal = (CancellationSignal) capturedFirst;
                SignInIntentRequest request = (SignInIntentRequest) capturedSecond;
                Context context = request.context;
                PendingIntent data = (PendingIntent) result;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                if (CancellationChecks.isCancelled(cancellationSignal)) {
                    return Unit.INSTANCE;
                }
                Intent intent = new Intent(context, HiddenActivity.class);
                IntentExtras.putRequestType(request.options, intent, "SIGN_IN_INTENT");
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", data);


                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    if (!CancellationChecks.isCancelled(cancellationSignal)) {
                        request.executor()
                                .execute(new FallbackTask(request, 8));
                    }
                }

                return Unit.INSTANCE;
            }
            // Saves the delivered snapshot through the wrapper's delegate with the captured
            // filter.
            case 13: {
                StoreWrapper this_ = (StoreWrapper) capturedFirst;
                Filter filter = (Filter) capturedSecond;
                Snapshot source = (Snapshot) result;
                this_.delegate.save(source, filter);
                return Unit.INSTANCE;
            }
            // Wraps the delivered transaction with a TransactionCallback over the captured
            // environment before handing it to the consumer.
            case 14: {
                UnaryCallback consumer = (UnaryCallback) capturedFirst;
                Environment environment = (Environment) capturedSecond;
                Transaction transaction = (Transaction) result;
                consumer.invoke(new TransactionResult(transaction, new TransactionCallback(environment, 0), 1));
                return Unit.INSTANCE;
            }
            // Removes the captured timeout task from the handler; the Throwable is not read, so
            // success and failure both cancel the task.
            case 15: {
                DelayedPoster this_ = (DelayedPoster) capturedFirst;
                TimeoutTask action = (TimeoutTask) capturedSecond;
                Throwable ignored = (Throwable) result;
                this_.handler.removeCallbacks(action);
                return Unit.INSTANCE;
            }
            // Gate used by tag 26: runs the login action when storage reports it is available,
            // otherwise builds an UnknownError, reports it through Errors.report and passes it to
            // the error callback.
            case 16: {
                Action requested = (Action) capturedFirst;
                UnaryCallback error = (UnaryCallback) capturedSecond;
                Boolean available = (Boolean) result;
                if (available) {
                    requested.invoke();
                } else {
                    PurchasesError message = new PurchasesError(PurchasesErrorCode.UnknownError, "IAM token storage is unavailable, so IAM login and logout can't run");
                    Errors.report(message);
                    error.invoke(message);
                }
                return Unit.INSTANCE;
            }
            // Reports true only when the flag is true, access is enabled, the login context has a
            // token and nothing is stored under the access key built from accessTokenKey; for
            // example, enabled access with a token but a stored value there gives false.
            case 17: {
                UnaryCallback callback = (UnaryCallback) capturedFirst;
                LoginContext this_ = (LoginContext) capturedSecond;
                Boolean requestedApiV3 = (Boolean) result;
                boolean needsMigration = false;
                if (requestedApiV3) {
                    AccessConfig accessConfig = this_.access;
                    if (accessConfig.enabled) {
                        if (this_.hasToken()) {
                            String staleKey = "RC-access-".concat(this_.accessTokenKey());
                            Object staleValue = accessConfig.get(staleKey);
                            needsMigration = (staleValue == null);
                        }
                    }
                }
                callback.invoke(needsMigration);
                return Unit.INSTANCE;
            }
            // On failure marks the share state done, clears its value and logs the throwable with
            // its message; a successful Result changes nothing.
            case 18: {
                ShareHolder this_ = (ShareHolder) capturedFirst;
                ShareLogger logger = (ShareLogger) capturedSecond;
                Object outcome = ((Result) result).unbox_impl();


                Throwable failure = Result.exceptionOrNull_impl(outcome);
                if (failure == null) {
                    Unit inner = (Unit) outcome;
                } else {
                    ShareState state = (ShareState) this_.state;

                    state.done.set(true);
                    state.value = null;

                    logger.error("Share failed", failure.getMessage(), failure);
                }


                return Unit.INSTANCE;
            }
            // Emits Unit on the flow only when the observed name Strings.matches the captured
            // file's name, so events for other names are dropped.
            case 19: {
                File requested = (File) capturedFirst;
                Emitter emitter = (Emitter) capturedSecond;
                String observedName = (String) result;
                if (Strings.matches(observedName, requested.getName())) {
                    Flows.emit(emitter, Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            // Clears the subscription's callback, then sends the event to the emitter's channel.
            case 20: {
                Subscription registration = (Subscription) capturedFirst;
                Emitter emitter = (Emitter) capturedSecond;
                JsonResult event = (JsonResult) result;
                registration.setCallback(null);
                ((EmitterChannel) emitter).send(event);
                return Unit.INSTANCE;
            }
            // Hands the error and the captured onError callback to the manager's own error
            // handling.
            case 21: {
                OfferingsManager this_ = (OfferingsManager) capturedFirst;
                UnaryCallback onError = (UnaryCallback) capturedSecond;
                PurchasesError error = (PurchasesError) result;
                this_.handleError(error, onError);
                return Unit.INSTANCE;
            }
            // Logs the failure with no level check, notifies the source's listener when one is
            // set, then passes the same error to the callback.
            case 22: {
                OfflineSource this_ = (OfflineSource) capturedFirst;
                ErrorCallback callback = (ErrorCallback) capturedSecond;
                PurchasesError it = (PurchasesError) result;
                Object[] offlineCreationErrorMessage = new Object[]{it};
                PurchasesLogger.logger.error(String.format("Error computing offline CustomerInfo. Will return original error. Creation error: %s", Arrays.copyOf(offlineCreationErrorMessage, offlineCreationErrorMessage.length)), null);
                OfflineListener listener = (OfflineListener) this_.listener;
                if (listener != null) {
                    listener.onError(it);
                }
                callback.invoke(it);
                return Unit.INSTANCE;
            }
            // Ignores the delivered error and wraps the captured one in an ErrorResult; with a
            // null success callback the branch does nothing.
            case 23: {
                UnaryCallback success = (UnaryCallback) capturedFirst;
                PurchasesError error = (PurchasesError) capturedSecond;
                PurchasesError fallback = (PurchasesError) result;
                if (success != null) {
                    success.invoke(new ErrorResult(error));
                }
                return Unit.INSTANCE;
            }
            // Pairs the captured pending record with the delivered details; a null onSuccess skips
            // the call.
            case 24: {
                BiCallback onSuccess = (BiCallback) capturedFirst;
                ProductRecord pending = (ProductRecord) capturedSecond;
                Details enriched = (Details) result;
                if (onSuccess != null) {
                    onSuccess.invoke(pending, enriched);
                }
                return Unit.INSTANCE;
            }
            // Same save pattern as tag 13, with a Query instead of a Filter.
            case 25: {
                SyncWrapper this_ = (SyncWrapper) capturedFirst;
                Query query = (Query) capturedSecond;
                Snapshot source = (Snapshot) result;
                this_.delegate.save(source, query);
                return Unit.INSTANCE;
            }
            // Joins or starts an IAM login: under this_.lock it picks one of three outcomes, which
            // are finishing at once with false, queuing the callback behind a login already
            // running, or queuing it and starting a new login.
            case 26: {
                IamManager this_ = (IamManager) capturedFirst;
                UnaryCallback callback = (UnaryCallback) capturedSecond;
                Boolean loggedIn = (Boolean) result;
                boolean requestAlreadyCompleted = false;
                boolean shouldStartRequest = false;
                Object lock = this_.lock;
                synchronized (lock) {
                    // A true result still needs the same token checks as tag 17 unless a login is
                    // already running; for example, loggedIn true with loggingIn false, access
                    // enabled, a token and nothing stored at the access key gives effective true
                    // and starts a login.
                    boolean effectiveLoggedIn = loggedIn;
                    if (effectiveLoggedIn) {
                        if (!this_.loggingIn) {
                            AccessConfig accessConfig = this_.login.access;
                            effectiveLoggedIn = false;

                            if (accessConfig.enabled) {
                                if (this_.login.hasToken()) {
                                    String staleKey = "RC-access-".concat(this_.login.accessTokenKey());
                                    Object staleValue = accessConfig.get(staleKey);
                                    if (staleValue == null) {
                                        effectiveLoggedIn = true;
                                    }
                                }
                            }
                        } else {
                            effectiveLoggedIn = true;
                        }
                    }

                    // False with no login running leaves nothing to wait for, so the callback is
                    // not queued and gets false once the lock is released.
                    if (!effectiveLoggedIn && !this_.loggingIn) {
                        requestAlreadyCompleted = true;
                    }
                    if (effectiveLoggedIn && !this_.loggingIn) {
                        shouldStartRequest = true;
                    }
                    if (!requestAlreadyCompleted) {
                        this_.callbacks.add(new PendingCallback(callback));
                    }
                    // Setting loggingIn inside the lock makes later callers queue behind this
                    // request instead of starting a second login.
                    if (shouldStartRequest) {
                        this_.loggingIn = true;
                    }
                    Unit innerResult = Unit.INSTANCE;
                }

                // Callbacks and login work run only after the lock is released.
                if (requestAlreadyCompleted) {
                    callback.invoke(false);
                } else if (shouldStartRequest) {
                    LoginContext login = this_.login;
                    IamLoginHelper helper = IamLoginHelper.instance;
                    UserCallback onSuccess = new UserCallback(this_, 4);
                    FailureCallback onFailure = new FailureCallback(this_, 0);
                    // The preview-mode user id fails with UnsupportedError before any access
                    // check.
                    if (login.accessTokenKey().equals("$RC_PREVIEW_MODE_USER")) {
                        PurchasesError previewError = new PurchasesError(PurchasesErrorCode.UnsupportedError, "Operation not supported in UI preview mode");
                        Errors.report(previewError);
                        onFailure.invoke(previewError);
                    } else {
                        // Disabled access fails with ConfigurationError; otherwise the login task
                        // waits on the storage check through a tag 16 instance.
                        AccessConfig accessConfig = login.access;
                        boolean enabled = accessConfig.enabled;
                        if (!enabled) {
                            onFailure.invoke(new PurchasesError(PurchasesErrorCode.ConfigurationError, "IAM login is not enabled."));
                        } else {
                            LoginTask loginTask = new LoginTask(login, helper, onSuccess, onFailure, 0);
                            if (!enabled) {
                                loginTask.invoke();
                            } else {
                                // Runs the login only once the token storage reports it is available
                                accessConfig.checkStorageAvailable(new CaptureDispatcher(16, loginTask, onFailure));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Logs the error with the GOOGLE_ERROR intent, then clears state, resets and completes
            // the captured finisher with the error, in that order.
            case 27: {
                IamManager this_ = (IamManager) capturedFirst;
                Finisher completion = (Finisher) capturedSecond;
                PurchasesError error = (PurchasesError) result;
                LogSource intent = LogSource.GOOGLE_ERROR;
                ErrorLogMessage message = new ErrorLogMessage(intent, error, 6);
                // The log level used depends on the intent of the message
                switch (LogSourceMappings.$SwitchMap$unnamed$LogSource[intent.ordinal()]) {
                    case 1:
                    case 5:
                    case 8:
                    case 9:
                        if (LogConfig.logLevel.compareTo(LogLevel.DEBUG) <= 0) {
                            PurchasesLogger.logger.debug(LogPrefixes.withLevel(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    case 2:
                    case 6:
                    case 12:
                    case 14:
                        PurchasesLogger.logger.error((String) message.invoke(), null);
                        break;
                    case 3:
                    case 10:
                    case 11:
                    case 13:
                        if (LogConfig.logLevel.compareTo(LogLevel.WARN) <= 0) {
                            PurchasesLogger.logger.warn(LogPrefixes.withLevel(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    case 4:
                    case 7:
                        if (LogConfig.logLevel.compareTo(LogLevel.INFO) <= 0) {
                            PurchasesLogger.logger.info(LogPrefixes.withLevel(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    default:
                        KotlinErrors.noWhenBranchMatched();
                        return null;
                }
                this_.clearState();
                this_.reset();
                this_.complete(completion, error);
                return Unit.INSTANCE;
            }
            // Clears loadingFlag first, then posts a refresh task carrying the callback and the
            // success flag at Priority.NONE.
            case 28: {
                IamManager this_ = (IamManager) capturedFirst;
                ResultSink callback = (ResultSink) capturedSecond;
                boolean isSuccessful = (Boolean) result;
                this_.loadingFlag.set(false);
                this_.dispatcher.post(new ScheduledTask(6, new RefreshTask(this_, callback, 3, isSuccessful)), Priority.NONE);
                return Unit.INSTANCE;
            }
            // Handles tag 29 and every other unlisted tag: stores the resolved user id on the
            // manager before passing it to the listener's callback, so the id is already stored
            // when the callback runs.
            default: {
                IamManager this_ = (IamManager) capturedFirst;
                Listener failure = (Listener) capturedSecond;
                String resolvedUserId = (String) result;
                this_.pendingUserId = resolvedUserId;
                failure.callback.invoke(resolvedUserId);
                return Unit.INSTANCE;
            }
        }
    }
}
