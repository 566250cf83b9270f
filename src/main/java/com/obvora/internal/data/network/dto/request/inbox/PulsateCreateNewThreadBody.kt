/*
 * Serializes guid and alias next to a nested thread body under the "talk" key.
 */
package com.obvora.internal.data.network.dto.request.inbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Category, subject and message only feed the default thread value; a thread passed in directly is
 * used as it is.
 */
data class PulsateCreateNewThreadBody (
    @Expose
    @SerializedName("guid")
    val guid: String,
    @Expose
    @SerializedName("alias")
    val alias: String,
    val category: String,
    val subject: String,
    val message: String,
    @Expose
    @SerializedName("talk")
    val thread: PulsateNewThreadBody = PulsateNewThreadBody(category, subject, message)
)
