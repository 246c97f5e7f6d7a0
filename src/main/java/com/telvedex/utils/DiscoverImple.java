package com.telvedex.utils;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.telvedex.R;
import com.telvedex.objetos.DiscoverObjeto;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds devices by broadcasting on UDP port 5678 (Parametros.direccionDiscover and puertoDiscover,
 * 255.255.255.255:5678 by default) and lists each new reply in the RecyclerView.
 */
public class DiscoverImple {

    Activity contexto;
    public static List<DiscoverObjeto> dataObjetos;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    Thread receiveThread, sendThread;
    public DatagramSocket socket;
    public DatagramPacket broadcastPacket;
    public boolean ads_inicializar=true;
    boolean continua=true;

    public DiscoverImple(Activity contexto) {
        this.contexto = contexto;
        // dataObjetos is static, so each new instance replaces the list seen through the class.
        this.dataObjetos = new ArrayList<DiscoverObjeto>();
        mRecyclerView=(RecyclerView) contexto.findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager=new LinearLayoutManager(contexto);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter=new DiscoverAdaptador(dataObjetos,contexto);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void inicializarBusqueda(){
        // Threads are created before startSockets() because that method starts them.
        continua=true;
        receiveThread = new Thread(new ReceiveUDP(this));
        sendThread = new Thread(new SendUDP(this));
        startSockets();
    }

    private boolean isDuplicate(DiscoverObjeto m) {
        for (DiscoverObjeto  message : dataObjetos) {
            // Two entries count as the same when both IP and getMac() match, ignoring case.
            if (message.getIp().equalsIgnoreCase(m.getIp()) && message.getMac().equalsIgnoreCase(m.getMac())) {
                return true;
            }
        }
        return false;
    }

    public void startSockets() {
        try {
            // One socket bound to the listening port (5678 by default) both sends and receives. If
            // setup fails, the error is only printed and neither thread starts.
            this.socket = new DatagramSocket(Parametros.puertoEscuchaDiscover);
            byte[] message = new byte[] { 0, 0, 0, 0 };
            this.broadcastPacket = new DatagramPacket(message, message.length,
                    InetAddress.getByName(Parametros.direccionDiscover),
                    Parametros.puertoDiscover);
            receiveThread.start();
            sendThread.start();
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
    }

    public void receiveLoop(){
        // The same 160-byte buffer is reused for every packet. Longer replies are truncated to 160
        // bytes.
        byte[] buffer = new byte[160];
        while(continua){
            try {

                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

                // Blocks until a packet arrives. socket.close() in detenerDiscover ends the wait
                // with a SocketException, which is ignored, and the loop then exits on continua.
                this.socket.receive(packet);

                final DiscoverObjeto m = new DiscoverObjeto(packet);

                if (m.isValid()) {
                    // The list and its adapter are only touched on the UI thread.
                    contexto.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!isDuplicate(m)) {
                                // Only replies passing isValid(), not yet listed and longer than
                                // 60 bytes are added.
                                if(packet.getLength()>60) {
                                    dataObjetos.add(m);
                                    actualizarUI();
                                }
                            }
                        }
                    });
                }
            } catch (SocketException e) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void actualizarUI(){
        // The ad is shown once per instance, on the first device added.
        if(ads_inicializar) {
            ads_inicializar=false;
            Appodeal.show(contexto, 64);
        }
        mAdapter.notifyItemInserted(dataObjetos.size()-1);
        mAdapter.notifyDataSetChanged();
    }
    public void detenerDiscover(){
        // Clear the flag first so both loops stop, then close the socket to release the blocked
        // receive. There is no socket when the port could not be bound.
        continua=false;
        receiveThread.interrupt();
        sendThread.interrupt();
        if (socket != null) socket.close();
        broadcastPacket=null;
    }
}
