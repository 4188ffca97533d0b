/*
 * Drives the book screen through Screens: it opens a book from a main-list row, reads its groups
 * and expanded state, opens entries and goes back with the home button. The third test bookmarks
 * an entry and calls onResume, which reloads the groups from the database and so adds or drops a
 * bookmark group. The bookmark table is emptied through a second DatabaseHelper on the same file,
 * and the screen sees this only after the next onResume.
 */
package com.wordpress.fenlebex.tamilmarunthukal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.book.data.DatabaseHelper;

import org.junit.Test;

public class BookView01Test extends Screens {

    @Test
    public void bookShowsCategoriesWithNames() {
        // Row 1 of the main list opens the second book: its title comes from that row, and bookNo
        // is the row plus one.
        BookView01 book = openBook(1);
        assertEquals("Herbs of the garden", book.getTitle());
        assertEquals(2, book.bookNo);
        assertEquals(2, book.groups.size());
        assertEquals("Leaves", book.groups.get(0).title);
        // The children of a group print through their own toString, so a one-child group reads
        // "[Turmeric]".
        assertEquals("[Turmeric]", book.groups.get(1).children.toString());
        ExpandableListView list = book.findViewById(R.id.listView);
        list.expandGroup(0);
        // The adapter's group view is a CheckedTextView whose checked state follows the expanded
        // flag that is passed in: expanded group 0 is checked, collapsed group 1 is not.
        assertTrue(((CheckedTextView) book.adapter.getGroupView(0, list.isGroupExpanded(0), null, list)).isChecked());
        assertFalse(((CheckedTextView) book.adapter.getGroupView(1, list.isGroupExpanded(1), null, list)).isChecked());
        // Home in the action bar finishes the screen rather than starting another one.
        shadowOf(book).clickMenuItem(android.R.id.home);
        assertTrue(book.isFinishing());
    }

    @Test
    public void nameOpensItsEntry() {
        BookView01 book = openBook(0);
        ItemView01 item = openEntry(book, 0, 0);
        // The entry screen carries its book's title and not the entry's name, which goes in the
        // mheader view.
        assertEquals("Remedies from the kitchen", item.getTitle());
        assertEquals("Ginger tea", ((TextView) item.findViewById(R.id.mheader)).getText());
        // A one-part entry shows as its text followed by the single '|' that shown adds after each
        // part.
        assertEquals("Boil a piece of ginger in water and drink it warm. Honey may be added.|", shown(item));
        shadowOf(item).clickMenuItem(android.R.id.home);
        assertTrue(item.isFinishing());
    }

    @Test
    public void bookmarkedEntryShowsInItsOwnGroup() {
        BookView01 book = openBook(0);
        // Bookmarks the first entry of the second group, which is Tulsi leaves.
        shadowOf(openEntry(book, 1, 0)).clickMenuItem(R.id.bookmark);
        // The groups are read only on resume, so the new bookmark is missed until this call.
        book.onResume();
        assertEquals(3, book.groups.size());
        // The bookmark group is added after the category groups, here at index 2.
        assertEquals("அடையாளக்குறி இட்டவை", book.groups.get(2).title);
        ItemView01 item = openEntry(book, 2, 0);
        assertEquals("Tulsi leaves", ((TextView) item.findViewById(R.id.mheader)).getText());
        // The stored newline stays inside one text part and does not split the entry into pages or
        // parts.
        assertEquals("Chew four tulsi leaves in the morning.\nDo this for three days.|", shown(item));
        // With the bookmarks gone, the group goes when the list reloads.
        DatabaseHelper database = new DatabaseHelper(book);
        database.openDatabase();
        // Deletes every bookmark row directly with SQL, not through the screen.
        database.execSql("DELETE FROM bookmark");
        database.close();
        // Reloading with no bookmark rows drops the bookmark group and leaves only the two
        // category groups.
        book.onResume();
        assertEquals(2, book.groups.size());
    }
}
