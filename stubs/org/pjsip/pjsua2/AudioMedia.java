// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// an audio port of the conference bridge. It keeps which ports it sends to and its levels; no
// sound flows.
package org.pjsip.pjsua2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AudioMedia extends Media {
    final Set<AudioMedia> sinks = ConcurrentHashMap.newKeySet();
    final Set<AudioMedia> sources = ConcurrentHashMap.newKeySet();
    volatile float rxLevel = 1.0f;
    volatile float txLevel = 1.0f;
    private volatile boolean removed;

    AudioMedia() {
    }

    public static AudioMedia typecastFromMedia(Media media) {
        return (AudioMedia) media;
    }

    public void startTransmit(AudioMedia sink) throws Exception {
        if (removed || sink.removed) {
            throw new Exception("audio port is no longer in the bridge");
        }
        sinks.add(sink);
        sink.sources.add(this);
    }

    public void stopTransmit(AudioMedia sink) throws Exception {
        sinks.remove(sink);
        sink.sources.remove(this);
    }

    public void adjustRxLevel(float level) throws Exception {
        // Only kept here, and nothing reads it; pjsua2 changes the port's signal level by it.
        rxLevel = level;
    }

    public void adjustTxLevel(float level) throws Exception {
        txLevel = level;
    }

    /** Cuts every connection to and from this port; a removed port takes no new ones. */
    void disconnect(boolean remove) {
        removed = remove;
        for (AudioMedia source : sources) {
            source.sinks.remove(this);
        }
        for (AudioMedia sink : sinks) {
            sink.sources.remove(this);
        }
        sources.clear();
        sinks.clear();
    }
}
