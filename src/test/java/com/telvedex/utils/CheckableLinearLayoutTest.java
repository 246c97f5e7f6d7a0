/*
 * Checks that a CheckableLinearLayout row inflated from linea2 colours its text by the status
 * flags in its status view. It also checks that the shared static Parametros.checked counter moves
 * only when the row's checked state changes. Rows are inflated from a plain Activity's
 * LayoutInflater with no parent.
 */
package com.telvedex.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.telvedex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckableLinearLayoutTest {

    /**
     * Each call inflates a fresh row and sets its status text. setChecked(false) is what makes the
     * row apply its colour, so the text colour is read only after it.
     */
    private int textColourOfRow(String status) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckableLinearLayout row = (CheckableLinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.linea2, null);
        ((TextView) row.findViewById(R.id.estatusL2)).setText(status);
        row.setChecked(false);
        return ((TextView) row.findViewById(R.id.t1L2)).getCurrentTextColor();
    }

    @Test
    public void rowIsColouredByItsStatusFlags() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // "XD" gives grey, "I" gives red, and "R" gives the selected-tab text colour.
        assertEquals(activity.getResources().getColor(R.color.gris), textColourOfRow("XD"));
        assertEquals(activity.getResources().getColor(R.color.rojo), textColourOfRow("I"));
        assertEquals(activity.getResources().getColor(R.color.text_tab_selected), textColourOfRow("R"));
    }

    @Test
    public void checkedCountMovesOnlyWhenARowChangesState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckableLinearLayout row = (CheckableLinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.linea2, null);
        // The counter is static and shared with other tests, so only its change from this starting
        // value is checked.
        int antes = Parametros.checked;
        // The list sets every shown row's state at each layout, unchecked rows included.
        row.setChecked(false);
        // The first setChecked(false) on an unchecked row must leave the count alone; only the
        // change to checked adds one.
        row.setChecked(true);
        assertEquals(antes + 1, Parametros.checked);
    }
}
