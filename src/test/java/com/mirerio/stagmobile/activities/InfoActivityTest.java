/*
 * Tests the info screen against the ControllerInfo and DeviceInfo singletons. One test fills a
 * record and reads every label back. One sends the link's local broadcasts and checks that the
 * screen refreshes only while resumed. One drives the maintenance date picker. Each test resets
 * both singletons first and fills them before building the activity.
 */
package com.mirerio.stagmobile.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.mirerio.stagmobile.Singletons;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BroadcastActions;
import unnamed.ControllerInfo;
import unnamed.DeviceInfo;
import unnamed.InfoEntry;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    private ControllerInfo info;

    @Before
    public void newRecord() throws ReflectiveOperationException {
        // Resetting drops the record left by earlier tests in the same process, so getInstance
        // builds a new empty one.
        Singletons.reset(ControllerInfo.class, DeviceInfo.class);
        info = ControllerInfo.getInstance();
    }

    /**
     * Builds a local-time millisecond value from a one-based month. Calendar months start at zero,
     * hence month - 1, and clear() zeroes the seconds and milliseconds. For example, time(2014, 3,
     * 2, 9, 5) is 2 March 2014 at 09:05, shown as 02.03.2014 and 09:05.
     */
    private static long time(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    private static void assertShows(String expected, TextView view) {
        assertEquals(expected, view.getText().toString());
    }

    private static void broadcast(InfoActivity activity, String action) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(action));
        // sendBroadcast queues delivery on the main looper, so the looper is idled before the
        // screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheControllerRecord() {
        // The entries are set out of time order. MODIFICATION_2 has the latest time, so the header
        // code shows its 0xbeef as BEEF. 0x1a is padded to four hex digits, giving 001A.
        info.setEntry(InfoEntry.FIRST_CONNECTION.index, time(2014, 3, 2, 9, 5), 0x1a);
        info.setEntry(InfoEntry.MODIFICATION_2.index, time(2015, 11, 20, 17, 45), 0xbeef);
        info.setEntry(InfoEntry.LAST_CONNECTION.index, time(2015, 1, 7, 8, 0), 0x2c);
        info.setFuel(1200, 15);
        info.setGaz(3400, 42);
        info.setMaintenance(time(2016, 6, 30, 0, 0));
        DeviceInfo.getInstance().serialNumber = "SN-0042";

        // The activity is built after the record is filled, so setup shows these values.
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();

        assertShows("BEEF", activity.code);
        assertShows("SN-0042", activity.serialNumber);
        assertShows("02.03.2014", activity.firstConnectionDate);
        assertShows("09:05", activity.firstConnectionTime);
        assertShows("001A", activity.firstConnectionCode);
        assertShows("20.11.2015", activity.modificationDate2);
        assertShows("17:45", activity.modificationTime2);
        assertShows("BEEF", activity.modificationCode2);
        assertShows("07.01.2015", activity.lastConnectionDate);
        // ERASE was never set, so its time is null and its date, time and code all show the dash.
        assertShows("-", activity.eraseDate);
        assertShows("-", activity.eraseTime);
        assertShows("-", activity.eraseCode);
        assertShows("1200 h", activity.fuel);
        assertShows("15 h", activity.fuelLast);
        assertShows("3400 h", activity.gaz);
        assertShows("42 h", activity.gazLast);
        assertShows("30.06.2016", activity.maintenance);
    }

    @Test
    public void refreshesOnBroadcastsOnlyWhileResumed() {
        ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class).setup();
        InfoActivity activity = controller.get();

        // The set-up controller is resumed, so both the data action and the connection action
        // refresh the screen.
        info.setGaz(7, 1);
        broadcast(activity, BroadcastActions.ACTION_DATA_RECEIVED);
        assertShows("7 h", activity.gaz);
        DeviceInfo.getInstance().serialNumber = "SN-7";
        broadcast(activity, BroadcastActions.ACTION_CONNECTION_CHANGED);
        assertShows("SN-7", activity.serialNumber);

        // After pause, a broadcast leaves the screen as it was: the gas text stays at 7 h although
        // the record now holds 9.
        controller.pause();
        info.setGaz(9, 1);
        broadcast(activity, BroadcastActions.ACTION_DATA_RECEIVED);
        assertShows("7 h", activity.gaz);
    }

    @Test
    public void calendarSetsTheMaintenanceDate() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // No maintenance date is set, so the picker should open on today.
        Calendar today = Calendar.getInstance();

        activity.calendarImage.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.getDatePicker();
        assertEquals(today.get(Calendar.YEAR), picker.getYear());
        assertEquals(today.get(Calendar.MONTH), picker.getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
        // Month 0 is January, so the positive button stores 15 January 2017 at midnight and the
        // label shows 15.01.2017.
        picker.updateDate(2017, 0, 15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShows("15.01.2017", activity.maintenance);

        // Opening the picker again starts from the stored date, not from today.
        activity.calendarImage.performClick();
        picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(2017, picker.getYear());
        assertEquals(0, picker.getMonth());
        assertEquals(15, picker.getDayOfMonth());
    }
}
