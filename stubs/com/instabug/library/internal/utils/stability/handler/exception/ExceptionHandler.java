/* Stand-in for the core library that hosts the APM module (not this project's code): only what the APM service locator calls. */
package com.instabug.library.internal.utils.stability.handler.exception;

public class ExceptionHandler {

    /** Receives each exception that the handler has handled. */
    public interface Penalty {
        void handle(Throwable throwable);
    }

    private Penalty penalty;

    public ExceptionHandler withPenalty(Penalty penalty) {
        this.penalty = penalty;
        return this;
    }
}
