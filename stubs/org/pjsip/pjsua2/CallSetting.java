// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the media a call offers and its flags (pjsua_call_flag bits).
package org.pjsip.pjsua2;

public class CallSetting {
    private int audioCount;
    private int videoCount;
    private int flag;

    CallSetting(int audioCount) {
        this.audioCount = audioCount;
    }

    public int getAudioCount() {
        return audioCount;
    }

    public void setAudioCount(int audioCount) {
        this.audioCount = audioCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
