/*
 * Keeps the state of the running app in static fields read and written through matching getters
 * and setters, so a value set on one screen is seen on any other until it is overwritten. No
 * method is synchronized and setters store what they are given, with no copy or check. A few
 * fields start with defaults: the discovery broadcast address and ports, an empty version and tab
 * names, the "en" language code and ordering 4. The static helpers round numbers, pad text and
 * check IPv4 and MAC text, and the IPv4 check uses AddressFormat.
 */
package com.telvedex.utils;

import android.graphics.drawable.Drawable;

import com.telvedex.Adaptador;
import com.telvedex.objetos.Hosts;

import java.util.List;

import me.legrange.mikrotik.ApiConnection;

/**
 * Estado compartido de la aplicacion: la conexion abierta, los datos del router conectado, la
 * opcion y el tab activos, la configuracion leida de la tabla Config y unas utilidades. Todo es
 * estatico.
 */
public class Parametros {

    // Contador de pantallas para la publicidad del menu principal.
    public static int medidorPub = 0;
    // Lo mueve CheckableLinearLayout (+1 al marcar, -1 al desmarcar).
    public static int checked = 0;
    // Descubrimiento de vecinos (DiscoverImple): direccion y puerto a los que se envia la peticion, y
    // puerto en el que se escuchan las respuestas y los anuncios de los routers.
    public static String direccionDiscover = "255.255.255.255";
    /**
     * Sending and listening use the same port by default, 5678; they are separate fields so each
     * can be changed on its own.
     */
    public static int puertoDiscover = 5678;
    public static int puertoEscuchaDiscover = 5678;

    // Conexion y datos del router conectado
    private static ApiConnection conn;
    /**
     * This field and the ones up to tag describe the router now connected; they stay in place
     * after a change of router until they are set again.
     */
    private static String ip;
    private static String login;
    private static int puerto;
    private static boolean ssl;
    private static int puertoGraficas;
    private static String nombre;
    private static String boardName;
    private static String architecture;
    /**
     * Starts as "" rather than null, so string calls on it work before any router has filled it.
     */
    private static String version = "";
    private static String upTime;
    private static String freeMemory;
    private static String freeHDD;
    private static int idRegistro;
    private static List<String> tag;
    private static boolean publicidad;

    // Configuracion (tabla Config)
    private static String languageCode = "en";
    private static String charset;
    private static int textSize;
    /**
     * Ordering used when no value has been read from the Config table.
     */
    private static int ordernarPor = 4;
    private static List<Hosts> DBHosts;

    // Opcion, modulo y tab activos
    private static String OANombreModulo;
    private static Drawable OALogoOpcion;
    private static int numeroOpcion;
    /**
     * The two tab names start as "" so comparisons work before any tab has been chosen.
     */
    private static String tabActivo = "";
    private static String tabActivoSub = "";
    private static int numTabActivo;
    /**
     * Typed as Object, so callers must cast it to whatever they stored.
     */
    private static Object editando;
    private static Adaptador data;

    public static ApiConnection getConn() {
        return conn;
    }

    /**
     * Only swaps the reference: the previous connection is not closed by this setter.
     */
    public static void setConn(ApiConnection conn) {
        Parametros.conn = conn;
    }

    public static String getIp() {
        return ip;
    }

    public static void setIp(String ip) {
        Parametros.ip = ip;
    }

    public static String getLogin() {
        return login;
    }

    public static void setLogin(String login) {
        Parametros.login = login;
    }

    public static int getPuerto() {
        return puerto;
    }

    public static void setPuerto(int puerto) {
        Parametros.puerto = puerto;
    }

    public static boolean isSsl() {
        return ssl;
    }

    public static void setSsl(boolean ssl) {
        Parametros.ssl = ssl;
    }

    public static int getPuertoGraficas() {
        return puertoGraficas;
    }

    public static void setPuertoGraficas(int puertoGraficas) {
        Parametros.puertoGraficas = puertoGraficas;
    }

    public static String getNombre() {
        return nombre;
    }

    public static void setNombre(String nombre) {
        Parametros.nombre = nombre;
    }

    public static String getBoardName() {
        return boardName;
    }

    public static void setBoardName(String boardName) {
        Parametros.boardName = boardName;
    }

    public static void setArchitecture(String architecture) {
        Parametros.architecture = architecture;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String version) {
        Parametros.version = version;
    }

    public static String getUpTime() {
        return upTime;
    }

    public static void setUpTime(String upTime) {
        Parametros.upTime = upTime;
    }

    public static String getFreeMemory() {
        return freeMemory;
    }

    public static void setFreeMemory(String freeMemory) {
        Parametros.freeMemory = freeMemory;
    }

    public static String getFreeHDD() {
        return freeHDD;
    }

    public static void setFreeHDD(String freeHDD) {
        Parametros.freeHDD = freeHDD;
    }

    public static int getIdRegistro() {
        return idRegistro;
    }

    public static void setIdRegistro(int idRegistro) {
        Parametros.idRegistro = idRegistro;
    }

    public static List<String> getTag() {
        return tag;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here too.
     */
    public static void setTag(List<String> tag) {
        Parametros.tag = tag;
    }

    public static void setPublicidad(boolean publicidad) {
        Parametros.publicidad = publicidad;
    }

    public static String getLanguageCode() {
        return languageCode;
    }

    public static void setLanguageCode(String languageCode) {
        Parametros.languageCode = languageCode;
    }

    public static void setCharset(String charset) {
        Parametros.charset = charset;
    }

    public static void setTextSize(int textSize) {
        Parametros.textSize = textSize;
    }

    public static int getOrdernarPor() {
        return ordernarPor;
    }

    public static void setOrdernarPor(int ordernarPor) {
        Parametros.ordernarPor = ordernarPor;
    }

    public static List<Hosts> getDBHosts() {
        return DBHosts;
    }

    /**
     * As with setTag, the list is kept, not copied.
     */
    public static void setDBHosts(List<Hosts> DBHosts) {
        Parametros.DBHosts = DBHosts;
    }

    public static String getOANombreModulo() {
        return OANombreModulo;
    }

    public static void setOANombreModulo(String OANombreModulo) {
        Parametros.OANombreModulo = OANombreModulo;
    }

    public static Drawable getOALogoOpcion() {
        return OALogoOpcion;
    }

    public static void setOALogoOpcion(Drawable OALogoOpcion) {
        Parametros.OALogoOpcion = OALogoOpcion;
    }

    public static int getNumeroOpcion() {
        return numeroOpcion;
    }

    public static void setNumeroOpcion(int numeroOpcion) {
        Parametros.numeroOpcion = numeroOpcion;
    }

    public static String getTabActivo() {
        return tabActivo;
    }

    public static void setTabActivo(String tabActivo) {
        Parametros.tabActivo = tabActivo;
    }

    public static String getTabActivoSub() {
        return tabActivoSub;
    }

    public static void setTabActivoSub(String tabActivoSub) {
        Parametros.tabActivoSub = tabActivoSub;
    }

    public static int getNumTabActivo() {
        return numTabActivo;
    }

    public static void setNumTabActivo(int numTabActivo) {
        Parametros.numTabActivo = numTabActivo;
    }

    public static Object getEditando() {
        return editando;
    }

    public static void setEditando(Object editando) {
        Parametros.editando = editando;
    }

    public static Adaptador getData() {
        return data;
    }

    public static void setData(Adaptador data) {
        Parametros.data = data;
    }

    /**
     * Redondea a places decimales, igual que round de MenuOpcionesNuevo.
     */
    public static double round(double val, int places) {
        // Example: val 3.14159 with places 2 gives factor 100, Math.round(314.159) = 314, and
        // 314/100 = 3.14. Halves round up, so 2.345 with 2 places aims at 2.35, though the double
        // product can land just below.
        long factor = (long) Math.pow(10, places);
        long tmp = Math.round(val * factor);
        return (double) tmp / factor;
    }

    /**
     * true si ip es una direccion IPv4 escrita en cuatro octetos decimales (0-255). No consulta DNS.
     */
    public static boolean isValidIP(String ip) {
        return AddressFormat.isIPv4(ip);
    }

    /**
     * true si mac tiene la forma XX:XX:XX:XX:XX:XX con digitos hexadecimales.
     */
    public static boolean isValidMac(String mac) {
        // Only colons count as separators: "aa:bb:cc:dd:ee:ff" passes, "AA-BB-CC-DD-EE-FF" and
        // null do not. Text that MaskedEditText has filled with all twelve digits has this form.
        return mac != null && mac.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");
    }

    /**
     * Rellena s por la derecha con pad hasta len caracteres. Un texto ya de len o mas se devuelve igual.
     */
    public static String Padr(String s, int len, String pad) {
        // Adds whole copies of pad, so a pad longer than one character can pass len: ("ab", 5,
        // "0") gives "ab000", but ("ab", 5, "xy") gives "abxyxy".
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < len) {
            sb.append(pad);
        }
        return sb.toString();
    }
}
