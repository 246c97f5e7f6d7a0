/*
 * Stand-in for a MikroTik RouterOS device, for tests and for trying the app (not MikroTik code).
 * Mndp.java: neighbour discovery (MNDP) over UDP on a loopback address. A request of 4 zero bytes
 * is answered with one packet to its sender; the same packet is also announced every few seconds
 * to a given loopback address and port. Packet: a 4-byte header, then TLVs (2-byte big-endian
 * type, 2-byte big-endian length, value): MAC address 1, identity 5, version 7, platform 8,
 * board 12, IPv4 address 17.
 */
package routerstub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class Mndp {

    static final long ANNOUNCE_MILLIS = 5000;

    private final RouterStandIn router;
    private final DatagramSocket socket;
    private final ScheduledFuture<?> announcer;

    Mndp(RouterStandIn router, InetAddress bind, int listenPort, String announceAddress, int announcePort)
            throws IOException {
        this.router = router;
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(bind, listenPort));
        Thread t = new Thread(this::receiveLoop, "routerstub-mndp-" + bind.getHostAddress());
        t.setDaemon(true);
        t.start();
        if (announceAddress != null) {
            InetAddress to = Machine.loopback(announceAddress);
            if (to == null) {
                socket.close();
                throw new IllegalArgumentException("announce address must be a loopback address: " + announceAddress);
            }
            SocketAddress target = new InetSocketAddress(to, announcePort);
            announcer = router.scheduler.scheduleAtFixedRate(() -> send(target), 0, ANNOUNCE_MILLIS,
                    TimeUnit.MILLISECONDS);
        } else {
            announcer = null;
        }
    }

    int getPort() {
        return socket.getLocalPort();
    }

    private void receiveLoop() {
        byte[] buf = new byte[1500];
        while (!socket.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                if (p.getLength() == 4 && buf[0] == 0 && buf[1] == 0 && buf[2] == 0 && buf[3] == 0) {
                    send(p.getSocketAddress());
                }
            } catch (IOException e) {
                // closed by stop(), or a bad packet: the loop condition decides
            }
        }
    }

    private void send(SocketAddress to) {
        try {
            byte[] b = packet();
            socket.send(new DatagramPacket(b, b.length, to));
        } catch (IOException e) {
            // the next announcement tries again
        }
    }

    /** The discovery packet, built from the stand-in's current identity, version and board. */
    byte[] packet() {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.writeBytes(new byte[4]);
        tlv(b, 1, router.macBytes());
        tlv(b, 5, text(router.identity()));
        tlv(b, 7, text(router.resourceValue("version")));
        tlv(b, 8, text("MikroTik"));
        tlv(b, 12, text(router.resourceValue("board-name")));
        InetAddress a = router.bindAddress();
        if (a.getAddress().length == 4) {
            tlv(b, 17, a.getAddress());
        }
        return b.toByteArray();
    }

    private static byte[] text(String s) {
        return (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
    }

    private static void tlv(ByteArrayOutputStream b, int type, byte[] value) {
        b.write(type >> 8);
        b.write(type);
        b.write(value.length >> 8);
        b.write(value.length);
        b.writeBytes(value);
    }

    void stop() {
        if (announcer != null) {
            announcer.cancel(false);
        }
        socket.close();
    }
}
