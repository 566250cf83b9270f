// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// a SIP account. The stand-in is its own registrar: a registration is answered 200 OK after a
// round trip when the endpoint has a transport of the kind the registrar URI asks for, else
// 503. Answers reach onRegState on the endpoint's worker thread.
package org.pjsip.pjsua2;

import java.util.Locale;

public class Account {
    private Endpoint ep;
    private String registrarUri;
    private boolean regIsActive;
    private boolean deleted;

    public Account() {
    }

    public void create(AccountConfig cfg) throws Exception {
        Endpoint running = Endpoint.running();
        if (ep != null) {
            throw new Exception("account already created");
        }
        String registrar = cfg.getRegConfig().registrarUri;
        if (!isSipUri(cfg.idUri)) {
            throw new Exception("not a SIP URI: " + cfg.idUri);
        }
        if (registrar != null && !registrar.isEmpty() && !isSipUri(registrar)) {
            throw new Exception("not a SIP URI: " + registrar);
        }
        ep = running;
        registrarUri = registrar;
        running.addAccount(this);
        if (hasRegistrar()) {
            register(true);
        }
    }

    public void setRegistration(boolean renew) throws Exception {
        checkLive();
        if (!hasRegistrar()) {
            throw new Exception("account has no registrar");
        }
        register(renew);
    }

    public AccountInfo getInfo() throws Exception {
        checkLive();
        synchronized (this) {
            return new AccountInfo(regIsActive);
        }
    }

    /** After delete no callback of this account is delivered. */
    public void delete() {
        synchronized (this) {
            deleted = true;
            regIsActive = false;
        }
        if (ep != null) {
            ep.removeAccount(this);
        }
    }

    public void onRegState(OnRegStateParam prm) {
    }

    public void onIncomingCall(OnIncomingCallParam prm) {
    }

    public void onInstantMessage(OnInstantMessageParam prm) {
    }

    boolean isLive() {
        synchronized (this) {
            return ep != null && !deleted && ep.isRunning();
        }
    }

    void reregister() {
        synchronized (this) {
            if (!regIsActive) {
                return;
            }
        }
        register(true);
    }

    private void register(boolean renew) {
        final Endpoint endpoint = ep;
        final pjsip_transport_type_e transport = transportOf(registrarUri);
        final boolean reachable = transport != null && endpoint.hasTransport(transport);
        // Unregistering (renew false) is answered 200 OK in this stub whatever transports the
        // endpoint has, while pjsua2 sends the unregistration over a transport and reports the
        // answer it gets.
        final pjsip_status_code code = !renew || reachable
                ? pjsip_status_code.PJSIP_SC_OK : pjsip_status_code.PJSIP_SC_SERVICE_UNAVAILABLE;
        final String reason = code == pjsip_status_code.PJSIP_SC_OK
                ? "OK" : "no transport for " + registrarUri;
        endpoint.post(Endpoint.ROUND_TRIP_MS, () -> {
            synchronized (this) {
                if (deleted) {
                    return;
                }
                regIsActive = renew && code == pjsip_status_code.PJSIP_SC_OK;
            }
            endpoint.log(4, (renew ? "registration of " : "unregistration of ") + registrarUri + ": "
                    + code.swigValue() + " " + reason);
            onRegState(new OnRegStateParam(code, reason));
        });
    }

    private boolean hasRegistrar() {
        return registrarUri != null && !registrarUri.isEmpty();
    }

    private void checkLive() throws Exception {
        if (!isLive()) {
            throw new Exception("account not created, deleted, or its library destroyed");
        }
    }

    static boolean isSipUri(String uri) {
        if (uri == null) {
            return false;
        }
        String lower = uri.toLowerCase(Locale.ROOT);
        // Only the sip: or sips: prefix is checked here, so any text after it passes, while pjsua2
        // parses the whole URI and rejects one it cannot parse.
        return (lower.startsWith("sip:") && uri.length() > 4) || (lower.startsWith("sips:") && uri.length() > 5);
    }

    /** The transport a URI's ";transport=" parameter names, UDP without one, null when unknown. */
    private static pjsip_transport_type_e transportOf(String uri) {
        String lower = uri.toLowerCase(Locale.ROOT);
        int at = lower.indexOf(";transport=");
        if (at < 0) {
            return pjsip_transport_type_e.PJSIP_TRANSPORT_UDP;
        }
        String name = lower.substring(at + ";transport=".length()).split("[;?>]", 2)[0];
        try {
            return pjsip_transport_type_e.valueOf("PJSIP_TRANSPORT_" + name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
