/*
 * Keeps two kinds of state in the same Object-typed fields, chosen by which constructor built the
 * instance, and each method casts those fields to the type it needs. With the first constructor,
 * insertPackages, removePackages and snapshot keep an ordered list of package entries whose
 * firstIndex values are running sums of their sources' window counts; attachPackage,
 * releasePackage, dropIdle and removeListener register and free each entry's child source. With
 * the second constructor, getOfferings either delivers cached offerings or calls requestOfferings,
 * which queues a backend request, and buildOfferings extracts product ids from a response and
 * queries their details from billing. handleError clears the cached offerings before reporting the
 * error on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfferingsManager {
    /**
     * Holds the PlayerIdentity from the first constructor or the OfferingsCache from the second;
     * attachPackage casts it to the former, while requestOfferings, getOfferings and handleError
     * cast it to the latter.
     */
    public final Object offeringsCache;
    /**
     * An empty ArrayList of PackageEntry from the first constructor, or the Backend from the
     * second; insertPackages, snapshot and removePackages read the list, and requestOfferings
     * reads the Backend.
     */
    public final Object entries;
    /**
     * An IdentityHashMap from periods to their PackageEntry with the first constructor, or an
     * OfferingsFactory with the second, which buildOfferings uses for product id extraction, app
     * config and billing.
     */
    public final Object listeners;
    /**
     * A HashMap from entry uid to PackageEntry with the first constructor, filled by
     * insertPackages and emptied by removePackages; with the second constructor it holds a
     * ProductResolver.
     */
    public final Object packagesById;
    /**
     * A HashMap from PackageEntry to its DeferredRequest binding with the first constructor, or a
     * DiagnosticsTracker with the second; getOfferings and trackOfferingsResult skip tracking when
     * that tracker is null.
     */
    public final Object subscriptionMap;
    /**
     * Holds the SourceListListener from the first constructor or an OfferingsFactory from the
     * second; no method shown here reads it.
     */
    public final Object backend;
    /**
     * A HashSet of entries waiting to be disabled with the first constructor, which dropIdle
     * drains of idle entries; with the second constructor it holds a FetchProbe.
     */
    public final Object deferred;
    /**
     * Holds the EventCollector from the first constructor or the PauseControl from the second; no
     * method shown here reads it.
     */
    public final Object appInfo;
    /**
     * runOnMainThread posts to this as a Handler; the second constructor stores a Handler bound to
     * the main looper here.
     */
    public final Object mainHandler;
    /**
     * Only the second constructor can set this; the first leaves it false. When true,
     * requestOfferings and getOfferings report unavailability and return, and insertPackages and
     * removePackages attach or release child sources.
     */
    public boolean isStarted;
    /**
     * A ShuffleOrdering with the first constructor, replaced by each non-empty insertPackages call
     * and handed to every snapshot; with the second constructor it is the DeferredRunner that
     * getOfferings uses when waitForReady is set.
     */
    public Object pending;
    /**
     * Stays null after the first constructor; the second sets an empty OfferingLookup.
     * attachPackage passes it to prepareSource as a TransferObserver.
     */
    public Object fallbackOfferings;

    /**
     * Builds the package-list form: empty collections for entries, periods, uid lookup, bindings
     * and deferred entries, a fresh ShuffleOrdering, isStarted left false and fallbackOfferings
     * left null.
     */
    public OfferingsManager(
            SourceListListener listener,
            EventCollector collector,
            EventHandlerWrapper handler,
            PlayerIdentity playerId
    ) {
        this.offeringsCache = playerId;
        this.backend = listener;
        this.pending = new ShuffleOrdering();
        this.listeners = new IdentityHashMap<>();
        this.packagesById = new HashMap<>();
        this.entries = new ArrayList<>();
        this.appInfo = collector;
        this.mainHandler = handler;
        this.subscriptionMap = new HashMap<>();
        this.deferred = new HashSet<>();
    }

    /**
     * Finds the offering by id, then scans its availablePackages in order and returns the first
     * whose identifier equals the requested one. Returns null after logging an error when the
     * offering is missing or no package matches, so callers must handle null.
     */
    public static Package findPackage(OfferingLookup lookup, AddOnPackageId addon) {
        String offeringIdentifier = addon.offeringIdentifier;
        String packageIdentifier = addon.packageIdentifier;
        Offering offering = lookup.getOffering(offeringIdentifier);
        if (offering != null) {
            ArrayList<Package> pkgs = offering.availablePackages;

            for (Package pkg : pkgs) {
                if (pkg.identifier.equals(packageIdentifier)) {
                    return pkg;
                }
            }
            // Reached when the loop finds no match, including when the offering has no packages at
            // all.
            LogUtils.errorLog(
                    Strings.concat("Could not find package with identifier ",
                            packageIdentifier,
                            " in offering with identifier ",
                            offeringIdentifier
                    ));
            return null;
        } else {
            LogUtils.errorLog(Strings.concat("Could not find offering with identifier ",
                    offeringIdentifier,
                    " for add-on package ",
                    packageIdentifier
            ));
            return null;
        }
    }

    /**
     * Inserts the given entries so the first lands at position start and the rest follow in order,
     * then returns a fresh snapshot. start must lie between 0 and the current list size, or the
     * list get and add calls throw IndexOutOfBoundsException.
     */
    public SourceTimeline insertPackages(int start, ArrayList packages, ShuffleOrdering shuffleOrder) {
        ArrayList list = (ArrayList) this.entries;
        // An empty input list changes nothing, not even the shuffle order; the method still
        // returns a snapshot of the current list.
        if (!packages.isEmpty()) {
            this.pending = shuffleOrder;

            // i is the target position of each new entry, so each one is inserted right after the
            // one placed in the previous pass.
            for (int i = start; i < packages.size() + start; i++) {
                PackageEntry pkg = (PackageEntry) packages.get(i - start);

                // The entry at i - 1 is either an existing one or the one inserted in the previous
                // pass. Its firstIndex plus its window count gives this entry's first index; for
                // example, a previous entry at first index 0 with 2 windows gives 2.
                if (i > 0) {
                    PackageEntry prev = (PackageEntry) list.get(i - 1);
                    pkg.firstIndex = prev.source.timeline.inner.getWindowCount() + prev.firstIndex;
                    // Each inserted entry starts as not removed with no active period ids,
                    // whatever state it carried before.
                    pkg.isRemoved = false;
                    pkg.activeIds.clear();
                } else {
                    // At position 0 nothing precedes the entry, so its window indices start at 0.
                    pkg.firstIndex = 0;
                    pkg.isRemoved = false;
                    pkg.activeIds.clear();
                }

                // Every entry from position i onward moves one slot later and its firstIndex grows
                // by this entry's window count. Example: A(0, 2 windows), B(2, 3 windows),
                // inserting C with 4 windows at 1 gives C first index 2 and shifts B to 6.
                int width = pkg.source.timeline.inner.getWindowCount();
                for (int j = i; j < list.size(); j++) {
                    PackageEntry item = (PackageEntry) list.get(j);
                    item.firstIndex += width;
                }
                // The shift above runs before this add, so the new entry itself is not shifted.
                list.add(i, pkg);
                ((HashMap) packagesById).put(pkg.uid, pkg);
                // Child sources are only attached when started; otherwise entries are just placed
                // in the list.
                if (isStarted) {
                    attachPackage(pkg);
                    // With no periods registered, the entry goes into the deferred set for
                    // dropIdle to disable later; otherwise its new binding is disabled at once.
                    if (((IdentityHashMap) listeners).isEmpty()) {
                        ((HashSet) deferred).add(pkg);
                    } else {
                        // attachPackage has just stored this binding, so it is found here.
                        DeferredRequest binding = (DeferredRequest) ((HashMap) subscriptionMap).get(pkg);
                        if (binding != null) {
                            binding.source.disable(binding.caller);
                        }
                    }
                }
            }
        }
        // snapshot recomputes every firstIndex from zero, so the returned timeline matches the
        // list even if the offsets above drifted.
        return snapshot();
    }

    /**
     * Extracts the product ids from the offerings response and queries their details.
     */
    public void buildOfferings(
            JSONObject offeringsJson,
            OfferingsContext context,
            String sourceId,
            int requestVersion,
            UnaryCallback onError,
            UnaryCallback onSuccess
    ) {
        // Passed to ProductsFetchedHandler so it knows whether a source id was given.
        boolean hasNoSource = sourceId == null;
        // The OfferingsFactory stored by the second constructor supplies extraction, app config
        // and billing.
        OfferingsFactory factory = (OfferingsFactory) listeners;
        // Every failure path in this method reports through this forwarder to onError.
        ErrorForwarder errorForwarder = new ErrorForwarder(21, this, onError);
        // Receives the finished offerings together with the source id and request version given by
        // the caller.
        OfferingsCreatedHandler createdHandler = new OfferingsCreatedHandler(this, sourceId, requestVersion, onSuccess);
        try {
            // Parsing the JSON here can throw JSONException, which is handled by the catch below.
            LinkedHashSet productIds = OfferingsFactory.extractProductIds(offeringsJson);
            // With no product ids there is nothing to query, so a ConfigurationError built from
            // the store and platform info of the app config goes to onError and billing is never
            // called.
            if (productIds.isEmpty()) {
                AppConfig appConfig = (AppConfig) factory.appConfig;
                errorForwarder.invoke(new PurchasesError(
                        PurchasesErrorCode.ConfigurationError,
                        ErrorMessages.configurationError(appConfig.store, appConfig.platformInfo)
                ));
                return;
            }
            // Gets the product details for the extracted ids and carries on building offerings,
            // ending in createdHandler or errorForwarder.
            ProductsFetchedHandler fetchedHandler = new ProductsFetchedHandler(
                    productIds,
                    factory,
                    offeringsJson,
                    context,
                    hasNoSource,
                    errorForwarder,
                    createdHandler
            );
            // Billing failures from the query below pass through this handler to errorForwarder.
            // The query itself asks for subscription products for all extracted ids.
            ProductsErrorHandler productsErrorHandler = new ProductsErrorHandler(errorForwarder, 29);
            ((Billing) factory.billing).queryProductDetails(
                    ProductType.SUBS,
                    productIds,
                    new ProductDetailsCallback(factory, productIds, fetchedHandler, productsErrorHandler, 4),
                    new BillingErrorHandler(productsErrorHandler, 0)
            );
        } catch (JSONException e) {
            // A response that can't be parsed is logged at the RC_ERROR intent and then reported
            // as UnexpectedBackendResponseError with the exception's localized message.
            LogIntent intent = LogIntent.RC_ERROR;
            ThrowableLogMessage message = new ThrowableLogMessage(intent, e, 1);
            // Emit the message through the handler matching the intent, if the current log level allows it.
            switch (LogIntentWhenMappings.$SwitchMap$unnamed$LogIntent[intent.ordinal()]) {
                // The mapping array turns the intent's ordinal into a branch number; each branch
                // picks the log method and level for that intent.
                case 1: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = LogConfig.handler;
                    // compareTo at or below zero means the configured level is at or below the
                    // message level, so the message passes the filter. The error branches log
                    // without this check.
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        // The message text is only built by invoke once the level check has
                        // passed.
                        handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 2:
                    LogConfig.handler.error((String) message.invoke(), null);
                    break;
                case 3: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 4: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.info(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 5: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 6:
                    LogConfig.handler.error((String) message.invoke(), null);
                    break;
                case 7: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.info(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 8: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 9: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 10: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 11: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 12:
                    LogConfig.handler.error((String) message.invoke(), null);
                    break;
                case 13: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 14:
                    LogConfig.handler.error((String) message.invoke(), null);
                    break;
                // An intent the mapping array does not cover returns here, so errorForwarder is
                // not called for this exception.
                default:
                    WhenErrors.noBranchMatched();
                    return;
            }
            // Sent after the log switch completes, so the log entry comes before the error
            // callback.
            errorForwarder.invoke(new PurchasesError(PurchasesErrorCode.UnexpectedBackendResponseError, e.getLocalizedMessage()));
        }
    }

    /**
     * Recomputes every entry's firstIndex as a running sum of window counts and wraps the live
     * list and current shuffle order in a new PlaylistTimeline. Example: window counts 2, 3 and 1
     * give first indices 0, 2 and 5. An empty list returns the shared EMPTY timeline.
     */
    public SourceTimeline snapshot() {
        ArrayList list = (ArrayList) this.entries;
        if (list.isEmpty()) {
            return SourceTimeline.EMPTY;
        }
        int base = 0;
        for (int i = 0; i < list.size(); i++) {
            PackageEntry pkg = (PackageEntry) list.get(i);
            pkg.firstIndex = base;
            base += pkg.source.timeline.inner.getWindowCount();
        }
        return new PlaylistTimeline(list, (ShuffleOrdering) pending);
    }

    /**
     * Disables and drops every deferred entry that has no active period ids; entries still holding
     * ids stay in the set for a later call.
     */
    public void dropIdle() {
        Iterator iterator = ((HashSet) deferred).iterator();
        // Removal goes through the iterator, so the set can shrink while it is traversed without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            PackageEntry pkg = (PackageEntry) iterator.next();
            if (pkg.activeIds.isEmpty()) {
                // An entry without a binding is still dropped from the set, just without a disable
                // call.
                DeferredRequest binding = (DeferredRequest) ((HashMap) subscriptionMap).get(pkg);
                if (binding != null) {
                    binding.source.disable(binding.caller);
                }
                iterator.remove();
            }
        }
    }

    /**
     * On the main thread the block runs at once, before this method returns; on any other thread
     * it is posted to mainHandler and runs later, on the main looper when the second constructor
     * built the instance.
     */
    public void runOnMainThread(Action block) {
        if (!Checks.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            ((Handler) mainHandler).post(new ActionRunnable(4, block));
        } else {
            block.invoke();
        }
    }

    /**
     * Queues a backend request for offerings, with both result handlers carrying the cache's
     * request version. Either callback may be null, as when getOfferings refreshes stale offerings
     * in the background.
     */
    public void requestOfferings(
            String distributionChannel,
            boolean includeAddons,
            CacheStatusCallback thenFetch,
            CacheStatusCallback thenApply
    ) {
        // When started, thenApply is told through an UnavailableNotifier on the main thread and no
        // request is made.
        if (isStarted) {
            runOnMainThread(new UnavailableNotifier(thenApply, this, 0));
            return;
        }

        // Logs the start of the fetch at the RC_SUCCESS intent, using the same level switch as the
        // other methods.
        LogIntent intent = LogIntent.RC_SUCCESS;
        IntentLogMessage message = new IntentLogMessage(intent, 3);
        switch (LogIntentWhenMappings.$SwitchMap$unnamed$LogIntent[intent.ordinal()]) {
            case 1: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 2:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            case 3: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 4: {
                LogLevel level = LogLevel.INFO;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.info(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 5: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 6:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            case 7: {
                LogLevel level = LogLevel.INFO;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.info(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 8: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 9: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 10: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 11: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 12:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            case 13: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 14:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            // As above, an unmapped intent returns here and the request is never queued.
            default:
                WhenErrors.noBranchMatched();
                return;
        }

        OfferingsCache offeringsCache = (OfferingsCache) this.offeringsCache;
        int ver;
        // The version is read under the cache's lock, and both handlers keep the value current
        // when the request was issued.
        synchronized (offeringsCache) {
            ver = offeringsCache.requestVersion;
        }
        // The second constructor stores the Backend in entries.
        Backend backend = (Backend) this.entries;
        OfferingsSuccessHandler onSuccess = new OfferingsSuccessHandler(ver, thenFetch, thenApply, this);
        OfferingsErrorHandler onError = new OfferingsErrorHandler(ver, thenFetch, thenApply, this);

        // The cache key combines the endpoint path with the includeAddons flag, so the same path
        // with a different flag gives a different key.
        OfferingsEndpoint endpoint = new OfferingsEndpoint(distributionChannel);
        String path = EndpointPaths.path(endpoint, 3);
        CallbackCacheKey cacheKey = new CallbackCacheKey(ListUtils.listOf(path), includeAddons);
        OfferingsRequestTask work = new OfferingsRequestTask(
                backend,
                endpoint,
                distributionChannel,
                cacheKey,
                1
        );

        // Enqueueing happens under the backend's lock; the delay comes from includeAddons, which
        // callers pass from their useJitterDelay argument.
        synchronized (backend) {
            Delay delay = DelayFactory.forJitter(includeAddons);
            backend.enqueue(backend.offeringsCallbacks, work, backend.dispatcher, cacheKey, new ValuePair(onSuccess, onError), delay);
        }
    }

    /**
     * Logs the given cache status, then calls requestOfferings with both handlers wrapped in a
     * CacheStatusCallback that also carries that status. appUserID goes in as the
     * distributionChannel argument.
     */
    public void requestOfferingsWithCacheStatus(
            String appUserID,
            boolean useJitterDelay,
            PurchaseStatus cacheStatus,
            ResultCallback onSuccessHandler,
            ResultCallback onErrorHandler
    ) {
        LogIntent intent = LogIntent.DEBUG;
        CacheStatusLogMessage message = new CacheStatusLogMessage(intent, cacheStatus, 12);
        switch (LogIntentWhenMappings.$SwitchMap$unnamed$LogIntent[intent.ordinal()]) {
            case 1: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 2:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            case 3: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 4: {
                LogLevel level = LogLevel.INFO;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.info(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 5: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 6:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            case 7: {
                LogLevel level = LogLevel.INFO;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.info(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 8: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 9: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 10: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 11: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 12:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            case 13: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 14:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            default:
                WhenErrors.noBranchMatched();
                return;
        }
        // The last argument, 0 or 1, is the only thing that tells the two CacheStatusCallback
        // wrappers apart.
        this.requestOfferings(appUserID, useJitterDelay,
                new CacheStatusCallback(
                        onSuccessHandler,
                        cacheStatus,
                        0
                ),
                new CacheStatusCallback(
                        onErrorHandler,
                        cacheStatus,
                        1
                )
        );
    }

    /**
     * Delivers offerings to onCompletion from the cache when possible, or fetches them through
     * requestOfferingsWithCacheStatus. Failures go to onError, and stale cached offerings are
     * delivered first and then refreshed in the background.
     */
    public void getOfferings(
            String appUserID,
            boolean useJitterDelay,
            boolean ignoreCache,
            boolean waitForReady,
            UnaryCallback onCompletion,
            UnaryCallback onError
    ) {
        OfferingsCache deviceCache = (OfferingsCache) this.offeringsCache;
        // When started, onError is told through an UnavailableNotifier on the main thread and
        // nothing else happens, not even diagnostics.
        if (isStarted) {
            runOnMainThread(new UnavailableNotifier(onError, this, 1));
            return;
        }

        // The tracker can be null, in which case no diagnostics event is sent.
        DiagnosticsTracker statusManager = (DiagnosticsTracker) subscriptionMap;
        if (statusManager != null) {
            statusManager.track(
                    DiagnosticsEvent.GET_OFFERINGS_STARTED,
                    EmptyMap.INSTANCE
            );
        }
        // Both handlers share this start time, so their durations cover the whole request.
        Date requestDate = new Date();
        GetOfferingsHandler onSuccessHandler = new GetOfferingsHandler(
                this,
                requestDate,
                onCompletion,
                0
        );
        GetOfferingsHandler onErrorHandler = new GetOfferingsHandler(
                this,
                requestDate,
                onError,
                1
        );

        // The cache is read before the ignoreCache check, so its value is only used on the path
        // that delivers cached offerings.
        OfferingLookup offeringsCache = deviceCache.getCachedOfferings();
        // Forcing a fetch records the status NOT_CHECKED; a cache miss below records NOT_FOUND.
        if (ignoreCache) {
            requestOfferingsWithCacheStatus(
                    appUserID,
                    useJitterDelay,
                    PurchaseStatus.NOT_CHECKED,
                    onSuccessHandler,
                    onErrorHandler
            );
            return;
        }
        if (offeringsCache == null) {
            requestOfferingsWithCacheStatus(
                    appUserID,
                    useJitterDelay,
                    PurchaseStatus.NOT_FOUND,
                    onSuccessHandler,
                    onErrorHandler
            );
            return;
        }

        LogIntent intent = LogIntent.DEBUG;
        // Logged only when cached offerings exist and are about to be delivered.
        IntentLogMessage message = new IntentLogMessage(intent, 5);
        // Kept in a local so the stale-offerings switch below can reuse it.
        int[] mappings = LogIntentWhenMappings.$SwitchMap$unnamed$LogIntent;
        switch (mappings[intent.ordinal()]) {
            case 1: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 2:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            case 3: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 4: {
                LogLevel level = LogLevel.INFO;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.info(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 5: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 6:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            case 7: {
                LogLevel level = LogLevel.INFO;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.info(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 8: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 9: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 10: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 11: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 12:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            case 13: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 14:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            default:
                WhenErrors.noBranchMatched();
                return;
        }

        // Staleness depends on useJitterDelay and is decided before delivery, so the diagnostics
        // status and the later refresh agree.
        boolean cachedOfferingsAreStale = deviceCache.isStale(useJitterDelay);

        // Only the status and start time are recorded here; there is no error or product id set on
        // this path.
        trackOfferingsResult(
                requestDate,
                cachedOfferingsAreStale ? PurchaseStatus.STALE : PurchaseStatus.VALID,
                null,
                null,
                null
        );
        CachedOfferingsDelivery onCompletionHandler = new CachedOfferingsDelivery(4, this, onCompletion, offeringsCache);
        // With waitForReady, delivery is handed to the DeferredRunner stored in pending; otherwise
        // onCompletion gets the cached offerings on this thread.
        if (waitForReady) {
            ((DeferredRunner) pending).runWhenReady(onCompletionHandler);
        } else {
            onCompletionHandler.invoke();
        }

        // A stale cache still goes to the caller first; the refresh only starts after that.
        if (cachedOfferingsAreStale) {
            // Uses the same DEBUG intent as the message above, with the jitter flag in its text.
            FlagLogMessage staleMessage = new FlagLogMessage(
                    intent,
                    useJitterDelay,
                    2
            );
            switch (mappings[intent.ordinal()]) {
                case 1: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) staleMessage.invoke());
                    }
                    break;
                }
                case 2:
                    LogConfig.handler.error((String) staleMessage.invoke(), null);
                    break;
                case 3: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) staleMessage.invoke());
                    }
                    break;
                }
                case 4: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.info(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) staleMessage.invoke());
                    }
                    break;
                }
                case 5: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) staleMessage.invoke());
                    }
                    break;
                }
                case 6:
                    LogConfig.handler.error((String) staleMessage.invoke(), null);
                    break;
                case 7: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.info(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) staleMessage.invoke());
                    }
                    break;
                }
                case 8: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) staleMessage.invoke());
                    }
                    break;
                }
                case 9: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) staleMessage.invoke());
                    }
                    break;
                }
                case 10: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) staleMessage.invoke());
                    }
                    break;
                }
                case 11: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) staleMessage.invoke());
                    }
                    break;
                }
                case 12:
                    LogConfig.handler.error((String) staleMessage.invoke(), null);
                    break;
                case 13: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = LogConfig.handler;
                    if (LogSettings.logLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) staleMessage.invoke());
                    }
                    break;
                }
                case 14:
                    LogConfig.handler.error((String) staleMessage.invoke(), null);
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return;
            }
            // Null callbacks mean this refresh reports to no caller; its result only reaches
            // whatever the success and error handlers do with the cache.
            requestOfferings(appUserID, useJitterDelay, null, null);
        }
    }

    /**
     * Logs the error, clears both cached offerings values and then sends the error to callback on
     * the main thread.
     */
    public void handleError(PurchasesError exception, UnaryCallback callback) {
        LogIntent intent;
        // ConfigurationError and UnexpectedBackendResponseError are logged at RC_ERROR; every
        // other code is logged at GOOGLE_ERROR.
        if (ArrayUtils.toSet(new PurchasesErrorCode[]{
                PurchasesErrorCode.ConfigurationError,
                PurchasesErrorCode.UnexpectedBackendResponseError
        }).contains(exception.code)) {
            intent = LogIntent.RC_ERROR;
        } else {
            intent = LogIntent.GOOGLE_ERROR;
        }
        ErrorLogMessage message = new ErrorLogMessage(intent, exception, 4);
        switch (LogIntentWhenMappings.$SwitchMap$unnamed$LogIntent[intent.ordinal()]) {
            case 1: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 2:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            case 3: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 4: {
                LogLevel level = LogLevel.INFO;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.info(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 5: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 6:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            case 7: {
                LogLevel level = LogLevel.INFO;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.info(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 8: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 9: {
                LogLevel level = LogLevel.DEBUG;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.debug(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 10: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 11: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 12:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            case 13: {
                LogLevel level = LogLevel.WARN;
                LogHandler handler = LogConfig.handler;
                if (LogSettings.logLevel.compareTo(level) <= 0) {
                    handler.warn(LogFormat.tag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case 14:
                LogConfig.handler.error((String) message.invoke(), null);
                break;
            // An unmapped intent returns here, so the cache is left as it is and callback is never
            // called.
            default:
                WhenErrors.noBranchMatched();
                return;
        }
        OfferingsCache offeringsCache = (OfferingsCache) this.offeringsCache;
        // Both values are cleared under the cache's lock, so the next getOfferings finds no cached
        // offerings and fetches with NOT_FOUND.
        synchronized (offeringsCache) {
            ((CachedValue) offeringsCache.responseCache).value = null;
            offeringsCache.cachedOfferings = null;
        }
        // Posted after the cache is cleared, so the callback never sees the old cached offerings.
        runOnMainThread(
                new ErrorDelivery(
                        callback,
                        exception,
                        2
                )
        );
    }

    /**
     * Frees an entry's child source once it has been removed from the list and has no active
     * period ids; in any other state it does nothing. It expects the binding stored by
     * attachPackage.
     */
    public void releasePackage(PackageEntry pkg) {
        if (pkg.isRemoved && pkg.activeIds.isEmpty()) {
            // The binding leaves the map here, so a second call for the same entry finds none.
            DeferredRequest binding = (DeferredRequest) ((HashMap) subscriptionMap).remove(pkg);
            SourceEventForwarder container = binding.eventListener;
            ChildSource query = binding.source;
            // The source is released first, then the forwarder is unregistered from both
            // dispatchers, then the entry leaves the deferred set.
            query.releaseSource(binding.caller);
            query.removeEventListener(container);
            query.removeDrmEventListener(container);
            ((HashSet) deferred).remove(pkg);
        }
    }

    /**
     * Registers one forwarder with both of the source's event dispatchers, stores the binding
     * keyed by the entry and then prepares the source. The binding is in the map before
     * prepareSource is called.
     */
    public void attachPackage(PackageEntry pkg) {
        ChildSource query = pkg.source;
        // The same caller object is stored in the binding and passed to prepareSource, and
        // releaseSource and disable are later called with it.
        SourceInfoCaller dispatcher = new SourceInfoCaller(this);
        // A single forwarder serves both ordinary and DRM events, and releasePackage removes it
        // from both dispatchers.
        SourceEventForwarder container = new SourceEventForwarder(this, pkg, 8, false);
        ((HashMap) subscriptionMap).put(pkg, new DeferredRequest(query, dispatcher, container));
        int sdkVersion = DeviceInfo.sdkVersion;
        Looper looper = Looper.myLooper();
        // Events go to the current thread's looper, or the main looper when this thread has none.
        Looper eventLooper = looper == null ? Looper.getMainLooper() : looper;
        Handler handler = new Handler(eventLooper, null);
        CopyOnWriteArrayList eventListeners = query.eventDispatcher.listeners;
        ListenerEntry entry = new ListenerEntry();
        entry.handler = handler;
        entry.listener = container;
        // The list is copy-on-write, so adding here doesn't disturb a dispatch already iterating
        // over it.
        eventListeners.add(entry);
        Looper drmLooper = Looper.myLooper();
        Looper drmEventLooper = drmLooper == null ? Looper.getMainLooper() : drmLooper;
        new Handler(drmEventLooper, null);
        CopyOnWriteArrayList drmListeners = query.drmEventDispatcher.listeners;
        // The DRM listener entry gets only the listener; no handler is set on it.
        DrmListenerEntry drmEntry = new DrmListenerEntry();
        drmEntry.listener = container;
        drmListeners.add(drmEntry);
        // Passes fallbackOfferings, null after the first constructor, and the PlayerIdentity held
        // in offeringsCache.
        query.prepareSource(
                dispatcher,
                (TransferObserver) fallbackOfferings,
                (PlayerIdentity) offeringsCache
        );
    }

    /**
     * Drops a period from the identity map, releases it on its source and removes its id from the
     * entry's active ids. listener must be a MaskingPeriod that was registered in the map.
     */
    public void removeListener(Period listener) {
        IdentityHashMap listeners = (IdentityHashMap) this.listeners;
        // An IdentityHashMap matches the exact period object, not an equal one.
        PackageEntry pkg = (PackageEntry) listeners.remove(listener);
        pkg.source.releasePeriod(listener);
        pkg.activeIds.remove(((MaskingPeriod) listener).periodId);
        // dropIdle runs only while other periods remain registered; with the map now empty,
        // deferred entries stay for later.
        if (!listeners.isEmpty()) {
            dropIdle();
        }
        // Called last, so the entry is freed only if it was already removed from the list and this
        // was its last active period.
        releasePackage(pkg);
    }

    /**
     * Removes entries from start inclusive to end exclusive. Going from the highest index down
     * keeps the lower indices valid while items are removed.
     */
    public void removePackages(int start, int end) {
        ArrayList entries = (ArrayList) this.entries;
        for (int i = end - 1; i >= start; i--) {
            PackageEntry pkg = (PackageEntry) entries.remove(i);
            ((HashMap) packagesById).remove(pkg.uid);
            // Every entry after the removed one moves back by its window count. Example: counts 2,
            // 3, 1 and 4 at first indices 0, 2, 5 and 6; removing 1 to 3 shifts the last entry to
            // 5 and then to 2.
            int width = pkg.source.timeline.inner.getWindowCount();
            int delta = -width;
            for (int j = i; j < entries.size(); j++) {
                PackageEntry item = (PackageEntry) entries.get(j);
                item.firstIndex += delta;
            }
            // The removed flag lets releasePackage free the source now or, if periods are still
            // active, when removeListener later drops the last one.
            pkg.isRemoved = true;
            // When not started, no source was attached, so nothing is released.
            if (!isStarted) {
                continue;
            }
            releasePackage(pkg);
        }
    }

    /**
     * Sends one GET_OFFERINGS_RESULT diagnostics event with the cache status, the elapsed time
     * since startDate and, when given, error details and the requested and not-found product ids.
     * Without a tracker it does nothing.
     */
    public void trackOfferingsResult(
            Date startDate,
            PurchaseStatus cacheStatus,
            PurchasesError error,
            Set requestedProductIds,
            Set notFoundProductIds
    ) {
        DiagnosticsTracker subscriptionManager = (DiagnosticsTracker) subscriptionMap;

        if (subscriptionManager == null) {
            return;
        }

        DurationCompanion durations = Durations.companion;
        // Elapsed time is measured up to this call, not up to when the result arrived.
        long responseTime = DateUtils.millisBetween(startDate, new Date());
        String errorMessage = error != null ? error.code.getDescription() : null;
        // The numeric code is only taken when the error and its code are both present; otherwise
        // it stays null.
        Integer errorCode =
                error != null && error.code != null ? error.code.getCodeNumber() : null;

        // verification_result is always null, and the other null values are passed as they are
        // into the property map.
        subscriptionManager.track(
                DiagnosticsEvent.GET_OFFERINGS_RESULT,
                DiagnosticsMaps.toProperties(
                        Maps.mapOf(new ValuePair[]{
                                new ValuePair("requested_product_ids", requestedProductIds),
                                new ValuePair("not_found_product_ids", notFoundProductIds),
                                new ValuePair("error_message", errorMessage),
                                new ValuePair("error_code", errorCode),
                                new ValuePair("verification_result", null),
                                new ValuePair("cache_status", cacheStatus.name()),
                                new ValuePair("response_time_millis", Durations.toMillis(responseTime))
                        })
                )
        );
    }

    /**
     * Builds the offerings form: stores the collaborators in the shared fields, creates a Handler
     * on the main looper for runOnMainThread and sets fallbackOfferings to an empty
     * OfferingLookup.
     */
    public OfferingsManager(
            OfferingsCache offeringsCache,
            Backend dispatcher,
            OfferingsFactory pricingQueue,
            ProductResolver productResolver,
            DiagnosticsTracker listenerHub,
            OfferingsFactory entitlementsManager,
            FetchProbe multiFetchProbe,
            PauseControl purchasePause,
            boolean isStarted,
            DeferredRunner deferredSubscribe
    ) {
        // Bound to the main looper whatever thread runs the constructor, so posted blocks always
        // run on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        this.offeringsCache = offeringsCache;
        this.entries = dispatcher;
        this.listeners = pricingQueue;
        this.packagesById = productResolver;
        this.subscriptionMap = listenerHub;
        this.backend = entitlementsManager;
        this.deferred = multiFetchProbe;
        this.appInfo = purchasePause;
        this.isStarted = isStarted;
        this.mainHandler = handler;
        this.pending = deferredSubscribe;
        // Empty lookup with a null first value, an empty map and two null values.
        this.fallbackOfferings = new OfferingLookup(null, EmptyMap.INSTANCE, null, null);
    }
}
