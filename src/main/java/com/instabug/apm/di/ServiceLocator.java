/*
 * Acts as the APM module's static service registry: getters hand out shared handlers, caches,
 * mappers and configuration, while create methods build a fresh object on each call. Shared
 * instances come in two kinds. Strongly held ones are built lazily under the class lock and kept
 * until clearCaches resets some of them. Weakly held ones are rebuilt whenever the garbage
 * collector has cleared them. Most construction paths call createInternalLogger, which reads
 * getApmConfigurationProvider, so that provider is built early and is never reset. Context comes
 * from setContext or else from a built Instabug instance, and database and preference access
 * return null without one.
 */
package com.instabug.apm.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;

import com.instabug.apm.cache.handler.networklog.d;
import com.instabug.apm.configuration.APMConfigurationProvider;
import com.instabug.apm.configuration.a;
import com.instabug.apm.configuration.c;
import com.instabug.apm.handler.session.f;
import com.instabug.apm.handler.session.g;
import com.instabug.apm.handler.uitrace.e;
import com.instabug.apm.handler.uitrace.h;
import com.instabug.apm.lifecycle.b;
import com.instabug.library.Instabug;
import com.instabug.library.core.eventbus.OnSessionCrashedEventBus;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ServiceLocator {

    /**
     * Single-thread executors keyed by a caller-chosen identifier; null until the first
     * getExecutor call and again after clearCaches.
     */
    private static Map<String, ThreadPoolExecutor> executors;
    /**
     * Set only through setContext; when null, getContext falls back to Instabug's application
     * context.
     */
    private static Context context;
    private static com.instabug.apm.sync.a syncManager;
    private static c apmConfigurationProvider;
    private static com.instabug.apm.handler.executiontraces.a executionTracesHandler;
    private static com.instabug.apm.cache.handler.executiontraces.c executionTracesCache;
    private static com.instabug.apm.cache.handler.executiontraces.a executionTracesCacheHandler;
    private static com.instabug.apm.handler.applaunch.a appLaunchHandler;
    private static com.instabug.apm.cache.handler.applaunch.a appLaunchCache;
    private static b lifecycleObserver;
    private static com.instabug.apm.handler.session.c sessionHandler;
    /**
     * Held weakly, so once no caller keeps the object alive the collector may clear it and the
     * next getter builds a new one; the same holds for the other WeakReference fields.
     */
    private static WeakReference<com.instabug.apm.cache.handler.session.c> sessionCache;
    private static WeakReference<com.instabug.apm.networking.handler.a> networkHandler;
    private static WeakReference<com.instabug.apm.networking.mapping.sessions.a> sessionsMapper;
    private static com.instabug.apm.handler.uitrace.e uiTraceHandler;
    private static com.instabug.apm.cache.handler.uitrace.c uiTraceCache;
    private static com.instabug.apm.cache.handler.uitrace.a uiTraceCacheHandler;
    private static WeakReference<com.instabug.apm.networking.mapping.uitrace.a> uiTraceMapper;
    private static WeakReference<DatabaseManager> databaseManager;
    private static a configuration;
    private static f sessionsHandler;
    private static com.instabug.apm.lifecycle.a lifecycleHandler;
    private static com.instabug.apm.handler.uitrace.customuitraces.a customUiTraces;
    private static com.instabug.apm.handler.uitrace.f uiTraceCreator;
    private static com.instabug.apm.handler.attributes.a attributesHandler;

    /**
     * Like every create method, returns a new object each time and keeps no reference to it, so
     * these instances belong to the caller and clearCaches never touches them.
     */
    public static com.instabug.apm.cache.handler.networklog.c createNetworkLogCache() {
        return new d();
    }

    public static com.instabug.apm.handler.networklog.a createNetworkLogHandler() {
        return new com.instabug.apm.handler.networklog.b();
    }

    public static com.instabug.apm.networking.mapping.networklog.a createNetworkLogMapper() {
        return new com.instabug.apm.networking.mapping.networklog.b();
    }

    /**
     * Each call builds a new controller with a fresh network log cache and a fresh cache handler,
     * which looks up getDatabaseManager and may therefore receive null. It shares the
     * configuration provider singleton and the weakly held session cache.
     */
    public static com.instabug.apm.cache.handler.networklog.e createNetworkLogCacheController() {
        return new com.instabug.apm.cache.handler.networklog.f(
                createNetworkLogCache(),
                createNetworkLogCacheHandler(),
                getApmConfigurationProvider(),
                getSessionCache()
        );
    }

    public static NetworkManager createNetworkManager() {
        return new NetworkManager();
    }

    /**
     * Lazy singleton: the null check and the assignment run under the class lock, so concurrent
     * first calls build only one instance, and clearCaches does not reset this one.
     */
    public static synchronized com.instabug.apm.handler.attributes.a getAttributesHandler() {
        if (attributesHandler == null) {
            attributesHandler = new com.instabug.apm.handler.attributes.b();
        }
        return attributesHandler;
    }

    /**
     * Returns the library-wide event bus instance rather than an object owned by this locator.
     */
    public static OnSessionCrashedEventBus getOnSessionCrashedEventBus() {
        return OnSessionCrashedEventBus.getInstance();
    }

    /**
     * Builds one exception handler and one internal logger and hands both to the session cache and
     * the handler, so the two report through the same objects. The cache built here is a separate
     * object from the one getSessionCache returns, and clearCaches never resets this handler.
     */
    public static synchronized com.instabug.apm.handler.session.c getSessionHandler() {
        if (sessionHandler == null) {
            ExceptionHandler exceptionHandler = createExceptionHandler();
            com.instabug.apm.logger.internal.a internalLogger = createInternalLogger();
            com.instabug.apm.cache.handler.session.b cache = new com.instabug.apm.cache.handler.session.b(exceptionHandler, internalLogger);
            sessionHandler = new com.instabug.apm.handler.session.d(getApmConfigurationProvider(), cache, exceptionHandler, internalLogger);
        }

        return sessionHandler;
    }

    /**
     * Returns the weakly held mapper while it is still reachable; otherwise builds a new one and
     * remembers it weakly, so two calls can return different instances if nothing held the first
     * in between.
     */
    public static synchronized com.instabug.apm.networking.mapping.sessions.a getSessionsMapper() {
        com.instabug.apm.networking.mapping.sessions.a mapper;
        if (sessionsMapper != null && sessionsMapper.get() != null) {
            mapper = sessionsMapper.get();
        } else {
            mapper = new com.instabug.apm.networking.mapping.sessions.b();
            sessionsMapper = new WeakReference<>(mapper);
        }

        return mapper;
    }

    /**
     * Builds a new session cache when the reference was never set or has been cleared, then
     * returns what the reference holds.
     */
    public static synchronized com.instabug.apm.cache.handler.session.c getSessionCache() {
        if (sessionCache == null || sessionCache.get() == null) {
            sessionCache = new WeakReference<>(new com.instabug.apm.cache.handler.session.d());
        }
        return sessionCache.get();
    }

    public static synchronized f getSessionsHandler() {
        if (sessionsHandler == null) {
            sessionsHandler = new g();
        }
        return sessionsHandler;
    }

    /**
     * Returns null when getContext finds no context, so callers must handle a missing store;
     * otherwise opens the store named instabug_apm through the core locator.
     */
    public static synchronized SharedPreferences getSharedPreferences() {
        Context context = getContext();
        if (context != null) {
            return CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_apm");
        }
        return null;
    }

    public static synchronized com.instabug.apm.networking.handler.a getNetworkHandler() {
        com.instabug.apm.networking.handler.a handler;
        if (networkHandler != null && networkHandler.get() != null) {
            handler = networkHandler.get();
        } else {
            handler = new com.instabug.apm.networking.handler.b();
            networkHandler = new WeakReference<>(handler);
        }
        return handler;
    }

    /**
     * Delegates to PoolProvider on every call and caches nothing here, so clearCaches has no
     * effect on it.
     */
    public static synchronized Executor getSyncExecutor() {
        return PoolProvider.getSyncExecutor();
    }

    public static com.instabug.apm.handler.uitrace.uihang.a createUiHangHandler() {
        return new com.instabug.apm.handler.uitrace.uihang.b();
    }

    public static synchronized com.instabug.apm.cache.handler.uitrace.a getUiTraceCacheHandler() {
        if (uiTraceCacheHandler == null) {
            uiTraceCacheHandler = new com.instabug.apm.cache.handler.uitrace.b();
        }
        return uiTraceCacheHandler;
    }

    /**
     * Each call builds a new loading handler with the strategy chosen for the running API level
     * and a fresh logger.
     */
    public static com.instabug.apm.handler.uitrace.uiloading.d createUiLoadingHandler() {
        return new com.instabug.apm.handler.uitrace.uiloading.e(
                createUiLoadingStrategy(),
                createInternalLogger()
        );
    }

    public static com.instabug.apm.networking.mapping.uiloading.a createUiLoadingMapper() {
        return new com.instabug.apm.networking.mapping.uiloading.b();
    }

    /**
     * Not a separate object: this returns the custom UI traces singleton viewed through another
     * type, so both getters share state, and after clearCaches both yield the rebuilt instance.
     */
    public static com.instabug.apm.handler.uitrace.d getCustomUiTraceHandler() {
        return (com.instabug.apm.handler.uitrace.d) getCustomUiTraces();
    }

    public static synchronized com.instabug.apm.cache.handler.uitrace.c getUiTraceCache() {
        if (uiTraceCache == null) {
            uiTraceCache = new com.instabug.apm.cache.handler.uitrace.d();
        }
        return uiTraceCache;
    }

    /**
     * On API 16 (JELLY_BEAN) and above, the handler is built from the configuration provider, the
     * SettingsManager instance and a logger; older devices get a class built with no arguments.
     * clearCaches resets it, and the next call here rebuilds it.
     */
    public static synchronized e getUiTraceHandler() {
        if (uiTraceHandler == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                uiTraceHandler = new h(
                        getApmConfigurationProvider(),
                        SettingsManager.getInstance(),
                        createInternalLogger()
                );
            else
                uiTraceHandler = new com.instabug.apm.handler.uitrace.b();
        }
        return uiTraceHandler;
    }

    /**
     * On API 16 and above, the creator wraps getUiTraceHandler, which may build that handler
     * first.
     */
    public static synchronized com.instabug.apm.handler.uitrace.f getUiTraceCreator() {
        if (uiTraceCreator == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                uiTraceCreator = new com.instabug.apm.handler.uitrace.g(getUiTraceHandler());
            else
                uiTraceCreator = new com.instabug.apm.handler.uitrace.a();
        }
        return uiTraceCreator;
    }

    /**
     * Weakly cached in the same way as the sessions mapper; each rebuilt mapper receives a new UI
     * loading mapper from createUiLoadingMapper.
     */
    public static synchronized com.instabug.apm.networking.mapping.uitrace.a getUiTraceMapper() {
        com.instabug.apm.networking.mapping.uitrace.a mapper;
        if (uiTraceMapper != null && uiTraceMapper.get() != null) {
            mapper = uiTraceMapper.get();
        } else {
            mapper = new com.instabug.apm.networking.mapping.uitrace.b(createUiLoadingMapper());
            uiTraceMapper = new WeakReference<>(mapper);
        }
        return mapper;
    }

    /**
     * Only the fields listed here are reset, and the next getter call rebuilds each of them. The
     * session handler, configuration provider, configuration, lifecycle handler and observer,
     * attributes handler, sessions handler, UI trace creator, execution traces cache handler and
     * all weakly held objects keep their instances. Executors dropped with the map are shut down:
     * tasks already submitted still run, then their threads end.
     */
    public synchronized static void clearCaches() {
        if (executors != null) for (ThreadPoolExecutor executor : executors.values()) executor.shutdown();
        executors = null;
        syncManager = null;
        executionTracesHandler = null;
        executionTracesCache = null;
        appLaunchHandler = null;
        appLaunchCache = null;
        uiTraceHandler = null;
        uiTraceCache = null;
        customUiTraces = null;
        uiTraceCacheHandler = null;
    }

    /**
     * Returns null until initLifecycleHandler has run once; this getter never builds the handler.
     */
    public static synchronized com.instabug.apm.lifecycle.a getLifecycleHandler() {
        return lifecycleHandler;
    }

    /**
     * The first call wins: later calls return the existing handler and ignore their arguments. For
     * example, init(ctx, true) followed by init(ctx, false) keeps the handler built with true.
     */
    public static synchronized com.instabug.apm.lifecycle.a initLifecycleHandler(Context context, boolean isApmEnabled) {
        if (lifecycleHandler == null) {
            lifecycleHandler = new com.instabug.apm.lifecycle.a(context, isApmEnabled);
        }

        return lifecycleHandler;
    }

    public static com.instabug.apm.uitrace.a createUiTrace(com.instabug.apm.handler.uitrace.c handler, float density) {
        return new com.instabug.apm.uitrace.b(handler, density);
    }

    /**
     * Each identifier maps to its own pool with exactly one thread and an unbounded queue. Tasks
     * sent to the same identifier run one at a time in submission order, while different
     * identifiers run in parallel. Core and maximum size are both 1 and core threads do not time
     * out by default, so the 30-minute keep-alive does not end that thread. Calling with "a" twice
     * returns the same pool; after clearCaches, the old pool is shut down and the next call
     * creates a new one.
     */
    public synchronized static Executor getExecutor(String identifier) {
        // The map is created lazily here as well, because clearCaches sets it back to null.
        if (executors == null) executors = new ConcurrentHashMap<>();
        ThreadPoolExecutor executor = executors.get(identifier);
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1,
                    30L, TimeUnit.MINUTES,
                    new LinkedBlockingQueue<Runnable>(),
                    new com.instabug.apm.util.threading.a(Process.THREAD_PRIORITY_BACKGROUND));

            executors.put(identifier, executor);
        }
        return executor;
    }

    /**
     * A non-null value set here takes precedence over Instabug's application context in
     * getContext; passing null restores that fallback.
     */
    public static void setContext(Context context) {
        ServiceLocator.context = context;
    }

    public static com.instabug.apm.handler.uitrace.uiloading.a createUiLoadingStrategy() {

        // API 29 (Q) and above gets one loading strategy; every earlier level gets the other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new com.instabug.apm.handler.uitrace.uiloading.b();
        }


        return new com.instabug.apm.handler.uitrace.uiloading.c();
    }

    /**
     * Wraps the configuration provider singleton; clearCaches resets neither, so both live for the
     * rest of the process.
     */
    public static synchronized a getConfiguration() {
        if (configuration == null) {
            configuration = new com.instabug.apm.configuration.b(
                    getApmConfigurationProvider()
            );
        }
        return configuration;
    }

    public static com.instabug.apm.a createApm() {
        return new com.instabug.apm.a(
                createInternalLogger()
        );
    }

    /**
     * Returns a new logger per call, always bound to the same provider singleton; calling this
     * builds the provider if it does not exist yet.
     */
    public static com.instabug.apm.logger.internal.a createInternalLogger() {
        return new com.instabug.apm.logger.internal.a(getApmConfigurationProvider());
    }

    public static com.instabug.apm.configuration.d createConfigurationSettings() {
        return new com.instabug.apm.configuration.e();
    }

    public static synchronized com.instabug.apm.sync.a getSyncManager() {
        if (syncManager == null) {
            syncManager = new com.instabug.apm.sync.b();
        }

        return syncManager;
    }

    public static synchronized APMConfigurationProvider getApmConfigurationProvider() {
        if (apmConfigurationProvider == null) {
            apmConfigurationProvider = new c();
        }

        return apmConfigurationProvider;
    }

    public static synchronized com.instabug.apm.cache.handler.applaunch.a getAppLaunchCache() {
        if (appLaunchCache == null) {
            appLaunchCache = new com.instabug.apm.cache.handler.applaunch.b();
        }
        return appLaunchCache;
    }

    public static synchronized b getLifecycleObserver() {
        if (lifecycleObserver == null) {
            lifecycleObserver = new b();
        }
        return lifecycleObserver;
    }

    public static com.instabug.apm.networking.mapping.applaunch.a createAppLaunchMapper() {
        return new com.instabug.apm.networking.mapping.applaunch.b();
    }

    public static synchronized com.instabug.apm.handler.applaunch.a getAppLaunchHandler() {
        if (appLaunchHandler == null) {
            appLaunchHandler = new com.instabug.apm.handler.applaunch.b();
        }
        return appLaunchHandler;
    }

    /**
     * Read from SettingsManager on each call and never cached, so the next caller sees any later
     * token change.
     */
    public static String getAppToken() {
        return SettingsManager.getInstance().getAppToken();
    }

    public static com.instabug.apm.handler.uitrace.automatictraces.a createAutomaticTraces() {
        return new com.instabug.apm.handler.uitrace.automatictraces.b();
    }

    /**
     * Lookup order: the context from setContext first, then Instabug's application context if the
     * SDK has been built, otherwise null.
     */
    public static synchronized Context getContext() {
        if (context != null) return context;
        if (Instabug.isBuilt())
            return Instabug.getApplicationContext();

        return null;
    }

    /**
     * Built with a fresh device util, the provider singleton and a logger; clearCaches resets it,
     * and the next call rebuilds it.
     */
    public static synchronized com.instabug.apm.handler.uitrace.customuitraces.a getCustomUiTraces() {
        if (customUiTraces == null)
            customUiTraces = new com.instabug.apm.handler.uitrace.customuitraces.b(
                    createDeviceUtil(),
                    getApmConfigurationProvider(),
                    createInternalLogger()
            );

        return customUiTraces;
    }

    /**
     * Looks up getDatabaseManager only once, when the singleton is first built, and clearCaches
     * does not reset it.
     */
    public static synchronized com.instabug.apm.cache.handler.executiontraces.a getExecutionTracesCacheHandler() {
        if (executionTracesCacheHandler == null) {
            executionTracesCacheHandler = new com.instabug.apm.cache.handler.executiontraces.b(
                    getDatabaseManager(),
                    createInternalLogger()
            );
        }
        return executionTracesCacheHandler;
    }

    public static com.instabug.apm.cache.handler.networklog.a createNetworkLogCacheHandler() {
        return new com.instabug.apm.cache.handler.networklog.b(getDatabaseManager());
    }

    /**
     * Reuses the weakly held manager while it is reachable. Otherwise, and only when a context
     * exists, it takes DatabaseManager.getInstance() and holds it weakly. If that call throws, the
     * message goes to a new internal logger and null is returned. With no context, the result is
     * also null.
     */
    public static synchronized DatabaseManager getDatabaseManager() {
        if (databaseManager != null && databaseManager.get() != null) {
            return databaseManager.get();
        }

        Context context = getContext();
        if (context != null) {
            try {
                databaseManager = new WeakReference<>(DatabaseManager.getInstance());
                return databaseManager.get();
            } catch (Exception e) {
                createInternalLogger().b(e.getMessage());
                return null;
            }
        }

        return null;
    }

    public static com.instabug.apm.util.debug.a createDebugUtil() {
        return new com.instabug.apm.util.debug.b();
    }

    public static com.instabug.apm.util.device.a createDeviceUtil() {
        return new com.instabug.apm.util.device.b();
    }

    /**
     * Each call builds a new ExceptionHandler whose penalty object is built around a new internal
     * logger.
     */
    public static ExceptionHandler createExceptionHandler() {
        return new ExceptionHandler().withPenalty(
                new com.instabug.apm.util.logging.a(
                        createInternalLogger()
                )
        );
    }

    public static synchronized com.instabug.apm.cache.handler.executiontraces.c getExecutionTracesCache() {
        if (executionTracesCache == null) executionTracesCache = new com.instabug.apm.cache.handler.executiontraces.d();

        return executionTracesCache;
    }

    public static synchronized com.instabug.apm.handler.executiontraces.a getExecutionTracesHandler() {
        if (executionTracesHandler == null) executionTracesHandler = new com.instabug.apm.handler.executiontraces.b();

        return executionTracesHandler;
    }

    public static synchronized com.instabug.apm.networking.mapping.executiontraces.a createExecutionTracesMapper() {
        return new com.instabug.apm.networking.mapping.executiontraces.b();
    }

    /**
     * Passes PoolProvider's sync executor directly, the same one getSyncExecutor returns. It also
     * passes the execution traces cache singletons, the provider and the weakly held session
     * cache.
     */
    public static com.instabug.apm.cache.handler.executiontraces.e createExecutionTracesCacheController() {
        return new com.instabug.apm.cache.handler.executiontraces.f(getExecutionTracesCache(), getExecutionTracesCacheHandler(), getApmConfigurationProvider(), PoolProvider.getSyncExecutor(), getSessionCache());
    }

    /**
     * Fetched from the PoolProvider instance on each call and not tracked in the executors map, so
     * clearCaches never shuts it down.
     */
    public static Executor getBackgroundExecutor() {
        return PoolProvider.getInstance().getBackgroundExecutor();
    }

}
