/*
 * Loads a voice configuration from the API, publishes it through replaying shared flows, and
 * starts calls either by dialing an access number on the phone network or through a SIP endpoint.
 * Building the class starts an IO coroutine that calls createSipAccount and then refreshConfig.
 * currentVoiceConfig is the shared state read by call-type selection, SIP account setup, call
 * start and call logging, and it stays null until a config fetch succeeds. A VoIP call runs
 * initWsip, then the start request, then makeCall, and callEnded later destroys the SIP endpoint
 * and records the call in recents.
 */
package com.melrizo.voice.module_interface

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import com.melrizo.analytics_interface.AnalyticsInterface
import com.melrizo.contacts.NumberUtils
import com.melrizo.core.general_utils.ValueUpdate
import com.melrizo.core.module_interface.Core
import com.melrizo.payment.module_interface.Payment
import com.melrizo.recents.module_interface.Recents
import com.melrizo.session.module_interface.Session
import com.melrizo.voice.api.VoiceApiService
import com.melrizo.voice.api.models.CallRequestID
import com.melrizo.voice.api.models.StartCallData
import com.melrizo.voice.api.models.VoiceConfig
import com.melrizo.voice.models.Call
import com.melrizo.voice.models.CallType
import com.melrizo.voice.models.PSTNCallStateListener
import com.melrizo.voice.models.PSTNPhoneStateListener
import com.melrizo.voice.wsip.WsipMaster

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import retrofit2.Retrofit

class Voice(
    retrofit: Retrofit,
    private val context: Context,
    private val analytics: AnalyticsInterface?,
    private val paymentInstance: Payment,
    private val recentsInstance: Recents,
    private val sessionInstance: Session,
    private val coreInstance: Core,
    private val numberUtils: NumberUtils
) {
    internal val apiService = retrofit.create(VoiceApiService::class.java)
    private var wsipMaster: WsipMaster? = null
    val ratesUtil = RatesUtil(this, sessionInstance, numberUtils)
    /**
     * With a replay of one and DROP_OLDEST, tryEmit never fails, and each new collector at once
     * gets the latest call type.
     */
    val selectedCallTypeData = MutableSharedFlow<CallType>(1, 0, BufferOverflow.DROP_OLDEST)

    private val mutableVoiceConfigData = MutableSharedFlow<VoiceConfig>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * A read-only view, so only this class can emit configs.
     */
    val voiceConfigData: SharedFlow<VoiceConfig> get() = mutableVoiceConfigData

    /**
     * The last config fetched; changeCallType edits its defaultCallType in place.
     */
    private var currentVoiceConfig: VoiceConfig? = null

    /**
     * A Result is either a success or a failure, so refreshConfig runs once the account request
     * finishes, whatever its outcome.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            val result = apiService?.createSipAccount() ?: return@launch
            if (result.isSuccess) {
                refreshConfig()
            }
            if (result.exceptionOrNull() != null) {
                refreshConfig()
            }
        }
    }


    /**
     * On success, the config is published and cached, and the selected call type is reset to the
     * server default. On failure, the cached config (if any) is emitted again so collectors still
     * get a value, and if nothing is cached nothing is emitted.
     */
    suspend fun refreshConfig() {
        val result = apiService?.getVoiceConfig() ?: return
        if (result.isSuccess) {
            result.getOrThrow().let { config ->
                mutableVoiceConfigData.tryEmit(config)
                currentVoiceConfig = config
                selectedCallTypeData.tryEmit(CallType.fromStringOrDefault(config.defaultCallType))
                // Migration analytics are only sent when the session reports a fresh registration.
                if (sessionInstance.didJustRegisterFlag) {
                    analytics?.migrated(config.userIsMigrated)
                }
            }
        }
        if (result.exceptionOrNull() != null ) {
            currentVoiceConfig?.let { mutableVoiceConfigData.tryEmit(it) }
        }
    }

    private suspend fun initWsip(): Boolean {
        // Suspends until the setAccount callback reports a result. With no config loaded,
        // setAccount is never called and this returns false at once.
        return suspendCancellableCoroutine { continuation ->
            wsipMaster = WsipMaster.getInstance(context)
            wsipMaster?.initSip()
            if (currentVoiceConfig == null) continuation.resume(false)
            currentVoiceConfig?.let {
                wsipMaster?.setAccount(
                    "sip:${it.sipUserName}",
                    "sip:${it.sipRegistrar};transport=tls",
                    "sip:${it.sipProxyAddress};transport=tls",
                    it.sipUserName,
                    it.sipPassword
                ) { result ->
                    if (continuation.isActive) {
                        continuation.resume(result)
                        continuation.cancel()
                    }
                }
            }
        }
    }

    /**
     * In the PSTN branch the callback runs on an IO thread. In the VoIP branch, success and SIP
     * setup failure are reported on Main, and a failed start request on IO.
     */
    fun startCall(context: Context, dest: String, callback: (Call?, Boolean, Throwable?) -> Unit) {
        // This runs before the branch, so both PSTN and VoIP calls use it.
        numberUtils.createVendorContact(context, currentVoiceConfig?.pstnAccessNumberAndroid)
        if (getSelectedCallType() == CallType.PSTN) {
            //No sip setup
            CoroutineScope(Dispatchers.IO).launch {
                // The destination is sent as "00" plus the formatted number, so a formatted value
                // of 4912345 is sent as 0049123.
                val result = apiService.startCall(startCallData = StartCallData("00" + numberUtils.numberToMelrizoFormat(
                    dest
                )))
                if (result.isSuccess) {
                    result.getOrThrow().let {
                        // Dialing and listener registration run on Main, and the callback then
                        // runs back on the IO thread.
                        withContext(Dispatchers.Main) {
                            startPSTNCall(context, dest, it.callRequestId)
                        }
                        callback(null, true, null)
                    }
                }
                // Success and failure exclude each other, so the callback fires exactly once per
                // request.
                result.exceptionOrNull()?.let { callback(null, false, it) }
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                // If SIP setup fails, the SIP endpoint is released and the failure is reported.
                val sipResult = runCatching { initWsip() }
                // getOrDefault(false) treats both a thrown exception and a false result as
                // failure. The thrown cause is passed on, or else a generic IllegalStateException.
                if (!sipResult.getOrDefault(false)) {
                    tryDestroy()
                    callback(null, false, sipResult.exceptionOrNull() ?: IllegalStateException("SIP setup failed"))
                    return@launch
                }
                withContext(Dispatchers.IO) {
                    val result = apiService.startCall(startCallData = StartCallData("00" + numberUtils.numberToMelrizoFormat(
                        dest
                    )))
                    if (result.isSuccess) {
                        result.getOrThrow().let {
                            withContext(Dispatchers.Main) {
                                // The success flag refers to the start request. The Call is null
                                // when the SIP account is not registered or makeCall returns null.
                                callback(startVoIPCall(dest, it), true, null)
                            }
                        }
                    }
                    if (result.exceptionOrNull() != null) {
                        callback(null, false, result.exceptionOrNull())
                    }
                    result
                }
            }
        }
    }

    private fun startVoIPCall(dest: String, callRequestID: CallRequestID) : Call? {
        val wsServer = "sip:${currentVoiceConfig?.wifiAccessNumberAndroid}@${currentVoiceConfig?.sipRegistrar}"
        val newCall = wsipMaster?.makeCall(wsServer)
        // The Call gets callEnded as its end handler, which ties the call's teardown to this
        // instance.
        if (wsipMaster?.isRegisteredAcc() == true && newCall != null) {
            return Call(newCall, dest, callRequestID, context, ::callEnded)
        }
        return null
    }

    /**
     * countCallEnded runs at once on the calling thread, while the launched block runs later on
     * Main. That block first destroys the endpoint and notifies the listener, then sends
     * analytics, refreshes the balance and adds the recent entry.
     */
    private fun callEnded(newRecentId: String, dest: String, duration: Long, callStateListener: Call.CallStateListener?) {
        CoroutineScope(Dispatchers.Main).launch {
            runBlocking {
                wsipMaster?.destroy()
                wsipMaster = null
                callStateListener?.ended()
            }
            analytics?.callEnded(duration > 0, numberUtils.countryCodeForNumber(dest))

            // The recent entry uses the contact id when the number is in the contact cache, else
            // the raw destination. Its start time is now minus the duration: at now 5000 s with
            // duration 120, the start is 4880. A negative duration is clamped to zero. The last
            // argument is 1 only when duration is positive.
            paymentInstance.getUserBalance()
            // The call's start time in seconds is now minus its duration
            recentsInstance.calls.addRecentCall(
                newRecentId,
                dest,
                currentVoiceConfig?.defaultCallType ?: CallType.WiFi.toString(),
                duration,
                numberUtils.getContactWithPhoneNumberFromCache(dest)?.first?.contactId?.toString() ?: dest,
                "",
                System.currentTimeMillis() / 1000 - maxOf(duration, 0),
                if (duration > 0) 1 else 0
            )
        }
        countCallEnded(duration, coreInstance)
    }

    /**
     * Public so the VoIP branch can release the endpoint after a failed SIP setup.
     */
    fun tryDestroy() {
        wsipMaster?.destroy()
        wsipMaster = null
    }

    /**
     * Kept in fields so the registered listener stays referenced. Only one of the two is set,
     * depending on the SDK level.
     */
    private var phoneStateListener: PSTNPhoneStateListener? = null
    private var callStateListener: PSTNCallStateListener? = null
    /**
     * Dials the access number, not the destination. The destination and request ID go to the
     * listener, which tracks the call state. ACTION_CALL needs the CALL_PHONE permission.
     */
    private fun startPSTNCall(context: Context, destination: String, callRequestID: String) {
        runBlocking {
            val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:${currentVoiceConfig?.pstnAccessNumberAndroid}"))
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(callIntent)
            val phoneManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // From Android 12 (API 31), TelephonyCallback runs on the main executor. Older
            // versions use the PhoneStateListener listen API.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                callStateListener = PSTNCallStateListener(context, destination, callRequestID, paymentInstance, recentsInstance, numberUtils)
                phoneManager.registerTelephonyCallback(context.mainExecutor, callStateListener!!)
            } else {
                phoneStateListener = PSTNPhoneStateListener(context, destination, callRequestID, paymentInstance, recentsInstance, numberUtils)
                phoneManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        }
    }

    /**
     * Types come out in a fixed order (WiFi, DATA, PSTN), whatever the server order, with no
     * duplicates. The list is empty when no config is loaded.
     */
    val availableCallTypes: List<CallType> get() {
        val callTypes = mutableListOf<CallType>()
        currentVoiceConfig?.availableCallTypes?.let {
            if (it.contains(CallType.WiFi.toString())) {
                callTypes.add(CallType.WiFi)
            }
            if (it.contains(CallType.DATA.toString())) {
                callTypes.add(CallType.DATA)
            }
            if (it.contains(CallType.PSTN.toString())) {
                callTypes.add(CallType.PSTN)
            }
        }
        return callTypes
    }

    /**
     * Reads the cached config, not selectedCallTypeData, and gives WiFi when no config is loaded.
     */
    fun getSelectedCallType(): CallType {
        return currentVoiceConfig?.let {
            CallType.fromStringOrDefault(it.defaultCallType)
        } ?: CallType.WiFi
    }

    /**
     * On success, the server-confirmed value is emitted, written into the cached config, and the
     * same config object is emitted again. On failure, the current type is emitted again so
     * selectors go back to it. The return value is just whether the request succeeded.
     */
    suspend fun changeCallType(ct: CallType): Boolean = withContext(Dispatchers.IO) {
        val result = apiService?.updateDefaultCallType(valueUpdate = ValueUpdate(ct.toString(), "voice")) ?: return@withContext false
        if (result.isSuccess) {
            result.getOrThrow().let {
                analytics?.callType(ct.toString())
                selectedCallTypeData.tryEmit(CallType.fromStringOrDefault(it.value))
                currentVoiceConfig?.defaultCallType = it.value
                currentVoiceConfig?.let { update ->
                    mutableVoiceConfigData.tryEmit(update)
                }
            }
        }
        if (result.exceptionOrNull() != null) {
            selectedCallTypeData.tryEmit(CallType.fromStringOrDefault(currentVoiceConfig?.defaultCallType))
        }

        result.isSuccess
    }

    /**
     * Sends "false" for the select-screen flag and reloads the config only on success. A failure
     * is silently ignored.
     */
    fun setShowCallTypeSelectScreen() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = apiService?.updateShowCallTypeSelectScreen("application/json", ValueUpdate("false", "voice")) ?: return@launch
            if (result.isSuccess) {
                refreshConfig()
            }
        }
    }

    /**
     * False when no config has been loaded.
     */
    fun isUserMigrated(): Boolean {
        return currentVoiceConfig?.userIsMigrated ?: false
    }
}
