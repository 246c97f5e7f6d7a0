/*
 * Stand-in for a MikroTik RouterOS device, for tests and for trying the app (not MikroTik code).
 * Session.java: one API connection. It reads sentences, hands them to RouterStandIn, writes the
 * replies (!re, !done, !trap, !fatal, each carrying the command's .tag) and runs the streaming
 * commands of this connection until they end or are cancelled.
 */
package routerstub;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class Session implements Runnable {

    /** One command as received: its word (e.g. "/ip/address/print"), =name=value params, ?queries and .tag. */
    static final class Command {
        final String word;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<String> queries = new ArrayList<>();
        String tag;

        Command(List<String> words) {
            word = words.get(0);
            for (String w : words.subList(1, words.size())) {
                if (w.startsWith("=")) {
                    int eq = w.indexOf('=', 1);
                    if (eq < 0) {
                        params.put(w.substring(1), "");
                    } else {
                        params.put(w.substring(1, eq), w.substring(eq + 1));
                    }
                } else if (w.startsWith(".tag=")) {
                    tag = w.substring(5);
                } else if (w.startsWith("?")) {
                    queries.add(w);
                }
            }
        }

        String get(String name) {
            return params.get(name);
        }
    }

    /** One step of a streaming command; it sends its own !re and returns false when the command has finished. */
    interface Step {
        boolean run() throws Exception;
    }

    private final class Stream implements Runnable {
        final String tag;
        final Step step;
        volatile ScheduledFuture<?> future;
        volatile boolean ended;

        Stream(String tag, Step step) {
            this.tag = tag;
            this.step = step;
        }

        @Override
        public synchronized void run() {
            if (ended) {
                return;
            }
            boolean more;
            try {
                more = step.run();
            } catch (Exception e) {
                trap(tag, e.getMessage() == null ? e.toString() : e.getMessage());
                more = false;
            }
            if (!more) {
                end();
                done(tag);
            }
        }

        /** RouterOS answers a cancelled command with a category 2 trap "interrupted", then its !done. */
        synchronized void cancel() {
            if (!ended) {
                end();
                trap(tag, 2, "interrupted");
                done(tag);
            }
        }

        /** Needs no lock, so close() can end streams whatever thread holds them. */
        void end() {
            ended = true;
            ScheduledFuture<?> f = future;
            if (f != null) {
                f.cancel(false);
            }
            streams.remove(tag, this);
        }
    }

    final RouterStandIn router;
    private final Socket socket;
    private final OutputStream out;
    private final Map<String, Stream> streams = new ConcurrentHashMap<>();
    volatile boolean loggedIn;
    volatile String user;
    private volatile boolean closed;

    Session(RouterStandIn router, Socket socket) throws IOException {
        this.router = router;
        this.socket = socket;
        this.out = socket.getOutputStream();
    }

    @Override
    public void run() {
        try (InputStream in = new BufferedInputStream(socket.getInputStream())) {
            List<String> words;
            while (!closed && (words = Words.readSentence(in)) != null) {
                if (!words.isEmpty()) {
                    router.handle(this, new Command(words));
                }
            }
        } catch (IOException e) {
            // connection dropped
        } finally {
            close();
        }
    }

    /** Runs step now and then every periodMillis on the stand-in's scheduler, under the given tag. */
    void stream(String tag, long periodMillis, Step step) {
        Stream s = new Stream(tag, step);
        synchronized (s) {
            Stream old = streams.put(tag, s);
            if (old != null) {
                old.cancel();
            }
            s.future = router.scheduler.scheduleAtFixedRate(s, 0, periodMillis, TimeUnit.MILLISECONDS);
        }
    }

    /** Cancels the streaming command with this tag; false if none is running. */
    boolean cancel(String tag) {
        Stream s = streams.get(tag);
        if (s == null) {
            return false;
        }
        s.cancel();
        return true;
    }

    int runningStreams() {
        return streams.size();
    }

    /** Cancels every streaming command of the session except the one with the given tag. */
    void cancelAllBut(String tag) {
        for (Stream s : new ArrayList<>(streams.values())) {
            if (!s.tag.equals(tag)) {
                s.cancel();
            }
        }
    }

    void re(String tag, Map<String, String> attrs) {
        List<String> w = new ArrayList<>();
        w.add("!re");
        for (Map.Entry<String, String> e : attrs.entrySet()) {
            w.add("=" + e.getKey() + "=" + (e.getValue() == null ? "" : e.getValue()));
        }
        send(w, tag);
    }

    void done(String tag) {
        send(List.of("!done"), tag);
    }

    void doneRet(String tag, String ret) {
        send(List.of("!done", "=ret=" + ret), tag);
    }

    void trap(String tag, String message) {
        send(List.of("!trap", "=message=" + message), tag);
    }

    void trap(String tag, int category, String message) {
        send(List.of("!trap", "=category=" + category, "=message=" + message), tag);
    }

    /** A trap followed by !done: how RouterOS ends a command that failed. */
    void fail(String tag, String message) {
        trap(tag, message);
        done(tag);
    }

    void fatal(String message) {
        send(List.of("!fatal", message), null);
    }

    private void send(List<String> words, String tag) {
        List<String> w = new ArrayList<>(words);
        if (tag != null) {
            w.add(1, ".tag=" + tag);
        }
        boolean failed = false;
        synchronized (out) {
            if (closed) {
                return;
            }
            try {
                Words.writeSentence(out, w);
            } catch (IOException e) {
                failed = true;
            }
        }
        if (failed) {
            close();
        }
    }

    void close() {
        if (closed) {
            return;
        }
        closed = true;
        for (Stream s : new ArrayList<>(streams.values())) {
            s.end();
        }
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
        router.sessionClosed(this);
    }
}
