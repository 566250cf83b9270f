package com.garvatro.threedsobfuscation

import com.google.gson.annotations.SerializedName

/** A link of a session's "_links" object. */
internal class SessionLinkDto(@SerializedName("href") val url: String?)
