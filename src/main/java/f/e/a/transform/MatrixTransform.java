/*
 * Holds the working matrices and a small parameter array for transform builders, and leaves
 * buildMatrix to subclasses. resetMatrices puts all of this state back to a fixed starting point.
 */
package f.e.a.transform;

import android.opengl.Matrix;

import java.util.Arrays;

public abstract class MatrixTransform implements MatrixSource {

    // CONSTANTS
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;

    public static final int MATRIX_SIZE = 16;
    public static final float UNIT = 1f;
    public static final float TEN = 10f;
    public static final float FIVE_FLOAT = 5f;
    public static final float FIVE_POINT_FIVE = 5.5f;

    /**
     * Seven slots; after resetMatrices they read 0, 0, 1, 1, 0, 0, 0.
     */
    public float[] params = new float[7];

    // MATRICES
    public float[] projectionMatrix = new float[MATRIX_SIZE];
    public float[] viewMatrix = new float[MATRIX_SIZE];
    public float[] modelMatrix = new float[MATRIX_SIZE];
    public float[] mvpMatrix = new float[MATRIX_SIZE];
    public float[] textureMatrix = new float[MATRIX_SIZE];
    public float[] tempMatrix = new float[MATRIX_SIZE];

    /**
     * Each setIdentityM call writes 16 floats from offset 0, so all six matrices become identity,
     * tempMatrix included. The parameter array is zero-filled first and then slots 2 and 3 are set
     * to 1, so that order matters.
     */
    public void resetMatrices() {
        Matrix.setIdentityM(viewMatrix, ZERO);
        Matrix.setIdentityM(modelMatrix, ZERO);
        Matrix.setIdentityM(mvpMatrix, ZERO);
        Matrix.setIdentityM(textureMatrix, ZERO);
        Matrix.setIdentityM(tempMatrix, ZERO);
        Matrix.setIdentityM(projectionMatrix, ZERO);

        Arrays.fill(params, 0f);
        params[2] = 1;
        params[3] = 1;
    }
}
