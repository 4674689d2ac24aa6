/*
 * Moves each color between its greyscale luminance and its original value, or past it, by a
 * saturation factor. The factor comes from the constructor or setStrength, and applyFilter caches
 * its uniform location and uploads it after the base setup.
 */
package f.e.a.filter;

import android.opengl.GLES20;

import androidx.annotation.FloatRange;

import image.gl.render.GlUtils;
import image.gl.render.StringDecoder;
import image.gl.render.frame.Frame;

public class SaturationFilter extends BaseFilter implements StrengthFilter {

  public float saturation;

  /**
   * mix gives grey + s * (color - grey). Pure red (1, 0, 0) has luminance 0.2125: s = 0 gives grey
   * 0.2125 in every channel, s = 1 gives red back, and s = 2 gives (1.7875, -0.2125, -0.2125),
   * which lies outside 0 to 1. The weights sum to 1, so white stays white.
   */
  public static final String SHADER_SOURCE = "" //
      + "precision mediump float;\n " //
      + "varying vec2 vTextureCoord;\n" //
      + " \n" //
      + " uniform sampler2D uTextureSampler;\n" //
      + " uniform float uAlpha;\n" //
      + " uniform float saturation;\n" //
      + " \n" //
      + " // Values from \"Graphics Shaders: Theory and Practice\" by Bailey and Cunningham\n" //
      + " const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" //
      + " \n" //
      + " void main() {\n" //
      + "     vec4 textureColor = texture2D(uTextureSampler, vTextureCoord);\n" //
      + "    float luminance = dot(textureColor.rgb, luminanceWeighting);\n" //
      + "    vec3 greyScaleColor = vec3(luminance);\n" //
      + "    \n" //
      + "    gl_FragColor = vec4(mix(greyScaleColor, textureColor.rgb, saturation), textureColor.w);\n" //
      + "    gl_FragColor *= uAlpha;\n" //
      + " }";

  /**
   * saturation ranges from 0.0 to 2.0, with 1.0 as the normal level
   */
  public SaturationFilter(@FloatRange(from = 0.0, to = 2.0) float saturation) {
    this.saturation = saturation;
  }

  public static final String SATURATION_UNIFORM = "saturation";
  public int saturationLocation;

  @Override public void applyFilter(int programId, Frame frame, StringDecoder stringDecoder) {
    super.applyFilter(programId, frame, stringDecoder);
    // Refreshed on every call, so the field holds the location for the last program passed in.
    saturationLocation = GLES20.glGetUniformLocation(programId, SATURATION_UNIFORM);
    GlUtils.setFloat(saturationLocation, saturation);
  }

  @Override
  public void setStrength(@FloatRange(from = 0.0, to = 2.0) float strength) {
    saturation = strength;
  }

  @Override
  public String getFragmentShader() {
    return SHADER_SOURCE;
  }
}
