/*
 * A horizontal row that, when built from XML, inflates an add form into itself. The form is chosen
 * by the active tab name from Parametros.getTabActivo(), trimmed and compared exactly, with case
 * mattering. For the "InterfacePPP" tab, a second name from getTabActivoSub() picks one of five
 * server binding forms. Any tab name that matches no branch gets the cargando layout instead. The
 * tab names must be set before this view is inflated, because they are read only once, in the
 * constructor.
 */
package com.telvedex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvedex.R;

public class LayoutAdd extends LinearLayout {
    /**
     * Built in code, the row gets no orientation change and no form, so it stays an empty
     * LinearLayout.
     */
    public LayoutAdd(Context context) {
        super(context);
    }

    public LayoutAdd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Branches are tested in order and only the first match inflates, so each form is attached
        // directly to this view as its children.
        if(Parametros.getTabActivo().toString().trim().equals("Secrets")){
            inflater.inflate(R.layout.addpppsecrets, this, true);
        }else if(Parametros.getTabActivo().toString().trim().equals("Address List")){
            inflater.inflate(R.layout.addipaddress, this, true);
        }else if(Parametros.getTabActivo().toString().trim().equals("ARP List")) {
            inflater.inflate(R.layout.addiparp, this, true);
        }else if(Parametros.getTabActivo().toString().trim().equals("DHCP Client")) {
            inflater.inflate(R.layout.addipdhcpclient, this, true);
        }else if(Parametros.getTabActivo().toString().trim().equals("Users")) {
            inflater.inflate(R.layout.addhsuser, this, true);
        }else if(Parametros.getTabActivo().toString().trim().equals("IP Bindings")) {
            inflater.inflate(R.layout.addhsipbindings, this, true);
        }else if(Parametros.getTabActivo().toString().trim().equals("Address Lists")) {
            inflater.inflate(R.layout.addfwaddresslist, this, true);
        }else if(Parametros.getTabActivo().toString().trim().equals("Access List")) {
            inflater.inflate(R.layout.addwaccesslist, this, true);
        }else if(Parametros.getTabActivo().toString().trim().equals("DNS Static")) {
            inflater.inflate(R.layout.adddnsstatic, this, true);
        }else if(Parametros.getTabActivo().toString().trim().equals("Access List")) {
            inflater.inflate(R.layout.addwaccesslist, this, true);
        }else if(Parametros.getTabActivo().toString().trim().equals("VLAN")) {
            inflater.inflate(R.layout.addinterfacevlan, this, true);
        }else if(Parametros.getTabActivo().toString().trim().equals("Bridge")) {
            inflater.inflate(R.layout.addbridge, this, true);
        }else if(Parametros.getTabActivo().toString().trim().equals("Ports")) {
            inflater.inflate(R.layout.addbrigdeports, this, true);
        }else if(Parametros.getTabActivo().toString().trim().equals("InterfacePPP")) {
            // An "InterfacePPP" tab whose sub name matches none of the five servers inflates
            // nothing, not even the cargando fallback, leaving the row empty.
            if(Parametros.getTabActivoSub().toString().trim().equals("pptp_server")) {
                inflater.inflate(R.layout.add_interfacepptpserverbinding, this, true);
            }else if(Parametros.getTabActivoSub().toString().trim().equals("sstp_server")) {
                inflater.inflate(R.layout.add_interfacesstpserverbinding, this, true);
            }else if(Parametros.getTabActivoSub().toString().trim().equals("l2tp_server")) {
                inflater.inflate(R.layout.add_interfacel2tpserverbinding, this, true);
            }else if(Parametros.getTabActivoSub().toString().trim().equals("ovpn_server")) {
                inflater.inflate(R.layout.add_interfaceovpnserverbinding, this, true);
            }else if(Parametros.getTabActivoSub().toString().trim().equals("pppoe_server")) {
                inflater.inflate(R.layout.add_interfacepppoeserverbinding, this, true);
            }
        }else if(Parametros.getTabActivo().toString().trim().equals("Simple Queues")) {
                inflater.inflate(R.layout.addqusimple, this, true);

        }else{
            // Fallback for any tab name not listed above, including an empty one after trimming.
            inflater.inflate(R.layout.cargando, this, true);
        }
    }



}
