/*
 * Checks under Robolectric that the application stores itself as the static instance and that each
 * activity becomes the current activity once it is set up.
 */
package com.mirerio.stagmobile;

import static org.junit.Assert.assertSame;

import com.mirerio.stagmobile.activities.InfoActivity;
import com.mirerio.stagmobile.activities.OBDPidsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void eachResumedScreenIsTheCurrentActivity() {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(application, MainApplication.getInstance());

        // setup() runs create, start and resume, so the activity has already set itself as
        // current. Building the second screen replaces the first.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertSame(info, application.currentActivity);
        OBDPidsActivity pids = Robolectric.buildActivity(OBDPidsActivity.class).setup().get();
        assertSame(pids, application.currentActivity);
    }
}
