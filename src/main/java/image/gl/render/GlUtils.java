package image.gl.render;

import android.opengl.GLES20;

/**
 * Uniform setters for the filters. Each one writes to the program in use.
 */
public final class GlUtils {

  public static void setFloat(int location, float value) {
    GLES20.glUniform1f(location, value);
  }

  /**
   * The one caller, ColorMatrixFilter, feeds a mat4 uniform with 16 values, taken as given.
   */
  public static void setFloatArray(int location, float[] values) {
    GLES20.glUniformMatrix4fv(location, 1, false, values, 0);
  }
}
