/*
 * Binds the Application given to its constructor as a singleton, supplying context to the database
 * and network providers.
 */
package com.obvora.internal.dagger.module

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class PulsateAppContextModule(private val mApplication: Application) {
    @Provides
    @Singleton
    fun application(): Application {
        return mApplication
    }
}
