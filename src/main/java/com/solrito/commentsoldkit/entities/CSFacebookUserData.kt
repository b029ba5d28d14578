/*
 * Immutable data class holding a first name, a last name and an email.
 */
package com.solrito.commentsoldkit.entities

data class CSFacebookUserData(val firstName: String, val lastName: String, val email: String)
