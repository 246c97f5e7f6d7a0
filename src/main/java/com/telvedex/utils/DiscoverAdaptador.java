/*
 * Feeds a RecyclerView from a list of discovered routers, filling five text fields per row from
 * each object's getters. Every bound row gets its own click handler, which starts the Host
 * activity and passes the row's IP and identity as intent extras.
 */
package com.telvedex.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvedex.Host;
import com.telvedex.R;
import com.telvedex.objetos.DiscoverObjeto;

import java.util.List;

/**
 * Lista de routers encontrados por DiscoverImple. Tocar una fila abre Host con la IP y la
 * identidad del router ya puestas.
 */
public class DiscoverAdaptador extends RecyclerView.Adapter<DiscoverAdaptador.ViewHolder> {

    /**
     * Held by reference and read again at each bind and count, so the adapter shows whatever the
     * list holds at that moment.
     */
    private List<DiscoverObjeto> datos;
    /**
     * Activity used both as the Intent's context and to start Host.
     */
    private Activity contexto;

    /**
     * Caches the five TextViews once per inflated row, so binding does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtIdentity, txtIp, txtMac, txtBoard, txtVersion;

        public ViewHolder(View v) {
            super(v);
            txtIdentity = (TextView) v.findViewById(R.id.txtIdentity);
            txtIp = (TextView) v.findViewById(R.id.txtIp);
            txtMac = (TextView) v.findViewById(R.id.txtMac);
            txtBoard = (TextView) v.findViewById(R.id.txtBoard);
            txtVersion = (TextView) v.findViewById(R.id.txtVersion);
        }
    }

    public DiscoverAdaptador(List<DiscoverObjeto> datos, Activity contexto) {
        this.datos = datos;
        this.contexto = contexto;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below captures the router of this position.
        final DiscoverObjeto d = datos.get(position);
        holder.txtIdentity.setText(d.getIdentity());
        holder.txtIp.setText(d.getIp());
        holder.txtMac.setText(d.getMac());
        holder.txtBoard.setText(d.getBoardname());
        holder.txtVersion.setText(d.getVersion());
        // The listener is set again on every bind, so a recycled row opens the router it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(contexto, Host.class);
                // Host must read these same extra keys to get the IP and identity.
                i.putExtra("txtIp", d.getIp());
                i.putExtra("txtIdentityDiscover", d.getIdentity());
                contexto.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datos.size();
    }
}
