/*
 * Persists one host entry to the HostsNueva table, choosing insert, update, delete or re-insert by
 * the edit code passed to guardar. Each branch takes its values from the item and returns the
 * idregistro it acted on, so a caller learns which id a new row received. An edit value other than
 * 0, 1, 3 or 4 writes nothing and returns 0.
 */
package com.telvedex.db;

import advrecyclerview.common.data.ExampleDataProvider;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The HostsNueva writes shared by Host (save) and MikroWinboxMD (delete and undo).
 * edit 0 inserts with the next idregistro, 1 updates the row of the item's idregistro, 3 deletes
 * that row and its dashboard rows, 4 inserts again with the item's own idregistro. The caller opens
 * and closes db.
 */
public class RegistroHosts {

    /**
     * Text fields are trimmed before writing. The edit 0 and 1 branches store the password only
     * when keep is set and store an empty string otherwise, while edit 4 writes it as the item
     * holds it.
     */
    public static int guardar(SQLiteDatabase db, ExampleDataProvider.ConcreteData item, int edit){
        int retorno=0;

        if (edit==0) {
            // This default is what an empty table yields: the cursor has no row, so the first host
            // gets 1.
            int idregistro=1;
            Cursor c = db.rawQuery(" SELECT idregistro FROM HostsNueva ORDER BY idregistro DESC LIMIT 1", null);
            if (c.moveToFirst()) {
                //Recorremos el cursor hasta que no haya más registros
                do {
                    // The descending order with LIMIT 1 leaves at most the highest id, so this
                    // runs once; if that id is 7, the new row gets 8.
                    idregistro = (c.getInt(0)+1);
                } while (c.moveToNext());
            }
            c.close();

            // rb and ultimacone start as empty strings here; only the edit 1 update writes them
            // from the item.
            db.execSQL("INSERT INTO HostsNueva(host, puerto, usuario,  note, clave, ssl,grupo,rb, ultimacone ," +
                    "idregistro,puertogra,keep,anonymous" +
                    ") VALUES(?, ?, ?, ?, ?, ?, ?, '', '', ?, ?, ?, ?)",
                    new Object[]{item.getHost().toString().trim(), item.getPuerto().toString().trim(), item.getUsuario().toString().trim(), item.getNote().toString().trim(), (item.isKeep()?item.getClave().toString().trim():""), (item.isSsl()?1:0), item.getGroup().toString().trim(), idregistro, item.getPuertogra(), (item.isKeep()?1:0), (item.isAnonymous()?1:0)});
                retorno = idregistro;
        }else if (edit==1){
            db.execSQL("UPDATE HostsNueva SET " +
                    "host=?, " +
                    "puerto=?, " +
                    "usuario=?, " +
                    "note=?, " +
                    "clave=?, " +
                    "ssl=?, " +
                    "grupo=?, " +
                    "rb=?, " +
                    "ultimacone=?, " +
                    "puertogra=?, " +
                    "keep=?, " +
                    "anonymous=? " +
                    "where idregistro=?",
                    new Object[]{item.getHost().toString().trim(), item.getPuerto().toString().trim(), item.getUsuario().toString().trim(), item.getNote().toString().trim(), (item.isKeep()?item.getClave().toString().trim():""), (item.isSsl()?1:0), item.getGroup().toString().trim(), item.getRb().toString().trim(), item.getUltimaCone().toString().trim(), item.getPuertogra(), (item.isKeep()?1:0), (item.isAnonymous()?1:0), item.getIdRegistro()}
            );
            retorno = item.getIdRegistro();
        }else if (edit==3){
            // Both tables are cleared by the same idregistro, so the dashboard rows go with the
            // host row.
            db.execSQL("DELETE FROM HostsNueva WHERE idregistro="+item.getIdRegistro());
            db.execSQL("DELETE FROM dashboard WHERE idregistro="+item.getIdRegistro());
            retorno = item.getIdRegistro();
        }else if(edit==4){
            // Uses the item's own idregistro instead of computing the next one, so a row removed
            // by edit 3 comes back under its old id.
            db.execSQL("INSERT INTO HostsNueva(host, puerto, usuario,  note, clave, ssl,grupo,rb, ultimacone ," +
                    "idregistro,puertogra,keep,anonymous" +
                    ") VALUES(?, ?, ?, ?, ?, ?, ?, '', '', ?, ?, ?, ?)",
                    new Object[]{item.getHost().toString().trim(), item.getPuerto().toString().trim(), item.getUsuario().toString().trim(), item.getNote().toString().trim(), item.getClave().toString().trim(), (item.isSsl()?1:0), item.getGroup().toString().trim(), item.getIdRegistro(), item.getPuertogra(), (item.isKeep()?1:0), (item.isAnonymous()?1:0)});
            retorno = item.getIdRegistro();
        }

        return retorno;
    }

}
