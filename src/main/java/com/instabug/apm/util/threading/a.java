package com.instabug.apm.util.threading;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of the APM executors, each running at the given Android thread priority.
 */
public class a implements ThreadFactory {

    private final int priority;

    /**
     * The priority is an android.os.Process value, where lower numbers are scheduled sooner. For
     * example, THREAD_PRIORITY_BACKGROUND is 10.
     */
    public a(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        // The wrapper is needed because setThreadPriority applies to the calling thread. Called
        // here in newThread, it would change the caller's thread instead of the new one.
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // This must run before the task so that all of the task's work runs at the set
                // priority.
                Process.setThreadPriority(priority);
                runnable.run();
            }
        });
    }
}
