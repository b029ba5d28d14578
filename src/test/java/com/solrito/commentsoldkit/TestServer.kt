package com.solrito.commentsoldkit

import android.os.Looper
import apiserver.ApiServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Runs the stand-in API server on the port that the app's setting names, for one test. */
class TestServer : ExternalResource() {

    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer(8089)
        server.start()
    }

    override fun after() = server.stop()

    /** Runs the main looper until the condition holds (the API answers on another thread). */
    fun waitFor(condition: () -> Boolean) {
        // Gives up after 10 seconds with IllegalStateException.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Robolectric's main looper runs posted callbacks only when idled, so replies from the
            // HTTP thread are delivered here.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
