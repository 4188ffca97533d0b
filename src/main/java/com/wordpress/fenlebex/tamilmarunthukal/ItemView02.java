/*
 * Searches the cures table for entries whose desc contains the typed text and lists their names in
 * a single-choice list. A long press then offers a context menu whose R.id.iview item sends the
 * chosen entry to ItemView01. The search handler fills nameList and idx together, row by row, so
 * one list position indexes both, and onContextItemSelected relies on that pairing. Each query
 * runs on a fresh helper from openDatabase and closes it afterwards.
 */
package com.wordpress.fenlebex.tamilmarunthukal;

import a.f.b.f;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.book.data.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

public class ItemView02 extends ListActivity {
    public final static Logger logger = Logger.getLogger(ItemView02.class.getName());
    public DatabaseHelper myDBHelper;
    public ListView listView;
    public ArrayList<String> nameList = new ArrayList<String>();
    public ArrayAdapter<String> adapter;
    /**
     * Database _id of each listed row, in nameList order; it is replaced on each search that finds
     * rows.
     */
    public int[] idx;

    /**
     * Builds a new helper on every call, copies the database from assets, then opens it; an
     * SQLException from the open goes to f.N0 and is not rethrown.
     */
    public void openDatabase() throws IOException {
        myDBHelper = new DatabaseHelper(this);
        myDBHelper.copyDatabaseFromAssets();
        try {
            myDBHelper.openDatabase();
        } catch (SQLException sqle) {
            f.N0(logger, sqle.getMessage(), sqle);
        }
    }

    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            return true;
        case R.id.iview:
            // This takes the checked row; the list is single-choice, so at most one row is
            // checked. With none checked, it takes the long-pressed row in info.
            int pos = listView.getCheckedItemPosition();
            if (pos == ListView.INVALID_POSITION)
                pos = info.position;
            try {
                openDatabase();
            } catch (IOException e) {
                f.N0(logger, e.getMessage(), e);
            }
            // idx[pos] selects the same row whose name nameList.get(pos) supplies below.
            String s = myDBHelper.queryFirstString("SELECT desc FROM cures WHERE _id = '" + idx[pos] + "'");
            myDBHelper.close();
            Intent intent = new Intent(this, ItemView01.class);
            // Four strings in fixed order: the label Result, the row name, its description and its
            // id as text.
            intent.putExtra("name", new String[] { "Result", nameList.get(pos), s, Integer.toString(idx[pos]) });
            startActivity(intent);
            return true;
        default:
            return super.onContextItemSelected(item);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itemview02);
        EditText edit = (EditText) findViewById(R.id.edittext);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // Only the search action runs the query; any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = edit.getText().toString();

                    try {
                        openDatabase();
                    } catch (IOException e) {
                        f.N0(logger, e.getMessage(), e);
                    }
                    // Newlines and tabs are removed anywhere in the text, then the ends are
                    // trimmed, so two spaces, neem and a newline become neem.
                    s = s.replaceAll("\\n", "");
                    s = s.replaceAll("\\t", "");
                    s = s.trim();
                    // escape quotes for the SQL string literal
                    s = s.replace("'", "''");
                    // Each %% yields a literal %, giving a quoted LIKE pattern that matches the
                    // text anywhere in desc: a'b becomes a''b and then '%a''b%'.
                    s = String.format("'%%%s%%'", s);
                    Cursor cur = myDBHelper.rawQuery("SELECT _id, name FROM cures WHERE desc like " + s);
                    nameList.clear();
                    try {
                        // j advances once per row, keeping idx[j] and the j-th name on the same
                        // row; the walk stops once the cursor passes the last row.
                        int i = cur.getCount();
                        if (i > 0) {
                            idx = new int[i];
                            int j = 0;
                            if (cur.moveToFirst()) {
                                do {
                                    if (cur.isAfterLast())
                                        break;
                                    idx[j] = cur.getInt(0);
                                    nameList.add(cur.getString(1));
                                    j++;
                                    cur.moveToNext();
                                } while (true);
                            }
                        }
                    } finally {
                        cur.close();
                    }
                    myDBHelper.close();
                    // The adapter is rebuilt on every search; single-choice mode is what makes
                    // getCheckedItemPosition meaningful in onContextItemSelected.
                    adapter = new ArrayAdapter<String>(ItemView02.this,
                            android.R.layout.simple_list_item_single_choice, nameList);
                    listView = (ListView) findViewById(android.R.id.list);
                    listView.setAdapter(adapter);
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    // Registering the list makes a long press on a row open the menu built in
                    // onCreateContextMenu.
                    registerForContextMenu(listView);
                }
                // Returning false leaves every action, search included, unconsumed.
                return false;

            }
        });
    }

    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        getMenuInflater().inflate(R.menu.menu02, menu);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }
}
