/*
 * Checks the database helper against a file that already exists. Before each test, a plain SQLite
 * database with a notes table is created at DatabaseHelper.databasePath, and then the helper
 * copies from assets and opens the file. The tests then check what the copy left in place and how
 * the two query helpers answer when there are no rows and when there are several.
 */
package com.wordpress.fenlebex.tamilmarunthukal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import app.book.data.DatabaseHelper;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DatabaseHelperTest extends Screens {
    DatabaseHelper db;

    @Before
    public void open() {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Creates the file before copyDatabaseFromAssets runs, so the copy finds a database
        // already in place.
        SQLiteDatabase existing = SQLiteDatabase.openOrCreateDatabase(DatabaseHelper.databasePath, null);
        existing.execSQL("create table notes (name TEXT)");
        existing.close();
        // The copy must keep the existing file: notes stays and the books table never appears.
        db.copyDatabaseFromAssets();
        db.openDatabase();
    }

    @After
    public void close() {
        // Closes the connection that open() made, once per test.
        db.close();
    }

    @Test
    public void copyLeavesAnExistingDatabaseAsItIs() {
        assertTrue(db.tableExists("notes"));
        assertFalse(db.tableExists("books"));
    }

    @Test
    public void queriesOnNoRows() {
        // With no rows, queryColumn gives null, while queryFirstString gives an empty string.
        assertNull(db.queryColumn("select name from notes"));
        assertEquals("", db.queryFirstString("select name from notes"));
        db.execSql("insert into notes values ('a')");
        db.execSql("insert into notes values ('b')");
        // queryColumn returns every row in insertion order, and queryFirstString returns only the
        // first row.
        assertEquals("[a, b]", Arrays.toString(db.queryColumn("select name from notes")));
        assertEquals("a", db.queryFirstString("select name from notes"));
    }
}
