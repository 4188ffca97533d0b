/*
 * Builds and seeds the app's database on a run where the books table is missing, then lists the
 * book names. The seeding path creates bookmark, others, books and cures, filling the last three
 * from raw text resources of pipe-separated records, with loadCures handling cures. Clicking a
 * name opens BookView01 with that book's title and number, except the eighth row, which opens
 * ItemView01 with the cures entry of book 8; after each click a stored interstitial is shown if
 * ready. The options menu opens ItemView02 or shows one of two fixed entries from others. Every
 * database use starts with openDatabase, which replaces databaseHelper, and ends with close.
 */
package com.wordpress.fenlebex.tamilmarunthukal;

import androidx.appcompat.app.AppCompatActivity;
import a.f.b.f;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.book.data.DatabaseHelper;

import b.b.b.a.a.e;
import b.b.b.a.a.k;
import b.b.b.a.a.v.c;
import b.b.b.a.e.a.di2;
import b.b.b.a.e.a.dm;
import b.b.b.a.e.a.fi2;
import b.b.b.a.e.a.gi2;
import b.b.b.a.e.a.hi2;
import b.b.b.a.e.a.i;
import b.b.b.a.e.a.ii2;
import b.b.b.a.e.a.ja;
import b.b.b.a.e.a.kg2;
import b.b.b.a.e.a.oa;
import b.b.b.a.e.a.s;
import b.b.b.a.e.a.wf2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Logger;

public class MainActivity extends AppCompatActivity {
    public final static Logger logger = Logger.getLogger(MainActivity.class.getName());
    public DatabaseHelper databaseHelper;
    /**
     * Shared by the three loaders; each reopens it from rawResourceIds and closes it in a finally
     * block, or, in loadCures, before its early return.
     */
    public InputStream inputStream;
    /**
     * Set at the end of onCreate and read by the list click handler, which only runs after
     * onCreate has returned.
     */
    public k interstitialAd;
    /**
     * Loaders pick by index: 0 books, 1 cures, 2 others.
     */
    public Integer[] rawResourceIds = { R.raw.books, R.raw.cures, R.raw.others, R.raw.anubhava };

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // An IOException here only goes to f.N0; databaseHelper is assigned before the asset copy
        // that throws, so the checks below still have a helper.
        try {
            openDatabase();
        } catch (IOException e) {
            f.N0(logger, e.getMessage(), e);
        }
        // The whole seeding block runs only when books is missing, so once it exists later
        // launches go straight to reading the book names.
        if (!databaseHelper.tableExists("books")) {
            if (!databaseHelper.tableExists("bookmark")) {
                databaseHelper
                        .execSql("CREATE TABLE if not exists bookmark (_id integer PRIMARY KEY AUTOINCREMENT, name TEXT)");
            }
            if (!databaseHelper.tableExists("others")) {
                databaseHelper.execSql("CREATE TABLE if not exists others (name TEXT, desc TEXT)");
                inputStream = getResources().openRawResource(rawResourceIds[2]);
                BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringbuilder = new StringBuilder();
                String fields[] = new String[2];
                // Rows are loaded only when others does not already hold exactly 2 rows.
                Cursor cursor = databaseHelper.database.rawQuery("select * from others", null);
                int count = cursor.getCount();
                cursor.close();
                if (count != 2) {
                    ContentValues contentvalues = new ContentValues();
                    long rowId = 0L;
                    try {
                        String line;
                        // A record that contains |" but does not yet end in a quote is still open:
                        // a newline is added and the next line is joined to it, so the lines a|"x
                        // and y" make one record a|"x, newline, y".
                        while ((line = bufferedreader.readLine()) != null) {
                            stringbuilder.append(line);
                            String record = stringbuilder.toString();
                            if (record.contains("|\"") && !record.endsWith("\"")) {
                                stringbuilder.append('\n');
                                continue;
                            } else {
                                // The record splits at its first pipe into name and desc; quotes
                                // around desc are kept here, unlike in loadCures.
                                int i = record.indexOf('|');
                                fields[0] = record.substring(0, i);
                                fields[1] = record.substring(i + 1);
                                contentvalues.put("name", fields[0]);
                                contentvalues.put("desc", fields[1]);
                                rowId = databaseHelper.database.insert("others", null, contentvalues);
                                Log.w("LOG", rowId > 0L ? "others insert OK" : "others 6 insert failed");
                            }
                            // The builder is reset only after a complete record has been stored.
                            stringbuilder = new StringBuilder();
                        }
                    } catch (IOException ioexception) {
                        Log.w("LOG", ioexception.getMessage());
                    } finally {
                        try {
                            inputStream.close();
                        } catch (IOException ioexception1) {
                            Log.w("LOG", ioexception1.getMessage());
                        }
                    }
                }
            }
            if (!databaseHelper.tableExists("books")) {
                databaseHelper.execSql("CREATE TABLE if not exists "
                        + "books (bookno INTEGER PRIMARY KEY AUTOINCREMENT, bookname TEXT, title TEXT)");
                inputStream = getResources().openRawResource(rawResourceIds[0]);
                BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringbuilder = new StringBuilder();
                Cursor cursor = databaseHelper.database.rawQuery("select * from books", null);
                int count = cursor.getCount();
                cursor.close();
                // Books are loaded unless the table already holds 8 rows; each line is a whole
                // record here, with no joining.
                if (count != 8) {
                    ContentValues contentvalues = new ContentValues();
                    long rowId = 0L;
                    try {
                        String line;
                        while ((line = bufferedreader.readLine()) != null) {
                            String record = stringbuilder.append(line).toString();
                            String fields[] = record.split("|");
                            // Only the first pipe counts, so a line X|Y|Z gives bookname X and
                            // title Y|Z.
                            int i = record.indexOf('|');
                            fields[0] = record.substring(0, i);
                            fields[1] = record.substring(i + 1);
                            contentvalues.put("bookname", fields[0]);
                            contentvalues.put("title", fields[1]);
                            rowId = databaseHelper.database.insert("books", null, contentvalues);
                            Log.w("LOG", rowId > 0L ? "Books insert OK" : "Book insert failed");
                            stringbuilder = new StringBuilder();
                        }
                    } catch (IOException ioexception) {
                        Log.w("LOG", ioexception.getMessage());
                    } finally {
                        try {
                            inputStream.close();
                        } catch (IOException ioexception1) {
                            Log.w("LOG", ioexception1.getMessage());
                        }
                    }
                }
            }
            // Whether cures existed is read before the drops; if it did, the table is dropped and
            // a fresh helper opened, so the create below starts from an empty cures table and
            // loadCures reloads it.
            boolean curesExisted = databaseHelper.tableExists("cures");
            databaseHelper.execSqlChecked("DROP TABLE IF EXISTS t2");
            databaseHelper.execSqlChecked("DROP TABLE IF EXISTS t6");
            databaseHelper.execSqlChecked("DROP TABLE IF EXISTS tt");
            databaseHelper.execSqlChecked("DROP TABLE IF EXISTS tmp");
            if (curesExisted) {
                databaseHelper.execSqlChecked("DROP TABLE IF EXISTS cures");
                databaseHelper.close();
                try {
                    openDatabase();
                } catch (IOException ioexception) {
                    f.N0(logger, ioexception.getMessage(), ioexception);
                }
            }
            databaseHelper
                    .execSql("CREATE TABLE if not exists cures (_id INTEGER PRIMARY KEY AUTOINCREMENT, bookno INTEGER, category TEXT, name TEXT, desc TEXT)");
            // The row id loadCures returns is not used here.
            loadCures();
        }
        // The click handler looks up bookTitles by the position of the clicked name, pairing the
        // two arrays by index; the helper is closed before the list is built.
        String bookNames[] = databaseHelper.queryColumn("select bookname from books");
        final String bookTitles[] = databaseHelper.queryColumn("select title from books");
        databaseHelper.close();
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, bookNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean adReady = false;
                Intent intent;
                // Position 7, the eighth row, does not open BookView01: it sends the desc and _id
                // that queryFirstString reads for bookno 8 to ItemView01, with the book title in
                // both name slots.
                if (position != 7) {
                    intent = new Intent(MainActivity.this, BookView01.class);
                    // position + 1 is sent as the book number, so row 0 maps to book 1.
                    intent.putExtra("name", new String[] { bookTitles[position], Integer.toString(position + 1) });
                } else {
                    try {
                        openDatabase();
                    } catch (IOException e) {
                        f.N0(logger, e.getMessage(), e);
                    }
                    String desc = databaseHelper.queryFirstString("select desc from cures where bookno = '8'");
                    String entryId = databaseHelper.queryFirstString("SELECT _id FROM cures WHERE bookno = '8'");
                    intent = new Intent(MainActivity.this, ItemView01.class);
                    intent.putExtra("name", new String[] { bookTitles[position], bookTitles[position], desc, entryId });
                    databaseHelper.close();
                }
                startActivity(intent);

                // show the interstitial only when it is ready
                di2 adLoader = interstitialAd.a_5;
                try {
                    kg2 adManager = adLoader.e;
                    if (adManager != null) {
                        adReady = adManager.K();
                    }
                } catch (RemoteException e) {
                    // A RemoteException leaves adReady false, so no ad is shown after this click.
                    f.n3("#007 Could not call remote method.", e);
                }
                // The ad is shown after the next activity has been started, and only when the
                // readiness check returned true.
                if (adReady)
                    interstitialAd.d();
            }
        });
        c initializationCallback = new c() {
        };
        // initialize the mobile ads SDK once
        gi2 settingManager = gi2.c();
        // The lock on settingManager.a_5 guards settingManager.c, which is set true inside it, so
        // a later onCreate with the same settingManager skips this body; if a RemoteException is
        // thrown before c is set, the next call tries again.
        synchronized (settingManager.a_5) {
            if (!settingManager.c) {
                try {
                    // ja.b_4 is created on first use and kept for later calls.
                    if (ja.b_4 == null) {
                        ja.b_4 = new ja();
                    }
                    ja.b_4.b(this, null);
                    settingManager.b(this);
                    settingManager.c = true;
                    settingManager.b_4.v2(settingManager.new a_2(initializationCallback, null));
                    settingManager.b_4.I2(new oa());
                    settingManager.b_4.n0();
                    fi2 initTask = new fi2(settingManager, this);
                    settingManager.b_4.J5(null, new b.b.b.a.c.b_2<>(initTask));
                    s.a(this);
                    i<Boolean> initFlag = s.v2;
                    if (!wf2.j.f.a(initFlag).booleanValue() && !settingManager.a().endsWith("0")) {
                        f.z3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.f_2 = new hi2(settingManager);
                        dm.b_4.post(new ii2(settingManager, initializationCallback));
                    }
                } catch (RemoteException e1) {
                    f.j3("MobileAdsSettingManager initialization failed", e1);
                }
            }
        }
        interstitialAd = new k(this);
        interstitialAd.b("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.a(new e(new e.a_2(), null));
    }

    /**
     * Fills cures from the cures resource unless it already holds 920 rows, in which case it
     * closes the stream and returns 0. Records may span lines, joined as in the others loader, and
     * each splits at its first three pipes into bookno, category, name and desc. The result is the
     * row id of the last insert cast to int: 0 when no line was read, -1 when the last insert
     * failed.
     */
    public int loadCures() {
        String fields[] = new String[4];
        ContentValues contentvalues = new ContentValues();
        inputStream = getResources().openRawResource(rawResourceIds[1]);
        BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringbuilder = new StringBuilder();
        Cursor cursor = databaseHelper.database.rawQuery("select * from cures", null);
        int count = cursor.getCount();
        cursor.close();
        if (count == 920) {
            try {
                inputStream.close();
            } catch (IOException ioexception) {
                Log.w("LOG", ioexception.getMessage());
            }
            return 0;
        }
        String line;
        long rowId = 0L;
        try {
            while ((line = bufferedreader.readLine()) != null) {
                stringbuilder.append(line);
                String record = stringbuilder.toString();
                if (record.contains("|\"") && !record.endsWith("\"")) {
                    stringbuilder.append('\n');
                    continue;
                } else {
                    // Three indexOf calls walk the pipes in order: the record 3|herb|neem|"a b"
                    // gives bookno 3, category herb, name neem and desc "a b".
                    int i = record.indexOf('|');
                    fields[0] = record.substring(0, i);
                    int j = i + 1;
                    i = record.indexOf('|', j);
                    fields[1] = record.substring(j, i);
                    j = i + 1;
                    i = record.indexOf('|', j);
                    fields[2] = record.substring(j, i);
                    fields[3] = record.substring(i + 1);
                    // Strips one quote at the start and one at the end, so "a b" becomes a b while
                    // inner quotes stay.
                    fields[3] = fields[3].replaceAll("^\"|\"$", "");
                    // bookno is put as text; the column's INTEGER affinity in SQLite stores
                    // numeric text such as 3 as an integer.
                    contentvalues.put("bookno", fields[0]);
                    contentvalues.put("category", fields[1]);
                    contentvalues.put("name", fields[2]);
                    contentvalues.put("desc", fields[3]);
                    rowId = databaseHelper.database.insert("cures", null, contentvalues);
                    Log.w("LOG", rowId > 0L ? "cures insert OK" : "cures 6 insert failed");
                }
                stringbuilder = new StringBuilder();
            }
        } catch (IOException ioexception) {
            Log.w("LOG", ioexception.getMessage());
        } finally {
            try {
                inputStream.close();
            } catch (IOException ioexception1) {
                Log.w("LOG", ioexception1.getMessage());
            }
        }
        return (int) rowId;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuitem) {
        Intent intent;
        String s;
        switch (menuitem.getItemId()) {
        // Search opens ItemView02, which runs its own queries.
        case R.id.search:
            startActivity(new Intent(this, ItemView02.class));
            break;
        // Each of the two fixed entries is matched by name in others, inside a double-quoted
        // literal, and shown in ItemView01 with id 1 or 2.
        case R.id.thanks:
            try {
                openDatabase();
            } catch (IOException e1) {
                f.N0(logger, e1.getMessage(), e1);
            }
            // The name is placed inside double quotes.
            s = databaseHelper.queryFirstString("select desc from others where name = \""
                    + "\u0ba8\u0ba9\u0bcd\u0bb1\u0bbf\u0baf\u0bc1\u0bb0\u0bc8" + "\"");
            databaseHelper.close();
            intent = new Intent(this, ItemView01.class);
            intent.putExtra("name", new String[] { "\u0ba8\u0ba9\u0bcd\u0bb1\u0bbf\u0baf\u0bc1\u0bb0\u0bc8", " ", s,
                    "1" });
            startActivity(intent);
            break;
        case R.id.weights:
            try {
                openDatabase();
            } catch (IOException e1) {
                f.N0(logger, e1.getMessage(), e1);
            }
            s = databaseHelper.queryFirstString("select desc from others where name = \""
                    + "\u0ba8\u0bbf\u0bb1\u0bc8\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b85\u0b9f\u0bcd\u0b9f\u0bb5\u0ba3\u0bc8"
                    + "\"");
            databaseHelper.close();
            intent = new Intent(this, ItemView01.class);
            // The title passed here is a different string from the name matched in the query
            // above.
            intent.putExtra("name", new String[] { "\u0ba8\u0bbf\u0bb1\u0bc8\u0b95\u0bb3\u0bcd", " ", s,
                    "2" });
            startActivity(intent);
            break;

        default:
            break;
        }
        // Every item, handled or not, reports as consumed.
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Unlike ItemView02.openDatabase, a failed open is passed to f.N0 and then ends the call with
     * an Error; an IOException from copying assets goes to the caller, and a successful open
     * returns before the throw.
     */
    public void openDatabase() throws IOException {
        databaseHelper = new DatabaseHelper(this);
        databaseHelper.copyDatabaseFromAssets();
        try {
            databaseHelper.openDatabase();
            return;
        } catch (SQLException sqle) {
            f.N0(logger, sqle.getMessage(), sqle);
        }
        throw new Error("Error DB open");
    }
}
