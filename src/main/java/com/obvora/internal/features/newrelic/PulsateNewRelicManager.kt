package com.obvora.internal.features.newrelic

import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteFullException

import com.obvora.external.pulsate.common.PulsateError
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.newrelic.domain.model.PulsateNewRelicLog
import com.obvora.internal.features.newrelic.domain.use_case.PulsateNewRelicUseCases

import java.io.PrintWriter
import java.io.StringWriter

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class PulsateNewRelicManager @Inject constructor(
    private val mPulsateDataManager: PulsateDataManager,
    private val mUseCases: PulsateNewRelicUseCases
) : Thread.UncaughtExceptionHandler {

    /**
     * Scope for background work
     *
     * Pass the handler as the exception handler for the coroutine
     */
    private var mScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    //Handles any caught exceptions within coroutines
    private val mHandler: CoroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The manager is looked up through DI, and caughtException only writes a debug log, so
            // failures inside these launches go no further.
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
        }
    }

    /**
     * Default exception handler
     */
    private var defaultUEH: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Field initializers run before this block, so defaultUEH already holds the previous handler
     * rather than this one, and handing crashes on to it cannot loop back here.
     */
    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    suspend fun upload(): Boolean {
        log("PulsateNewRelicManager - upload")
        return mUseCases.uploadAndDeleteNewRelic()
    }

    /**
     * Called when a [PulsateError] is thrown
     */
    fun caughtPulsateError(pulsateError: PulsateError) {
        log("PulsateNewRelicManager - caughtPulsateError")
        // Format of the logged message goes
        // [message] \n
        // [stack trace]
        val stacktrace = throwableToString(pulsateError.exception)

        // The scope uses a SupervisorJob, so one failed insert does not cancel later launches.
        mScope.launch(
            mHandler
        ) {
            mUseCases.insertNewRelic.invoke(PulsateNewRelicLog(System.currentTimeMillis(), pulsateError.message + " \n " + stacktrace, "pulsate_error"))
        }
    }

    /**
     * Called when an exception is caught
     */
    fun caughtException(e: Throwable) {
        log("PulsateNewRelicManager - caughtException")
    }

    /**
     * Called when an uncaught exception is thrown
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        log("PulsateNewRelicManager - uncaughtException")

        if(e is SQLiteDiskIOException || e is SQLiteFullException) {
            // the database could not be written, clean it up before passing the exception on
            mScope.launch(mHandler) {
                try {
                    mPulsateDataManager.exceptionCleanupDatabase()
                } finally {
                    // The previous handler is called only after cleanup ends, on an IO thread
                    // rather than thread t. If no previous handler was set, the !! throws here.
                    defaultUEH!!.uncaughtException(t, e)
                }
            }
        }else{
            val stacktrace = throwableToString(e)
            // Only traces whose text mentions "obvora" are stored as "crash" logs; all other
            // crashes are handed on at once.
            if(stacktrace.contains("obvora")) { //Scope of the crash is within the Pulsate SDK, log it before passing it on
                mScope.launch(mHandler) {
                    try {
                        mUseCases.insertNewRelic.invoke(
                            PulsateNewRelicLog(
                                System.currentTimeMillis(),
                                stacktrace,
                                "crash"
                            )
                        )
                    } finally {
                        // The previous handler runs whether or not the insert succeeds.
                        defaultUEH!!.uncaughtException(t, e)
                    }
                }
            } else {
                defaultUEH!!.uncaughtException(t, e)
            }
        }
    }

    /**
     * Called when an ANR exception is caught
     * @param e - exception caught
     */
    fun anrException(e: Throwable) {
        log("PulsateNewRelicManager - anrException")
        val stacktrace = throwableToString(e)

        mScope.launch(
            mHandler
        ) {
            mUseCases.insertNewRelic.invoke(PulsateNewRelicLog(System.currentTimeMillis(), stacktrace, "anr_exception"))
        }
    }

    /**
     * Transforms a throwable into a string stack trace.
     * @param e - throwable to transform
     * @return - string stack trace
     */
    private fun throwableToString(e: Throwable?): String {
        // With a null exception the stored message is followed by " \n " and nothing else.
        if (e == null) return ""
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        val trace = sw.toString()
        pw.close()
        return trace
    }

    private fun log(message: String) {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_NEW_RELIC, PulsateLogTag.PULSATE_NEW_RELIC, message)
    }

}
