/* Stand-in for the core library that hosts the APM module (not this project's code): only what the APM service locator calls. */
package com.instabug.library.core.eventbus;

public class OnSessionCrashedEventBus {

    private static final OnSessionCrashedEventBus INSTANCE = new OnSessionCrashedEventBus();

    public static OnSessionCrashedEventBus getInstance() {
        return INSTANCE;
    }
}
