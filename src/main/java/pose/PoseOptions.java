package pose;

/** Options a pose detector is created with. */
public interface PoseOptions {
}
