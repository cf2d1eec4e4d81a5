package app.core;

/** Callback of a remote work request. */
public interface WorkManagerCallback extends RemoteCallback {
}
