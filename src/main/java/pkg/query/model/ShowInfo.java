/*
 * Display text for a path item: name and description default to empty strings rather than null,
 * and two flags mark an expired result or a language mismatch.
 */
package pkg.query.model;

/**
 * Localized display payload.
 */
public final class ShowInfo implements Cloneable {
    public String description = "";
    public String name = "";
    public boolean resultExpired;
    public boolean resultLangMismatch = false;

    @Override
    public String toString() {
        return "ShowInfo{" +
            "mDescription='" + description + '\'' +
            ", mName='" + name + '\'' +
            ", mResultExpired=" + resultExpired +
            ", mResultLangMissmatch=" + resultLangMismatch +
            '}';
    }
}
