package com.obvora.internal.features.feed.thread.model

import com.obvora.internal.data.model.feed.messages.PulsateGetMessage

/**
 * What the thread screen shows: the downloaded (or cached) messages, or the error met instead.
 */
data class PulsateThreadState(
    var mGetMessage: PulsateGetMessage?,
    var mError: Throwable?
)
