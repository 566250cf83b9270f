/*
 * Groups the four feed actions, which read and write the active user's inbox and messages, into
 * one value so callers take one dependency. Each field is invoked like a function.
 */
package com.obvora.internal.features.feed.feed.domain.use_case

import com.obvora.internal.features.feed.feed.domain.use_case.actions.PulsateGetFeed
import com.obvora.internal.features.feed.feed.domain.use_case.actions.PulsateGetMessages
import com.obvora.internal.features.feed.feed.domain.use_case.actions.PulsateInsertFeed
import com.obvora.internal.features.feed.feed.domain.use_case.actions.PulsateInsertMessages

import javax.inject.Singleton

@Singleton
data class PulsateFeedUseCases (
    val getFeed: PulsateGetFeed,
    val getMessages: PulsateGetMessages,
    val insertFeed: PulsateInsertFeed,
    val insertMessages: PulsateInsertMessages,
)
