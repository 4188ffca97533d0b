/*
 * Checks the entry screen's paging, pictures and bookmarking. Entries are opened through Screens,
 * and the test reads the parts laid out in ll1 with shown. It also checks the visibility of the
 * leftItem, rightItem and bookmarkItem menu items, which must follow the current page and the
 * stored bookmarks. Menu clicks go through the Robolectric shadow, and each click redraws the
 * parts of the page.
 */
package com.wordpress.fenlebex.tamilmarunthukal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ItemView01Test extends Screens {

    @Test
    public void arrowsStepThroughPagesAndHideAtTheEnds() {
        // The first entry of the second book has three pages, so both ends and a middle page can
        // be reached.
        ItemView01 item = openEntry(openBook(1), 0, 0);
        ShadowActivity screen = shadowOf(item);
        assertEquals("Neem leaves are bitter.|", shown(item));
        assertFalse(item.leftItem.isVisible());
        assertTrue(item.rightItem.isVisible());
        // On the first page the left arrow is hidden, and clicking it anyway leaves the page as it
        // is.
        screen.clickMenuItem(R.id.leftarrow);
        assertEquals("Neem leaves are bitter.|", shown(item));
        // Moves to page two, where both arrows show.
        screen.clickMenuItem(R.id.rightarrow);
        assertTrue(item.leftItem.isVisible());
        screen.clickMenuItem(R.id.rightarrow);
        // After a second right click the third page shows and the right arrow hides.
        assertEquals("Keep the powder in a closed jar.|", shown(item));
        assertFalse(item.rightItem.isVisible());
        // Preparing the menu again, as opening the overflow does, keeps the last page's arrows.
        item.invalidateOptionsMenu();
        // invalidateOptionsMenu posts the menu rebuild to the main looper, and idling the looper
        // runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.leftItem.isVisible());
        assertFalse(item.rightItem.isVisible());
        // A right click on the last page does not move, so the left click after it lands on page
        // two, "Dry the leaves in the shade.".
        screen.clickMenuItem(R.id.rightarrow);
        screen.clickMenuItem(R.id.leftarrow);
        assertEquals("Dry the leaves in the shade.|", shown(item));
        assertTrue(item.rightItem.isVisible());
        screen.clickMenuItem(R.id.leftarrow);
        // Back on page one, the left arrow is hidden again.
        assertFalse(item.leftItem.isVisible());
    }

    @Test
    public void namedDrawableShowsAsPictureBetweenTextParts() {
        ItemView01 item = openEntry(openBook(6), 0, 0);
        // The drawable named in the text becomes an image view between two text parts, so shown
        // gives three parts: text, "[image]", text.
        assertEquals("The neem tree:|[image]|Its leaves are used fresh or dried.|", shown(item));
        assertFalse(item.leftItem.isVisible());
        // A single-page entry hides both arrows.
        assertFalse(item.rightItem.isVisible());
    }

    @Test
    public void bookmarkStoresEntryOnce() {
        ItemView01 item = openEntry(openBook(4), 0, 0);
        // Opened before any bookmark exists, this screen's menu still shows the bookmark item.
        ItemView01 twin = openEntry(openBook(4), 0, 0);
        // The first bookmark stores the entry, shows a toast and hides the item on this screen
        // only.
        shadowOf(item).clickMenuItem(R.id.bookmark);
        assertEquals("வெற்றி", ShadowToast.getTextOfLatestToast());
        assertFalse(item.bookmarkItem.isVisible());
        // Opened before the bookmark was stored, the twin still offers it, and its insert fails.
        shadowOf(twin).clickMenuItem(R.id.bookmark);
        // The toast text differs from the first one, and this is how the test tells the failed
        // insert from the stored one.
        assertEquals("தோல்வி", ShadowToast.getTextOfLatestToast());
        // A newly opened screen for the same entry finds the stored bookmark and hides the item.
        assertFalse(openEntry(openBook(4), 0, 0).bookmarkItem.isVisible());
    }
}
