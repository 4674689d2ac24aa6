/*
 * Combines two textures by taking the larger value of each channel; the second image is the bitmap
 * handed to the superclass constructor.
 */
package f.e.a.filter;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class MaxBlendFilter extends Prefs {

	/**
	 * Max works per component, alpha included: (0.2, 0.8, 0.5, 1.0) and (0.6, 0.1, 0.5, 0.5) give
	 * (0.6, 0.8, 0.5, 1.0). This shader has no uAlpha factor.
	 */
	public static final String SHADER_SOURCE = "" //
			+ "precision mediump float; \n" //
			+ "varying vec2 vTextureCoord;\n" //
			+ " varying vec2 vTextureCoord2;\n" //
			+ "\n" //
			+ " uniform sampler2D uTextureSampler;\n" //
			+ " uniform sampler2D uTextureSampler2;\n" //
			+ " \n" //
			+ " void main() {\n" //
			+ "     lowp vec4 textureColor = texture2D(uTextureSampler, vTextureCoord);\n" //
			+ "    lowp vec4 textureColor2 = texture2D(uTextureSampler2, vTextureCoord2);\n"
			+ "    \n" //
			+ "    gl_FragColor = max(textureColor, textureColor2);\n"
			+ " }";

	public MaxBlendFilter(@NonNull Bitmap filterBitmap) {
		super(filterBitmap);

	}

	@Override
	public String getFragmentShader() {
		return SHADER_SOURCE;
	}
}
