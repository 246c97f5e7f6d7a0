package com.telvedex.utils;

/**
 * Tipos TLV de los paquetes de descubrimiento de vecinos (UDP 5678). value() da el tipo como byte, que
 * DiscoverObjeto compara con el byte bajo del tipo en el paquete.
 */
public enum DiscoveryTag {
    DISCOVERY_TAG_MACADDR((byte) 1),
    DISCOVERY_TAG_IDENTITY((byte) 5),
    DISCOVERY_TAG_VERSION((byte) 7),
    DISCOVERY_TAG_PLATFORM((byte) 8),
    DISCOVERY_TAG_BOARDNAME((byte) 12);

    private final byte tag;

    DiscoveryTag(byte tag) {
        this.tag = tag;
    }

    public byte value() {
        return tag;
    }
}
