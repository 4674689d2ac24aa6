package sdk.clean.cache.callback;

/**
 * Result of ApiKeyVerifier.verifyApiKey, delivered on the main thread.
 */
public interface VerifyListener {
    void onSuccess();

    void onFailure(String reason);
}
