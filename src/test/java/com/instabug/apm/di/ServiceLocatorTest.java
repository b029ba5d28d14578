/*
 * Checks under Robolectric how the APM ServiceLocator builds and keeps its objects. Create methods
 * make a new object on each call, while get methods cache until clearCaches. Some objects are held
 * only while referenced elsewhere. Lookups that need a context or a built core give null until one
 * exists. Several checks read private fields by reflection, so renaming a field in the locator or
 * in what it builds breaks them. The locator's state is static and outlives a single test, so
 * reset clears it first and restoreSdk undoes the API level that one test forces.
 */
package com.instabug.apm.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.instabug.library.Instabug;
import com.instabug.library.util.threading.PoolProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric supplies the Application and shadows Log, Build.VERSION and SharedPreferences, which
 * these checks read and write.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {

    /**
     * It is passed to setContext, Instabug.build and initLifecycleHandler, and its preferences
     * file is read back directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is read when the test instance is built, before any test overwrites it, so restoreSdk
     * can put the runner's level back.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void reset() {
        // Clearing the context and the caches first means checks that expect null or a fresh
        // object see nothing left by an earlier test.
        ServiceLocator.setContext(null);
        ServiceLocator.clearCaches();
        // These fields are cleared by hand through reflection, so the names must match the
        // locator's static fields. apiLevelPicksTheUiTraceClasses also has to null uiTraceCreator
        // after clearCaches.
        ReflectionHelpers.setStaticField(ServiceLocator.class, "lifecycleHandler", null);
        ReflectionHelpers.setStaticField(ServiceLocator.class, "uiTraceCreator", null);
        ReflectionHelpers.setStaticField(ServiceLocator.class, "databaseManager", null);
        // Un-building the core lets getContext, getDatabaseManager and getSharedPreferences start
        // from their null cases.
        ReflectionHelpers.setStaticField(Instabug.class, "applicationContext", null);
    }

    @After
    public void restoreSdk() {
        // apiLevelPicksTheUiTraceClasses writes SDK_INT. Without this step, any test run after it
        // would see level 15.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void createFactoriesBuildFreshWiredObjects() {
        // Each create call returns a new controller. Its collaborators are still the shared ones
        // from the get methods and PoolProvider.
        Object controller = ServiceLocator.createExecutionTracesCacheController();
        assertNotSame(controller, ServiceLocator.createExecutionTracesCacheController());
        assertSame(ServiceLocator.getExecutionTracesCache(), ReflectionHelpers.getField(controller, "executionTracesCache"));
        assertSame(ServiceLocator.getApmConfigurationProvider(), ReflectionHelpers.getField(controller, "configurationProvider"));
        assertSame(PoolProvider.getSyncExecutor(), ReflectionHelpers.getField(controller, "executor"));
        // The session cache is only checked for presence, not for sameness.
        assertNotNull(ReflectionHelpers.getField(controller, "sessionCache"));
        assertNotSame(ServiceLocator.createNetworkLogCacheController(), ServiceLocator.createNetworkLogCacheController());
        assertNotSame(ServiceLocator.createInternalLogger(), ServiceLocator.createInternalLogger());
    }

    @Test
    public void getCachesUntilClearCachesResetsItsListedFields() {
        Object syncManager = ServiceLocator.getSyncManager();
        Object uiTraceCache = ServiceLocator.getUiTraceCache();
        Object sessionHandler = ServiceLocator.getSessionHandler();
        Object configuration = ServiceLocator.getConfiguration();
        Executor executor = ServiceLocator.getExecutor("sync");
        assertSame(syncManager, ServiceLocator.getSyncManager());
        // A second get with the same id returns the cached executor.
        assertSame(executor, ServiceLocator.getExecutor("sync"));

        // This drops the sync manager, the UI trace cache and the per-id executors.
        ServiceLocator.clearCaches();

        assertNotSame(syncManager, ServiceLocator.getSyncManager());
        assertNotSame(uiTraceCache, ServiceLocator.getUiTraceCache());
        assertNotSame(executor, ServiceLocator.getExecutor("sync"));
        // The session handler and the configuration survive clearCaches, so the same instances
        // come back.
        assertSame(sessionHandler, ServiceLocator.getSessionHandler());
        assertSame(configuration, ServiceLocator.getConfiguration());
    }

    @Test
    public void weaklyHeldObjectsAreReusedWhileReferencedAndRebuiltAfterCollection() {
        // Holding the mapper in a local keeps it reachable, so the second call must return it.
        Object mapper = ServiceLocator.getSessionsMapper();
        assertSame(mapper, ServiceLocator.getSessionsMapper());
        WeakReference<Object> probe = new WeakReference<>(ServiceLocator.getSessionCache());
        // Nothing else holds the session cache, so it can be collected. System.gc is only a
        // request, so the loop tries up to 50 times and stops as soon as the reference clears.
        for (int i = 0; i < 50 && probe.get() != null; i++) System.gc();
        // This fails if the locator holds the cache strongly.
        assertNull(probe.get());
        // A new cache is built once the old one is gone.
        assertNotNull(ServiceLocator.getSessionCache());
    }

    @Test
    public void databaseManagerNeedsContextAndRetriesAFailedLookup() {
        // No context has been set yet, so no database manager can be made.
        assertNull(ServiceLocator.getDatabaseManager());

        ServiceLocator.setContext(app);
        ShadowLog.clear();
        // With a context but no built core, the lookup still fails. It logs under the APM tag, and
        // clearing ShadowLog first makes that message entry 0.
        assertNull(ServiceLocator.getDatabaseManager());
        assertTrue(ShadowLog.getLogsForTag("APM").get(0).msg.contains("not built"));

        Instabug.build(app, "token");
        // The earlier null was not cached, so once the core is built the same call succeeds.
        assertNotNull(ServiceLocator.getDatabaseManager());
    }

    @Test
    public void executorRunsTasksOfOneIdInOrder() throws Exception {
        Executor executor = ServiceLocator.getExecutor("traces");
        // Each id gets its own executor.
        assertNotSame(executor, ServiceLocator.getExecutor("sessions"));
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(100);
        List<Integer> expected = new ArrayList<>();
        // The loop queues 100 tasks that record their numbers. If the tasks ran in parallel or out
        // of order, the recorded order would differ from 0 through 99.
        for (int i = 0; i < 100; i++) {
            final int n = i;
            expected.add(n);
            executor.execute(() -> { order.add(n); done.countDown(); });
        }
        // This runs while tasks may still be queued. The checks below expect clearCaches to shut
        // the executor down and still let the queued tasks finish.
        ServiceLocator.clearCaches();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(expected, order);
        // awaitTermination returns true only after a shutdown, so this shows that clearCaches shut
        // the traces executor. The cast requires getExecutor to return a ThreadPoolExecutor.
        assertTrue(((ThreadPoolExecutor) executor).awaitTermination(10, TimeUnit.SECONDS));
        // The sync and background executors are PoolProvider's own, not per-id ones.
        assertSame(PoolProvider.getSyncExecutor(), ServiceLocator.getSyncExecutor());
        assertSame(PoolProvider.getInstance().getBackgroundExecutor(), ServiceLocator.getBackgroundExecutor());
    }

    @Test
    public void contextFallsBackToTheBuiltCoreAndOpensApmPreferences() {
        // Neither a set context nor a built core exists, so both lookups give null.
        assertNull(ServiceLocator.getContext());
        assertNull(ServiceLocator.getSharedPreferences());

        Instabug.build(app, "app-token");
        // With no context set, the locator falls back to the one the built core holds.
        assertSame(app, ServiceLocator.getContext());
        assertEquals("app-token", ServiceLocator.getAppToken());
        // commit writes synchronously, so the read below sees the value.
        ServiceLocator.getSharedPreferences().edit().putBoolean("enabled", true).commit();
        // The locator's preferences are the file named instabug_apm, opened with mode 0, which is
        // MODE_PRIVATE.
        assertTrue(app.getSharedPreferences("instabug_apm", 0).getBoolean("enabled", false));

        Application other = new Application();
        // A context set directly takes precedence over the built core's.
        ServiceLocator.setContext(other);
        assertSame(other, ServiceLocator.getContext());
    }

    @Test
    public void apiLevelPicksTheUiTraceClasses() {
        // At the runner's default API level the locator picks these classes.
        assertTrue(ServiceLocator.getUiTraceHandler() instanceof com.instabug.apm.handler.uitrace.h);
        assertTrue(ServiceLocator.getUiTraceCreator() instanceof com.instabug.apm.handler.uitrace.g);
        assertTrue(ServiceLocator.createUiLoadingStrategy() instanceof com.instabug.apm.handler.uitrace.uiloading.b);
        // Both getters return the same object.
        assertSame(ServiceLocator.getCustomUiTraces(), ServiceLocator.getCustomUiTraceHandler());

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // At level 28 a strategy of another class is made, so the create method reads the level on
        // each call.
        assertTrue(ServiceLocator.createUiLoadingStrategy() instanceof com.instabug.apm.handler.uitrace.uiloading.c);

        // Level 15 picks other classes. The handler is cached and the creator outlives
        // clearCaches, so both are cleared before asking again.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
        ServiceLocator.clearCaches();
        ReflectionHelpers.setStaticField(ServiceLocator.class, "uiTraceCreator", null);
        assertTrue(ServiceLocator.getUiTraceHandler() instanceof com.instabug.apm.handler.uitrace.b);
        assertTrue(ServiceLocator.getUiTraceCreator() instanceof com.instabug.apm.handler.uitrace.a);
    }

    @Test
    public void lifecycleHandlerIsBuiltOnceByTheFirstInit() {
        assertNull(ServiceLocator.getLifecycleHandler());
        Object handler = ServiceLocator.initLifecycleHandler(app, true);
        // Later calls ignore their arguments, including a null context, and return the first
        // handler.
        assertSame(handler, ServiceLocator.initLifecycleHandler(null, false));
        assertSame(handler, ServiceLocator.getLifecycleHandler());
        // The handler keeps the context from the first call.
        assertSame(app, ReflectionHelpers.getField(handler, "context"));
    }
}
