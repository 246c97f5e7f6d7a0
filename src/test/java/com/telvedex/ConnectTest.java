package com.telvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvedex.utils.Parametros;

import org.junit.Test;

public class ConnectTest extends RouterTestBase {

    @Test
    public void tapOnSavedRouterLogsInAndOpensTheDashboard() {
        MenuOpcionesNuevo menu = conectar();
        assertTrue(Parametros.getConn().isConnected());
        assertEquals("MikroTik", Parametros.getNombre());
        assertEquals("RB951Ui-2HnD", Parametros.getBoardName());
    }
}
