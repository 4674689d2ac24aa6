/*
 * Parsed answer for one package. pkgId stays -1 unless the response has "i". queryResult is 1 when
 * no rules were listed (including pkgId 0) and 3 when the response listed path rules. sysFlag
 * comes from "g".
 */
package pkg.query.model;

import java.util.Collection;

public final class PkgQueryResult {
    public int pkgId = -1;
    public Collection<PkgQueryPathItem> pkgQueryPathItems;
    public int queryResult = 0;
    public int sysFlag = 0;
    public Collection<PkgQueryPathItem> systemDataCleanItems;

    @Override
    public String toString() {
        return "PkgQueryResult{" +
            "mPkgId=" + pkgId +
            ", mPkgQueryPathItems=" + pkgQueryPathItems +
            ", mQueryResult=" + queryResult +
            ", mSysFlag=" + sysFlag +
            ", mSystemDataCleanItems=" + systemDataCleanItems +
            '}';
    }
}
