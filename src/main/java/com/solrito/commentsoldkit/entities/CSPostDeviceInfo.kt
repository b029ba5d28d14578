package com.solrito.commentsoldkit.entities

/**
 * Body of the device-info call; platform defaults to android when not given.
 */
data class CSPostDeviceInfo(val token: String, val platform: String = "android", val deviceModel: String, val osVersion: String)
