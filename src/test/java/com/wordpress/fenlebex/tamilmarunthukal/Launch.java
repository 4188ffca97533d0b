/*
 * Builds MainActivity through the full Robolectric lifecycle and writes its title, then each row
 * of its listView, one per line, to standard output.
 */
package com.wordpress.fenlebex.tamilmarunthukal;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part: starts MainActivity as the launcher would and prints its title and the book
 * names that its list shows. Not a test; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        // setup() runs create, start and resume, so the list has been filled before the rows are
        // read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getTitle());
        ListView list = activity.findViewById(R.id.listView);
        for (int row = 0; row < list.getCount(); row++) {
            System.out.println(list.getItemAtPosition(row));
        }
    }
}
