/*
 * Shows the saved routers as a swipeable list and handles removing, undoing, sorting, searching,
 * editing and connecting. onCreate loads settings and the HostsNueva rows into Parametros before
 * building the ExampleDataProvider, which the inner HostsAdaptador reads for every count and bind.
 * Each change to the provider's order or contents is made with the search filter cleared, and the
 * filter is then reapplied from the filtro field. After that the adapter is notified and
 * actualizarVista toggles the empty-list text. Removals, undos and the sort choice are also
 * written to the DBHosts database, which each method opens and closes itself.
 */
package com.telvedex;

import advrecyclerview.common.data.AbstractDataProvider;
import advrecyclerview.common.data.ExampleDataProvider;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telvedex.db.DBHosts;
import com.telvedex.db.RegistroHosts;
import com.telvedex.objetos.Hosts;
import com.telvedex.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Launcher: the list of saved routers. Every "home" of the other screens comes back here with
 * CLEAR_TOP, so Config and HostsNueva are read again on each onCreate.
 */
public class MikroWinboxMD extends AppCompatActivity {

    private Toolbar mToolbar;
    DBHosts hosts;
    /**
     * Shared by every database method: each one opens it from hosts, uses it and closes it, so it
     * holds no open handle between calls.
     */
    SQLiteDatabase db;
    ExampleDataProvider provider;
    RecyclerView recyclerHosts;
    HostsAdaptador adaptador;
    TextView txtSinHosts;
    /**
     * Current search text, where empty means no filter. It is kept so that removal, undo and sort
     * can put the same filter back after working on the whole list.
     */
    String filtro = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dashboard and tool screens call the router on the UI thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        hosts = new DBHosts(getApplicationContext(), "DBHosts", null,11);

        // Settings must be read before the locale below is built, since the language code comes
        // from Parametros.
        cargarConfig();

        android.content.res.Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        // A stored code such as "EN" becomes the locale "en".
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
        // setLayoutDirection exists only from API 17, the first level above JELLY_BEAN.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN){
            conf.setLayoutDirection(conf.locale);
        }
        // Applied before setContentView so that the layout and every string fetched later resolve
        // in the chosen language.
        res.updateConfiguration(conf, dm);

        setContentView(R.layout.mikrowinboxmd);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));

        // The hosts must be in Parametros before the provider is built, since the provider copies
        // that list.
        cargarHosts();
        provider = new ExampleDataProvider(false);

        txtSinHosts = (TextView) findViewById(R.id.txtSinHosts);
        recyclerHosts = (RecyclerView) findViewById(R.id.recycler_hosts);
        recyclerHosts.setLayoutManager(new LinearLayoutManager(this));
        // The provider exists by this point, and the adapter reads it for every count and bind.
        adaptador = new HostsAdaptador();
        recyclerHosts.setAdapter(adaptador);

        // Swipe either way removes the router (swipe reaction 8194: left and right).
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The adapter position is -1 if the row is already leaving the list; eliminar
                // ignores that value.
                eliminar(viewHolder.getAdapterPosition());
            }
        });
        touchHelper.attachToRecyclerView(recyclerHosts);

        FloatingActionButton fabAdd = (FloatingActionButton) findViewById(R.id.fab_add);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MikroWinboxMD.this, Host.class);
                startActivity(i);
            }
        });

        actualizarVista();
    }

    /**
     * Config has one row: 0 lenguaje, 1 charset, 3 textsize, 4 ordenar.
     */
    public void cargarConfig(){
        db = hosts.getWritableDatabase();
        if (db!=null) {
            Cursor c = db.rawQuery(" SELECT * FROM Config", null);
            // Each row is read in turn, so if there were more than one row the last row's values
            // would win. A NULL language falls back to "en" and a NULL charset to "UTF-8".
            if (c.moveToFirst()) {
                //Recorremos el cursor hasta que no haya más registros
                do {
                    Parametros.setLanguageCode(c.getString(0)==null?"en":c.getString(0));
                    Parametros.setCharset(c.getString(1)==null?"UTF-8":c.getString(1));
                    Parametros.setTextSize(c.getInt(3));
                    Parametros.setOrdernarPor(c.getInt(4));
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        }
    }

    /**
     * Reads HostsNueva into Parametros.setDBHosts, which ExampleDataProvider copies. NULL text
     * columns become "" (the provider's filter and sort call methods on them).
     */
    public void cargarHosts(){
        List<Hosts> lista = new ArrayList<Hosts>();
        db = hosts.getWritableDatabase();
        if (db!=null) {
            Cursor c = db.rawQuery(" SELECT * FROM HostsNueva", null);
            if (c.moveToFirst()) {
                //Recorremos el cursor hasta que no haya más registros
                do {
                    // Columns 5, 11 and 12 become booleans that are true only when the stored int
                    // is exactly 1; any other value, such as 2, reads as false.
                    lista.add(new Hosts(texto(c, 0), texto(c, 1), texto(c, 2), texto(c, 3), texto(c, 4),
                            c.getInt(5)==1, c.getInt(11)==1, c.getInt(12)==1,
                            texto(c, 6), texto(c, 7), texto(c, 8), c.getInt(9), c.getInt(10)));
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        }
        // This runs even when the database cannot be opened, in which case the list is empty.
        Parametros.setDBHosts(lista);
    }

    private String texto(Cursor c, int columna){
        return c.isNull(columna)?"":c.getString(columna);
    }

    public void actualizarVista(){
        // Counts only what the current filter shows, so a search that matches nothing also shows
        // the no-hosts text.
        txtSinHosts.setVisibility(provider.getCount()==0?View.VISIBLE:View.GONE);
    }

    /**
     * The provider works on the whole list while it removes or puts back an item, so a removal
     * made while a search is active does not drop the routers the search hides.
     */
    public void eliminar(int posicion){
        // A position of -1 comes from a holder that is no longer bound to the list, so nothing is
        // removed.
        if (posicion < 0) {
            return;
        }
        // Taken while the filter is still active, so posicion indexes the visible list.
        ExampleDataProvider.ConcreteData item = (ExampleDataProvider.ConcreteData) provider.getItem(posicion);
        provider.filtarData("");
        // Finds the same object by identity (==) in the unfiltered list, and the loop does not
        // stop at a match. For example, an item shown at 0 under a search may sit at 5 in the
        // whole list, and index 5 is what gets removed.
        int posicionTotal = 0;
        for (int i = 0; i < provider.getCount(); i++) {
            if (provider.getItem(i) == item) {
                posicionTotal = i;
            }
        }
        provider.removeItem(posicionTotal);
        provider.filtarData(filtro);
        // The visible position is the one notified, matching the row the user swiped or chose.
        adaptador.notifyItemRemoved(posicion);
        actualizarVista();

        db = hosts.getWritableDatabase();
        if (db!=null) {
            // Written straight after the removal, before the user has a chance to undo; an undo
            // writes again with its own value.
            RegistroHosts.guardar(db, item, 3);
            db.close();
        }

        // The undo action stays available for the Snackbar's long duration and calls
        // deshacerEliminar.
        Snackbar.make(findViewById(R.id.coordinator), getResources().getString(R.string.launcher_host_removed), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.launcher_undo), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deshacerEliminar();
                    }
                }).show();
    }

    public void deshacerEliminar(){
        // getItemRemovido before the undo: undoLastRemoval clears it.
        ExampleDataProvider.ConcreteData item = (ExampleDataProvider.ConcreteData) provider.getItemRemovido();
        // Nothing is pending when no removal has been made or the last one was already undone, so
        // a repeated call does nothing.
        if (item == null) {
            return;
        }
        // As in eliminar, the item goes back into the whole list and the search is reapplied
        // afterwards.
        provider.filtarData("");
        provider.undoLastRemoval();
        provider.filtarData(filtro);
        // The whole set is refreshed, because the item's visible position under the current filter
        // is not computed here.
        adaptador.notifyDataSetChanged();
        actualizarVista();

        db = hosts.getWritableDatabase();
        if (db!=null) {
            RegistroHosts.guardar(db, item, 4);
            db.close();
        }
    }

    public void editar(int posicion){
        Intent i = new Intent(this, Host.class);
        // The Host screen receives the stored record id rather than the list position, so the edit
        // does not depend on the current order or filter.
        i.putExtra("idRegistro", provider.getItem(posicion).getIdRegistro());
        startActivity(i);
    }

    /**
     * A router saved without its password (keep 0) asks for it first. The password goes into a copy
     * of the item only, so it is never written by the undo insert.
     */
    public void conectar(int posicion){
        final AbstractDataProvider.Data item = provider.getItem(posicion);
        // With keep set, the stored password is used and the connection task starts at once
        // without asking.
        if (item.isKeep()) {
            Conectar ini = new Conectar(MikroWinboxMD.this, copia(item, item.getClave()));
            ini.execute("");
        }else{
            final EditText txtPassword = new EditText(this);
            txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.launcher_password))
                    .setMessage(item.getNote().trim().equals("")?item.getHost():item.getNote())
                    .setView(txtPassword)
                    .setPositiveButton(getResources().getString(R.string.connect), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The typed text is read when the button is pressed, so an empty field
                            // is passed on as an empty password.
                            Conectar ini = new Conectar(MikroWinboxMD.this, copia(item, txtPassword.getText().toString()));
                            ini.execute("");
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .show();
        }
    }

    private ExampleDataProvider.ConcreteData copia(AbstractDataProvider.Data item, String clave){
        // Builds a new ConcreteData from the item's getters, so the object held by the provider is
        // left unchanged.
        return new ExampleDataProvider.ConcreteData(item.getId(), item.getViewType(), "", item.getSwipeReactionType(), false, item.getHost(), item.getPuerto(), item.getUsuario(), item.getNote(), clave, item.isSsl(), item.isKeep(), item.isAnonymous(), item.getGroup(), item.getRb(), item.getUltimaCone(), item.getIdRegistro(), item.getPuertogra());
    }

    public void opciones(final int posicion){
        // Choice 0 edits and choice 1 removes, matching the order of this array.
        String[] opciones = new String[]{getResources().getString(R.string.launcher_edit), getResources().getString(R.string.remove)};
        new AlertDialog.Builder(this)
                .setTitle(provider.getItem(posicion).getNote().trim().equals("")?provider.getItem(posicion).getHost():provider.getItem(posicion).getNote())
                .setItems(opciones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i==0) {
                            editar(posicion);
                        }else{
                            eliminar(posicion);
                        }
                    }
                })
                .show();
    }

    /**
     * 0 note, 1 group, 2 host, 4 (the default) the order the routers were saved in.
     */
    public void ordenar(){
        String[] opciones = new String[]{getResources().getString(R.string.launcher_sort_note), getResources().getString(R.string.launcher_sort_group), getResources().getString(R.string.launcher_sort_host), getResources().getString(R.string.launcher_sort_saved)};
        int actual = Parametros.getOrdernarPor();
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.launcher_sort))
                .setSingleChoiceItems(opciones, (actual>=0 && actual<=2)?actual:3, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Index 3 is stored as 4, so picking the last row saves 4 while picking
                        // host saves 2.
                        int orden = (i==3)?4:i;
                        // Sorting runs on the unfiltered list, so the new order also applies to
                        // routers the search currently hides.
                        provider.filtarData("");
                        provider.ordenar(orden);
                        provider.filtarData(filtro);
                        adaptador.notifyDataSetChanged();

                        Parametros.setOrdernarPor(orden);
                        db = hosts.getWritableDatabase();
                        if (db!=null) {
                            // There is no WHERE clause, so every Config row gets the new value.
                            db.execSQL("UPDATE Config SET ordenar = ?", new Object[]{orden});
                            db.close();
                        }
                        // Dismissed by hand, because picking from a single-choice list does not
                        // close the dialog.
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to the SearchView's default handling; filtering
                // already happens on each keystroke below.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change refilters the provider and redraws the whole list, including when
                // the text is cleared back to "".
                filtro = newText;
                provider.filtarData(filtro);
                adaptador.notifyDataSetChanged();
                actualizarVista();
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_sort) {
            ordenar();
            return true;
        }else if (id == R.id.action_discover) {
            Intent i = new Intent(this, Discover.class);
            startActivity(i);
            return true;
        }else if (id == R.id.action_settings) {
            Intent i = new Intent(this, Settings.class);
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public class HostsAdaptador extends RecyclerView.Adapter<HostsAdaptador.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView txtNote;
            public TextView txtHost;
            public TextView txtUsuario;
            public TextView txtGroup;
            public TextView txtRb;

            public ViewHolder(View v) {
                super(v);
                txtNote = (TextView) v.findViewById(R.id.txtNote);
                txtHost = (TextView) v.findViewById(R.id.txtHost);
                txtUsuario = (TextView) v.findViewById(R.id.txtUsuario);
                txtGroup = (TextView) v.findViewById(R.id.txtGroup);
                txtRb = (TextView) v.findViewById(R.id.txtRb);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition is -1 while the row is being removed or before
                        // layout, and taps are ignored then.
                        if (getAdapterPosition() >= 0) {
                            conectar(getAdapterPosition());
                        }
                    }
                });
                v.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (getAdapterPosition() >= 0) {
                            opciones(getAdapterPosition());
                        }
                        // Returning true consumes the long press, so the tap listener does not
                        // also fire and start a connection.
                        return true;
                    }
                });
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.host_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            AbstractDataProvider.Data item = provider.getItem(position);
            // A blank note shows the host instead. The trim calls rely on the text fields being
            // non-null, which cargarHosts ensures by mapping NULL to "".
            holder.txtNote.setText(item.getNote().trim().equals("")?item.getHost():item.getNote());
            holder.txtHost.setText(item.getHost() + ":" + item.getPuerto());
            holder.txtUsuario.setText(item.getUsuario());
            holder.txtGroup.setText(item.getGroup());
            // The group and rb views collapse with GONE when blank, so they take up no space in
            // the row.
            holder.txtGroup.setVisibility(item.getGroup().trim().equals("")?View.GONE:View.VISIBLE);
            holder.txtRb.setText(item.getRb());
            holder.txtRb.setVisibility(item.getRb().trim().equals("")?View.GONE:View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            // Counts the filtered list, so the positions handed to the holders' listeners index
            // that same list.
            return provider.getCount();
        }
    }

}
