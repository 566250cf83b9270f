/*
 * Wraps the native pjsua2 Endpoint, which lives in the companion so that WsipCall can reach the
 * audio device manager through it. init creates the library, applies log, user-agent and media
 * settings, initialises it, sets codec priorities, opens a UDP and a TLS transport and starts it.
 * A failure in libCreate or libInit returns early and skips the later steps. addAcc binds accounts
 * to that endpoint, and deinit destroys it and clears the shared reference.
 */
package com.melrizo.voice.wsip.models

import org.pjsip.pjsua2.AccountConfig
import org.pjsip.pjsua2.Endpoint
import org.pjsip.pjsua2.EpConfig
import org.pjsip.pjsua2.IpChangeParam
import org.pjsip.pjsua2.LogWriter
import org.pjsip.pjsua2.TransportConfig
import org.pjsip.pjsua2.pj_log_decoration
import org.pjsip.pjsua2.pj_qos_type
import org.pjsip.pjsua2.pjsip_transport_type_e

class WsipApp {

    private var logWriter: LogWriter? = null
    private var epConfig: EpConfig = EpConfig()
    private val sipTpConfig: TransportConfig = TransportConfig()

    companion object {
        var ep: Endpoint? = null

        // Load native library
        init {
            // Runs once, when the companion is first used, before any pjsua2 object is created.
            // Without the native library (the stand-in in stubs/ has none) the Java side runs on.
            try {
                System.loadLibrary("pjsua2")
                println("Library loaded")
            } catch (e: UnsatisfiedLinkError) {
            }
        }
    }

    /**
     * Each call builds a new Endpoint and config, replacing whatever ep held before.
     */
    fun init(logLevel: Long, sipPort: Int, lw: LogWriter?) {

        epConfig = EpConfig()
        ep = Endpoint()

        try {
            ep!!.libCreate()
        } catch (e: java.lang.Exception) {
            return
        }
        epConfig.getLogConfig()!!.setLevel(logLevel)
        epConfig.getLogConfig()!!.setConsoleLevel((logLevel))

        val log_cfg = epConfig.getLogConfig()

        logWriter = lw
        log_cfg!!.setWriter(logWriter)
        // Masks out only the CR and newline decoration flags and keeps every other bit, so each
        // entry reaches the writer without a trailing line break.
        log_cfg!!.setDecor(
            log_cfg.getDecor() and (pj_log_decoration.PJ_LOG_HAS_CR.swigValue() or
                    pj_log_decoration.PJ_LOG_HAS_NEWLINE.swigValue()).inv().toLong()
        )

        val ua_cfg = epConfig.getUaConfig()

        ua_cfg!!.setUserAgent("Pjsua2 Android " + ep!!.libVersion().getFull())

        val med_cfg = epConfig.getMedConfig()

        med_cfg!!.setIlbcMode(30)
        epConfig.setMedConfig(med_cfg)

        try {
            ep!!.libInit(epConfig)
        } catch (e: java.lang.Exception) {
            return;
        }
        configCodecs()

        try {
            // The UDP transport is created before the port is set, so it uses the config's default
            // port, while the TLS transport below gets sipPort.
            ep!!.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, sipTpConfig)
        } catch (e: java.lang.Exception) {
            println(e)
        }

        // Create TLS transport on the given port
        try {
            sipTpConfig.setPort(sipPort)
            sipTpConfig.setQosType(pj_qos_type.PJ_QOS_TYPE_VOICE)
            sipTpConfig.getTlsConfig()!!.setQosType(pj_qos_type.PJ_QOS_TYPE_VOICE)
            ep!!.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS, sipTpConfig)

        } catch (e: java.lang.Exception) {
            println(e)
        }
        // Start pjsua2
        try {
            ep!!.libStart()
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Priority 0 disables a codec. opus, iLBC and PCMA are raised to 130, and codecs not named
     * here keep their default priority.
     */
    private fun configCodecs() {
        //activate the high quality codecs
        setCodecPriority("opus/48000", 130)
        setCodecPriority("iLBC/8000", 130)
        setCodecPriority("PCMA/8000", 130)
        //disable the rest of the codecs
        setCodecPriority("speex/16000", 0)
        setCodecPriority("speex/8000", 0)
        setCodecPriority("speex/32000", 0)
        setCodecPriority("GSM/8000", 0)
        setCodecPriority("PCMU/8000", 0)
        setCodecPriority("G722/16000", 0)
        setCodecPriority("G7221/16000", 0)
        setCodecPriority("G7221/16000", 0)
        setCodecPriority("G7221/32000", 0)
        setCodecPriority("G7221/32000", 0)
        setCodecPriority("G7221/32000", 0)
        setCodecPriority("G729/8000", 0)
    }

    /**
     * Errors, such as a codec name the library does not know, are swallowed so that the remaining
     * settings still apply.
     */
    private fun setCodecPriority(codec: String, priority: Short) {
        try {
            ep!!.codecSetPriority(codec, priority)
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * The registration result arrives later through WsipAccount.onRegState; here only a failure of
     * create is reported, by onError and a null return.
     */
    fun addAcc(cfg: AccountConfig, callback: WsipAccountCallback?): WsipAccount? {
        val acc = WsipAccount(cfg)
        acc.cbk = callback

        try {
            acc.create(cfg)
        } catch (e: java.lang.Exception) {
            callback?.onError(e)
            return null
        }

        return acc
    }

    //handle a change in the IP address
    fun handleNetworkChange() {
        try {
            println("Network change detected")
            val param = IpChangeParam()
            ep!!.handleIpChange(param)
        } catch (e: Exception) {
            println(e)
        }
    }


    /**
     * A collection is requested first so unreferenced Java wrappers can be reclaimed while the
     * library still exists. The Endpoint is deleted and the reference cleared even when libDestroy
     * throws.
     */
    fun deinit() {
        try {
            Runtime.getRuntime().gc()
            ep!!.libDestroy()
        } catch (e: Exception) {

        }
        if (ep != null) ep!!.delete()
        ep = null
    }

}
