package host;

import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import java.io.File;
import java.util.Collections;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageManager;

/**
 * The device's storage, which Robolectric leaves without volumes: the emulated shared storage
 * (Environment.getExternalStorageDirectory()) is the first external directory and a mounted
 * volume, as on a device. Both shadows are set in robolectric.properties.
 */
public final class DeviceStorage {
  private DeviceStorage() {}

  @Implements(className = "android.os.Environment$UserEnvironment")
  public static class ExternalDirs {
    @Implementation
    protected File[] getExternalDirs() {
      return new File[] {Environment.getExternalStorageDirectory()};
    }
  }

  @Implements(StorageManager.class)
  public static class Volumes extends ShadowStorageManager {
    @Implementation
    protected List<VolumeInfo> getVolumes() {
      VolumeInfo volume = new VolumeInfo("emulated", VolumeInfo.TYPE_PUBLIC, null, null);
      volume.state = VolumeInfo.STATE_MOUNTED;
      volume.path = Environment.getExternalStorageDirectory().getPath();
      return Collections.singletonList(volume);
    }
  }
}
