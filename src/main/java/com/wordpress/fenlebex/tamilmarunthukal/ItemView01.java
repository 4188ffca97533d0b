package com.wordpress.fenlebex.tamilmarunthukal;

import androidx.appcompat.app.AppCompatActivity;
import a.f.b.f;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.book.data.DatabaseHelper;

import java.io.IOException;
import java.util.logging.Logger;

public class ItemView01 extends AppCompatActivity  {

	public static final Logger LOG = Logger.getLogger(ItemView01.class.getName());
	public String info[]; // Passed from the BookView Activity 
	public int bookId = 0; // Passed from BookView activity (hidden)
	public MenuItem bookmarkItem;
	public MenuItem leftItem;
	public MenuItem rightItem;
	public DatabaseHelper database;

	public String pages[]; 
	public boolean paged = false;
	public int maxPage = 0;
	public int pageIndex = 0;
	public int bookmarkCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemview01);

		info = getIntent().getStringArrayExtra("name"); // Getting the parameter from the intent
		setTitle(info[0]); // Set the title to the book name
		// info[3] must be an integer string, otherwise parseInt throws.
		bookId = Integer.parseInt(info[3]);

		// Check if the record is already bookmarked
		String query = "SELECT * FROM bookmark WHERE _id = '" + bookId + "'";
		try {
			openDatabase();
		} catch (IOException e) {
			f.N0(LOG, e.getMessage(), e);
		}
		Cursor cursor = database.rawQuery(query); // This won't create an empty DB
		try {
			// A count above zero means this record is already bookmarked. The menu setup and the
			// bookmark action both depend on it.
			bookmarkCount = cursor.getCount();
		} finally {
			cursor.close(); 
		} 
		database.close();
		
		TextView tVw;
		tVw = (TextView) findViewById(R.id.mheader);
		tVw.setText(info[1]); // Set header text
		// Text without '~' is shown whole and paging stays off.
		if(info[2].indexOf('~') == -1) {
			showText(info[2]);	// Display only if no pagination
		} else {
			// Pages are separated by ~
			pages = info[2].split("~");
			paged = true;
			// For example, "a~b~c" gives 3 pages and maxPage 2. split drops trailing empty parts,
			// so "a~b~" gives only 2 pages.
			maxPage = (pages.length - 1); // Set it up for further use...
			showText(pages[pageIndex]);
		}
	} 

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		bookmarkItem = menu.findItem(R.id.bookmark);
		leftItem = menu.findItem(R.id.leftarrow); 
		rightItem = menu.findItem(R.id.rightarrow);
		if(!paged) { // No pages, no navigation arrors
			leftItem.setVisible(false);
			rightItem.setVisible(false);
		} else { // Each arrow shows while there is a page on its side
			rightItem.setVisible(pageIndex < maxPage);
			leftItem.setVisible(pageIndex > 0);
		}
		if(bookmarkCount > 0) {
			bookmarkItem.setVisible(false);
		}
		database.close();
		return true;
	}    		
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu01, menu);
		return true;
	}


	@Override 
	public boolean onOptionsItemSelected(MenuItem item) { 
		ContentValues values;
		switch (item.getItemId()) {
		case android.R.id.home: 
			finish();
			return true;
		case R.id.bookmark: // Do nothing if it is already set
			// bookmarkCount is not updated after an insert. Hiding the menu item is what stops a
			// second insert.
			if(bookmarkCount == 0) {
				values = new ContentValues(); 
				values.put("_id", bookId);
				values.put("name", info[1]); 
				// Open the database for the insert
				try {
					openDatabase();
				} catch (IOException e) {
					f.N0(LOG, e.getMessage(), e);
				}	
				// insert returns the new row id, or -1 on failure, so only a positive id counts as
				// success.
				if(database.database.insert("bookmark", null, values) > 0)  {
					Toast.makeText(getBaseContext(), "வெற்றி", Toast.LENGTH_LONG).show();
					bookmarkItem.setVisible(false); // A bookmark is already set
				} else {
					Toast.makeText(getBaseContext(), "தோல்வி", Toast.LENGTH_LONG).show();
				}
			}
			database.close();
			return true; 
		case R.id.leftarrow: 
			// Keep a track of pages and do nothing on extreme pages
			if(pageIndex > 0) {
				pageIndex--;
				rightItem.setVisible(true);
				showText(pages[pageIndex]);
			}
			if(pageIndex == 0) leftItem.setVisible(false);
			return true; 
		case R.id.rightarrow:
			if(pageIndex < maxPage) {
				pageIndex++;
				leftItem.setVisible(true);
				showText(pages[pageIndex]);
			}
			if(pageIndex == maxPage)  rightItem.setVisible(false);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		} 
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	 
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	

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
	
	/**
	 * Parts separated by '#' whose trimmed text names a drawable resource are shown as images. All
	 * other parts are shown as text, in their original order.
	 */
	public void showText(String data) {
		// Preparing the Layout...
		LinearLayout ll1 = (LinearLayout)findViewById(R.id.ll1); 
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		// Extract the contents using # as separator
		ll1.removeAllViews();
		if(data.indexOf('#') == -1) {
			TextView tview = new TextView(this);
			tview.setLayoutParams(params1); 
			tview.setId(0);
			tview.setTextSize(20);
			tview.setText(data);
			ll1.addView(tview);
		} else {
			TextView tview[] = null; 
			String itemdata[] = data.split("#");
			// Count the parts that are not image resources
			int resCnt = 0;
			for(int i = 0; i < itemdata.length; i++) {
				int resId = getResources().getIdentifier(itemdata[i].trim(), "drawable", getPackageName());
				if(resId == 0) {
					resCnt++;
				}
			}
			tview = new TextView[resCnt];
			int itemcount = 0;
			for(int i = 0; i < itemdata.length; i++) { 
				int resId = getResources().getIdentifier(itemdata[i].trim(), "drawable", getPackageName());
				if(resId == 0) { 
					tview[itemcount] = new TextView(this);
					tview[itemcount].setLayoutParams(params1); 
					tview[itemcount].setId(itemcount);
					tview[itemcount].setTextSize(20);
					tview[itemcount].setText(itemdata[i]);
					ll1.addView(tview[itemcount]);
					itemcount++;
				} else {
					// This is an image resource
					ImageView iVw = new ImageView(this); 
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT); 
					iVw.setLayoutParams(params); 
					iVw.setImageResource(resId);
					ll1.addView(iVw);
				} 
			}
		} 
		ScrollView sv = (ScrollView)findViewById(R.id.sv);
		// Every call returns the view to the top, so a new page always starts from its beginning.
		sv.fullScroll(View.FOCUS_UP); 
		sv.smoothScrollTo(0, 0);
	}

}
