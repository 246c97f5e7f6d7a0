/*
 * Stand-in for a MikroTik RouterOS device, for tests and for trying the app (not MikroTik code).
 * Machine.java: what a router would measure, taken from the machine the stand-in runs on
 * (memory, CPU load, disk, CPU frequency), and the loopback-only ping.
 */
package routerstub;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Machine {

    private static final Pattern IPV4 = Pattern.compile("(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})");
    private static final OperatingSystemMXBean OS = ManagementFactory.getOperatingSystemMXBean();

    private Machine() {
    }

    /** RouterOS style duration: 1w2d3h4m5s, zero units left out. */
    static String uptime(long millis) {
        long s = millis / 1000;
        long[] sizes = {604800, 86400, 3600, 60, 1};
        String[] units = {"w", "d", "h", "m", "s"};
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < sizes.length; i++) {
            long n = s / sizes[i];
            s %= sizes[i];
            if (n > 0) {
                b.append(n).append(units[i]);
            }
        }
        return b.length() == 0 ? "0s" : b.toString();
    }

    static long totalMemory() {
        if (OS instanceof com.sun.management.OperatingSystemMXBean) {
            return ((com.sun.management.OperatingSystemMXBean) OS).getTotalMemorySize();
        }
        return Runtime.getRuntime().maxMemory();
    }

    static long freeMemory() {
        if (OS instanceof com.sun.management.OperatingSystemMXBean) {
            return ((com.sun.management.OperatingSystemMXBean) OS).getFreeMemorySize();
        }
        Runtime r = Runtime.getRuntime();
        return r.maxMemory() - r.totalMemory() + r.freeMemory();
    }

    /** Machine CPU load in percent (0..100). */
    static int cpuLoad() {
        double load = -1;
        if (OS instanceof com.sun.management.OperatingSystemMXBean) {
            load = ((com.sun.management.OperatingSystemMXBean) OS).getCpuLoad();
        }
        if (load < 0) {
            double avg = OS.getSystemLoadAverage();
            load = avg < 0 ? 0 : avg / OS.getAvailableProcessors();
        }
        return (int) Math.max(0, Math.min(100, Math.round(load * 100)));
    }

    static int cpuCount() {
        return OS.getAvailableProcessors();
    }

    static long freeDisk() {
        return new File(".").getAbsoluteFile().getFreeSpace();
    }

    static long totalDisk() {
        return new File(".").getAbsoluteFile().getTotalSpace();
    }

    /** "cpu MHz" of the first CPU in /proc/cpuinfo, or null where there is none. */
    static String cpuFrequency() {
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/cpuinfo"))) {
                if (line.startsWith("cpu MHz")) {
                    return String.valueOf(Math.round(Double.parseDouble(line.substring(line.indexOf(':') + 1).trim())));
                }
            }
        } catch (Exception e) {
            // no /proc/cpuinfo: the seed's value stays
        }
        return null;
    }

    /**
     * The address when the text is a loopback IP literal (127.0.0.0/8 or ::1), otherwise null.
     * Never resolves names, so nothing leaves the machine.
     */
    static InetAddress loopback(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        try {
            Matcher m = IPV4.matcher(t);
            if (m.matches()) {
                byte[] b = new byte[4];
                for (int i = 0; i < 4; i++) {
                    int v = Integer.parseInt(m.group(i + 1));
                    if (v > 255) {
                        return null;
                    }
                    b[i] = (byte) v;
                }
                return b[0] == 127 ? InetAddress.getByAddress(b) : null;
            }
            if (t.equals("::1") || t.equals("0:0:0:0:0:0:0:1")) {
                return InetAddress.getByAddress(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1});
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** Round trip in microseconds to a loopback address, or -1 (timeout, or not a loopback address). */
    static long pingMicros(String address, int timeoutMillis) {
        InetAddress a = loopback(address);
        if (a == null) {
            return -1;
        }
        try {
            long t0 = System.nanoTime();
            boolean ok = a.isReachable(timeoutMillis);
            long us = (System.nanoTime() - t0) / 1000;
            return ok ? us : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /** RouterOS time value ("500ms", "2s", "1") in milliseconds; the default when it cannot be read. */
    static long millis(String text, long def) {
        if (text == null) {
            return def;
        }
        String t = text.trim();
        try {
            if (t.endsWith("ms")) {
                return Long.parseLong(t.substring(0, t.length() - 2).trim());
            }
            if (t.endsWith("s")) {
                t = t.substring(0, t.length() - 1).trim();
            }
            return Math.round(Double.parseDouble(t) * 1000);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
