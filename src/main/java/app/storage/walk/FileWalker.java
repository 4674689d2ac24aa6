package app.storage.walk;

/**
 * The directory lister of app.storage.io.walk under the name pkg.query uses.
 */
public class FileWalker extends app.storage.io.walk.FileWalker {
}
