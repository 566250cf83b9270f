/*
 * Keeps one process-wide WsipMaster that fronts a WsipApp endpoint and at most one WsipAccount.
 * initSip must come first, since it creates and starts the native endpoint. setAccount then
 * registers, and its lambda reports success or failure. makeCall places calls through the stored
 * account. unregister, also reached through destroy, tears down the account and endpoint and
 * clears the singleton, so the next getInstance builds a fresh master with a new WsipApp.
 */
package com.melrizo.voice.wsip

import android.content.Context
import com.melrizo.voice.wsip.models.WsipAccount
import com.melrizo.voice.wsip.models.WsipAccountCallback
import com.melrizo.voice.wsip.models.WsipApp
import com.melrizo.voice.wsip.models.WsipCall
import com.melrizo.voice.wsip.models.WsipLogWriter
import org.pjsip.pjsua2.AccountConfig
import org.pjsip.pjsua2.AuthCredInfo
import org.pjsip.pjsua2.CallOpParam
import org.pjsip.pjsua2.LogWriter
import org.pjsip.pjsua2.pjsua_stun_use

class WsipMaster private constructor(private val context: Context) {

    private var account: WsipAccount? = null
    private var app = WsipApp()


    companion object {
        private var SIP_MASTER: WsipMaster? = null

        // The context passed on the first call is the one kept; later calls return the existing
        // instance and ignore their argument.
        fun getInstance(context: Context): WsipMaster {
            if (SIP_MASTER == null) {
                SIP_MASTER = WsipMaster(context)
            }
            return SIP_MASTER!!
        }

        fun tryGetInstance(): WsipMaster? {
            return SIP_MASTER
        }

        fun removeInstance() {
            SIP_MASTER = null
        }
    }

    fun destroy() {
        unregister()
    }

    @JvmOverloads
    fun initSip(
        logLevel: Long = 5000000,
        sipPort: Int = 5061,
        logWriter: LogWriter? = WsipLogWriter(null)
    ): WsipMaster {
        app.init(logLevel, sipPort, logWriter)
        return this
    }

    /**
     * Builds the account config and registers it. The callback gets true once the registrar
     * answers 200 OK, and false if the account cannot be created or registration fails. An empty
     * username adds no credentials, and an empty proxy leaves the proxy list empty.
     */
    fun setAccount(
        acc_id: String?,
        registrar: String?,
        proxy: String,
        username: String,
        password: String?,
        callback: (Boolean) -> Unit
    ): WsipMaster {
        val acfg = AccountConfig()
        acfg.setIdUri(acc_id)
        acfg.getRegConfig()!!.setRegistrarUri(registrar)
        val cred = acfg.getSipConfig()!!.getAuthCreds()
        cred!!.clear()
        if (username.isNotEmpty()) {
            cred.add(
                AuthCredInfo(
                    "Digest",
                    "*",
                    username, 0, password
                )
            )
        }

        val proxies = acfg.getSipConfig()!!.getProxies()
        proxies!!.clear()
        if (proxy.isNotEmpty()) {
            proxies.add(proxy)
        }

        // ICE, TURN and STUN are off and Contact and Via rewriting is disabled, so the account
        // advertises its local addresses unchanged.
        acfg.getNatConfig()!!.setIceEnabled(false)
        acfg.getNatConfig()!!.setTurnEnabled(false)
        acfg.getNatConfig()!!.setMediaStunUse(pjsua_stun_use.PJSUA_STUN_USE_DISABLED)
        acfg.getNatConfig()!!.setSipStunUse(pjsua_stun_use.PJSUA_STUN_USE_DISABLED)
        acfg.getVideoConfig()!!.delete()
        acfg.getNatConfig()!!.setContactRewriteUse(0)
        acfg.getNatConfig()!!.setViaRewriteUse(0)
        acfg.getCallConfig()!!.setTimerMinSESec(90)
        acfg.getCallConfig()!!.setTimerSessExpiresSec(1800)

        try {
            this.account = app.addAcc(acfg, object : WsipAccountCallback {
                override fun onRegister() {
                    callback.invoke(true)
                }

                override fun onError(t: Throwable) {
                    callback.invoke(false)
                }
            })
        } catch (e: Exception) {
            callback.invoke(false)
        }
        return this
    }

    /**
     * Returns false when there is no account or when reading its info throws.
     */
    fun isRegisteredAcc(): Boolean {
        try {
            return this.account != null && this.account!!.getInfo().getRegIsActive()
        } catch (ec: Exception) {
            return false;
        }
    }

    /**
     * Endpoint deinit runs on every path, even if deregistration or deletion throws.
     */
    fun unregister() {
        if (this.account != null) {
            try {
                account!!.setRegistration(false)
                account!!.delete()
                this.account = null
                app.deinit()
            } catch (e: Exception) {
                app.deinit()
            }
        } else {
            app.deinit()
        }
        removeInstance()
    }

    fun makeCall(destinationUri: String?): WsipCall? {
        // -1 is the pjsua2 id for a call not yet placed; if makeCall throws, the native object is
        // deleted and null is returned.
        val call = WsipCall(this.account, -1)
        val prm = CallOpParam(true)
        try {
            call.makeCall(destinationUri, prm)
            return call
        } catch (e: Exception) {
            call.delete()
        }
        return null
    }
}
