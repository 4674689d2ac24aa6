package image.gl.render.frame;

/**
 * An image a filter draws from: a texture of the given size.
 */
public interface Frame {
  int getWidth();

  int getHeight();
}
