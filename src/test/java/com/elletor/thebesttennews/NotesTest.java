/*
 * Checks the contact dialog and the notes screens. The dialog's call button starts a dial intent
 * and leaves the dialog open, while cancel removes it. Notes typed on AddNotes appear on
 * ViewAllNotes in the order they were added. A note added while ViewAllNotes is stopped shows only
 * after that screen starts again.
 */
package com.elletor.thebesttennews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Test
    public void contactDialogDialsOrCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHelper.choose(activity, R.id.settinges);
        activity.getSupportFragmentManager().executePendingTransactions();
        popInfo dialog = (popInfo) activity.getSupportFragmentManager().findFragmentByTag("popInfo");

        // Dialing leaves the dialog showing, and only the cancel button dismisses it.
        dialog.getDialog().findViewById(R.id.call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555010199", dial.getDataString());
        assertTrue(dialog.getDialog().isShowing());

        dialog.getDialog().findViewById(R.id.cancel).performClick();
        // Dismissal is also a fragment transaction, so it is run before isAdded is checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(dialog.isAdded());
    }

    /**
     * Each call sets all three fields again and taps add, which stores one note.
     */
    private static void addNote(AddNotes screen, String name, String email, String notes) {
        ((EditText) screen.findViewById(R.id.nameId)).setText(name);
        ((EditText) screen.findViewById(R.id.emailId)).setText(email);
        ((EditText) screen.findViewById(R.id.notesId)).setText(notes);
        screen.findViewById(R.id.addnote).performClick();
    }

    /**
     * Builds the row text as the name, a colon and the note; the email is not part of a row.
     */
    private static String row(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.nameUser)).getText() + ": "
                + ((TextView) row.findViewById(R.id.descripUser)).getText();
    }

    @Test
    public void notesAddedOnAddNotesAreListedInOrder() throws Exception {
        AddNotes screen = Robolectric.buildActivity(AddNotes.class).setup().get();
        addNote(screen, "Huda", "huda@example.com", "More sport news, please");
        addNote(screen, "Omar", "omar@example.com", "The saved list is handy");

        // The button that opens the list is found as the view right after addnote in the same
        // parent, so moving it in the layout breaks this lookup.
        View addnote = screen.findViewById(R.id.addnote);
        ViewGroup form = (ViewGroup) addnote.getParent();
        form.getChildAt(form.indexOfChild(addnote) + 1).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The captured intent is used to build ViewAllNotes, because the start was only recorded.
        ActivityController<ViewAllNotes> notes = Robolectric.buildActivity(ViewAllNotes.class, intent).setup();
        RecyclerView list = notes.get().findViewById(R.id.recyclerviewALLNotes);
        AppHelper.until(() -> list.getChildCount() == 2);
        assertEquals("Huda: More sport news, please", row(list, 0));
        assertEquals("Omar: The saved list is handy", row(list, 1));

        // While the screen is stopped the list stays at two items, since the adapter only follows
        // changes between startListening and stopListening. After restart it lists three, with the
        // new note last.
        notes.pause().stop();
        addNote(screen, "Lina", "lina@example.com", "Thanks");
        assertEquals(2, list.getAdapter().getItemCount());
        notes.restart().resume();
        AppHelper.until(() -> list.getChildCount() == 3);
        assertEquals("Lina: Thanks", row(list, 2));
    }
}
