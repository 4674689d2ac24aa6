/*
 * Builds a transform matrix from a rotation, two flip flags, a scale and width and height ratios,
 * returned as a float array.
 */
package f.e.a.transform;

public interface MatrixSource {
  float[] buildMatrix(int rotation,
                      int flipHorizontal,
                      int flipVertical,
                      float scale,
                      float ratioW,
                      float ratioH);
}
