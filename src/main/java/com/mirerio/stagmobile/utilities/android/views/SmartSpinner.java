package com.mirerio.stagmobile.utilities.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SmartSpinner extends Spinner {

    public SmartSpinner(Context context) { super(context); }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SmartSpinner(Context context, int mode) { super(context, mode); }

    public SmartSpinner(Context context, AttributeSet attrs) { super(context, attrs); }

    public SmartSpinner(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SmartSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) { super(context, attrs, defStyleAttr, mode); }


    /**
     * Records whether the position is unchanged before calling super, because super updates the
     * selected position.
     */
    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    /**
     * The listener is removed only around super.setSelection, then the previous one is restored,
     * even if it was null.
     */
    public void setSelectionSilently(int position) {
        OnItemSelectedListener listener = getOnItemSelectedListener();
        setOnItemSelectedListener(null);
        // The one-argument setSelection reports the change at the next layout, when the listener
        // is back; this one lays out at once.
        super.setSelection(position, false);
        setOnItemSelectedListener(listener);
    }

    /**
     * Same as the single-argument version, but passes the animate flag through.
     */
    public void setSelectionSilently(int position, boolean animate) {
        OnItemSelectedListener listener = getOnItemSelectedListener();
        setOnItemSelectedListener(null);
        super.setSelection(position, animate);
        setOnItemSelectedListener(listener);
    }
}
