package app.junk.residual;

import android.os.AsyncTask;

/**
 * Slot of the residual scan that the engine stops together with its other tasks; the engine starts
 * none, so it does no work of its own.
 */
public final class ResidualScanTask extends AsyncTask<Void, Void, Void> {
    public volatile boolean stopped;

    public void stopScan() {
        stopped = true;
    }

    @Override
    public Void doInBackground(Void... params) {
        return null;
    }
}
