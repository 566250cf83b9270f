/*
 * Hooks SDK startup into process start through a ContentProvider. onCreate takes the application,
 * builds or reuses the single Dagger component through getDI, and starts Pulsate with defaults.
 * The component then stays in the companion for later getDI() calls from across the SDK. The
 * query, insert, update, delete and getType methods return null or zero.
 */
package com.obvora.internal

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.obvora.internal.dagger.component.DaggerPulsateDaggerComponent
import com.obvora.internal.dagger.component.PulsateDaggerComponent
import com.obvora.internal.dagger.module.PulsateAppContextModule

/**
 * Started by the system before the application's onCreate (declared in the manifest), so the
 * SDK needs no explicit init: it builds the Dagger component, keeps it, then starts Pulsate.
 * It serves no data.
 */
class PulsateProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // applicationContext is cast to Application because the component's context module is
        // built from an Application, not a plain Context.
        val application = context!!.applicationContext as Application
        getDI(application).pulsate().initWithDefaults()
        // Returning true tells the system the provider loaded; initialisation has already run as a
        // side effect by this point.
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<out String>?): Int = 0

    companion object {
        internal lateinit var pulsateDaggerComponent: PulsateDaggerComponent

        /**
         * The component is stored before any of its objects is made, as managers call getDI()
         * while the graph is being built.
         */
        @Synchronized
        internal fun getDI(application: Application): PulsateDaggerComponent {
            // The isInitialized check under @Synchronized means only one component is built, even
            // if two threads reach this first.
            if (!::pulsateDaggerComponent.isInitialized) {
                pulsateDaggerComponent = DaggerPulsateDaggerComponent.builder()
                    .pulsateAppContextModule(PulsateAppContextModule(application))
                    .build()
            }
            return pulsateDaggerComponent
        }

        /**
         * Reads the field without the lock or a check, so calling it before the other getDI has
         * run throws UninitializedPropertyAccessException.
         */
        internal fun getDI(): PulsateDaggerComponent = pulsateDaggerComponent
    }
}
