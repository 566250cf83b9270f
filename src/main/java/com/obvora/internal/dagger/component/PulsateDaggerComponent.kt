/*
 * Declares the singleton-scoped Dagger graph that joins the seven listed modules and exposes
 * provision methods through which non-injected code fetches finished instances. Callers build one
 * component and read objects through its accessors. Any binding scoped with @Singleton is created
 * on first request and then shared by every accessor and dependent in that component. The app
 * context module takes the Application in its constructor, so Dagger cannot create that module
 * itself, and it has to be handed to the component builder before the graph can be built.
 */
package com.obvora.internal.dagger.component

import android.app.Application

import com.google.gson.Gson
import com.obvora.internal.Pulsate
import com.obvora.internal.common.PulsateNetworkConnectionMonitor
import com.obvora.internal.dagger.module.PulsateAppContextModule
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule
import com.obvora.internal.dagger.module.PulsateDataManagerModule
import com.obvora.internal.dagger.module.PulsateUseCaseModule
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.features.analytics.dagger.PulsateAnalyticsModule
import com.obvora.internal.features.debug.PulsateDebugManager
import com.obvora.internal.features.feed.PulsateInboxManager
import com.obvora.internal.features.feed.feed.dagger.PulsateFeedModule
import com.obvora.internal.features.feed.feed.domain.use_case.PulsateFeedUseCases
import com.obvora.internal.features.location.PulsateLocationManagerPrivate
import com.obvora.internal.features.newrelic.PulsateNewRelicManager
import com.obvora.internal.features.newrelic.dagger.PulsateNewRelicModule
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.lifecycle.PulsateLifecycleManager
import com.obvora.internal.pulsate.PulsateManager
import com.obvora.internal.util.PulsateUtils

import dagger.Component

import javax.inject.Singleton

/**
 * The interface for Dagger2 to be able to inject dependencies
 */
@Singleton
@Component(
    modules = [
        PulsateAppContextModule::class,
        PulsateDataManagerModule::class,
        PulsateBaseNetworkModule::class,
        PulsateNewRelicModule::class,
        PulsateAnalyticsModule::class,
        PulsateFeedModule::class,
        PulsateUseCaseModule::class
    ]
)
internal interface PulsateDaggerComponent {
    fun pulsate(): Pulsate
    fun pulsateManager(): PulsateManager
    fun utils(): PulsateUtils
    fun feedUseCases(): PulsateFeedUseCases
    fun userUseCases(): PulsateUserUseCases
    fun settingsUseCases(): PulsateSettingsUseCases
    fun networkConnectionMonitor(): PulsateNetworkConnectionMonitor
    fun pulsateDebugManager(): PulsateDebugManager
    fun pulsateLifecycleManager(): PulsateLifecycleManager
    fun pulsateNewRelicManager(): PulsateNewRelicManager
    /**
     * Returns the same instance that provideGson builds, so JSON parsed through it follows the
     * Expose-only rule and the custom adapters.
     */
    fun gson(): Gson
    fun dataManager(): PulsateDataManager
    /**
     * Returns the exact object passed to PulsateAppContextModule, scoped as a singleton there.
     */
    fun application(): Application
    fun inboxManager(): PulsateInboxManager
    fun locationManager(): PulsateLocationManagerPrivate
}
