/*
 * Subclasses receive a call's outcome: onSuccess gets the value, onError gets the Throwable.
 */
package com.solrito.commentsoldkit.api

abstract class CSCallback<T> {

    abstract fun onSuccess(obj: T)

    abstract fun onError(t: Throwable)
}
