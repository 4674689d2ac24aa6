/*
 * Stretches or flattens each color channel around mid-grey by a contrast factor set in the
 * constructor or through setStrength. applyFilter uploads that factor as a uniform after the base
 * filter's setup.
 */
package f.e.a.filter;

import android.opengl.GLES20;

import androidx.annotation.FloatRange;

import image.gl.render.GlUtils;
import image.gl.render.StringDecoder;
import image.gl.render.frame.Frame;

public class ContrastFilter extends BaseFilter implements StrengthFilter {

  public float contrast;
  public static final String CONTRAST_UNIFORM = "contrast";

  /**
   * Each channel becomes (c - 0.5) * contrast + 0.5: with contrast 2, 0.75 maps to 1.0 and 0.25
   * maps to 0.0; contrast 1 leaves colors as they are, and contrast 0 gives flat 0.5 grey. Alpha
   * is kept, then all four channels are scaled by uAlpha.
   */
  public static final String SHADER_SOURCE = "" //
      + "precision mediump float;\n" //
      + "varying vec2 vTextureCoord;\n" //
      + "uniform float uAlpha;\n" //
      + "uniform float contrast;\n"
      + "uniform sampler2D uTextureSampler;\n"
      + "void main() {\n" //
      + "  vec4 textureColor = texture2D(uTextureSampler, vTextureCoord);\n" //
      + "  gl_FragColor = vec4(((textureColor.rgb - vec3(0.5)) * contrast"
      + "+ vec3(0.5)), textureColor.w);\n" //
      + "  gl_FragColor *= uAlpha;\n" //
      + "}\n";

  public ContrastFilter(@FloatRange(from = 0.0, to = 4.0) float contrast) {
    this.contrast = contrast;

  }

  @Override public void applyFilter(int programId, Frame frame,
      StringDecoder stringDecoder) {
    super.applyFilter(programId, frame, stringDecoder);
    int contrastLocation = GLES20.glGetUniformLocation(programId, CONTRAST_UNIFORM);
    GlUtils.setFloat(contrastLocation, contrast);
  }

  @Override
  public void setStrength(@FloatRange(from = 0.0, to = 4.0) float strength) {
    // Writes the field directly; the new value reaches the GPU only on the next applyFilter.
    contrast = strength;
  }

  @Override
  public String getFragmentShader() {
    return SHADER_SOURCE;
  }
}
