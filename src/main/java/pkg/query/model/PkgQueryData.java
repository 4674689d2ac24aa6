/*
 * Mutable record for one package query that carries the request (queryParam, language), the parsed
 * result, the cache record and status flags. PkgQueryResponseParser.applyResponse writes
 * errorCode, result, innerData, resultExpired, resultIntegrity and resultSource, and errorCode
 * stays -1 until a response has been applied to the query.
 */
package pkg.query.model;

import pkg.query.parse.PkgQueryCache.CacheInnerData;

public final class PkgQueryData {
    public String language;
    public PkgQueryParam queryParam;
    public PkgQueryResult result;
    public int errorCode = -1;
    public CacheInnerData innerData = null;
    public boolean resultExpired = false;
    public boolean resultIntegrity = true;
    public boolean resultIntegrityNeedNetQuery = true;
    public int resultSource = 0;

    @Override
    public String toString() {
        return "PkgQueryData{" +
            "mErrorCode=" + errorCode +
            ", mInnerData=" + innerData +
            ", mLanguage='" + language + '\'' +
            ", mQueryParam=" + queryParam +
            ", mResult=" + result +
            ", mResultExpired=" + resultExpired +
            ", mResultIntegrity=" + resultIntegrity +
            ", mResultIntegrityNeedNetQuery=" + resultIntegrityNeedNetQuery +
            ", mResultSource=" + resultSource +
            '}';
    }
}
