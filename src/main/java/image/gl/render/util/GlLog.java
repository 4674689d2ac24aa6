package image.gl.render.util;

import android.util.Log;

public final class GlLog {

  public static void log(String tag, String message) {
    Log.d(tag, message);
  }
}
