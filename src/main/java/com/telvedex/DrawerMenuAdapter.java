/*
 * Feeds an AdapterView with rows built from the list of DrawerMenuItem given to the constructor.
 * getCount and getItem read that list directly, and getView fills each row from the item at that
 * position.
 */
package com.telvedex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adaptador del menu lateral de MenuOpcionesMD: cada fila (drawer_menu_item) muestra el icono y el
 * texto de un DrawerMenuItem.
 */
public class DrawerMenuAdapter extends BaseAdapter {

    private Context context;
    private List<DrawerMenuItem> items;

    public DrawerMenuAdapter(Context context, List<DrawerMenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes and identify a row only
        // within one layout pass.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled convertView is reused as it is. Both its icon and its text are overwritten
        // below, so nothing from the row it showed before remains.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.drawer_menu_item, parent, false);
        }
        DrawerMenuItem item = items.get(position);
        ImageView icono = (ImageView) view.findViewById(R.id.imgDrawerIcon);
        TextView texto = (TextView) view.findViewById(R.id.txtDrawerText);
        icono.setImageResource(item.getIcon());
        texto.setText(item.getText());
        return view;
    }
}
