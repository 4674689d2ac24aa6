/*
 * The contract each render filter meets: supply shader sources, set uniforms for a program and
 * frame, report a name, and release resources.
 */
package f.e.a.filter;

import image.gl.render.StringDecoder;
import image.gl.render.frame.Frame;

public interface Filter {
  String getVertexShader();

  String getFragmentShader();

  void applyFilter(int programId, Frame frame, StringDecoder stringDecoder);

  String getName();

  void destroy();
}
