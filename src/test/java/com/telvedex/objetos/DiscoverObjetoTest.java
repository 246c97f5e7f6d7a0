package com.telvedex.objetos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;

import org.junit.Test;

public class DiscoverObjetoTest {

    private static void tlv(ByteArrayOutputStream out, int type, byte[] value) {
        out.write(0);
        out.write(type);
        out.write(0);
        out.write(value.length);
        out.writeBytes(value);
    }

    @Test
    public void packetWithoutBoardTagHasNoBoardAndIsNotValid() throws Exception {
        // Header with sequence number 12, a MikroTik MAC (4C:5E:0C:...) and a 12-character identity:
        // bytes equal to the board tag (12) outside any TLV type.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {0, 0, 0, 12});
        tlv(out, 1, new byte[] {0x4C, 0x5E, 0x0C, 0x12, 0x34, 0x56});
        tlv(out, 5, "switch-sala2".getBytes());
        tlv(out, 7, "6.48".getBytes());
        int sinPlaca = out.size();
        // The receiving buffer still holds the rest of a longer packet that had a board.
        tlv(out, 12, "RB4011".getBytes());
        byte[] buffer = out.toByteArray();
        DatagramPacket packet = new DatagramPacket(buffer, sinPlaca, InetAddress.getByAddress(new byte[] {127, 0, 0, 2}), 5678);

        DiscoverObjeto router = new DiscoverObjeto(packet);

        assertEquals("", router.getBoardname());
        assertEquals("4C:5E:0C:12:34:56", router.getMac());
        assertEquals("switch-sala2", router.getIdentity());
        assertEquals("6.48", router.getVersion());
        assertFalse(router.isValid());
    }
}
