package f.e.a.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import image.gl.render.StringDecoder;
import image.gl.render.frame.Frame;

/**
 * Base of the two-input blend filters: the bitmap is uploaded once as a second texture, bound on
 * unit 1 as uTextureSampler2, and read at vTextureCoord2, which covers the frame as
 * vTextureCoord does.
 */
public class Prefs extends BaseFilter {

  public static final String VERTEX_SHADER = "" //
      + "attribute vec4 aPosition;\n" //
      + "attribute vec4 aTextureCoord;\n" //
      + "varying vec2 vTextureCoord;\n" //
      + "varying vec2 vTextureCoord2;\n" //
      + "void main() {\n" //
      + "  gl_Position = aPosition;\n" //
      + "  vTextureCoord = aTextureCoord.xy;\n" //
      + "  vTextureCoord2 = aTextureCoord.xy;\n" //
      + "}\n";

  public Bitmap bitmap;
  public int textureId;

  public Prefs(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  @Override public String getVertexShader() {
    return VERTEX_SHADER;
  }

  @Override public void applyFilter(int programId, Frame frame, StringDecoder stringDecoder) {
    super.applyFilter(programId, frame, stringDecoder);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
    if (textureId == 0) {
      int[] ids = new int[1];
      GLES20.glGenTextures(1, ids, 0);
      textureId = ids[0];
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    } else {
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }
    GLES20.glUniform1i(GLES20.glGetUniformLocation(programId, "uTextureSampler2"), 1);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
  }

  @Override public void destroy() {
    super.destroy();
    if (textureId != 0) {
      GLES20.glDeleteTextures(1, new int[] {textureId}, 0);
      textureId = 0;
    }
  }
}
