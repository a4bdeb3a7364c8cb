/*
 * Plain JVM tests for ControllerInfo's choice of header code and its text for an unset maintenance
 * date, each on a new singleton.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.mirerio.stagmobile.Singletons;

import org.junit.Before;
import org.junit.Test;

public class ControllerInfoTest {
    private ControllerInfo info;

    @Before
    public void newRecord() throws ReflectiveOperationException {
        Singletons.reset(ControllerInfo.class);
        info = ControllerInfo.getInstance();
    }

    @Test
    public void headerCodeIsTheNewestRecordedEntry() {
        // With nothing recorded, every time is null and the index falls back to FIRST_CONNECTION.
        assertEquals(InfoEntry.FIRST_CONNECTION.index, info.getCodeIndex());

        info.setEntry(InfoEntry.ERASE.index, 2000L, 0x1);
        assertEquals(InfoEntry.ERASE.index, info.getCodeIndex());
        info.setEntry(InfoEntry.MODIFICATION_1.index, 3000L, 0x2);
        // FIRST_CONNECTION is now set but older, so MODIFICATION_1 at 3000 stays newest. Array
        // position does not decide; ERASE's higher index did not keep it.
        info.setEntry(InfoEntry.FIRST_CONNECTION.index, 1000L, 0x3);
        assertEquals(InfoEntry.MODIFICATION_1.index, info.getCodeIndex());
    }

    @Test
    public void unsetMaintenanceShowsADash() {
        assertEquals("-", info.getMaintenanceText());
    }
}
