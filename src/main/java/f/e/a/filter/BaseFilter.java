package f.e.a.filter;

import android.opengl.GLES20;

import image.gl.render.GlUtils;
import image.gl.render.StringDecoder;
import image.gl.render.frame.Frame;

/**
 * Base of the single-pass filters: a vertex shader that hands the texture coordinate on as
 * vTextureCoord, a pass-through fragment shader, and the uniforms every fragment shader here
 * shares: the input texture on unit 0 as uTextureSampler, and uAlpha, which scales the output.
 */
public class BaseFilter implements Filter {

  public static final String VERTEX_SHADER = "" //
      + "attribute vec4 aPosition;\n" //
      + "attribute vec4 aTextureCoord;\n" //
      + "varying vec2 vTextureCoord;\n" //
      + "void main() {\n" //
      + "  gl_Position = aPosition;\n" //
      + "  vTextureCoord = aTextureCoord.xy;\n" //
      + "}\n";

  public static final String FRAGMENT_SHADER = "" //
      + "precision mediump float;\n" //
      + "varying vec2 vTextureCoord;\n" //
      + "uniform float uAlpha;\n" //
      + "uniform sampler2D uTextureSampler;\n" //
      + "void main() {\n" //
      + "  gl_FragColor = texture2D(uTextureSampler, vTextureCoord) * uAlpha;\n" //
      + "}\n";

  @Override public String getVertexShader() {
    return VERTEX_SHADER;
  }

  @Override public String getFragmentShader() {
    return FRAGMENT_SHADER;
  }

  /**
   * An unset uniform reads 0, so uAlpha is set to 1 (opaque); without it every filter draws
   * nothing.
   */
  @Override public void applyFilter(int programId, Frame frame, StringDecoder stringDecoder) {
    GLES20.glUniform1i(GLES20.glGetUniformLocation(programId, "uTextureSampler"), 0);
    GlUtils.setFloat(GLES20.glGetUniformLocation(programId, "uAlpha"), 1f);
  }

  @Override public String getName() {
    return getClass().getSimpleName();
  }

  @Override public void destroy() {
  }
}
