/*
 * Body nesting the opt-out flag under push_preferences; optOut has no @Expose, so a Gson that
 * skips unexposed fields leaves it out.
 */
package com.obvora.internal.data.network.dto.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * push_preferences is built from optOut only at construction, so copy(optOut = x) keeps the old
 * push_preferences unless that is passed too.
 */
data class PulsateSetPushPreferencesBody(
    @Expose
    @SerializedName("guid")
    val guid: String,

    @Expose
    @SerializedName("alias")
    val alias: String,

    val optOut: Boolean,

    @Expose
    @SerializedName("push_preferences")
    val push_preferences: PulsatePushPreferences = PulsatePushPreferences(optOut)
)
