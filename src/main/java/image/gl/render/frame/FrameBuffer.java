package image.gl.render.frame;

import android.opengl.GLES20;

/**
 * An offscreen target: a framebuffer with a colour texture of the given size (and a depth buffer
 * when asked), which is in turn a Frame the next filter reads.
 */
public class FrameBuffer implements Frame {
  public final int width;
  public final int height;
  public int frameBufferId;
  public int textureId;
  public int depthBufferId;

  public FrameBuffer(int width, int height, boolean withDepth) {
    this.width = width;
    this.height = height;
    int[] ids = new int[1];
    GLES20.glGenTextures(1, ids, 0);
    textureId = ids[0];
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glGenFramebuffers(1, ids, 0);
    frameBufferId = ids[0];
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
    GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
        GLES20.GL_TEXTURE_2D, textureId, 0);
    if (withDepth) {
      GLES20.glGenRenderbuffers(1, ids, 0);
      depthBufferId = ids[0];
      GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, depthBufferId);
      GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
      GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT,
          GLES20.GL_RENDERBUFFER, depthBufferId);
    }
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
  }

  @Override public int getWidth() {
    return width;
  }

  @Override public int getHeight() {
    return height;
  }

  /**
   * Valid until released.
   */
  public boolean isValid() {
    return frameBufferId != 0;
  }

  public void release() {
    if (!isValid()) {
      return;
    }
    GLES20.glDeleteFramebuffers(1, new int[] {frameBufferId}, 0);
    GLES20.glDeleteTextures(1, new int[] {textureId}, 0);
    if (depthBufferId != 0) {
      GLES20.glDeleteRenderbuffers(1, new int[] {depthBufferId}, 0);
    }
    frameBufferId = 0;
    textureId = 0;
    depthBufferId = 0;
  }
}
