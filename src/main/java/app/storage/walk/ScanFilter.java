package app.storage.walk;

/**
 * The FileWalker filter under the name pkg.query uses.
 */
public interface ScanFilter extends app.storage.io.walk.ScanFilter {
}
