// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// an account's settings, read by Account.create.
package org.pjsip.pjsua2;

public class AccountConfig {
    String idUri = "";
    /**
     * Parts start zeroed here; pjsua2's AccountConfig constructor fills them from pjsua's account
     * defaults.
     */
    private final AccountRegConfig regConfig = new AccountRegConfig();
    private final AccountSipConfig sipConfig = new AccountSipConfig();
    private final AccountNatConfig natConfig = new AccountNatConfig();
    private final AccountVideoConfig videoConfig = new AccountVideoConfig();
    private final AccountCallConfig callConfig = new AccountCallConfig();

    public void setIdUri(String idUri) {
        this.idUri = idUri;
    }

    public AccountRegConfig getRegConfig() {
        return regConfig;
    }

    public AccountSipConfig getSipConfig() {
        return sipConfig;
    }

    public AccountNatConfig getNatConfig() {
        return natConfig;
    }

    public AccountVideoConfig getVideoConfig() {
        return videoConfig;
    }

    public AccountCallConfig getCallConfig() {
        return callConfig;
    }
}
