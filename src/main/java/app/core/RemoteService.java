package app.core;

/** The bound remote work service. */
public interface RemoteService {
}
