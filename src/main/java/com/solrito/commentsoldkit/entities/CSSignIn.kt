package com.solrito.commentsoldkit.entities

/**
 * Reply to the sign-up call: the session jwt and the account email.
 */
data class CSSignIn(val jwt: String, val email: String)
