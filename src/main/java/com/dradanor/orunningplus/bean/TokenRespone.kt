package com.dradanor.orunningplus.bean

/** Strava's answer to a token request (OAuth code exchange or refresh). */
data class TokenRespone(
    var token_type: String = "",
    var access_token: String = "",
    var refresh_token: String = "",
    var expires_at: Long = 0,
)
