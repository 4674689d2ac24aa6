/*
 * Pixelates the image into square blocks whose side in pixels is set in the constructor or through
 * setStrength. On each applyFilter the frame size is turned into per-pixel texture steps and
 * uploaded along with the block size, so the shader can snap every coordinate to its block.
 */
package f.e.a.filter;

import android.opengl.GLES20;

import androidx.annotation.FloatRange;

import image.gl.render.GlUtils;
import image.gl.render.StringDecoder;
import image.gl.render.frame.Frame;

public class PixelationFilter extends BaseFilter
		implements
		StrengthFilter {

	public float pixelSize;

	/**
	 * pixelSize ranges from 1.0 to 100.0, with 1.0 as the normal level
	 */
	public PixelationFilter(@FloatRange(
			from = 1.0,
			to = 100.0) float pixelSize) {
		this.pixelSize = pixelSize;
	}

	/**
	 * dx is the block width in texture units, and each coordinate is floored to a multiple of it.
	 * Width 1000 with pixel 10 gives dx 0.01, so uv.x 0.237 becomes floor(23.7) * 0.01 = 0.23.
	 * Every texel in a block therefore samples the block's lowest corner.
	 */
	public static final String SHADER_SOURCE = "" //
			+ "precision highp float;\n " //
			+ "varying vec2 vTextureCoord;\n" //
			+ "uniform float imageWidthFactor;\n"
			+ "uniform float imageHeightFactor;\n " //
			+ "uniform float uAlpha;\n" //
			+ "uniform sampler2D uTextureSampler;\n" //
			+ "uniform float pixel;\n" //
			+ "void main() {\n" //
			+ "  vec2 uv  = vTextureCoord.xy;\n" //
			+ "  float dx = pixel * imageWidthFactor;\n" //
			+ "  float dy = pixel * imageHeightFactor;\n" //
			+ "  vec2 coord = vec2(dx * floor(uv.x / dx), dy * floor(uv.y / dy));\n" //
			+ "  vec4 tc = texture2D(uTextureSampler, coord);\n" //
			+ "  gl_FragColor = vec4(tc);\n" //
			+ "    gl_FragColor *= uAlpha;\n" //
			+ "}";

	public static final String WIDTH_FACTOR_UNIFORM = "imageWidthFactor";
	public static final String HEIGHT_FACTOR_UNIFORM = "imageHeightFactor";
	public static final String PIXEL_UNIFORM = "pixel";
	public int widthFactorLocation;
	public int heightFactorLocation;
	public int pixelLocation;

	@Override public void applyFilter(int programId, Frame frame, StringDecoder stringDecoder) {
		super.applyFilter(programId, frame, stringDecoder);
		widthFactorLocation = GLES20.glGetUniformLocation(programId,
      WIDTH_FACTOR_UNIFORM);
		heightFactorLocation = GLES20.glGetUniformLocation(programId,
      HEIGHT_FACTOR_UNIFORM);
		pixelLocation = GLES20.glGetUniformLocation(programId, PIXEL_UNIFORM);

		// The reciprocals turn the pixel-based block size into texture units for this particular
		// frame; a frame with zero width or height makes the factor Infinity.
		GlUtils.setFloat(widthFactorLocation, 1.0F / (float) frame.getWidth());
		GlUtils.setFloat(heightFactorLocation, 1.0F / (float) frame.getHeight());

		GlUtils.setFloat(pixelLocation, pixelSize);
	}

	@Override
	public void setStrength(@FloatRange(
			from = 1.0,
			to = 100.0) float strength) {
		pixelSize = strength;
	}

	@Override
	public String getFragmentShader() {
		return SHADER_SOURCE;
	}
}
