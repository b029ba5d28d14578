package com.instabug.apm.util.logging;

import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler;

/**
 * The penalty for exceptions handled by an ExceptionHandler: each one is logged.
 */
public class a implements ExceptionHandler.Penalty {

    private final com.instabug.apm.logger.internal.a logger;

    public a(com.instabug.apm.logger.internal.a logger) {
        this.logger = logger;
    }

    @Override
    public void handle(Throwable throwable) {
        // Only the message reaches the log, not the stack trace. A Throwable with no message is
        // logged as "null".
        logger.b(throwable.getMessage());
    }
}
