/*
 * Robolectric tests that follow data through the app. The start button opens MainActivity, which
 * lists systems from the bundled database. Tapping a system opens inputActivity with the system
 * name and match count. Continue sends three parallel string lists to resultActivity, which builds
 * the tickets. State is shared through the globalVariables application and through the copied
 * database file, which persists within a test, so later opens see earlier edits. The last test
 * checks the database contents directly against the guarantee each system's name states.
 */
package com.mirerex.betting.systems.s.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.SpannedString;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class systemsTest {

    /**
     * The application the activities run in, so values set here are the ones they read.
     */
    private final globalVariables app = (globalVariables) RuntimeEnvironment.getApplication();

    /** The system list as the start screen's start button opens it. */
    private MainActivity openList() {
        startActivity start = Robolectric.buildActivity(startActivity.class).setup().get();
        start.findViewById(R.id.startBtnStart).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        // Built from the intent the start button produced, as the app itself would launch it.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static Map<String, String> item(ListView list, int position) {
        @SuppressWarnings("unchecked")
        Map<String, String> row = (Map<String, String>) list.getAdapter().getItem(position);
        return row;
    }

    private resultActivity results(String system, String[] codes, String[] tips, String[] odds) {
        // The system is passed through the application, not through the intent.
        app.setselectedSystem(system);
        Bundle b = new Bundle();
        // Each list is indexed from 1 with an empty slot 0, in the shape the input screen sends.
        b.putStringArrayList("sifriArray", new ArrayList<>(Arrays.asList(codes)));
        b.putStringArrayList("tipArray", new ArrayList<>(Arrays.asList(tips)));
        b.putStringArrayList("koefArray", new ArrayList<>(Arrays.asList(odds)));
        Intent intent = new Intent(app, resultActivity.class).putExtras(b);
        return Robolectric.buildActivity(resultActivity.class, intent).setup().get();
    }

    @Test
    public void listShowsEverySystemAndReusesTheCopiedDatabase() {
        ListView list = openList().findViewById(R.id.listSystems);
        List<String> names = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            names.add(item(list, position).get("system"));
        }
        assertEquals(Arrays.asList("5-4-3", "6-4-3", "6-5-4", "7-4-3/5"), names);
        Map<String, String> row = item(list, 1);
        assertEquals("The system guaranties 3 if 4 out of 6 matches are nailed down", row.get("description"));
        assertEquals("Number of tickets: 6", row.get("brTicket"));

        SQLiteDatabase copy = SQLiteDatabase.openDatabase(
                app.getDatabasePath("bettingSystemsShort.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // This edits the copy already in the database path; createDataBase skips an existing file,
        // so the next list shows 3 systems instead of 4.
        copy.delete("systems", "system = ?", new String[] {"5-4-3"});
        copy.close();
        list = openList().findViewById(R.id.listSystems);
        assertEquals(3, list.getAdapter().getCount());

        // With sys null, MainActivity built without an intent lists no systems.
        app.setsys(null);
        list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.listSystems);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void tappingSystemOpensInput() {
        MainActivity activity = openList();
        ListView list = activity.findViewById(R.id.listSystems);
        // Creates the row views so that a click on a position can be performed.
        shadowOf(list).populateItems();
        // Position 3 is "7-4-3/5" in the order asserted above; its first number, 7, becomes the
        // match count.
        shadowOf(list).performItemClick(3);
        assertEquals("7-4-3/5", app.getselectedSystem());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(inputActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7-4-3/5", next.getStringExtra("system"));
        assertEquals(7, next.getIntExtra("brNatprevari", 0));
    }

    @Test
    public void inputSendsEachMatchToResults() {
        Intent intent = new Intent(app, inputActivity.class).putExtra("system", "5-4-3").putExtra("brNatprevari", 5);
        inputActivity activity = Robolectric.buildActivity(inputActivity.class, intent).setup().get();
        // Views get ids in groups of three per match: code 4+3m, tip 5+3m and odd 6+3m. Id 5 is
        // therefore the first tip field, and with 5 matches the last id is 18, so id 19 is absent.
        AutoCompleteTextView suggestions = activity.findViewById(5);
        assertEquals(30, suggestions.getAdapter().getCount());
        for (int match = 0; match < 5; match++) {
            EditText code = activity.findViewById(4 + 3 * match);
            AutoCompleteTextView tip = activity.findViewById(5 + 3 * match);
            EditText odd = activity.findViewById(6 + 3 * match);
            code.setText("C" + match);
            tip.setText(match == 0 ? "X2" : "1");
            // Match 2's odd is left empty and arrives as null at index 3, one place after its
            // match number because of slot 0.
            if (match != 2) {
                odd.setText("1,5");
            }
        }
        DigitsKeyListener oddKeys = (DigitsKeyListener) ((EditText) activity.findViewById(6)).getKeyListener();
        // The odd fields accept only digits, '.' and ',', so "1a.5x," filters to "1.5,".
        assertEquals("1.5,", oddKeys.filter("1a.5x,", 0, 6, new SpannedString(""), 0, 0).toString());
        assertNull(activity.findViewById(19));

        ArrayList<View> continueButton = new ArrayList<>();
        // The Continue button is found by its text.
        activity.getWindow().getDecorView().findViewsWithText(continueButton, "Continue", View.FIND_VIEWS_WITH_TEXT);
        continueButton.get(0).performClick();

        Bundle extras = shadowOf(activity).getNextStartedActivity().getExtras();
        assertEquals(Arrays.asList("", "C0", "C1", "C2", "C3", "C4"), extras.getStringArrayList("sifriArray"));
        assertEquals(Arrays.asList("", "X2", "1", "1", "1", "1"), extras.getStringArrayList("tipArray"));
        assertEquals(Arrays.asList("", "1,5", "1,5", null, "1,5", "1,5"), extras.getStringArrayList("koefArray"));
    }

    @Test
    public void resultsListTicketsOfPlainSystem() {
        resultActivity activity = results("6-4-3", new String[] {"", "A", "B", "C", "D", "E", "F"},
                new String[] {"", "1", "X", "2", "1X", "12", "X2"},
                new String[] {"", "1.5", "2,0", "1.1", null, "3", "2"});
        ListView list = activity.findViewById(R.id.listResults);
        // Six tickets, matching the 6 listed for this system.
        assertEquals(6, list.getAdapter().getCount());
        Map<String, String> first = item(list, 0);
        assertEquals("Ticket number: 1", first.get("brTicket"));
        assertEquals("\nA\nB\nC", first.get("systemResult"));
        assertEquals("\n1\nX\n2", first.get("finalTipsTicket"));
        assertEquals("\n1.5\n2,0\n1.1", first.get("finalKoefsTicket"));
        // The odds multiply, with "2,0" read as 2.0: 1.5 × 2.0 × 1.1 = 3.30.
        assertEquals("\nOdds: 3.30", first.get("finalCalcKoef"));
        Map<String, String> second = item(list, 1);
        assertEquals("\nA\nB\nD", second.get("systemResult"));
        assertEquals("\n1.5\n2,0", second.get("finalKoefsTicket"));
        // Ticket A, B, D: D's null odd is left out of the list and the product, giving 1.5 × 2.0 =
        // 3.00.
        assertEquals("\nOdds: 3.00", second.get("finalCalcKoef"));
        assertEquals("Ticket number: 6", item(list, 5).get("brTicket"));
    }

    @Test
    public void resultsListTicketsOfSlashSystem() {
        resultActivity activity = results("7-4-3/5", new String[] {"", "A", "B", "C", "D", "E", "F", "G"},
                new String[] {"", "1", "1", "1", "1", "1", "1", "1"},
                new String[] {"", "1", "2", "1", "1", "1", "3", "5"});
        ListView list = activity.findViewById(R.id.listResults);
        // After the slash, 5 is the ticket size, so each ticket holds five of the seven matches.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("\nA\nB\nE\nF\nG", item(list, 2).get("systemResult"));
        // Odds of A, B, E, F, G: 1 × 2 × 1 × 3 × 5 = 30.00.
        assertEquals("\nOdds: 30.00", item(list, 2).get("finalCalcKoef"));
    }

    @Test
    public void saveIsPaidOnly() {
        resultActivity activity = results("5-4-3", new String[] {"", "A", "B", "C", "D", "E"},
                new String[] {"", "1", "1", "1", "1", "1"}, new String[] {"", "2", "2", "2", "2", "2"});
        // The save button only shows the paid-version toast.
        activity.findViewById(R.id.zacuvaj).performClick();
        assertEquals("This option is only available in the paid version", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingAssetIsAnIOExceptionAndLeavesNoFile() {
        try {
            new dataBase(app, "missing.db").createDataBase();
            fail("copied an asset that is not there");
        } catch (IOException expected) {
            // The asset is opened before the output file, so the failed copy leaves nothing
            // behind.
            assertFalse(app.getDatabasePath("missing.db").exists());
        }
    }

    /** Every system keeps the guarantee its name states, with brTicket tickets of its size. */
    @Test
    public void everySystemKeepsItsGuarantee() throws IOException {
        // Copies the asset first, so getReadableDatabase opens the real data rather than an empty
        // file.
        dataBase myDB = new dataBase(app, "bettingSystemsShort.db");
        myDB.createDataBase();
        SQLiteDatabase db = myDB.getReadableDatabase();
        Cursor systems = db.query("systems", new String[] {"system", "brTicket"}, null, null, null, null, null);
        assertEquals(4, systems.getCount());
        while (systems.moveToNext()) {
            String name = systems.getString(0);
            // "6-4-3" splits to a=6, b=4, c=3, and size is the last part, 3. "7-4-3/5" gives size
            // 5.
            String[] parts = name.split("[-/]");
            int a = Integer.parseInt(parts[0]);
            int b = Integer.parseInt(parts[1]);
            int c = Integer.parseInt(parts[2]);
            int size = Integer.parseInt(parts[parts.length - 1]);
            List<Integer> tickets = new ArrayList<>();
            // Tickets sit in table "s"+size, keyed by the joined parts, for example "7435";
            // columns s1 to s<size> hold 1-based match numbers.
            Cursor rows = db.query("s" + size, null, "_system = ?", new String[] {String.join("", parts)},
                    null, null, null);
            while (rows.moveToNext()) {
                int ticket = 0;
                for (int col = 1; col <= size; col++) {
                    int match = rows.getInt(rows.getColumnIndexOrThrow("s" + col));
                    assertTrue(name, match >= 1 && match <= a);
                    // Each ticket becomes a bitmask with bit m set for match m; bit 0 stays
                    // unused.
                    ticket |= 1 << match;
                }
                // A bit count equal to size means no match repeats within a ticket.
                assertEquals(name, size, Integer.bitCount(ticket));
                tickets.add(ticket);
            }
            rows.close();
            // The number of ticket rows must equal the system's brTicket column.
            assertEquals(name, systems.getInt(1), tickets.size());
            // Stepping by 2 keeps bit 0 clear, so every subset of matches 1 to a is tried once;
            // for a=6 that is 64 masks, of which the 15 with four bits are checked.
            for (int right = 0; right < 1 << (a + 1); right += 2) {
                if (Integer.bitCount(right) != b) {
                    continue;
                }
                boolean kept = false;
                for (int ticket : tickets) {
                    // A set of correct matches is covered when at least one ticket shares c or
                    // more matches with it.
                    kept |= Integer.bitCount(ticket & right) >= c;
                }
                assertTrue(name + " misses " + Integer.toBinaryString(right), kept);
            }
        }
        systems.close();
        myDB.close();
    }
}
