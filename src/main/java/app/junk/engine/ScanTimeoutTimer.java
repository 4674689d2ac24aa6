package app.junk.engine;

import android.os.AsyncTask;
import android.os.CountDownTimer;

/**
 * Fires once when the timeout set at setScanListener runs out. It cancels the residual, ad and
 * big-file tasks that are still running, then sends onCancel and clears the listener so the
 * timeout is reported only once.
 */
public final class ScanTimeoutTimer extends CountDownTimer {
        public final JunkEngineImpl outer;

        public ScanTimeoutTimer(JunkEngineImpl outer, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.outer = outer;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (JunkEngineImpl.getResidualTask(outer) != null && JunkEngineImpl.getResidualTask(outer).getStatus() == AsyncTask.Status.RUNNING) {
                JunkEngineImpl.getResidualTask(outer).stopScan();
                JunkEngineImpl.getResidualTask(outer).cancel(true);
            }

            if (JunkEngineImpl.getAdTask(outer) != null && JunkEngineImpl.getAdTask(outer).getStatus() == AsyncTask.Status.RUNNING) {
                JunkEngineImpl.getAdTask(outer).stopScan();
                JunkEngineImpl.getAdTask(outer).cancel(true);
            }

            if (JunkEngineImpl.getBigFileTask(outer) != null && JunkEngineImpl.getBigFileTask(outer).getStatus() == AsyncTask.Status.RUNNING) {
                JunkEngineImpl.getBigFileTask(outer).stopScan();
                JunkEngineImpl.getBigFileTask(outer).cancel(true);
            }

            if (outer.listener != null) {
                outer.listener.onCancel();
                outer.listener = null;
            }
        }
    }
