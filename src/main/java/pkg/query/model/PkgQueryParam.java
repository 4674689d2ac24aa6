/*
 * Request for a package query, holding a mode value and the package name; toString labels mode as
 * mCleanType.
 */
package pkg.query.model;

public final class PkgQueryParam {
    public int mode;
    public String pkgName;

    @Override
    public String toString() {
        return "PkgQueryParam{" +
            "mCleanType=" + mode +
            ", mPkgName='" + pkgName + '\'' +
            '}';
    }
}
