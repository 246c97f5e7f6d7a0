package com.telvedex.utils;

/**
 * Utilidades para los datos del descubrimiento de vecinos: formato de la MAC y validacion de
 * direcciones IPv4 e IPv6 escritas como texto. Ninguna consulta DNS.
 */
public class AddressFormat {

    /**
     * Da los bytes de mac (un char por byte, con signo) como "AA:BB:CC:DD:EE:FF". Un texto vacio da "".
     */
    public static String formatMac(String mac) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length(); i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", mac.charAt(i) & 0xFF));
        }
        return sb.toString();
    }

    /**
     * true si ip es una direccion IPv4 en cuatro octetos decimales de 0 a 255.
     */
    public static boolean isIPv4(String ip) {
        if (ip == null) {
            return false;
        }
        return ip.matches("((25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])");
    }

    /**
     * true si ip es una direccion IPv6: ocho grupos hexadecimales de 1 a 4 digitos, con a lo sumo
     * un "::" que sustituye uno o mas grupos, y opcionalmente una IPv4 al final en lugar de los dos
     * ultimos grupos.
     */
    public static boolean isIPv6(String ip) {
        if (ip == null || ip.isEmpty()) {
            return false;
        }
        int grupos = 8;
        String texto = ip;
        int ultimo = texto.lastIndexOf(':');
        if (ultimo != -1 && texto.indexOf('.', ultimo) != -1) {
            // IPv4 final, p. ej. ::ffff:192.168.88.1
            if (!isIPv4(texto.substring(ultimo + 1))) {
                return false;
            }
            grupos = 6;
            texto = texto.substring(0, ultimo + 1);
            // se quita el ':' que precede a la IPv4, salvo que forme parte de "::"
            if (!texto.endsWith("::")) {
                texto = texto.substring(0, texto.length() - 1);
            }
        }
        int doble = texto.indexOf("::");
        if (doble != texto.lastIndexOf("::")) {
            return false;
        }
        if (doble == -1) {
            return contarGrupos(texto) == grupos;
        }
        String izquierda = texto.substring(0, doble);
        String derecha = texto.substring(doble + 2);
        int n1 = izquierda.isEmpty() ? 0 : contarGrupos(izquierda);
        int n2 = derecha.isEmpty() ? 0 : contarGrupos(derecha);
        return n1 >= 0 && n2 >= 0 && n1 + n2 < grupos;
    }

    // Numero de grupos hexadecimales de 1 a 4 digitos separados por ':', o -1 si alguno no vale.
    private static int contarGrupos(String texto) {
        String[] partes = texto.split(":", -1);
        for (String p : partes) {
            if (!p.matches("[0-9A-Fa-f]{1,4}")) {
                return -1;
            }
        }
        return partes.length;
    }
}
