/*
 * Builds and migrates the app's SQLite schema: a host table (HostsNueva), a one-row Config table,
 * a one-row Ubicacion table and a dashboard table. The constructor works out a default language
 * and charset from the device locale, and onCreate and onUpgrade write that pair into the Config
 * row they create. onCreate builds every table for a fresh install. onUpgrade jumps straight from
 * each listed old version to 11, creating missing tables, adding missing columns and, from
 * versions 2 and 3, copying rows from the old Hosts table into HostsNueva before dropping it.
 */
package com.telvedex.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

/**
 * The helper passes name, factory and version to SQLiteOpenHelper, which decides whether onCreate
 * or onUpgrade runs when the database is opened.
 */
public class DBHosts extends SQLiteOpenHelper {
	
	/**
	 * Starts as the device locale's language code and is overwritten with "en" when it is not one
	 * of the supported codes.
	 */
	String language_code_defecto=Locale.getDefault().getLanguage();
    /**
     * Stays "UTF-8" unless the language code maps to another charset in the chain below.
     */
    String charset_defecto = "UTF-8";
    
    /**
     * Host schema at version 11; puertogra defaults to 80 and idregistro is numbered by the
     * migration copy, not by SQLite.
     */
    String sqlCreate = "CREATE TABLE HostsNueva (host TEXT, puerto TEXT, usuario TEXT, note TEXT, clave TEXT, ssl INTEGER,grupo TEXT,rb TEXT, ultimacone TEXT,idregistro INTEGER, puertogra INTEGER DEFAULT 80, keep INTEGER, anonymous INTEGER)";
    /**
     * Column defaults matter because inserts below set only lenguaje and charset, so hidepass,
     * textsize and ordenar come from here (0, 11, 4).
     */
    String sqlConfig= "CREATE TABLE Config (lenguaje TEXT DEFAULT 'en', charset TEXT DEFAULT 'UTF-8', hidepass INTEGER DEFAULT 0,textsize INTEGER DEFAULT 11, ordenar INTEGER DEFAULT 4)";
    String sqlUbicacion= "CREATE TABLE Ubicacion ( pais TEXT, codepais TEXT, lat TEXT, lon TEXT)";
    String sqlDashboard = "CREATE TABLE dashboard ( idregistro INTEGER, tipo TEXT, nombre TEXT, activo INTEGER DEFAULT 0, idmk TEXT)";
    
    /**
     * Language and charset are settled here so the first call to onCreate or onUpgrade already
     * sees the final values.
     */
    public DBHosts(Context contexto, String nombre,
                           SQLiteDatabase.CursorFactory factory, int version) {
        super(contexto, nombre, factory, version);
        
        // Any code outside the six listed becomes "en". For example, a French device ("fr") ends
        // up with language "en" and charset "UTF-8".
        if(!language_code_defecto.equals("in")&&!language_code_defecto.equals("pt")&&!language_code_defecto.equals("ru")&&!language_code_defecto.equals("ar")&&!language_code_defecto.equals("hi")&&!language_code_defecto.equals("es"))
		{
        	language_code_defecto="en";
		}
        // Picks the charset from the settled language. A Russian device ("ru") gets ISO-8859-5 and
        // a Spanish one ("es") gets ISO-8859-1.
        if(language_code_defecto.equals("ar"))
        	charset_defecto="windows-1256";
        else if(language_code_defecto.equals("ru"))
        	charset_defecto="ISO-8859-5";
        else if(language_code_defecto.equals("fa"))
        	charset_defecto="windows-1256";
        else if(language_code_defecto.equals("th"))
        	charset_defecto="ISO-8859-11";
        else if(language_code_defecto.equals("pt"))
        	charset_defecto="ISO-8859-1";
        else if(language_code_defecto.equals("es"))
        	charset_defecto="ISO-8859-1";
        else if(language_code_defecto.equals("hi"))
        	charset_defecto="UTF-8";
    }
 
    /**
     * Runs only when the database file does not exist yet, so each CREATE TABLE succeeds without
     * IF NOT EXISTS.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //Se ejecuta la sentencia SQL de creación de la tabla
        db.execSQL(sqlCreate);
        // Config must exist before the insert on the next statements that fill its single row.
        db.execSQL(sqlConfig);
        // Repeats the constructor's normalization on the same fields, so the values it produces
        // are the ones the constructor already set.
        if(!language_code_defecto.equals("in")&&!language_code_defecto.equals("pt")&&!language_code_defecto.equals("ru")&&!language_code_defecto.equals("ar")&&!language_code_defecto.equals("hi")&&!language_code_defecto.equals("es"))
		{
        	language_code_defecto="en";
		}
        if(language_code_defecto.equals("ar"))
        	charset_defecto="windows-1256";
        else if(language_code_defecto.equals("ru"))
        	charset_defecto="ISO-8859-5";
        else if(language_code_defecto.equals("fa"))
        	charset_defecto="windows-1256";
        else if(language_code_defecto.equals("th"))
        	charset_defecto="ISO-8859-11";
        else if(language_code_defecto.equals("pt"))
        	charset_defecto="ISO-8859-1";
        else if(language_code_defecto.equals("es"))
        	charset_defecto="ISO-8859-1";
        else if(language_code_defecto.equals("hi"))
        	charset_defecto="UTF-8";
        
        // Writes the only Config row; the other columns take the table defaults.
        db.execSQL("INSERT INTO Config(lenguaje,charset) VALUES('"+language_code_defecto+"', '"+charset_defecto+"')"); 
        
        db.execSQL(sqlUbicacion);
        // Seeds Ubicacion with exactly one row of empty strings.
        db.execSQL("INSERT INTO Ubicacion(pais,codepais,lat,lon) VALUES('','','','')");
        db.execSQL(sqlDashboard);
        
    }
    
    
 
    /**
     * Runs when the stored version is lower than the requested one; each branch matches one exact
     * (old, 11) pair.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int versionAnterior, int versionNueva) {
    	
    	// Same normalization as the constructor, so the Config rows inserted by the upgrade
    	// branches carry the same language and charset a fresh install gets.
    	if(!language_code_defecto.equals("in")&&!language_code_defecto.equals("pt")&&!language_code_defecto.equals("ru")&&!language_code_defecto.equals("ar")&&!language_code_defecto.equals("hi")&&!language_code_defecto.equals("es"))
		{
        	language_code_defecto="en";
		}
        if(language_code_defecto.equals("ar"))
        	charset_defecto="windows-1256";
        else if(language_code_defecto.equals("ru"))
        	charset_defecto="ISO-8859-5";
        else if(language_code_defecto.equals("fa"))
        	charset_defecto="windows-1256";
        else if(language_code_defecto.equals("th"))
        	charset_defecto="ISO-8859-11";
        else if(language_code_defecto.equals("pt"))
        	charset_defecto="ISO-8859-1";
        else if(language_code_defecto.equals("es"))
        	charset_defecto="ISO-8859-1";
        else if(language_code_defecto.equals("hi"))
        	charset_defecto="UTF-8";
    	
        // Only forward upgrades act, and only when the target is 11; any other pair leaves the
        // schema as it is.
        if (versionNueva > versionAnterior)
        {
        	// Version 2 has no HostsNueva, Config, Ubicacion or dashboard, so all four are created
        	// before the old rows are copied.
        	if(versionAnterior==2&&versionNueva==11)
        	{
        		db.execSQL(sqlCreate);
        		 db.execSQL(sqlConfig);
        		 
        		 db.execSQL(sqlDashboard);
        		 db.execSQL("INSERT INTO Config(lenguaje,charset) VALUES('"+language_code_defecto+"', '"+charset_defecto+"')");
        		 db.execSQL(sqlUbicacion); 
        		 db.execSQL("INSERT INTO Ubicacion(pais,codepais,lat,lon) VALUES('','','','')");
        		 	//Copiamos los datos de la versión anterior
        	        String host="";
        	        String puerto="";
        	        String usuario="";
        	        String note="";
        	       
        		 // Columns are read by position, so the copy relies on the old Hosts table holding
        		 // host, port, user and note as its first four columns.
        		 Cursor c = db.rawQuery(" SELECT * FROM Hosts", null);
        	        
        	        if (c.moveToFirst())
        	        {
        	        	int idregistro=1;
        	        	//Recorremos el cursor hasta que no haya más registros
        	            do
        	            {
        	                 // Host, port and user are trimmed without a null check, so each old
        	                 // row needs them non-null.
        	                 host = c.getString(0);
        	                 puerto = c.getString(1);
        	                 usuario = c.getString(2);
        	                 // A null note becomes an empty string so the trim below does not fail
        	                 // on it.
        	                 if(c.getString(3)==null)
        	            		 note="";
        	                 else
        	                	 note = c.getString(3);
        	               
        	                // Values are bound as parameters; every copied host gets ssl 0, empty
        	                // grupo, rb and ultimacone, puertogra 80, keep 1 and anonymous 0.
        	                db.execSQL("INSERT INTO HostsNueva(host, puerto, usuario,  note, clave, ssl,grupo,rb, ultimacone ,idregistro,puertogra,keep,anonymous) VALUES(?, ?, ?, ?, '', 0,'','','',?,80,1,0)",
        	                		new Object[]{host.toString().trim(), puerto.toString().trim(), usuario.toString().trim(), note.toString().trim(), idregistro}); 
        	                
        	                // Numbering follows cursor order from 1, so three old rows become
        	                // idregistro 1, 2 and 3.
        	                idregistro=idregistro+1;
        	
        	            }while (c.moveToNext());
        	        }
        	        // The cursor is closed before the old table is dropped.
        	        c.close();
        	      //Eliminamos la tabla antigua
        		db.execSQL("DROP TABLE IF EXISTS Hosts");
        	}
        	
        	else if(versionAnterior==3&&versionNueva==11)
        	{
        		// Same copy as the version-2 branch, except that version 3 has a fifth column
        		// holding the password.
        		db.execSQL(sqlCreate);
        		 db.execSQL(sqlConfig);
        		 db.execSQL("INSERT INTO Config(lenguaje,charset) VALUES('"+language_code_defecto+"', '"+charset_defecto+"')");
        		 db.execSQL(sqlUbicacion);
        		 db.execSQL(sqlDashboard);
        		 db.execSQL("INSERT INTO Ubicacion(pais,codepais,lat,lon) VALUES('','','','')");
        		 //Copiamos los datos de la versión anterior
        	        String host="";
        	        String puerto="";
        	        String usuario="";
        	        String note="";
        	        String clave="";
        	       
        		 Cursor c = db.rawQuery(" SELECT * FROM Hosts", null);
        	        
        	        if (c.moveToFirst())
        	        {
        	        	int idregistro=1;
        	        	//Recorremos el cursor hasta que no haya más registros
        	            do
        	            {
        	                 host = c.getString(0);
        	                 puerto = c.getString(1);
        	                 usuario = c.getString(2);
        	                 if(c.getString(3)==null)
        	            		 note="";
        	                 else
        	                	 note = c.getString(3);
        	                 // A null password becomes an empty string, like the note.
        	                 if(c.getString(4)==null)
        	            		 clave="";
        	                 else
        	                	 clave = c.getString(4);
        	               
        	                db.execSQL("INSERT INTO HostsNueva(host, puerto, usuario,  note, clave, ssl,grupo,rb, ultimacone ,idregistro,puertogra,keep,anonymous) VALUES(?, ?, ?, ?, ?, 0,'','','',?,80,1,0)",
        	                		new Object[]{host.toString().trim(), puerto.toString().trim(), usuario.toString().trim(), note.toString().trim(), clave.toString().trim(), idregistro}); 
        	                
        	                idregistro=idregistro+1;
        	
        	            }while (c.moveToNext());
        	        }
        	        c.close();
        	      //Eliminamos la tabla antigua
        		db.execSQL("DROP TABLE IF EXISTS Hosts");
        	}
        	
          else if(versionAnterior==4&&versionNueva==11)
        	{
        	  // Version 4 already has HostsNueva but not Ubicacion, dashboard or Config, so those
        	  // three are created here.
        	  db.execSQL(sqlUbicacion);
        	  db.execSQL(sqlDashboard);
			  db.execSQL("INSERT INTO Ubicacion(pais,codepais,lat,lon) VALUES('','','','')");
        	  db.execSQL(sqlConfig);
        	  db.execSQL("INSERT INTO Config(lenguaje,charset) VALUES('"+language_code_defecto+"', '"+charset_defecto+"')");
        	  
        	  // SQLite fills existing rows with the column default when a column is added.
        	  db.execSQL("ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1");
        	   db.execSQL("ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0");
        	   
        	   // Sets the new flags on every existing host row explicitly.
        	   db.execSQL("UPDATE HostsNueva SET keep=1");
        	   db.execSQL("UPDATE HostsNueva SET anonymous=0");
        	}
        	else if(versionAnterior==5&&versionNueva==11)
        	{
        		// Version 5 has Config but not textsize or ordenar, and has no Ubicacion or
        		// dashboard.
        		db.execSQL(sqlUbicacion);
        		db.execSQL("INSERT INTO Ubicacion(pais,codepais,lat,lon) VALUES('','','','')");
        		db.execSQL(sqlDashboard);
        		
        		// Each column added to Config is then set on every existing Config row to the same
        		// value used for fresh installs.
        		db.execSQL("ALTER TABLE Config ADD COLUMN textsize INTEGER DEFAULT 11");
        		db.execSQL("UPDATE Config SET textsize=11");
        		db.execSQL("ALTER TABLE Config ADD COLUMN ordenar INTEGER DEFAULT 4");
        		db.execSQL("UPDATE Config SET ordenar=4");
         	   db.execSQL("ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1");
         	   db.execSQL("ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0");
         	   
         	   db.execSQL("UPDATE HostsNueva SET keep=1");
        	   db.execSQL("UPDATE HostsNueva SET anonymous=0");
        	}
        	else if(versionAnterior==6&&versionNueva==11)
        	{
        		// Version 6 already has Ubicacion, so only dashboard is created.
        		db.execSQL(sqlDashboard);
        		
        		db.execSQL("ALTER TABLE Config ADD COLUMN textsize INTEGER DEFAULT 11");
        		db.execSQL("UPDATE Config SET textsize=11");
        		db.execSQL("ALTER TABLE Config ADD COLUMN ordenar INTEGER DEFAULT 4");
        		db.execSQL("UPDATE Config SET ordenar=4");
         	   db.execSQL("ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1");
         	   db.execSQL("ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0");
         	   
         	   db.execSQL("UPDATE HostsNueva SET keep=1");
        	   db.execSQL("UPDATE HostsNueva SET anonymous=0");
        	}
        	else if(versionAnterior==7&&versionNueva==11)
        	{
        		// Version 7 already has textsize, so only ordenar is added to Config.
        		db.execSQL(sqlDashboard);
        		
        		db.execSQL("ALTER TABLE Config ADD COLUMN ordenar INTEGER DEFAULT 4");
        		db.execSQL("UPDATE Config SET ordenar=4");
         	   db.execSQL("ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1");
         	   db.execSQL("ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0");
         	   
         	   db.execSQL("UPDATE HostsNueva SET keep=1");
        	   db.execSQL("UPDATE HostsNueva SET anonymous=0");
        	}
        	else if(versionAnterior==8&&versionNueva==11)
        	{
        		// Version 8 has dashboard without idmk; existing dashboard rows get NULL for it.
        		db.execSQL("ALTER TABLE dashboard ADD COLUMN idmk TEXT");
        		
        		db.execSQL("ALTER TABLE Config ADD COLUMN ordenar INTEGER DEFAULT 4");
        		db.execSQL("UPDATE Config SET ordenar=4");
         	   db.execSQL("ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1");
         	   db.execSQL("ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0");
         	   
         	   db.execSQL("UPDATE HostsNueva SET keep=1");
        	   db.execSQL("UPDATE HostsNueva SET anonymous=0");
        	}
        	else if(versionAnterior==9&&versionNueva==11)
        	{
        		// Version 9 needs only ordenar in Config plus the two host flags.
        		db.execSQL("ALTER TABLE Config ADD COLUMN ordenar INTEGER DEFAULT 4");
        		db.execSQL("UPDATE Config SET ordenar=4");
         	   db.execSQL("ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1");
         	   db.execSQL("ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0");
         	   
         	   db.execSQL("UPDATE HostsNueva SET keep=1");
        	   db.execSQL("UPDATE HostsNueva SET anonymous=0");
        	}
        	else if(versionAnterior==10&&versionNueva==11)
        	{
         	   // Version 10 differs from 11 only by the keep and anonymous columns on HostsNueva.
         	   db.execSQL("ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1");
         	   db.execSQL("ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0");
         	   
         	   db.execSQL("UPDATE HostsNueva SET keep=1");
        	   db.execSQL("UPDATE HostsNueva SET anonymous=0");
        	}
        }
    }
    
}
