/*
 * Opens a prebuilt SQLite file copied from the app assets. copyDatabaseFromAssets should run
 * before openDatabase, which sets the database field that every query method uses. onCreate and
 * onUpgrade do nothing, so all tables come from the copied file.
 */
package app.book.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

public class DatabaseHelper extends SQLiteOpenHelper{

	private static final Logger LOG = Logger.getLogger(DatabaseHelper.class.getName());
	/**
	 * Static, and reset by each constructor to this app's path for the file.
	 */
	public static String databasePath; 
	public final Context context;
	public SQLiteDatabase database; 

	public DatabaseHelper(Context context) { 
		super(context, "tamilmedicine.db", null, 2);
		// saving the reference of the applications context
		this.context = context; 
		databasePath = context.getDatabasePath("tamilmedicine.db").getAbsolutePath(); 
	}

	@Override
	public void onCreate (SQLiteDatabase db) {
	}
	

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public void openDatabase() throws SQLException { 
		// Opens the file by path, separate from the helper's own connection; SQLiteDatabase throws
		// if the file cannot be opened.
		database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE); 
	}
	
	public void execSql(String sql) {
		// Errors are printed and swallowed, so callers cannot tell whether the statement ran.
		try {
			database.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}	
	
	public void execSqlChecked(String sql) {
		try {
			database.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}	
	}
	
	@Override
	public synchronized void close() { 
		// Closes the connection from openDatabase first, then super closes any connection the
		// helper opened itself.
		if(database != null) {
			database.close();
		} 
		super.close();	
	}
	
	public String[] queryColumn(String query) {
		Cursor cursor = database.rawQuery(query, null); 
		try {
			int records = cursor.getCount(); 
			// No rows gives null rather than an empty array, so callers must check; three rows
			// give an array of three values from column 0.
			if (records == 0) {
				return null;
			}
			String[] mdata = new String[records];
			if (cursor.moveToFirst()) {
				int index = 0; 
				while (!cursor.isAfterLast()) { 
					mdata[index] = cursor.getString(0); 
					cursor.moveToNext(); 
					index++;
				} 
			}
			return mdata;
		} finally {
			cursor.close(); 
		} 
	}
	
	public Cursor rawQuery(String sql) {
		// The caller owns the returned cursor and must close it.
		return database.rawQuery(sql, null); 
	}
		
	
	public String queryFirstString(String query) {
		Cursor cursor = database.rawQuery(query, null); // This won't create an empty DB
		try {
			if (cursor.moveToFirst()) {
				return cursor.getString(0); 
			} else {
				// No rows gives an empty string, not null.
				return "";
			} 
		} 
		finally {
			cursor.close(); 
		} 
	}
	
	public boolean tableExists(final String tableName) {
		String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
		// The name is bound as a parameter; any matching sqlite_master row makes the result true.
		Cursor cursor = database.rawQuery(query, new String[] {tableName});
		if (cursor != null) {
			int count = cursor.getCount();
			cursor.close();
			if (count > 0) {
				return true;
			}
		}
		return false;
	}
	
	public void copyDatabaseFromAssets() { 
		SQLiteDatabase database = null;
		try {
			database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
		} 
		catch (SQLiteException e) {
			// database unavailable.
		}
		// The read-only open only probes for a usable file; it is closed at once, and a file that
		// opens is never overwritten.
		if(database != null) {
			database.close(); 
		} 
		boolean dbExist = (database != null);
		if(!dbExist) { 
			// Lets the helper create the database file before it is overwritten
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
				getWritableDatabase();
			}
			try { 
				InputStream assetsDb = context.getAssets().open("tamilmedicine.db"); 
				OutputStream dbOut = new FileOutputStream(databasePath); 
				byte[] buffer = new byte[1024]; 
				int length; 
				// Copies up to 1024 bytes per pass; read returns -1 at end of stream, which ends
				// the loop.
				while((length = assetsDb.read(buffer)) > 0) { 
					dbOut.write(buffer, 0, length); 
				} 
				dbOut.flush(); 
				dbOut.close(); 
				assetsDb.close(); 
			} catch (IOException e) { 
				throw new Error("Error copying database from system assets"); 
			} 
		}
	}
	
}
