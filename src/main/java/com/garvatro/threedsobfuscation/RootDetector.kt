package com.garvatro.threedsobfuscation

import android.os.Build
import com.garvatro.threeds.Application
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

internal class RootDetector: CancellationFlag {

    /**
     * Checks whether the build tags contain a given marker.
     */
    fun hasBuildTag(): Boolean = Build.TAGS?.contains(Application.dJzF("")) == true

    /**
     * Runs a command and reports whether it printed any output; the process is destroyed afterwards.
     */
    fun hasCommandOutput(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf(Application.dJzF(""), Application.dJzF("")))
            process.run {
                BufferedReader(InputStreamReader(inputStream)).readLine() != null
            }
        } catch (_: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * Checks whether any of the listed paths exists on the device.
     */
    fun hasKnownFiles(): Boolean {

        val filePaths = listOf(
            Application.dJzF(""),
            Application.dJzF(""),
            Application.dJzF(""),
            Application.dJzF(""),
            Application.dJzF(""),
            Application.dJzF(""),
            Application.dJzF(""),
            Application.dJzF(""),
            Application.dJzF(""),
            Application.dJzF("")
        )

        return filePaths.any { filePath ->
            val file = File(filePath)
            file.exists()
        }
    }

    override fun isCancelled(): Boolean {
        return hasBuildTag() || hasKnownFiles() || hasCommandOutput()
    }
}
