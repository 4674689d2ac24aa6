package image.gl.render.frame;

import android.opengl.GLES20;

/**
 * Points drawing at a framebuffer, sized to it, and back at the screen.
 */
public class RenderContext {

  public void bindFrameBuffer(FrameBuffer frameBuffer) {
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.frameBufferId);
    GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
  }

  public void unbindFrameBuffer() {
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
  }
}
