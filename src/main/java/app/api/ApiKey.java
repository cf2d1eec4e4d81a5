package app.api;

/** Identifies one API's clients in ApiManager.clients. */
public class ApiKey {
}
