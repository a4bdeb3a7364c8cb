/*
 * Checks SmartSpinner's selection callbacks under Robolectric. Selecting the item that is already
 * selected still reaches the listener, and setSelectionSilently moves the selection without
 * reaching it.
 */
package com.mirerio.stagmobile.utilities.android.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartSpinnerTest {
    @Test
    public void reselectingTellsTheListenerAndSilentSelectionDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartSpinner spinner = new SmartSpinner(activity);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, new String[] {"a", "b", "c"}));
        activity.setContentView(spinner);
        final List<Integer> told = new ArrayList<>();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                told.add(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The first layout reports the initial item. Idling and then clearing drops that call, so
        // only the calls below are counted.
        shadowOf(Looper.getMainLooper()).idle();
        told.clear();

        // Robolectric's shadow of the one-argument setSelection calls the listener itself.
        spinner.setSelection(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 was already selected, yet the listener is told, which is the reselection
        // case.
        assertEquals(List.of(0), told);

        spinner.setSelectionSilently(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The position does move to 2, but the listener list still holds only the earlier call.
        assertEquals(2, spinner.getSelectedItemPosition());
        assertEquals(List.of(0), told);

        spinner.setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting 1 after the silent move is reported as usual, so the silent call does not stop
        // later reports.
        assertEquals(List.of(0, 1), told);
    }
}
