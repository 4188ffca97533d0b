/*
 * Checks the search screen, which is opened from the main menu. A query is typed into edittext and
 * sent with the IME search action, which refills the ListView's adapter. The found names are
 * joined with '|' for comparison. The iview context action then starts an entry screen with a
 * "name" extra array, taken from the checked row or, when no row is checked, from the long-pressed
 * row in the menu info.
 */
package com.wordpress.fenlebex.tamilmarunthukal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ContextMenu;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class ItemView02Test extends Screens {

    /**
     * Uses the search menu item on a new main screen and builds the activity that this starts.
     */
    static ItemView02 openSearch() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.search);
        return next(main, ItemView02.class);
    }

    static String search(ItemView02 screen, String text) {
        EditText edit = screen.findViewById(R.id.edittext);
        edit.setText(text);
        // Only the IME search action runs the query; setText alone does not change the list.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListAdapter found = screen.getListView().getAdapter();
        StringBuilder names = new StringBuilder();
        // Joins each found item with a trailing '|', so an empty result gives "".
        for (int i = 0; i < found.getCount(); i++) {
            names.append(found.getItem(i)).append('|');
        }
        return names.toString();
    }

    @Test
    public void searchListsMatchesAndViewOpensTheCheckedOne() {
        ItemView02 screen = openSearch();
        // The padding spaces, tab and newline around "honey" do not stop both entries that contain
        // it from matching.
        assertEquals("Ginger tea|Turmeric|", search(screen, " \thoney\n"));
        // Checking row 1 makes iview use Turmeric whatever menu info the item carries.
        screen.getListView().setItemChecked(1, true);
        // The RoboMenuItem carries no menu info, so the checked row is the only source of the
        // entry.
        screen.onContextItemSelected(new RoboMenuItem(R.id.iview));
        String[] extra = shadowOf(screen).getNextStartedActivity().getStringArrayExtra("name");
        // The extra array holds the title "Result", the name, the full description and "5", in
        // that order.
        assertArrayEquals(new String[] { "Result", "Turmeric",
                "Grind the root with water. Honey may be added. A grandmother's remedy.", "5" }, extra);
    }

    @Test
    public void viewWithNoRowCheckedOpensTheLongPressedOne() {
        ItemView02 screen = openSearch();
        search(screen, "honey");
        screen.onContextItemSelected(new RoboMenuItem(R.id.iview) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                // targetView is null and the position and id are both 1, so with no row checked
                // the long-pressed row 1 (Turmeric) is used.
                return new AdapterView.AdapterContextMenuInfo(null, 1, 1);
            }
        });
        assertEquals("Turmeric", shadowOf(screen).getNextStartedActivity().getStringArrayExtra("name")[1]);
    }

    @Test
    public void quoteIsEscapedAndNoMatchGivesEmptyList() {
        ItemView02 screen = openSearch();
        // The apostrophe is part of the query and still matches the Turmeric description that
        // contains it.
        assertEquals("Turmeric|", search(screen, "grandmother's"));
        // A query that matches nothing empties the list, so the joined names are "".
        assertEquals("", search(screen, "no such words"));
    }
}
