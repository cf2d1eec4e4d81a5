/*
 * Creates the installation, reporting the result as a boolean and throwing on I/O problems.
 */
package pose;

import java.io.IOException;

/** Sets up the installation a detector reports under. */
public interface Initializer {
  boolean createInstallation() throws IOException;
}
