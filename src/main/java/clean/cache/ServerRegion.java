package clean.cache;

/**
 * Server region used to look up the API host.
 */
public enum ServerRegion {
    /**
     * Each constant needs an entry in ApiKeyVerifier.serverUrls, otherwise the verifier's server
     * URL is null.
     */
    INTL, CHN
}
