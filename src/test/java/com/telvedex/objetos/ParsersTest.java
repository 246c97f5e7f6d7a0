/*
 * Feeds the reply parsers hand-built API replies and discovery packets, and checks the objects
 * they return. API replies are lists of key/value maps, one map per record. Discovery packets are
 * a 4-byte header followed by type-length-value fields, built with the same helper the discovery
 * tests use.
 */
package com.telvedex.objetos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ParsersTest {

    /**
     * The second record has only .id. The parser must fill the absent keys with defaults instead
     * of failing: server "all", an empty MAC, and not disabled.
     */
    @Test
    public void printReplyWithMissingKeysAndFlags() {
        List<Map<String, String>> reply = new ArrayList<>();
        Map<String, String> full = new HashMap<>();
        full.put(".id", "*1");
        full.put("mac-address", "00:0C:42:00:00:01");
        full.put("server", "hotspot1");
        full.put("type", "bypassed");
        full.put("disabled", "true");
        reply.add(full);
        Map<String, String> bare = new HashMap<>();
        bare.put(".id", "*2");
        reply.add(bare);

        ArrayList<HSIpBindings> rows = HSIpBindings.analizarHSIpBindings(reply);

        assertEquals(2, rows.size());
        assertEquals("hotspot1", rows.get(0).getServer());
        assertTrue(rows.get(0).isDisabled());
        assertEquals("*2", rows.get(1).getId());
        assertEquals("all", rows.get(1).getServer());
        assertEquals("", rows.get(1).getMacAddress());
        assertFalse(rows.get(1).isDisabled());
    }

    @Test
    public void capsmanInterfaceKeepsItsL2mtu() {
        List<Map<String, String>> reply = List.of(Map.of(".id", "*1", "name", "cap1", "l2mtu", "1600"));
        assertEquals("1600", CAPInterfaces.analizarCAPInterfaces(reply).get(0).getL2mtu());
    }

    @Test
    public void ipv6FirewallRuleKeepsItsComment() {
        List<Map<String, String>> reply = List.of(Map.of(".id", "*1", "chain", "input", "comment", "allow ICMPv6"));
        assertEquals("allow ICMPv6", IPv6Firewall.analizarIPv6Firewall(reply).get(0).getComentario());
    }

    /**
     * Writes one field as a 2-byte type and a 2-byte length, each with a high byte of 0, so the
     * type and value length must each fit in one byte (up to 255).
     */
    private static void tlv(ByteArrayOutputStream out, int type, byte[] value) {
        out.write(0);
        out.write(type);
        out.write(0);
        out.write(value.length);
        out.writeBytes(value);
    }

    @Test
    public void discoveryPacketGivesMacIdentityVersionAndBoard() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An all-zero header. The fields after it are type 1 for the MAC (six raw bytes), 5 for
        // the identity, 7 for the version, 8 for the platform, and 12 for the board.
        out.writeBytes(new byte[4]);
        tlv(out, 1, new byte[] {(byte) 0xD4, (byte) 0xCA, 0x6D, (byte) 0xAA, (byte) 0xBB, (byte) 0xF0});
        tlv(out, 5, "core-router".getBytes());
        tlv(out, 7, "6.48".getBytes());
        tlv(out, 8, "MikroTik".getBytes());
        tlv(out, 12, "RB4011".getBytes());
        byte[] data = out.toByteArray();
        DatagramPacket packet = new DatagramPacket(data, data.length, InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 5678);

        DiscoverObjeto router = new DiscoverObjeto(packet);

        // The six MAC bytes come back as upper-case hex pairs joined by colons. The IP is taken
        // from the packet's source address, not from its payload.
        assertEquals("D4:CA:6D:AA:BB:F0", router.getMac());
        assertEquals("core-router", router.getIdentity());
        assertEquals("6.48", router.getVersion());
        assertEquals("RB4011", router.getBoardname());
        assertEquals("127.0.0.1", router.getIp());
        assertTrue(router.isValid());
    }
}
