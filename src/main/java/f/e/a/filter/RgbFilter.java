/*
 * Multiplies the red, green and blue channels by separate factors taken from the fields.
 * applyFilter uploads the three factors after the base setup. setStrength sets all three to one
 * value, so strength acts as a uniform brightness scale.
 */
package f.e.a.filter;

import android.opengl.GLES20;

import androidx.annotation.FloatRange;

import image.gl.render.GlUtils;
import image.gl.render.StringDecoder;
import image.gl.render.frame.Frame;

public class RgbFilter extends BaseFilter
		implements
		StrengthFilter {

	public float red;
	public float green;
	public float blue;

	/**
	 * Channels are scaled independently and alpha is kept before the uAlpha factor: factors (1,
	 * 0.5, 0) turn (0.8, 0.6, 0.4) into (0.8, 0.3, 0.0).
	 */
	public static final String SHADER_SOURCE = "" //
			+ "precision mediump float; \n" //
			+ "  varying highp vec2 vTextureCoord;\n" //
			+ "  \n" //
			+ "  uniform sampler2D uTextureSampler;\n" //
			+ "  uniform highp float red;\n" //
			+ "  uniform highp float green;\n" //
			+ "  uniform highp float blue;\n" //
			+ " uniform float uAlpha;\n" //
			+ "  \n" //
			+ "  void main() {\n" //
			+ "        highp vec4 textureColor = texture2D(uTextureSampler, vTextureCoord);\n"
			+ "      \n" //
			+ "      gl_FragColor = vec4(textureColor.r * red, textureColor.g * green,"
			+ " textureColor.b * blue, textureColor.w);\n" //
			+ "    gl_FragColor *= uAlpha;\n" //
			+ "  }\n";

	/**
	 * color ranges from 0.0 to 1.0
	 */
	public RgbFilter(@FloatRange(
			from = 0.0,
			to = 1.0) float red,
			float green,
			float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public static final String RED_UNIFORM = "red";
	public static final String GREEN_UNIFORM = "green";
	public static final String BLUE_UNIFORM = "blue";

	@Override public void applyFilter(int programId, Frame frame, StringDecoder stringDecoder) {
		super.applyFilter(programId, frame, stringDecoder);

		int redLocation = GLES20.glGetUniformLocation(programId, RED_UNIFORM);
		GlUtils.setFloat(redLocation, red);
		int greenLocation = GLES20.glGetUniformLocation(programId, GREEN_UNIFORM);
		GlUtils.setFloat(greenLocation, green);
		int blueLocation = GLES20.glGetUniformLocation(programId, BLUE_UNIFORM);
		GlUtils.setFloat(blueLocation, blue);
	}

	@Override
	public void setStrength(float strength) {
		// Equal factors keep hue and scale brightness: strength 0.5 turns (0.8, 0.4, 0.2) into
		// (0.4, 0.2, 0.1).
		setRed(strength);
		setGreen(strength);
		setBlue(strength);
	}

	public void setBlue(float blue) {
		this.blue = blue;
	}

	public void setGreen(float green) {
		this.green = green;
	}

	public void setRed(@FloatRange(
			from = 0.0,
			to = 1.0) float red) {
		this.red = red;
	}

	@Override
	public String getFragmentShader() {
		return SHADER_SOURCE;
	}
}
