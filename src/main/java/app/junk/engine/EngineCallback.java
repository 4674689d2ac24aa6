package app.junk.engine;

/**
 * Receives the result of JunkEngineBootstrap.start once the API key check finishes.
 */
public interface EngineCallback {

        /**
         * 引擎初始化成功并返回实例
         * @param engine 可用的垃圾引擎实例
         */
        void onEngineReady(JunkEngine engine);

        /**
         * 初始化失败
         * @param reason 失败原因
         */
        void onError(String reason);
}
