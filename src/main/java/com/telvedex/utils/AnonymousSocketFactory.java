package com.telvedex.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Fabrica de sockets TLS para api-ssl sin certificado: cada socket sale de
 * SSLSocketFactory.getDefault() y solo tiene activas las suites anonimas (TLS_DH_anon*) que
 * soporte la plataforma. ApiConnection.connect usa createSocket() sin argumentos.
 */
public class AnonymousSocketFactory extends SocketFactory {

    private static AnonymousSocketFactory instancia;

    private final SocketFactory fabrica;

    private AnonymousSocketFactory() {
        fabrica = SSLSocketFactory.getDefault();
    }

    /**
     * Oculta SocketFactory.getDefault(), que daria la fabrica de sockets sin cifrar.
     */
    public static synchronized SocketFactory getDefault() {
        if (instancia == null) {
            instancia = new AnonymousSocketFactory();
        }
        return instancia;
    }

    @Override
    public Socket createSocket() throws IOException {
        return anonimo(fabrica.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return anonimo(fabrica.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return anonimo(fabrica.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return anonimo(fabrica.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return anonimo(fabrica.createSocket(address, port, localAddress, localPort));
    }

    // Deja activas solo las suites soportadas que empiezan por TLS_DH_anon.
    private Socket anonimo(Socket socket) {
        SSLSocket ssl = (SSLSocket) socket;
        List<String> suites = new ArrayList<>();
        for (String suite : ssl.getSupportedCipherSuites()) {
            if (suite.startsWith("TLS_DH_anon")) {
                suites.add(suite);
            }
        }
        ssl.setEnabledCipherSuites(suites.toArray(new String[0]));
        return ssl;
    }
}
