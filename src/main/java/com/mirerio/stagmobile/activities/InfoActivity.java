/*
 * Shows a full-width dialog of controller history: the current code, the device serial number, the
 * time, date and code for first connection, first modification, last connection, five
 * modifications and erase, and fuel, gaz and maintenance texts. onCreate binds the views with
 * ButterKnife and fills them once through updateFields, which reads the shared ControllerInfo and
 * DeviceInfo singletons. While the activity is resumed, an InfoReceiver is registered for
 * data-received and connection-changed local broadcasts. The static refresh lets outside code
 * redraw the fields on demand.
 */
package com.mirerio.stagmobile.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mirerio.stagmobile.MainApplication;
import com.mirerio.stagmobile.R;

import unnamed.BroadcastActions;
import unnamed.CalendarClickListener;
import unnamed.ControllerInfo;
import unnamed.DeviceInfo;
import unnamed.InfoEntry;
import unnamed.InfoReceiver;

/**
 * Yield a simple info dialog once instantiated.
 */
public class InfoActivity extends Activity {
  /**
   * Taken from the singleton when the activity is built, so every format call reads the shared
   * controller state as it stands at that moment.
   */
  private ControllerInfo dataSource = ControllerInfo.getInstance();
  /**
   * Created once per activity instance. The same object is registered in onResume and unregistered
   * in onPause and onDestroy, because unregistering works only with the exact instance that was
   * registered.
   */
  private BroadcastReceiver receiver = new InfoReceiver(this);

  /**
   * All injected views are null until ButterKnife.inject runs in onCreate.
   */
  @InjectView(R.id.dialog_info_imageCalendar) ImageView calendarImage;
  /**
   * The fuel, gaz and maintenance views are public, so other classes holding this activity can
   * reach them directly.
   */
  @InjectView(R.id.dialog_info_textViewFuel) public TextView fuel;
  @InjectView(R.id.dialog_info_textViewFuelLast) public TextView fuelLast;
  @InjectView(R.id.dialog_info_textViewGaz) public TextView gaz;
  @InjectView(R.id.dialog_info_textViewGazLast) public TextView gazLast;
  @InjectView(R.id.dialog_info_textViewMaintenance) public TextView maintenance;
  @InjectView(R.id.dialog_info_textViewFirstConnectionDate) TextView firstConnectionDate;
  @InjectView(R.id.dialog_info_textViewFirstConnectionTime) TextView firstConnectionTime;
  @InjectView(R.id.dialog_info_textViewFirstConnectionCode) TextView firstConnectionCode;
  @InjectView(R.id.dialog_info_textViewFirstModificationDate) TextView firstModificationDate;
  @InjectView(R.id.dialog_info_textViewFirstModificationTime) TextView firstModificationTime;
  @InjectView(R.id.dialog_info_textViewFirstModificationCode) TextView firstModificationCode;
  @InjectView(R.id.dialog_info_textViewLastConnectionDate) TextView lastConnectionDate;
  @InjectView(R.id.dialog_info_textViewLastConnectionTime) TextView lastConnectionTime;
  @InjectView(R.id.dialog_info_textViewLastConnectionCode) TextView lastConnectionCode;
  @InjectView(R.id.dialog_info_textViewModificationDate1) TextView modificationDate1;
  @InjectView(R.id.dialog_info_textViewModificationTime1) TextView modificationTime1;
  @InjectView(R.id.dialog_info_textViewModificationCode1) TextView modificationCode1;
  @InjectView(R.id.dialog_info_textViewModificationDate2) TextView modificationDate2;
  @InjectView(R.id.dialog_info_textViewModificationTime2) TextView modificationTime2;
  @InjectView(R.id.dialog_info_textViewModificationCode2) TextView modificationCode2;
  @InjectView(R.id.dialog_info_textViewModificationDate3) TextView modificationDate3;
  @InjectView(R.id.dialog_info_textViewModificationTime3) TextView modificationTime3;
  @InjectView(R.id.dialog_info_textViewModificationCode3) TextView modificationCode3;
  @InjectView(R.id.dialog_info_textViewModificationDate4) TextView modificationDate4;
  @InjectView(R.id.dialog_info_textViewModificationTime4) TextView modificationTime4;
  @InjectView(R.id.dialog_info_textViewModificationCode4) TextView modificationCode4;
  @InjectView(R.id.dialog_info_textViewModificationDate5) TextView modificationDate5;
  @InjectView(R.id.dialog_info_textViewModificationTime5) TextView modificationTime5;
  @InjectView(R.id.dialog_info_textViewModificationCode5) TextView modificationCode5;
  @InjectView(R.id.dialog_info_textViewEraseDate) TextView eraseDate;
  @InjectView(R.id.dialog_info_textViewEraseTime) TextView eraseTime;
  @InjectView(R.id.dialog_info_textViewEraseCode) TextView eraseCode;
  @InjectView(R.id.dialog_info_textViewSerialNumber) TextView serialNumber;
  @InjectView(R.id.dialog_info_textViewCode) TextView code;

  // Accessors used by the receiver and the calendar click listener.
  public static ControllerInfo getDataSource(InfoActivity activity) {
    return activity.dataSource;
  }

  /**
   * Each history row passes one InfoEntry index to formatTime, formatDate and formatCode, so the
   * three cells of a row always describe the same record. This touches the injected views, so it
   * must run after ButterKnife.inject and on the UI thread.
   */
  private void updateFields() {
    // The code row takes its index from getCodeIndex instead of a fixed InfoEntry slot, so it
    // follows whichever entry the data source marks as current.
    this.code.setText(this.dataSource.formatCode(this.dataSource.getCodeIndex()));
    this.serialNumber.setText(DeviceInfo.getInstance().serialNumber);

    this.firstConnectionTime.setText(this.dataSource.formatTime(InfoEntry.FIRST_CONNECTION.index));
    this.firstConnectionDate.setText(this.dataSource.formatDate(InfoEntry.FIRST_CONNECTION.index));
    this.firstConnectionCode.setText(this.dataSource.formatCode(InfoEntry.FIRST_CONNECTION.index));

    this.firstModificationTime.setText(this.dataSource.formatTime(InfoEntry.FIRST_MODIFICATION.index));
    this.firstModificationDate.setText(this.dataSource.formatDate(InfoEntry.FIRST_MODIFICATION.index));
    this.firstModificationCode.setText(this.dataSource.formatCode(InfoEntry.FIRST_MODIFICATION.index));

    this.lastConnectionTime.setText(this.dataSource.formatTime(InfoEntry.LAST_CONNECTION.index));
    this.lastConnectionDate.setText(this.dataSource.formatDate(InfoEntry.LAST_CONNECTION.index));
    this.lastConnectionCode.setText(this.dataSource.formatCode(InfoEntry.LAST_CONNECTION.index));

    this.modificationTime1.setText(this.dataSource.formatTime(InfoEntry.MODIFICATION_1.index));
    this.modificationDate1.setText(this.dataSource.formatDate(InfoEntry.MODIFICATION_1.index));
    this.modificationCode1.setText(this.dataSource.formatCode(InfoEntry.MODIFICATION_1.index));

    this.modificationTime2.setText(this.dataSource.formatTime(InfoEntry.MODIFICATION_2.index));
    this.modificationDate2.setText(this.dataSource.formatDate(InfoEntry.MODIFICATION_2.index));
    this.modificationCode2.setText(this.dataSource.formatCode(InfoEntry.MODIFICATION_2.index));

    this.modificationTime3.setText(this.dataSource.formatTime(InfoEntry.MODIFICATION_3.index));
    this.modificationDate3.setText(this.dataSource.formatDate(InfoEntry.MODIFICATION_3.index));
    this.modificationCode3.setText(this.dataSource.formatCode(InfoEntry.MODIFICATION_3.index));

    this.modificationTime4.setText(this.dataSource.formatTime(InfoEntry.MODIFICATION_4.index));
    this.modificationDate4.setText(this.dataSource.formatDate(InfoEntry.MODIFICATION_4.index));
    this.modificationCode4.setText(this.dataSource.formatCode(InfoEntry.MODIFICATION_4.index));

    this.modificationTime5.setText(this.dataSource.formatTime(InfoEntry.MODIFICATION_5.index));
    this.modificationDate5.setText(this.dataSource.formatDate(InfoEntry.MODIFICATION_5.index));
    this.modificationCode5.setText(this.dataSource.formatCode(InfoEntry.MODIFICATION_5.index));

    this.eraseTime.setText(this.dataSource.formatTime(InfoEntry.ERASE.index));
    this.eraseDate.setText(this.dataSource.formatDate(InfoEntry.ERASE.index));
    this.eraseCode.setText(this.dataSource.formatCode(InfoEntry.ERASE.index));

    // These five texts arrive already formatted from the data source and are shown unchanged.
    this.fuel.setText(this.dataSource.getFuelText());
    this.fuelLast.setText(this.dataSource.getLastFuelText());
    this.gaz.setText(this.dataSource.getGazText());
    this.gazLast.setText(this.dataSource.getLastGazText());
    this.maintenance.setText(this.dataSource.getMaintenanceText());
  }

  /**
   * updateFields is private, so this static wrapper is the way for code outside the class to
   * redraw every field at once.
   */
  public static void refresh(InfoActivity activity) {
    activity.updateFields();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_info);
    // Must come after setContentView, because injection looks up each view by id in the layout
    // that was just inflated.
    ButterKnife.inject(this);

    // Set after the content view, making the window match the screen width while its height fits
    // the content.
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    // Fills the views once, so data is shown before any broadcast arrives.
    updateFields();

    // The listener receives this activity, which gives it access to the data source through the
    // static accessor.
    this.calendarImage.setOnClickListener(new CalendarClickListener(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Unregisters again in case the activity is destroyed by a path that did not pass through
    // onPause.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
  }

  @Override
  protected void onPause() {
    super.onPause();

    // Stops refreshes while the activity is not in the foreground. This pairs with the
    // registration in onResume, so each resume-pause cycle registers the receiver once and removes
    // it once.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Marks this activity as the application's current activity each time it returns to the
    // foreground, not only when it is created.
    MainApplication.getInstance().setCurrentActivity(this);

    // A broadcast with either of the two actions below is delivered to the receiver. Both are
    // local broadcasts within this app.
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(BroadcastActions.ACTION_DATA_RECEIVED);
    intentFilter.addAction(BroadcastActions.ACTION_CONNECTION_CHANGED);

    LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, intentFilter);
  }
}
