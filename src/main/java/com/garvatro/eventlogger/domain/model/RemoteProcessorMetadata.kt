package com.garvatro.eventlogger.domain.model

import android.content.Context
import android.os.Build
import java.util.UUID

/** The app and device details sent with every remote event (the "data" part of LogEventDTO). */
data class RemoteProcessorMetadata(
    val productIdentifier: String,
    val productVersion: String,
    val appPackageName: String,
    val appPackageVersion: String,
    val appInstallId: String,
    val deviceName: String,
    val platform: String,
    val osVersion: String
) {
    companion object {
        fun from(
            context: Context,
            systemLibraryName: String,
            systemLibraryVersion: String,
            appIdentifier: String
        ): RemoteProcessorMetadata {
            val packageVersion = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                null
            }
            return RemoteProcessorMetadata(
                productIdentifier = systemLibraryName,
                productVersion = systemLibraryVersion,
                appPackageName = context.packageName,
                appPackageVersion = packageVersion.orEmpty(),
                appInstallId = appIdentifier.ifEmpty { UUID.randomUUID().toString() },
                deviceName = Build.MANUFACTURER + " " + Build.MODEL,
                platform = "Android",
                osVersion = Build.VERSION.RELEASE.orEmpty()
            )
        }
    }
}
