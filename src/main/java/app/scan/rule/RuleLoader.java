package app.scan.rule;

import java.util.ArrayList;

/**
 * Loads the path rules, one storage directory each, from the cloud rule set. This build ships no
 * rule set, so load gives null and callers fall back to their defaults.
 */
public class RuleLoader {
    public ArrayList<String> load() {
        return null;
    }
}
