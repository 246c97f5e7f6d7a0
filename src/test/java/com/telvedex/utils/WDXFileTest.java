/*
 * Writes a small .wdx file by hand and reads it back with WDXFile. The file has a 4-byte header,
 * then one group of key/value entries per router. Two zero bytes end each group, and each group
 * comes back as one map.
 */
package com.telvedex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class WDXFileTest {

    /**
     * One entry: a length byte of 1 plus the key and value lengths, a 0 byte, a key-length byte,
     * then the key and value bytes run together. For "host" and "router-a" that is 13, 0, 4,
     * "hostrouter-a". All lengths are single bytes.
     */
    private static void entry(ByteArrayOutputStream out, String key, String value) {
        out.write(1 + key.length() + value.length());
        out.write(0);
        out.write(key.length());
        out.writeBytes((key + value).getBytes());
    }

    @Test
    public void readsOneMapPerRouterAfterTheHeader() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {1, 2, 3, 4});
        entry(out, "host", "router-a");
        entry(out, "login", "admin");
        // Two zero bytes close router-a's entries; the next entry starts the second map.
        out.writeBytes(new byte[] {0, 0});
        entry(out, "host", "router-b");
        out.writeBytes(new byte[] {0, 0});
        File f = File.createTempFile("routers", ".wdx");
        f.deleteOnExit();
        Files.write(f.toPath(), out.toByteArray());

        WDXFile wdx = new WDXFile(f.getPath());

        assertArrayEquals(new byte[] {1, 2, 3, 4}, wdx.getHeader());
        List<HashMap<String, String>> routers = wdx.getData();
        assertEquals(2, routers.size());
        assertEquals("router-a", routers.get(0).get("host"));
        assertEquals("admin", routers.get(0).get("login"));
        assertEquals("router-b", routers.get(1).get("host"));
    }
}
