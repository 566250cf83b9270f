// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the library. It keeps the accounts, transports and sound ports in Java, answers requests
// itself and delivers every callback on its own worker thread, as the native stack does.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Endpoint {
    /** Time a request takes to be answered (REGISTER, INVITE, BYE, re-INVITE), in ms. */
    static final long ROUND_TRIP_MS = 50;

    /** The created library; there is one per process. */
    private static volatile Endpoint lib;

    private ScheduledExecutorService worker;
    private EpConfig config;
    private volatile boolean started;
    private final List<pjsip_transport_type_e> transports = new ArrayList<>();
    private final Map<String, Short> codecPriorities = new HashMap<>();
    private final List<Account> accounts = new CopyOnWriteArrayList<>();
    private final AudDevManager audDevManager = new AudDevManager();
    private int lastCallId = -1;

    public void libCreate() throws Exception {
        synchronized (Endpoint.class) {
            if (lib != null) {
                throw new Exception("pjsua2 library already created");
            }
            lib = this;
        }
        worker = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "pjsua2-worker");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void libInit(EpConfig cfg) throws Exception {
        if (lib != this) {
            throw new Exception("pjsua2 library not created");
        }
        config = cfg;
        log(3, "pjsua2 initialized, user agent " + cfg.getUaConfig().userAgent);
    }

    public Version libVersion() {
        // A fixed string here; pjsua2 reports the version of its native build.
        return new Version("stand-in");
    }

    public int transportCreate(pjsip_transport_type_e type, TransportConfig cfg) throws Exception {
        checkInitialized();
        synchronized (transports) {
            // No socket is opened here and the port is only logged, unlike pjsua2, which binds it.
            transports.add(type);
            log(4, type + " transport created on port " + cfg.port);
            return transports.size() - 1;
        }
    }

    public void codecSetPriority(String codecId, short priority) throws Exception {
        checkInitialized();
        // Any id with a slash after its first character is kept here; pjsua2 fails when no
        // registered codec matches the id.
        if (codecId.indexOf('/') <= 0) {
            throw new Exception("not a codec id: " + codecId);
        }
        synchronized (codecPriorities) {
            codecPriorities.put(codecId, priority);
        }
    }

    public void libStart() throws Exception {
        checkInitialized();
        started = true;
        log(3, "pjsua2 started");
    }

    /** Registers every registered account again, as a new local address asks. */
    public void handleIpChange(IpChangeParam param) throws Exception {
        // Only re-registration happens here; pjsua2 also restarts its transports and updates
        // running calls.
        running();
        for (Account account : accounts) {
            account.reregister();
        }
    }

    public AudDevManager audDevManager() {
        return audDevManager;
    }

    /** Stops the worker: callbacks not yet delivered are dropped. */
    public void libDestroy() throws Exception {
        synchronized (Endpoint.class) {
            if (lib != this) {
                throw new Exception("pjsua2 library not created");
            }
            lib = null;
        }
        started = false;
        // Accounts are only dropped here, with no unregistration and no hangup of calls, unlike
        // pjsua2's destroy.
        accounts.clear();
        worker.shutdownNow();
        audDevManager.getCaptureDevMedia().disconnect(false);
        audDevManager.getPlaybackDevMedia().disconnect(false);
    }

    public void delete() {
        if (lib == this) {
            try {
                libDestroy();
            } catch (Exception ignored) {
            }
        }
    }

    /** The started library, which accounts and calls work in. */
    static Endpoint running() throws Exception {
        Endpoint ep = lib;
        if (ep == null || !ep.started) {
            throw new Exception("pjsua2 library not started");
        }
        return ep;
    }

    boolean isRunning() {
        return started && lib == this;
    }

    boolean hasTransport(pjsip_transport_type_e type) {
        synchronized (transports) {
            return transports.contains(type);
        }
    }

    void addAccount(Account account) {
        accounts.add(account);
    }

    void removeAccount(Account account) {
        accounts.remove(account);
    }

    synchronized int nextCallId() {
        return ++lastCallId;
    }

    /** Runs task on the worker after delayMs; null once the library is destroyed. */
    ScheduledFuture<?> post(long delayMs, Runnable task) {
        try {
            return worker.schedule(() -> {
                try {
                    task.run();
                } catch (RuntimeException | Error e) {
                    log(1, "callback failed: " + e);
                    e.printStackTrace();
                }
            }, delayMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            return null;
        }
    }

    /** Hands msg to the configured writer when level is within the configured level. */
    void log(int level, String msg) {
        LogConfig logConfig = config == null ? null : config.getLogConfig();
        if (logConfig == null || logConfig.writer == null || level > logConfig.level) {
            return;
        }
        StringBuilder text = new StringBuilder(msg);
        if ((logConfig.decor & pj_log_decoration.PJ_LOG_HAS_CR.swigValue()) != 0) {
            text.append('\r');
        }
        if ((logConfig.decor & pj_log_decoration.PJ_LOG_HAS_NEWLINE.swigValue()) != 0) {
            text.append('\n');
        }
        logConfig.writer.write(new LogEntry(text.toString()));
    }

    private void checkInitialized() throws Exception {
        if (lib != this || config == null) {
            throw new Exception("pjsua2 library not initialized");
        }
    }
}
