package com.telvedex.objetos;

import com.telvedex.utils.AddressFormat;
import com.telvedex.utils.DiscoveryTag;

import java.net.DatagramPacket;
import java.util.Arrays;

/**
 * Objeto para contener los datos enviados por el Mikrotik al usar el servicios auto Discover.
 */
public class DiscoverObjeto {
    String ip=null,mac=null,identity=null,version=null,boardname=null;

    public DiscoverObjeto(DatagramPacket datagramPacket) {
        byte[] data = datagramPacket.getData();
        // Only the bytes of this packet: the receiving buffer is reused and may hold a longer one.
        data = Arrays.copyOfRange(data, datagramPacket.getOffset(), datagramPacket.getOffset() + datagramPacket.getLength());
        ip          = datagramPacket.getAddress().toString().substring(1);
        mac         = desglozar(data, DiscoveryTag.DISCOVERY_TAG_MACADDR);
        identity    = desglozar(data, DiscoveryTag.DISCOVERY_TAG_IDENTITY);
        version     = desglozar(data, DiscoveryTag.DISCOVERY_TAG_VERSION);
        boardname   = desglozar(data, DiscoveryTag.DISCOVERY_TAG_BOARDNAME);
        
    }
    
    /**
     * Walks the TLVs after the 4-byte header (2-byte type, 2-byte length, big-endian) and copies
     * the value of the first one whose type is the tag. Returns "" when the packet has no such TLV.
     * Each byte becomes one char without charset decoding.
     */
    public String desglozar (byte[] bytes, DiscoveryTag tag) {
        String result = "";
        int pos = 4;
        while (pos < (bytes.length - 4)) {
            
            if (bytes[pos] == 0 && bytes[pos+1] == tag.value()) {
                // The length is a signed byte, so values of 128 or more are negative and yield "".
                byte length = bytes[pos + 3];
                int np = pos + 4;
                while (length > 0 && np < bytes.length) {
                    result += (char)bytes[np++];
                    length--;
                }
                break;
            }
            pos += 4 + (((bytes[pos + 2] & 0xFF) << 8) | (bytes[pos + 3] & 0xFF));
        }
        return result;
    }
    
    public String getFormattedMac (){
        return AddressFormat.formatMac(mac);
    }


    
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return AddressFormat.formatMac(mac);
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBoardname() {
        return boardname;
    }

    public void setBoardname(String boardname) {
        this.boardname = boardname;
    }
    public boolean isValid(){
        boolean
            ipOK = false;
        String 
            test = ip;
        // Drops an IPv6 scope suffix, e.g. "fe80::1%eth0" becomes "fe80::1".
        int i = test.indexOf("%");
        if (i!=-1)
            test = test.substring(0,i);
        if (!(test.isEmpty() || mac.isEmpty() || boardname.isEmpty())){ 
            if (AddressFormat.isIPv4(test) || AddressFormat.isIPv6(test))
                ipOK = true;
        }
        return ipOK;
    }
}
