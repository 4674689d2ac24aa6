/*
 * Keeps the texels that fall inside a rectangle and clears everything else to fully transparent
 * black. The four edges are plain fields, set by the constructor or the setters and uploaded as
 * uniforms on each applyFilter. The edges are compared against the interpolated texture
 * coordinate, so they must be given in that coordinate space and not in pixels.
 */
package f.e.a.filter;

import android.opengl.GLES20;

import image.gl.render.GlUtils;
import image.gl.render.StringDecoder;
import image.gl.render.frame.Frame;

public class CropFilter extends BaseFilter {

  public float left;
  public float top;
  public float right;
  public float bottom;

  /**
   * All four comparisons are strict, so a texel lying exactly on an edge is cleared. If left is
   * not below right, or top is not below bottom, no texel passes and the whole output is
   * transparent.
   */
  public static final String SHADER_SOURCE = "" //
      + "precision mediump float;\n" //
      + "varying vec2 vTextureCoord;\n" //
      + "uniform float uAlpha;\n" //
      + "uniform sampler2D uTextureSampler;\n" + "" //
      + "  uniform highp float left;\n" //
      + "  uniform highp float top;\n" //
      + "  uniform highp float right;\n" //
      + "  uniform highp float bottom;\n" //
      + "void main() {\n" //
      + "if(" + " vTextureCoord.x > left" //
      + " &&  vTextureCoord.x < right" //
      + " &&  vTextureCoord.y > top" //
      + " &&  vTextureCoord.y < bottom) {" //
      + " gl_FragColor = texture2D(uTextureSampler, vTextureCoord);\n" //
      + "} else " //
      + "{" //
      + " gl_FragColor = vec4(0, 0, 0, 0);\n" //
      + "" + "}" //
      + "}\n";

  public CropFilter(float left, float top, float right, float bottom) {
    this.left = left;
    this.right = right;
    this.top = top;
    this.bottom = bottom;
  }

  public static final String LEFT_UNIFORM = "left";
  public static final String TOP_UNIFORM = "top";
  public static final String RIGHT_UNIFORM = "right";
  public static final String BOTTOM_UNIFORM = "bottom";

  /**
   * Float division of width by height: 1920 and 1080 give about 1.778. A height of 0 yields
   * Infinity, or NaN when the width is also 0.
   */
  public static float ratio(int width, int height) {
    return ((float) width / (float) height);
  }

  @Override public void applyFilter(int programId, Frame frame, StringDecoder stringDecoder) {
    // The base setup runs first, then each edge is looked up by name and uploaded, so setter
    // changes show on the next draw.
    super.applyFilter(programId, frame, stringDecoder);
    GlUtils.setFloat(GLES20.glGetUniformLocation(programId, LEFT_UNIFORM), left);
    GlUtils.setFloat(GLES20.glGetUniformLocation(programId, TOP_UNIFORM), top);
    GlUtils.setFloat(GLES20.glGetUniformLocation(programId, RIGHT_UNIFORM), right);
    GlUtils.setFloat(GLES20.glGetUniformLocation(programId, BOTTOM_UNIFORM), bottom);
  }

  public void setBottom(float bottom) {
    this.bottom = bottom;
  }

  public void setLeft(float left) {
    this.left = left;
  }

  public void setRight(float right) {
    this.right = right;
  }

  public void setTop(float top) {
    this.top = top;
  }

  @Override public String getFragmentShader() {
    return SHADER_SOURCE;
  }
}
