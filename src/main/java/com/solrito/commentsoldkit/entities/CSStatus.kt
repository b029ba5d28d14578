package com.solrito.commentsoldkit.entities

/**
 * Server reply with an optional message, also parsed from error bodies.
 */
data class CSStatus(val message: String?)
