package com.mobile.cleaner.speed.booster.android.master.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.device.PrefStore;
import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.ui.boost.WhiteListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlCenterActivityTest {

  @Test
  public void eachSwitchTurnsItsOwnReminderOffAndTheUnitAndWhiteListFollowTaps() {
    ControlCenterActivity screen = Robolectric.setupActivity(ControlCenterActivity.class);
    PrefStore store = PrefStore.instance;

    screen.findViewById(R.id.boostSwitch).performClick();
    assertFalse(store.isReminderOn(1000));
    assertTrue(store.isReminderOn(1001) && store.isReminderOn(1004));
    screen.findViewById(R.id.junkSwitch).performClick();
    screen.findViewById(R.id.batterySwitch).performClick();
    assertFalse(store.isReminderOn(1001) || store.isReminderOn(1004));

    screen.findViewById(R.id.tempF).performClick();
    assertEquals("°F", store.getTempUnit());
    assertTrue(screen.findViewById(R.id.tempF).isSelected());
    assertFalse(screen.findViewById(R.id.tempC).isSelected());

    screen.findViewById(R.id.whiteListRoot).findViewById(R.id.text).performClick();
    assertEquals(WhiteListActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }
}
