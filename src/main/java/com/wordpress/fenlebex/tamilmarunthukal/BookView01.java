package com.wordpress.fenlebex.tamilmarunthukal;

import androidx.appcompat.app.AppCompatActivity;
import a.f.b.f;

import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import app.book.data.CategoryAdapter;
import app.book.data.CategoryGroup;
import app.book.data.DatabaseHelper;

import java.io.IOException;
import java.util.logging.Logger;

/*
 * This activity displays the list of cures from
 * the database categorized based on the user selection.
 * It uses an expandable list view. On item click, the ItemView
 * activity is called based on the active expand group.
 */

public class BookView01 extends AppCompatActivity implements ExpandableListView.OnChildClickListener {
	
	public static final Logger LOG = Logger.getLogger(BookView01.class.getName());
	public String bookInfo[]; // Passed from intent
	public int bookmarkIndex = 0; // Group index of the bookmark group
	public int bookNo = 0; // Book number used in the queries
	public SparseArray<CategoryGroup> groups = new SparseArray<>();
	
	public DatabaseHelper database;
	public String categories[]; // Available categories - from DB
	public String names[]; // Available names inside the category - from DB
	
	public CategoryAdapter adapter; // Adapter to populate category with names
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookview01);
		bookInfo = getIntent().getStringArrayExtra("name"); // Getting the parameter from the intent 
		setTitle(bookInfo[0]);
		// bookInfo[1] must be an integer string, otherwise parseInt throws.
		bookNo = Integer.parseInt(bookInfo[1]); // This is hidden from the user, is for query
		// Equals the number of category groups, which is the key the bookmark group gets when it
		// exists. With no bookmarks, no group has this index.
		bookmarkIndex = loadGroups();

		ExpandableListView listView = (ExpandableListView) findViewById(R.id.listView);
		adapter = new CategoryAdapter(this, groups);
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(this);
	}

 	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) { 
		try {
			openDatabase();
		} catch (IOException e) {
			f.N0(LOG, e.getMessage(), e);
		}
		String queryString = "";
		String name = groups.get(groupPosition).children.get(childPosition);
		String desc = "";
		String bookid = "";
		// Bookmark lookups match by name only, without bookNo, so a bookmark from any book can
		// match.
		if (groupPosition == bookmarkIndex) { 
			// If it is a bookmark lookup entry.
			queryString = "SELECT A.desc FROM cures A inner join bookmark B on A._id = B._id where A.name = \"" 
					+ name + "\"";
			desc = database.queryFirstString(queryString); 
			queryString = "SELECT A._id FROM cures A inner join bookmark B on A._id = B._id where A.name = \"" + name + "\""; 
			bookid = database.queryFirstString(queryString);
		} else {
			queryString = "SELECT desc FROM cures WHERE bookno = '" + bookNo +"' and name = \"" + name + "\"";
			desc = database.queryFirstString(queryString); 
			queryString = "SELECT _id FROM cures WHERE bookno = '" + bookNo + "' and name = " + '"' + name + '"';
			bookid = database.queryFirstString(queryString);
		} 
		// Each click opens a fresh helper and closes it here. No connection is kept between
		// clicks.
		database.close();
		Intent intent = new Intent(BookView01.this, ItemView01.class);
		// Order matters: ItemView01 reads the book name from 0, the item name from 1, the
		// description from 2 and the record id from 3.
		String bn[] = {bookInfo[0], name, desc, bookid}; 
		intent.putExtra("name", bn); // Intent data - bookname (0), itemname(1), description(2), recordid(3)
		startActivity(intent);
		return false;
	}
	

	@Override
	public void onResume() {
		super.onResume();
			// Rebuilds the groups from scratch, so bookmarks added in ItemView01 appear and removed
			// ones go. It also runs right after onCreate, so the first load happens twice.
			loadGroups();
			adapter.notifyDataSetChanged();
	}
	
	/**
	 * Creates a new helper on every call, copies the asset file if the database is missing, then
	 * opens it read-write. An SQLException becomes an Error.
	 */
	public void openDatabase() throws IOException { 
		database = new DatabaseHelper(this); // Creating the Helper instance 
		database.copyDatabaseFromAssets(); // Copying the database file if it doesn't exist
		try { 
			database.openDatabase(); // Opening the database
		} catch (SQLException e ) { 
			f.N0(LOG, e.getMessage(), e);
			throw new Error("Error DB open"); 
		} 
	}
	
	public int loadGroups() {
		try {
			openDatabase();
		} catch (IOException e) {
			f.N0(LOG, e.getMessage(), e);
		}
		int index = 0;
		int i = 0;
		groups.clear();
		String strQuery = "SELECT distinct(category) FROM cures where bookno = '" + bookNo + "'";
		// The book must have at least one category, and each category at least one name, because
		// queryColumn returns null for no rows.
		categories = database.queryColumn(strQuery);
		for (i = 0; i < categories.length; i++) {
			CategoryGroup group = new CategoryGroup(categories[i]);
			strQuery = "SELECT name FROM cures  WHERE category = \"" + categories[i] 
					+ "\" and bookno = '" + bookNo + "'";
			names = database.queryColumn(strQuery);
			for (index = 0; index < names.length; index++) {
				group.children.add(names[index]);
			}
			groups.append(i, group);
		}
		categories = database.queryColumn("SELECT name FROM bookmark");// Check if bookmark table is populated
		if (categories != null) { 
			CategoryGroup group = new CategoryGroup("அடையாளக்குறி இட்டவை");
			for (index = 0; index < categories.length; index++) {
				group.children.add(categories[index]);
			}
			// After the loop, i equals categories.length, so the bookmark group sits right after
			// the last category.
			groups.append(i, group);
		}
		database.close();
		return i; // Use this to point bookmark tab
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) { 
	switch (item.getItemId()) {
	case android.R.id.home: 
	finish(); 
	return true;
	default:
		return super.onOptionsItemSelected(item);
	} 
	}

}
