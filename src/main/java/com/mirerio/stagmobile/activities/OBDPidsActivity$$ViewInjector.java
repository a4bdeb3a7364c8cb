/*
 * Binds the four views of the PID-selection screen to the activity's fields and clears them again.
 * inject looks each view up by id in source and casts it to its widget type, and reset sets the
 * same fields back to null.
 */
package com.mirerio.stagmobile.activities;

import butterknife.ButterKnife.Finder;

import com.mirerio.stagmobile.R;

public class OBDPidsActivity$$ViewInjector {
  /**
   * The last argument to findRequiredView names the field in the error ButterKnife raises when
   * that id is absent from source.
   */
  public static void inject(Finder finder, final com.mirerio.stagmobile.activities.OBDPidsActivity target, Object source) {
    target.mLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.activity_obd_pids_linearLayout, "field 'mLayout'");
    target.mButtonCheckAll = (android.widget.Button) finder.findRequiredView(source, R.id.activity_obd_checkall, "field 'mButtonCheckAll'");
    target.mButtonCheckNone = (android.widget.Button) finder.findRequiredView(source, R.id.activity_obd_checknone, "field 'mButtonCheckNone'");
    target.mButtonExit = (android.widget.Button) finder.findRequiredView(source, R.id.activity_obd_exit, "field 'mButtonExit'");
  }

  public static void reset(com.mirerio.stagmobile.activities.OBDPidsActivity target) {
    target.mLayout = null;
    target.mButtonCheckAll = null;
    target.mButtonCheckNone = null;
    target.mButtonExit = null;
  }
}
