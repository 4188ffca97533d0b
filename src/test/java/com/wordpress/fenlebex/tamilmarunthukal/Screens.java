/*
 * Helpers that the Robolectric tests share to move through the app's screens. A MainActivity is
 * built with startMain, and rows are clicked with clickRow. Each next call takes the intent that a
 * screen started last and builds the target activity from it, so a caller must click before
 * calling next. openBook and openEntry chain these steps, and shown turns an entry's parts into
 * one string for comparison.
 */
package com.wordpress.fenlebex.tamilmarunthukal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Moves through the app's screens as a user does: rows clicked, started activities built. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    /**
     * Each call builds a new activity through create, start and resume, which shares nothing but
     * the app's files with earlier screens.
     */
    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Builds the activity that {@code from} started last, checking that it is of that class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The intent is passed on, so its extras reach the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The clicked view is null, and the position and the id are both the row index.
     */
    static void clickRow(MainActivity main, int row) {
        ((ListView) main.findViewById(R.id.listView)).performItemClick(null, row, row);
    }

    /**
     * Each call starts its own main screen, so two books opened this way do not share a screen.
     */
    static BookView01 openBook(int row) {
        MainActivity main = startMain();
        clickRow(main, row);
        return next(main, BookView01.class);
    }

    /** Clicks a name in a book's group and opens the entry. */
    static ItemView01 openEntry(BookView01 book, int group, int child) {
        ExpandableListView list = book.findViewById(R.id.listView);
        list.expandGroup(group);
        // A child has a flat position only while its group is expanded, hence the expandGroup call
        // first. For example, with only group 0 expanded and holding two children, child 1 of
        // group 0 is at flat position 2.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(null, flat, flat);
        return next(book, ItemView01.class);
    }

    /** The text of each part that the entry shows, with "[image]" for a picture. */
    static String shown(ItemView01 item) {
        LinearLayout parts = item.findViewById(R.id.ll1);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.getChildCount(); i++) {
            // Any child that is not a TextView counts as a picture, and every part, the last one
            // included, is followed by '|'.
            text.append(parts.getChildAt(i) instanceof TextView
                    ? ((TextView) parts.getChildAt(i)).getText() : "[image]").append('|');
        }
        return text.toString();
    }
}
