package app.junk.engine;

import app.junk.duplicate.TaskResult;

/**
 * Callbacks for the path scan that JunkEngine.scanPaths starts.
 */
public interface TaskListener {

    void onResult(TaskResult result);

    void onComplete();

    void onFailure(int errorCode, Throwable error);

    void onCancel();
}
