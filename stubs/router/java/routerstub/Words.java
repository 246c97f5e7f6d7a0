/*
 * Stand-in for a MikroTik RouterOS device, for tests and for trying the app (not MikroTik code).
 * Words.java: the RouterOS API framing. A word is a length prefix (1 to 5 bytes) followed by
 * UTF-8 bytes; a sentence is a list of words ended by an empty word.
 */
package routerstub;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Words {

    private Words() {
    }

    /** Reads one sentence; null when the peer closed the connection between sentences. */
    static List<String> readSentence(InputStream in) throws IOException {
        List<String> words = new ArrayList<>();
        while (true) {
            int len = readLength(in);
            if (len < 0) {
                if (words.isEmpty()) {
                    return null;
                }
                throw new EOFException("connection closed inside a sentence");
            }
            if (len == 0) {
                return words;
            }
            byte[] b = in.readNBytes(len);
            if (b.length < len) {
                throw new EOFException("truncated word");
            }
            words.add(new String(b, StandardCharsets.UTF_8));
        }
    }

    /** Writes one sentence in a single write, so sentences from several threads never interleave. */
    static void writeSentence(OutputStream out, List<String> words) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        for (String w : words) {
            byte[] b = w.getBytes(StandardCharsets.UTF_8);
            writeLength(buf, b.length);
            buf.write(b);
        }
        buf.write(0);
        out.write(buf.toByteArray());
        out.flush();
    }

    private static int readLength(InputStream in) throws IOException {
        int c = in.read();
        if (c < 0) {
            return -1;
        }
        if ((c & 0x80) == 0) {
            return c;
        }
        if ((c & 0xC0) == 0x80) {
            return ((c & 0x3F) << 8) | next(in);
        }
        if ((c & 0xE0) == 0xC0) {
            return ((c & 0x1F) << 16) | (next(in) << 8) | next(in);
        }
        if ((c & 0xF0) == 0xE0) {
            return ((c & 0x0F) << 24) | (next(in) << 16) | (next(in) << 8) | next(in);
        }
        if ((c & 0xF8) == 0xF0) {
            return (next(in) << 24) | (next(in) << 16) | (next(in) << 8) | next(in);
        }
        throw new IOException("unsupported control byte " + c);
    }

    private static int next(InputStream in) throws IOException {
        int c = in.read();
        if (c < 0) {
            throw new EOFException("truncated length");
        }
        return c;
    }

    private static void writeLength(OutputStream out, int len) throws IOException {
        if (len < 0x80) {
            out.write(len);
        } else if (len < 0x4000) {
            out.write((len >> 8) | 0x80);
            out.write(len);
        } else if (len < 0x200000) {
            out.write((len >> 16) | 0xC0);
            out.write(len >> 8);
            out.write(len);
        } else if (len < 0x10000000) {
            out.write((len >> 24) | 0xE0);
            out.write(len >> 16);
            out.write(len >> 8);
            out.write(len);
        } else {
            out.write(0xF0);
            out.write(len >> 24);
            out.write(len >> 16);
            out.write(len >> 8);
            out.write(len);
        }
    }
}
