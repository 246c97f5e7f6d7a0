/*
 * Stand-in for a MikroTik RouterOS device, for tests and for trying the app (not MikroTik code).
 * RouterStandIn.java: speaks the RouterOS API (port 8728 style, plain TCP) on a loopback address,
 * keeps every menu path as a table of records with .ids, answers the streaming monitors, ping and
 * ping-speed, and (startDiscovery) answers MNDP neighbour discovery. Its first state comes from a
 * seed file (stubs/router/seed.properties). Run on its own:
 *   java -cp <classes> routerstub.RouterStandIn [address [port [seed [discoveryPort]]]]
 */
package routerstub;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

public class RouterStandIn {

    /** The seed used by main() and by tests that run with the project directory as working directory. */
    public static final Path DEFAULT_SEED = Paths.get("stubs/router/seed.properties");

    /** Menus that hold one record without .id (print has no .id, set needs none). */
    private static final Set<String> SINGLE = Set.of("/system/identity", "/system/resource", "/system/health",
            "/ip/dns");

    private final InetAddress bind;
    private final int requestedPort;
    private final String user;
    private final String password;
    private final byte[] mac;
    private volatile boolean simulateTraffic;
    private volatile Integer cpuLoad;
    private final Map<String, Long> replyDelays = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> tables = new TreeMap<>();
    private final List<String[]> commandWords = new ArrayList<>();
    private final List<Map<String, String>> commandParams = new ArrayList<>();
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    final ScheduledExecutorService scheduler;
    private final long startedAt = System.currentTimeMillis();
    private ServerSocket server;
    private Mndp mndp;

    /** A stand-in on a loopback address (e.g. "127.0.0.2") and API port (0 = any free port), from a seed file. */
    public RouterStandIn(String bindAddress, int port, Path seed) throws IOException {
        this(bindAddress, port, load(seed));
    }

    /** The same from seed properties already loaded (see stubs/router/seed.properties for the keys). */
    public RouterStandIn(String bindAddress, int port, Properties seed) {
        bind = Machine.loopback(bindAddress);
        if (bind == null) {
            throw new IllegalArgumentException("bind address must be a loopback address: " + bindAddress);
        }
        requestedPort = port;
        user = seed.getProperty("user", "admin");
        password = seed.getProperty("password", "");
        mac = parseMac(seed.getProperty("mac-address", "02:00:00:00:00:00"));
        simulateTraffic = Boolean.parseBoolean(bool(seed.getProperty("simulate-traffic", "false")));
        Map<String, TreeMap<Integer, Map<String, String>>> numbered = new TreeMap<>();
        for (String key : seed.stringPropertyNames()) {
            if (!key.startsWith("/")) {
                continue;
            }
            int dot = key.indexOf('.');
            String path = dot < 0 ? key : key.substring(0, dot);
            Map<String, String> attrs = parseAttributes(seed.getProperty(key));
            if (dot < 0) {
                single(path).putAll(attrs);
            } else {
                int n = Integer.parseInt(key.substring(dot + 1));
                Map<String, String> row = new LinkedHashMap<>();
                row.put(".id", id(n));
                row.putAll(attrs);
                numbered.computeIfAbsent(path, k -> new TreeMap<>()).put(n, row);
            }
        }
        numbered.forEach((path, rows) -> table(path).addAll(rows.values()));
        single("/system/identity").put("name", seed.getProperty("identity", "MikroTik"));
        Map<String, String> res = single("/system/resource");
        for (String k : new String[]{"version", "board-name", "architecture-name"}) {
            if (seed.getProperty(k) != null) {
                res.put(k, seed.getProperty(k));
            }
        }
        res.putIfAbsent("platform", "MikroTik");
        single("/system/health");
        single("/ip/dns");
        scheduler = Executors.newScheduledThreadPool(4, r -> {
            Thread t = new Thread(r, "routerstub-" + bindAddress);
            t.setDaemon(true);
            return t;
        });
    }

    /** Runs until the process is stopped. */
    public static void main(String[] args) throws IOException, InterruptedException {
        String address = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8728;
        Path seed = args.length > 2 ? Paths.get(args[2]) : DEFAULT_SEED;
        RouterStandIn r = new RouterStandIn(address, port, seed);
        r.start();
        System.out.println("RouterOS stand-in '" + r.identity() + "' listening on " + address + ":" + r.getPort()
                + " (user " + r.user + ", seed " + seed + ")");
        if (args.length > 3) {
            r.startDiscovery(Integer.parseInt(args[3]), null, 0);
            System.out.println("MNDP discovery on " + address + ":" + r.getDiscoveryPort() + "/udp");
        }
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- lifecycle

    public synchronized RouterStandIn start() throws IOException {
        server = new ServerSocket(requestedPort, 50, bind);
        Thread t = new Thread(this::acceptLoop, "routerstub-api-" + bind.getHostAddress());
        t.setDaemon(true);
        t.start();
        return this;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public String getAddress() {
        return bind.getHostAddress();
    }

    /**
     * Answers MNDP discovery requests on listenPort (0 = any free port) of the bind address, and
     * announces itself every 5 s to announceAddress:announcePort (a loopback address; null = no
     * announcements).
     */
    public synchronized void startDiscovery(int listenPort, String announceAddress, int announcePort)
            throws IOException {
        if (mndp != null) {
            mndp.stop();
        }
        mndp = new Mndp(this, bind, listenPort, announceAddress, announcePort);
    }

    /** The UDP port discovery listens on (after startDiscovery). */
    public int getDiscoveryPort() {
        return mndp.getPort();
    }

    public synchronized void stop() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException e) {
            // already closed
        }
        if (mndp != null) {
            mndp.stop();
        }
        dropSessions(new ArrayList<>(sessions));
        scheduler.shutdownNow();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Session session = new Session(this, s);
                sessions.add(session);
                Thread t = new Thread(session, "routerstub-session-" + s.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    void sessionClosed(Session s) {
        sessions.remove(s);
    }

    /** Closes the sessions that were open when the reboot or shutdown came; later logins stay. */
    private void dropSessions(List<Session> abiertas) {
        for (Session s : abiertas) {
            s.close();
        }
    }

    // ---------------------------------------------------------------- access for tests

    /** Copies of the records of a menu path, e.g. "/interface" (one record, without .id, for single menus). */
    public synchronized List<Map<String, String>> getRecords(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : rows(path)) {
            out.add(new LinkedHashMap<>(row));
        }
        return out;
    }

    /** A copy of the record of a path with this .id or name, or null. */
    public synchronized Map<String, String> getRecord(String path, String idOrName) {
        Map<String, String> row = find(path, idOrName);
        return row == null ? null : new LinkedHashMap<>(row);
    }

    /** Adds a record as the API's add would; returns its .id. */
    public synchronized String addRecord(String path, Map<String, String> attrs) {
        return add(path, attrs);
    }

    /** Command words received so far, in order (e.g. "/login", "/system/identity/print"). */
    public synchronized List<String> getCommands() {
        List<String> out = new ArrayList<>();
        for (String[] w : commandWords) {
            out.add(w[0]);
        }
        return out;
    }

    /** The =name=value parameters (plus .proplist, and queries as "?n" keys) of each arrival of a command word. */
    public synchronized List<Map<String, String>> getCommands(String word) {
        List<Map<String, String>> out = new ArrayList<>();
        for (int i = 0; i < commandWords.size(); i++) {
            if (commandWords.get(i)[0].equals(word)) {
                out.add(new LinkedHashMap<>(commandParams.get(i)));
            }
        }
        return out;
    }

    /** Whether a command word has arrived, e.g. received("/system/reboot"). */
    public boolean received(String word) {
        return getCommands().contains(word);
    }

    public int getOpenSessions() {
        return sessions.size();
    }

    /** Streaming commands (monitors, ping) running now, over every session. */
    public int getRunningStreams() {
        int n = 0;
        for (Session s : sessions) {
            n += s.runningStreams();
        }
        return n;
    }

    /** When on, monitor-traffic makes the counters of running, enabled interfaces grow by random traffic. */
    public void setSimulateTraffic(boolean on) {
        simulateTraffic = on;
    }

    /** The CPU load in percent that resource print and monitor report (null = the machine's own). */
    public void setCpuLoad(Integer percent) {
        cpuLoad = percent;
    }

    /** Answers a print of this command word (e.g. "/system/health/print") only after millis, as a slow router does. */
    public void setReplyDelay(String word, long millis) {
        replyDelays.put(word, millis);
    }

    private int cpuLoad() {
        Integer fixed = cpuLoad;
        return fixed != null ? fixed : Machine.cpuLoad();
    }

    // ---------------------------------------------------------------- for Mndp

    synchronized String identity() {
        return single("/system/identity").get("name");
    }

    synchronized String resourceValue(String key) {
        return single("/system/resource").get(key);
    }

    byte[] macBytes() {
        return mac.clone();
    }

    InetAddress bindAddress() {
        return bind;
    }

    // ---------------------------------------------------------------- commands

    void handle(Session s, Session.Command c) {
        synchronized (this) {
            Map<String, String> p = new LinkedHashMap<>(c.params);
            for (int i = 0; i < c.queries.size(); i++) {
                p.put("?" + i, c.queries.get(i).substring(1));
            }
            commandWords.add(new String[]{c.word});
            commandParams.add(p);
        }
        String tag = c.tag;
        if (c.word.equals("/login")) {
            // Only the one user and password from the seed can log in here, where RouterOS checks
            // the name against its own user list.
            if (user.equals(c.get("name")) && password.equals(c.get("password") == null ? "" : c.get("password"))) {
                s.loggedIn = true;
                s.user = user;
                s.done(tag);
            } else {
                s.fail(tag, "invalid user name or password (6)");
            }
            return;
        }
        if (!s.loggedIn) {
            s.fail(tag, "not logged in");
            return;
        }
        switch (c.word) {
            case "/cancel":
                if (c.get("tag") != null) {
                    s.cancel(c.get("tag"));
                } else {
                    s.cancelAllBut(tag);
                }
                s.done(tag);
                return;
            case "/quit":
                s.fatal("session terminated on request");
                s.close();
                return;
            case "/system/reboot":
            case "/system/shutdown":
                s.done(tag);
                List<Session> abiertas = new ArrayList<>(sessions);
                scheduler.schedule(() -> dropSessions(abiertas), 200, TimeUnit.MILLISECONDS);
                return;
            case "/system/script/run":
                runScript(s, c);
                return;
            case "/ping":
                ping(s, c);
                return;
            case "/tool/ping-speed":
                pingSpeed(s, c);
                return;
            case "/system/resource/monitor":
                monitorResource(s, c);
                return;
            case "/interface/monitor-traffic":
                monitorTraffic(s, c);
                return;
            case "/interface/wireless/monitor":
                monitorWireless(s, c);
                return;
            default:
                break;
        }
        int slash = c.word.lastIndexOf('/');
        String path = c.word.substring(0, Math.max(slash, 0));
        String verb = c.word.substring(slash + 1);
        synchronized (this) {
            switch (verb) {
                case "print":
                case "getall":
                    long espera = replyDelays.getOrDefault(c.word, 0L);
                    if (espera > 0) {
                        scheduler.schedule(() -> {
                            synchronized (this) {
                                print(s, c, path);
                            }
                        }, espera, TimeUnit.MILLISECONDS);
                    } else {
                        print(s, c, path);
                    }
                    return;
                case "add":
                    if (SINGLE.contains(path)) {
                        s.fail(tag, "no such command");
                    } else {
                        // Unlike RouterOS, which answers an unknown property with a trap, add and
                        // set here take any attribute names sent. The record keeps them, with yes
                        // and no turned into true and false.
                        s.doneRet(tag, add(path, withoutSelectors(c.params), enlaceInterfaz(path)));
                    }
                    return;
                case "set":
                    change(s, c, path, withoutSelectors(c.params));
                    return;
                case "enable":
                case "disable":
                    change(s, c, path, Map.of("disabled", verb.equals("disable") ? "true" : "false"));
                    return;
                case "comment":
                    change(s, c, path, Map.of("comment", c.get("comment") == null ? "" : c.get("comment")));
                    return;
                case "remove":
                    List<Map<String, String>> targets = selected(s, c, path);
                    if (targets != null) {
                        table(path).removeAll(targets);
                        if (enlaceInterfaz(path) != null) {
                            for (Map<String, String> t : targets) {
                                table("/interface").removeIf(r -> t.get(".id").equals(r.get(".id")));
                            }
                        }
                        s.done(tag);
                    }
                    return;
                default:
                    s.fail(tag, "no such command");
            }
        }
    }

    private void print(Session s, Session.Command c, String path) {
        String proplist = c.get(".proplist");
        for (Map<String, String> stored : rows(path)) {
            Map<String, String> row = new LinkedHashMap<>(stored);
            if (!SINGLE.contains(path)) {
                // RouterOS prints a table's records with their flags, false unless set.
                row.putIfAbsent("disabled", "false");
                row.putIfAbsent("dynamic", "false");
            }
            if (!Query.matches(row, c.queries)) {
                continue;
            }
            Map<String, String> out = row;
            if (proplist != null) {
                out = new LinkedHashMap<>();
                for (String k : proplist.split(",")) {
                    if (row.containsKey(k.trim())) {
                        out.put(k.trim(), row.get(k.trim()));
                    }
                }
            }
            s.re(c.tag, out);
        }
        s.done(c.tag);
    }

    /** set / enable / disable / comment: on the records named by .id or numbers, or on a single menu's record. */
    private void change(Session s, Session.Command c, String path, Map<String, String> attrs) {
        List<Map<String, String>> targets;
        if (SINGLE.contains(path)) {
            targets = List.of(single(path));
        } else {
            targets = selected(s, c, path);
            if (targets == null) {
                return;
            }
        }
        for (Map<String, String> row : targets) {
            attrs.forEach((k, v) -> row.put(k, bool(v)));
        }
        s.done(c.tag);
    }

    /** Records named by =.id= or =numbers= (comma separated .ids or names); null after a trap if one is missing. */
    private List<Map<String, String>> selected(Session s, Session.Command c, String path) {
        String ids = c.get(".id") != null ? c.get(".id") : c.get("numbers");
        if (ids == null || ids.trim().isEmpty()) {
            s.fail(c.tag, "no such item");
            return null;
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, String> row = find(path, id.trim());
            if (row == null) {
                s.fail(c.tag, "no such item");
                return null;
            }
            out.add(row);
        }
        return out;
    }

    /**
     * The script's source is never executed here, unlike on RouterOS. A run only raises run-count
     * and adds a /system/script/job record, and that record stays listed rather than going away
     * when the script would end.
     */
    private void runScript(Session s, Session.Command c) {
        Map<String, String> job = new LinkedHashMap<>();
        synchronized (this) {
            String ids = c.get(".id") != null ? c.get(".id") : c.get("number");
            Map<String, String> script = find("/system/script", ids == null ? "" : ids.trim());
            if (script == null) {
                s.fail(c.tag, "no such item");
                return;
            }
            int runs = 0;
            try {
                runs = Integer.parseInt(script.getOrDefault("run-count", "0"));
            } catch (NumberFormatException e) {
                // left at 0
            }
            script.put("run-count", String.valueOf(runs + 1));
            job.put("script", script.get("name"));
            job.put("owner", s.user);
            job.put("started", new SimpleDateFormat("MMM/dd/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date())
                    .toLowerCase(Locale.ENGLISH));
            add("/system/script/job", job);
        }
        s.done(c.tag);
    }

    // ---------------------------------------------------------------- streaming commands

    private void monitorResource(Session s, Session.Command c) {
        boolean once = c.params.containsKey("once");
        s.stream(c.tag, 1000, () -> {
            Map<String, String> m = new LinkedHashMap<>();
            String load = String.valueOf(cpuLoad());
            m.put("cpu-used", load);
            m.put("cpu-used-per-cpu", load);
            m.put("free-memory", String.valueOf(Machine.freeMemory()));
            s.re(c.tag, m);
            return !once;
        });
    }

    private void monitorTraffic(Session s, Session.Command c) {
        String name = c.get("interface");
        synchronized (this) {
            if (name == null || findByName("/interface", name) == null) {
                s.fail(c.tag, "input does not match any value of interface");
                return;
            }
        }
        boolean once = c.params.containsKey("once");
        String[] keys = {"rx-byte", "tx-byte", "rx-packet", "tx-packet"};
        long[][] last = {null};
        long[] lastTime = {0};
        s.stream(c.tag, 1000, () -> {
            long[] now = new long[4];
            synchronized (this) {
                Map<String, String> row = findByName("/interface", name);
                if (row == null) {
                    s.trap(c.tag, "no such item");
                    return false;
                }
                if (last[0] == null) {
                    last[0] = counters(row, keys);
                    lastTime[0] = System.currentTimeMillis() - 1000;
                }
                // Without simulated traffic the stored counters never move, so every rate comes
                // out 0. RouterOS instead reports the traffic the interface really carries.
                if (simulateTraffic && "true".equals(row.get("running")) && !"true".equals(row.get("disabled"))) {
                    ThreadLocalRandom r = ThreadLocalRandom.current();
                    long rx = r.nextLong(20_000, 300_000);
                    long tx = r.nextLong(5_000, 80_000);
                    long[] add = {rx, tx, rx / 900 + 1, tx / 600 + 1};
                    long[] cur = counters(row, keys);
                    for (int i = 0; i < 4; i++) {
                        row.put(keys[i], String.valueOf(cur[i] + add[i]));
                    }
                }
                now = counters(row, keys);
            }
            long t = System.currentTimeMillis();
            long dt = Math.max(1, t - lastTime[0]);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("name", name);
            m.put("rx-packets-per-second", String.valueOf((now[2] - last[0][2]) * 1000 / dt));
            m.put("rx-bits-per-second", String.valueOf((now[0] - last[0][0]) * 8000 / dt));
            m.put("tx-packets-per-second", String.valueOf((now[3] - last[0][3]) * 1000 / dt));
            m.put("tx-bits-per-second", String.valueOf((now[1] - last[0][1]) * 8000 / dt));
            last[0] = now;
            lastTime[0] = t;
            s.re(c.tag, m);
            return !once;
        });
    }

    private static long[] counters(Map<String, String> row, String[] keys) {
        long[] v = new long[keys.length];
        for (int i = 0; i < keys.length; i++) {
            try {
                v[i] = Long.parseLong(row.getOrDefault(keys[i], "0"));
            } catch (NumberFormatException e) {
                v[i] = 0;
            }
        }
        return v;
    }

    private void monitorWireless(Session s, Session.Command c) {
        String id = c.get(".id") != null ? c.get(".id") : c.get("numbers");
        synchronized (this) {
            if (id == null || find("/interface/wireless", id) == null) {
                s.fail(c.tag, "no such item");
                return;
            }
        }
        boolean once = c.params.containsKey("once");
        s.stream(c.tag, 1000, () -> {
            Map<String, String> m = new LinkedHashMap<>();
            synchronized (this) {
                Map<String, String> row = find("/interface/wireless", id);
                if (row == null) {
                    s.trap(c.tag, "no such item");
                    return false;
                }
                String mode = row.getOrDefault("mode", "station");
                String status = "true".equals(row.get("disabled")) ? "disabled"
                        : mode.startsWith("station") ? "connected-to-ess" : "running-ap";
                m.put("status", row.getOrDefault("status", status));
                m.put("band", row.getOrDefault("band", "2ghz-b/g/n"));
                m.put("frequency", row.getOrDefault("frequency", "2412"));
                m.put("ssid", row.getOrDefault("ssid", "MikroTik"));
                m.put("radio-name", row.getOrDefault("radio-name", row.getOrDefault("name", "")));
                // Radio figures come from the record's own attributes or from these fixed values,
                // so they stay the same in every reply. RouterOS reports what the radio measures.
                String[][] defaults = {{"tx-rate", "65Mbps-20MHz/1S"}, {"rx-rate", "58.5Mbps-20MHz/1S"},
                        {"signal-strength", "-62"}, {"tx-signal-strength", "-60"}, {"noise-floor", "-110"},
                        {"signal-to-noise", "48"}, {"tx-ccq", "91"}, {"rx-ccq", "88"}};
                for (String[] d : defaults) {
                    m.put(d[0], row.getOrDefault(d[0], d[1]));
                }
            }
            s.re(c.tag, m);
            return !once;
        });
    }

    private void ping(Session s, Session.Command c) {
        String address = c.get("address");
        if (address == null || address.isEmpty()) {
            s.fail(c.tag, "missing value for argument address");
            return;
        }
        int count = intParam(c.get("count"), 0);
        String size = c.get("size") != null ? c.get("size") : "56";
        long[] st = {0, 0, Long.MAX_VALUE, 0, 0}; // sent, received, min, max, sum (microseconds)
        s.stream(c.tag, Math.max(100, Machine.millis(c.get("interval"), 1000)), () -> {
            long us = Machine.pingMicros(address, 1000);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("seq", String.valueOf(st[0]));
            m.put("host", address);
            st[0]++;
            if (us >= 0) {
                st[1]++;
                st[2] = Math.min(st[2], us);
                st[3] = Math.max(st[3], us);
                st[4] += us;
                m.put("size", size);
                // The TTL is always 64 and the size is the one requested, whatever the reply
                // carried. RouterOS reports the TTL and size of the reply it received.
                m.put("ttl", "64");
                m.put("time", time(us));
            } else {
                m.put("status", "timeout");
            }
            m.put("sent", String.valueOf(st[0]));
            m.put("received", String.valueOf(st[1]));
            m.put("packet-loss", String.valueOf((st[0] - st[1]) * 100 / st[0]));
            if (st[1] > 0) {
                m.put("min-rtt", time(st[2]));
                m.put("avg-rtt", time(st[4] / st[1]));
                m.put("max-rtt", time(st[3]));
            }
            s.re(c.tag, m);
            return count <= 0 || st[0] < count;
        });
    }

    private static String time(long micros) {
        return micros < 1000 ? micros + "us" : (micros / 1000) + "ms";
    }

    private void pingSpeed(Session s, Session.Command c) {
        String address = c.get("address");
        if (address == null || address.isEmpty()) {
            s.fail(c.tag, "missing value for argument address");
            return;
        }
        long[] st = {0, 0}; // samples, sum of bit/s
        s.stream(c.tag, Math.max(100, Machine.millis(c.get("interval"), 1000)), () -> {
            long us = Machine.pingMicros(address, 1000);
            // A 1500-byte packet there and back in the measured round trip; 0 when nothing answers.
            long current = us < 0 ? 0 : 2L * 1500 * 8 * 1_000_000 / Math.max(us, 1);
            st[0]++;
            st[1] += current;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("current", String.valueOf(current));
            m.put("average", String.valueOf(st[1] / st[0]));
            s.re(c.tag, m);
            return true;
        });
    }

    private static int intParam(String v, int def) {
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---------------------------------------------------------------- state

    private List<Map<String, String>> table(String path) {
        return tables.computeIfAbsent(path, k -> new ArrayList<>());
    }

    private Map<String, String> single(String path) {
        List<Map<String, String>> t = table(path);
        if (t.isEmpty()) {
            t.add(new LinkedHashMap<>());
        }
        return t.get(0);
    }

    /** The records print shows; /system/resource gets this machine's measurements at each call. */
    private List<Map<String, String>> rows(String path) {
        if (!path.equals("/system/resource")) {
            // A menu path with no stored records prints here as an empty reply that ends in done.
            // RouterOS answers a menu it does not have with a trap.
            return tables.getOrDefault(path, List.of());
        }
        Map<String, String> r = new LinkedHashMap<>(single(path));
        r.put("uptime", Machine.uptime(System.currentTimeMillis() - startedAt));
        r.put("free-memory", String.valueOf(Machine.freeMemory()));
        r.put("total-memory", String.valueOf(Machine.totalMemory()));
        r.put("cpu-count", String.valueOf(Machine.cpuCount()));
        if (Machine.cpuFrequency() != null) {
            r.put("cpu-frequency", Machine.cpuFrequency());
        }
        r.put("cpu-load", String.valueOf(cpuLoad()));
        r.put("free-hdd-space", String.valueOf(Machine.freeDisk()));
        r.put("total-hdd-space", String.valueOf(Machine.totalDisk()));
        return List.of(r);
    }

    private Map<String, String> find(String path, String idOrName) {
        for (Map<String, String> row : tables.getOrDefault(path, List.of())) {
            if (idOrName.equals(row.get(".id"))) {
                return row;
            }
        }
        return findByName(path, idOrName);
    }

    private Map<String, String> findByName(String path, String name) {
        for (Map<String, String> row : tables.getOrDefault(path, List.of())) {
            if (name.equals(row.get("name"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * The interface type of a PPP server binding menu (/interface/pptp-server gives "pptp-in"), or
     * null: as on RouterOS, such a binding is also listed under /interface, with the same .id.
     */
    private static String enlaceInterfaz(String path) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("/interface/(pptp|sstp|l2tp|ovpn|pppoe)-server").matcher(path);
        return m.matches() ? m.group(1) + "-in" : null;
    }

    private String add(String path, Map<String, String> attrs, String tipoInterfaz) {
        if (tipoInterfaz == null) {
            return add(path, attrs);
        }
        Map<String, String> interfaz = new LinkedHashMap<>();
        interfaz.put("name", attrs.getOrDefault("name", ""));
        interfaz.put("type", tipoInterfaz);
        interfaz.put("comment", attrs.getOrDefault("comment", ""));
        interfaz.put("running", "false");
        String id = add("/interface", interfaz);
        Map<String, String> row = new LinkedHashMap<>();
        row.put(".id", id);
        attrs.forEach((k, v) -> row.put(k, bool(v)));
        row.putIfAbsent("disabled", "false");
        table(path).add(row);
        return id;
    }

    private String add(String path, Map<String, String> attrs) {
        List<Map<String, String>> t = table(path);
        int max = 0;
        for (Map<String, String> row : t) {
            try {
                max = Math.max(max, Integer.parseInt(row.getOrDefault(".id", "*0").substring(1), 16));
            } catch (NumberFormatException e) {
                // not one of ours
            }
        }
        Map<String, String> row = new LinkedHashMap<>();
        row.put(".id", id(max + 1));
        attrs.forEach((k, v) -> row.put(k, bool(v)));
        row.putIfAbsent("disabled", "false");
        t.add(row);
        return row.get(".id");
    }

    private static Map<String, String> withoutSelectors(Map<String, String> params) {
        Map<String, String> m = new LinkedHashMap<>(params);
        m.remove(".id");
        m.remove("numbers");
        m.remove(".proplist");
        return m;
    }

    private static String id(int n) {
        return "*" + Integer.toHexString(n).toUpperCase(Locale.ROOT);
    }

    /** RouterOS shows yes/no arguments as true/false. */
    static String bool(String v) {
        if ("yes".equals(v)) {
            return "true";
        }
        return "no".equals(v) ? "false" : v;
    }

    // ---------------------------------------------------------------- seed

    private static Properties load(Path seed) throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        return p;
    }

    /** name=value pairs separated by spaces; a value with spaces is written in double quotes. */
    static Map<String, String> parseAttributes(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        int i = 0;
        int n = text.length();
        while (i < n) {
            while (i < n && Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            if (i >= n) {
                break;
            }
            int eq = text.indexOf('=', i);
            int sp = i;
            while (sp < n && !Character.isWhitespace(text.charAt(sp))) {
                sp++;
            }
            if (eq < 0 || eq > sp) {
                m.put(text.substring(i, sp), "");
                i = sp;
                continue;
            }
            String name = text.substring(i, eq);
            i = eq + 1;
            String value;
            if (i < n && text.charAt(i) == '"') {
                int end = text.indexOf('"', i + 1);
                end = end < 0 ? n : end;
                value = text.substring(i + 1, end);
                i = end + 1;
            } else {
                int end = i;
                while (end < n && !Character.isWhitespace(text.charAt(end))) {
                    end++;
                }
                value = text.substring(i, end);
                i = end;
            }
            m.put(name, bool(value));
        }
        return m;
    }

    private static byte[] parseMac(String text) {
        String[] parts = text.trim().split("[:-]");
        if (parts.length != 6) {
            throw new IllegalArgumentException("mac-address must have 6 bytes: " + text);
        }
        byte[] b = new byte[6];
        for (int i = 0; i < 6; i++) {
            b[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return b;
    }

    @Override
    public String toString() {
        return "RouterStandIn[" + identity() + " at " + bind.getHostAddress() + ":"
                + (server == null ? requestedPort : getPort()) + "]";
    }
}
