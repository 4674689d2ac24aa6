/*
 * Runs a chain of filters, each pass drawing into its own offscreen buffer and feeding the next
 * pass, and returns the last buffer. Nested groups are first flattened into one list, and the
 * group owns and allocates one FrameBuffer per flattened filter. The last input and output are
 * cached, so a repeated draw of the same frame can skip all rendering. The actual draw call for
 * each pass is supplied by the caller through DrawStep.
 */
package f.e.a.filter;

import java.util.ArrayList;
import java.util.List;

import image.gl.render.frame.Frame;
import image.gl.render.frame.FrameBuffer;
import image.gl.render.frame.RenderContext;
import image.gl.render.util.GlLog;

public class FilterGroup extends BaseFilter {
  public static final String TAG = "FilterGroup";

  public List<Filter> filters;

  public List<Filter> mergedFilters;

  public final List<FrameBuffer> framebuffers = new ArrayList<>();

  public FilterGroup(List<Filter> filters) {
    this.filters = filters;
    mergeFilters();
  }

  /**
   * Any existing buffers are released first; the new ones all take the input frame's width and
   * height, one per flattened filter.
   */
  private void prepareBuffers(Frame originFrame) {
    releaseBuffers();
    for (int i = 0; i < mergedFilters.size(); i++) {
      framebuffers.add(new FrameBuffer(originFrame.getWidth(), originFrame.getHeight(), false));
    }
  }

  private void releaseBuffers() {
    for (FrameBuffer frameBuffer : framebuffers) {
      frameBuffer.release();
    }
    framebuffers.clear();
  }

  @Override public void destroy() {
    super.destroy();
    GlLog.log(TAG, "destroy");
    releaseBuffers();
  }

  /**
   * Cache for draw: a FrameBuffer input that is no longer valid, or a repeated non-FrameBuffer
   * input with a stored output, returns lastOutput without rendering. On the first call lastOutput
   * is still null.
   */
  public Frame lastInput;
  public Frame lastOutput;

  public Frame draw(Frame input, RenderContext renderContext, DrawStep drawStep) {
    if (input instanceof FrameBuffer) {
      if (!((FrameBuffer) input).isValid()) {
        return lastOutput;
      }
    } else if (lastInput == input && lastOutput != null) {
      return lastOutput;
    }
    // Buffers are reused only for the same input object and an unchanged filter count; a different
    // input reallocates them all at its size, even if the size is the same.
    if (framebuffers.size() != mergedFilters.size() || lastInput != input) {
      prepareBuffers(input);
    }
    lastInput = input;
    int size = framebuffers.size();
    Frame previousOutput = input;
    // With no flattened filters the loop does not run and the input frame itself is returned.
    // Otherwise each pass binds its own buffer, draws the previous result through one filter, and
    // unbinds; isFirstStep is true only for pass 0.
    for (int i = 0; i < size; ++i) {
      FrameBuffer frameBuffer = framebuffers.get(i);
      Filter filter = mergedFilters.get(i);
      Frame useInput;
      if (i == 0) {
        useInput = input;
      } else {
        useInput = previousOutput;
      }
      renderContext.bindFrameBuffer(frameBuffer);
      drawStep.runStep(useInput, filter, i == 0);
      renderContext.unbindFrameBuffer();
      previousOutput = frameBuffer;
    }
    lastOutput = previousOutput;
    return lastOutput;
  }

  public interface DrawStep {
    void runStep(Frame input, Filter filter, boolean isFirstStep);
  }

  public List<Filter> getMergedFilters() {
    return mergedFilters;
  }

  /**
   * Flatten the filters into a 1 dimensional list.
   */
  public void mergeFilters() {
    if (filters == null) {
      return;
    }
    if (mergedFilters == null) {
      mergedFilters = new ArrayList<>();
    } else {
      // The list is cleared and refilled in place, so a list obtained earlier through
      // getMergedFilters shows the new contents.
      mergedFilters.clear();
    }
    for (Filter filter : filters) {
      // Flattening is recursive: [A, Group[B, C], D] becomes [A, B, C, D], which later needs four
      // buffers. A nested group whose flattened list is null or empty adds nothing.
      if (filter instanceof FilterGroup) {
        FilterGroup filterGroup = (FilterGroup) filter;
        filterGroup.mergeFilters();
        List<Filter> componentFilters = filterGroup.getMergedFilters();
        if (componentFilters != null && !componentFilters.isEmpty()) {
          mergedFilters.addAll(componentFilters);
        }
      } else {
        mergedFilters.add(filter);
      }
    }
  }
}
