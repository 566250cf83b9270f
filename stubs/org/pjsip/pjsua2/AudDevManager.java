// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the sound device's two ports in the conference bridge.
package org.pjsip.pjsua2;

public class AudDevManager {
    private final AudioMedia captureDevMedia = new AudioMedia();
    private final AudioMedia playbackDevMedia = new AudioMedia();

    AudDevManager() {
    }

    public AudioMedia getCaptureDevMedia() {
        return captureDevMedia;
    }

    public AudioMedia getPlaybackDevMedia() {
        return playbackDevMedia;
    }
}
