/*
 * Checks the Parametros and AddressFormat helpers on valid input and on edge cases: IPv4 and IPv6
 * text, MAC text, right padding and decimal rounding.
 */
package com.telvedex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParametrosTest {

    @Test
    public void ipValidation() {
        assertTrue(Parametros.isValidIP("192.168.88.1"));
        // An octet of 256 is out of range, and three octets or a host name are not IPv4.
        assertFalse(Parametros.isValidIP("192.168.88.256"));
        assertFalse(Parametros.isValidIP("192.168.88"));
        assertFalse(Parametros.isValidIP("router.local"));
        assertTrue(AddressFormat.isIPv6("fe80::1"));
        // A triple colon is not valid IPv6.
        assertFalse(AddressFormat.isIPv6("fe80:::1"));
    }

    @Test
    public void macValidation() {
        // Mixed-case hex is accepted; five groups or a non-hex G are refused.
        assertTrue(Parametros.isValidMac("00:0C:42:AB:cd:01"));
        assertFalse(Parametros.isValidMac("00:0C:42:AB:CD"));
        assertFalse(Parametros.isValidMac("00:0C:42:AB:CD:G1"));
    }

    @Test
    public void padAndRound() {
        assertEquals("ab***", Parametros.Padr("ab", 5, "*"));
        // 1.26 rounded to one decimal gives exactly 1.3.
        assertEquals(1.3, Parametros.round(1.26, 1), 0.0);
    }
}
