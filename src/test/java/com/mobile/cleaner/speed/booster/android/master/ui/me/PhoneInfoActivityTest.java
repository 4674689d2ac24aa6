package com.mobile.cleaner.speed.booster.android.master.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.widget.TextView;
import app.device.CameraUtils;
import com.mobile.cleaner.speed.booster.android.master.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class PhoneInfoActivityTest {

  /** A phone with only a back camera has back megapixels and none in front, on the screen and asked alike. */
  @Test
  public void eachCameraIsAskedForItsOwnMegapixels() {
    RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    ShadowCamera.addCameraInfo(0, back);
    PhoneInfoActivity screen = Robolectric.setupActivity(PhoneInfoActivity.class);

    String rear = ((TextView) screen.findViewById(R.id.camRearPixTv)).getText().toString();
    assertFalse(rear.isEmpty());
    assertEquals(rear, CameraUtils.INSTANCE.getBackCameraMegapixels(screen));
    assertEquals("", ((TextView) screen.findViewById(R.id.camFrontPixTv)).getText().toString());
    assertEquals("", CameraUtils.INSTANCE.getFrontCameraMegapixels(screen));
  }
}
