/*
 * Runs on its own thread and sends DiscoverImple's shared broadcast packet through its shared
 * socket every five seconds while continua stays set. An interrupt during the sleep, or any error
 * while sending, logs the cause and ends the loop.
 */
package com.telvedex.utils;

import android.util.Log;

public class SendUDP implements Runnable{
    final DiscoverImple discover;

    public SendUDP(DiscoverImple discover) {
        this.discover = discover;
    }

    @Override
    public void run()
    {
        while(discover.continua)
            try
            {
                discover.socket.send(discover.broadcastPacket);
                Thread.sleep(5000);
            }
            catch (InterruptedException e)
            {
                Log.d("Discover service", "Discover thread interupted");
                break;
            } catch (Exception e) {
                Log.d("Discover service", "no longer listening for UDP broadcasts cause of error " + e.getMessage());
                e.printStackTrace();
                break;
            }
    }
}
