// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the argument of Endpoint.handleIpChange.
package org.pjsip.pjsua2;

public class IpChangeParam {
}
