package com.telvedex.utils;

/**
 * Receiving side of the discovery: runs DiscoverImple.receiveLoop(), which listens on the shared
 * socket while discover.continua is true.
 */
public class ReceiveUDP implements Runnable{
    final DiscoverImple discover;

    public ReceiveUDP(DiscoverImple discover) {
        this.discover = discover;
    }

    @Override
    public void run()
    {
        discover.receiveLoop();
    }
}
