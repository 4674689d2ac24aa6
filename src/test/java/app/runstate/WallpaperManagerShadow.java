package app.runstate;

import android.app.WallpaperManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names a class of SDK 36 and fails to load on
 * SDK 35; the run-state trackers read the wallpaper's size hints on every write, so this shadow,
 * set in robolectric.properties, answers them with no hint.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
  @Implementation
  protected int getDesiredMinimumWidth() {
    return 0;
  }

  @Implementation
  protected int getDesiredMinimumHeight() {
    return 0;
  }
}
