package app.junk.engine;

import photo.similar.SimilarGroup;

/**
 * Callbacks for scanSimilar. stopSimilarScan drops the listener so no more calls reach it.
 */
public interface SimilarListener {
        /**
         * 错误码
         *
         * @param code
         */
        void onSmilarleError(int code);

        void onSmilarEmitOne(SimilarGroup bean);

        void onSmilarScanFinish();
}
