/*
 * Holds the API key used for requests to the installations server.
 */
package appconfig;

/** The app's settings for the installations server. */
public class AppConfig {
  public String apiKey;
}
