/*
 * Keeps one ClientState per ApiKey instance; keys match by identity, since ApiKey keeps Object's
 * equals.
 */
package app.api;

import java.util.HashMap;
import java.util.Map;

/** Holds the ClientState of each ApiKey. */
public class ApiManager {
    public Map clients = new HashMap();
}
