package com.solrito.commentsoldkit.entities

/**
 * Body of the users sign-up call; only emailOptIn may be null.
 */
data class CSPostSignUp(val firstName: String, val lastName: String, val email: String, val password: String, val emailOptIn: Boolean?)
