package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.mirerio.stagmobile.activities.InfoActivity;

import java.util.Calendar;

/**
 * Opens a date picker on the maintenance date (today when none is set); the date set becomes the
 * maintenance date and the info screen shows it at once.
 */
public class CalendarClickListener implements View.OnClickListener {
    private final InfoActivity activity;

    public CalendarClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final ControllerInfo info = InfoActivity.getDataSource(activity);
        Calendar shown = Calendar.getInstance();
        if (info.getMaintenance() != null) shown.setTimeInMillis(info.getMaintenance());

        new DatePickerDialog(activity, (picker, year, month, day) -> {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(year, month, day);
            info.setMaintenance(date.getTimeInMillis());
            InfoActivity.refresh(activity);
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show();
    }
}
