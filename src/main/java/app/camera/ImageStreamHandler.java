/*
 * Callback that receives each streamed image as a raw Map.
 */
package app.camera;

import java.util.Map;

/** Receives each image of a stream. */
public interface ImageStreamHandler {
    void onImage(Map image);
}
