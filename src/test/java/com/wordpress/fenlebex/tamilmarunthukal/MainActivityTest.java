/*
 * Checks the main screen: its book list, its menu items and how its rows open books or entries.
 * The database checks reach the helper through main.openDatabase and must close it afterwards. The
 * ad checks use the gi2 object that gi2.c() returns, which is shared by every MainActivity in the
 * process. They also swap the object that the interstitial checks for a ready ad, to see that a
 * failing check still opens the book.
 */
package com.wordpress.fenlebex.tamilmarunthukal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.RemoteException;
import android.widget.ListView;

import app.book.data.DatabaseHelper;
import b.b.b.a.e.a.gi2;
import b.b.b.a.e.a.kg2;
import b.b.b.a.e.a.zg2;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends Screens {

    /**
     * Opens the screen's own helper and returns it, and the caller must close it.
     */
    static DatabaseHelper open(MainActivity main) throws Exception {
        main.openDatabase();
        return main.databaseHelper;
    }

    @Test
    public void firstStartFillsTablesAndListsBooks() throws Exception {
        MainActivity main = startMain();
        ListView list = main.findViewById(R.id.listView);
        // Eight rows: seven books and a last note to the reader.
        assertEquals(8, list.getCount());
        assertEquals("Kitchen remedies", list.getItemAtPosition(0));
        assertEquals("A note to the reader", list.getItemAtPosition(7));
        DatabaseHelper db = open(main);
        // count(*) comes back as text because queryFirstString returns a string.
        assertEquals("11", db.queryFirstString("select count(*) from cures"));
        // A quoted description spans lines; its outer quotes are dropped.
        assertEquals("Chew four tulsi leaves in the morning.\nDo this for three days.",
                db.queryFirstString("select desc from cures where name = 'Tulsi leaves'"));
        // The first start also creates the bookmark table that the book and entry screens write
        // to.
        assertTrue(db.tableExists("bookmark"));
        db.close();
    }

    @Test
    public void secondStartReusesTables() throws Exception {
        DatabaseHelper db = open(startMain());
        // Adds a twelfth row between two starts, to show whether the second start rebuilds the
        // table.
        db.execSql("insert into cures (bookno, category, name, desc) values (1, 'Cold', 'Kept', 'kept')");
        db.close();
        db = open(startMain());
        // The count is 12, not 11, so the second start neither refills nor drops cures.
        assertEquals("12", db.queryFirstString("select count(*) from cures"));
        db.close();
    }

    @Test
    public void rowEightOpensBookEightsEntry() {
        MainActivity main = startMain();
        // Row 7, the eighth, opens an entry screen directly instead of a book screen.
        clickRow(main, 7);
        ItemView01 item = next(main, ItemView01.class);
        assertEquals("A note to the reader", item.getTitle());
        assertEquals("These pages are short samples for the reader.|", shown(item));
    }

    @Test
    public void thanksOpensItsNote() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.thanks);
        ItemView01 item = next(main, ItemView01.class);
        // The thanks item gives its note a fixed title rather than a book name.
        assertEquals("நன்றியுரை", item.getTitle());
        assertEquals("Thanks to all who shared these remedies.|", shown(item));
    }

    @Test
    public void weightsOpensItsTableWithQuotesKept() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.weights);
        ItemView01 item = next(main, ItemView01.class);
        // Here the surrounding quotes stay and the newline stays, unlike in cures descriptions,
        // where the outer quotes are dropped.
        assertEquals("\"1 teaspoon = 5 ml\n1 tablespoon = 15 ml\"|", shown(item));
    }

    @Test
    public void adsInitialiseOnceAndNoAdShowsBeforeTheBook() {
        MainActivity main = startMain();
        // Takes the settings service that the first start created.
        zg2 service = gi2.c().b_4;
        assertTrue(gi2.c().c);
        startMain();
        // A second start keeps the same service object, so the ad set-up is not repeated.
        assertSame(service, gi2.c().b_4);
        clickRow(main, 0);
        // With no ad ready, row 0 goes straight to its book.
        assertEquals("Remedies from the kitchen", next(main, BookView01.class).getTitle());
    }

    @Test
    public void adCheckFailingStillOpensTheBook() {
        MainActivity main = startMain();
        // Replaces the ad-ready check on this screen's interstitial with one that throws
        // RemoteException.
        main.interstitialAd.a_5.e = new kg2() {
            @Override
            public boolean K() throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        clickRow(main, 1);
        // The book still starts with its title and book number 2 for row 1.
        assertArrayEquals(new String[] { "Herbs of the garden", "2" },
                shadowOf(main).getNextStartedActivity().getStringArrayExtra("name"));
        // The failure is expected to be logged with this exact message and not thrown.
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.equals("#007 Could not call remote method.")));
    }
}
