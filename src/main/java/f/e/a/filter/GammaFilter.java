/*
 * Applies a power curve to the RGB channels, with the exponent set in the constructor or through
 * setStrength. applyFilter stores the uniform location in a field and uploads the exponent after
 * the base filter's setup.
 */
package f.e.a.filter;

import android.opengl.GLES20;

import androidx.annotation.FloatRange;

import image.gl.render.GlUtils;
import image.gl.render.StringDecoder;
import image.gl.render.frame.Frame;

public class GammaFilter extends BaseFilter implements StrengthFilter {

  public float gamma;
  public int gammaLocation;

  /**
   * Each channel becomes c raised to gamma: gamma 2 turns 0.5 into 0.25 (darker), gamma 0.5 turns
   * 0.25 into 0.5 (brighter), and gamma 1 leaves it unchanged. Alpha is kept, then everything is
   * scaled by uAlpha.
   */
  public static final String SHADER_SOURCE = "" + "precision mediump float; \n"
      + "varying vec2 vTextureCoord;\n" + " \n"
      + " uniform sampler2D uTextureSampler;\n"
      + " uniform lowp float gamma;\n"
      + " uniform float uAlpha;\n"
      + " \n"
      + " void main() {\n"
      + "      lowp vec4 textureColor = texture2D(uTextureSampler, vTextureCoord);\n" + "     \n"
      + "     gl_FragColor = vec4(pow(textureColor.rgb, vec3(gamma)), textureColor.w);\n"
      + "    gl_FragColor *= uAlpha;\n" + " }";

  /**
   * gamma ranges from 0.0 to 3.0, with 1.0 as the normal level
   */
  public GammaFilter(@FloatRange(from = 0.0, to = 3.0) float gamma) {
    this.gamma = gamma;
  }

  public static final String GAMMA_UNIFORM = "gamma";

  @Override public void applyFilter(int programId, Frame frame, StringDecoder stringDecoder) {
    super.applyFilter(programId, frame, stringDecoder);
    // The location is fetched again on every call, so the field always belongs to the most recent
    // program.
    gammaLocation = GLES20.glGetUniformLocation(programId, GAMMA_UNIFORM);
    GlUtils.setFloat(gammaLocation, gamma);
  }

  @Override
  public void setStrength(@FloatRange(from = 0.0, to = 3.0) float strength) {
    gamma = strength;
  }

  @Override
  public String getFragmentShader() {
    return SHADER_SOURCE;
  }
}
