package f.e.a.program;

import image.gl.render.StringDecoder;

/**
 * Class that allows us to keep a shader program that will allow us to render it when it needs to
 */
public interface ShaderProgram {
  /**
   * Called to get the vertex shader source code
   * @return the vertex shader source
   */
  String getVertexShader();
  /**
   * Called to get the fragment shader source code
   * @return the fragment shader source
   */
  String getFragmentShader();
  /**
   * called to bind the program for initial usage
   * @param programId the GL program id
   */
  void bindProgram(int programId, StringDecoder stringDecoder);

  /**
   * Called when the program is no longer needed, so the implementation can let go of what
   * bindProgram set up.
   */
  void destroy();
}
