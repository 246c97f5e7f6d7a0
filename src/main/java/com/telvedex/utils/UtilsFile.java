/*
 * Reads a whole file into an array sized from its length, looping because read may return fewer
 * bytes than asked for.
 */
package com.telvedex.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Lectura de ficheros para WDXFile.
 */
public class UtilsFile {

    /**
     * Devuelve todos los bytes del fichero filePath.
     */
    public static byte[] readFile(String filePath) throws IOException {
        File file = new File(filePath);
        byte[] datos = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int leidos = 0;
            while (leidos < datos.length) {
                int n = in.read(datos, leidos, datos.length - leidos);
                if (n == -1) {
                    // The file gave fewer bytes than its length promised, so this fails rather
                    // than return a partly filled array.
                    throw new IOException("Unexpected end of file: " + filePath);
                }
                leidos += n;
            }
        } finally {
            in.close();
        }
        return datos;
    }
}
