package image.gl.render;

/**
 * The parameter object handed on with a program to Filter.applyFilter and
 * ShaderProgram.bindProgram. No filter reads anything from it.
 */
public class StringDecoder {
}
