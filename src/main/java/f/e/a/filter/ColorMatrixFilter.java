/*
 * Applies a 4x4 color matrix to every texel and blends the result back into the original color by
 * an intensity factor. The constructor or the setters store the values, and each applyFilter call
 * uploads both as shader uniforms after the base filter's setup. setStrength is routed to the
 * intensity, so generic strength controls drive the blend amount.
 */
package f.e.a.filter;

import android.opengl.GLES20;

import androidx.annotation.FloatRange;

import image.gl.render.GlUtils;
import image.gl.render.StringDecoder;
import image.gl.render.frame.Frame;

public class ColorMatrixFilter extends BaseFilter implements StrengthFilter {

	public float intensity;

	/**
	 * Fills the shader's mat4 uniform, so 16 values are needed; setColorMatrix stores the array
	 * itself, and later edits to it show on the next applyFilter.
	 */
	public float[] colorMatrix;

	/**
	 * The vec4 times mat4 product makes output channel i the dot product of the color with matrix
	 * column i. The mix is linear: intensity 0.25 gives 0.25 times the matrix color plus 0.75
	 * times the source, and 0 leaves the source unchanged.
	 */
	public static final String SHADER_SOURCE = "" //
			+ "precision mediump float; \n" //
			+ "varying highp vec2 vTextureCoord;\n" //
			+ "\n" //
			+ "uniform sampler2D uTextureSampler;\n" //
			+ "\n" //
			+ "uniform lowp mat4 colorMatrix;\n" //
			+ "uniform lowp float intensity;\n" //
      + " uniform float uAlpha;\n" //
			+ "\n" //
			+ "void main() {\n" //
			+ "    lowp vec4 textureColor = texture2D(uTextureSampler, vTextureCoord);\n" //
			+ "    lowp vec4 outputColor = textureColor * colorMatrix;\n" //
			+ "    \n" //
			+ "    gl_FragColor = (intensity * outputColor) + ((1.0 - intensity) * textureColor);\n"
			+ "    gl_FragColor *= uAlpha;\n" + "}";

	public static final String COLOR_MATRIX_UNIFORM = "colorMatrix";
	public static final String INTENSITY_UNIFORM = "intensity";

	public ColorMatrixFilter(@FloatRange(from = 0.0, to = 1.0) float intensity,
			float[] colorMatrix) {
		this.intensity = intensity;
		this.colorMatrix = colorMatrix;
	}

	@Override
	public void applyFilter(int programId, Frame frame, StringDecoder stringDecoder) {
		super.applyFilter(programId, frame, stringDecoder);
		// Uniform locations are looked up on every call from the programId passed in, so nothing
		// here depends on one particular program.
		int intensityUniform = GLES20.glGetUniformLocation(programId, INTENSITY_UNIFORM);
		GlUtils.setFloat(intensityUniform, intensity);
		int glColorMatrixUniform =
        GLES20.glGetUniformLocation(programId, COLOR_MATRIX_UNIFORM);
		GlUtils.setFloatArray(glColorMatrixUniform, colorMatrix);
	}

  @Override public void setStrength(float strength) {
    setIntensity(strength);
  }

  public void setColorMatrix(float[] colorMatrix) {
		this.colorMatrix = colorMatrix;
	}

	public void setIntensity(@FloatRange(from = 0.0, to = 1.0) float intensity) {
		this.intensity = intensity;
	}

	@Override
	public String getFragmentShader() {
		return SHADER_SOURCE;
	}
}
