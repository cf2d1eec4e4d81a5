/*
 * Holds a run count and a total time. For example, 3 runs and 120 ms give "runs=3 totalMs=120".
 */
package inference;

/** Counts of inference runs. */
public class InferenceStats {
  public int runs;
  public long totalMs;

  public String toDetails() {
    return "runs=" + runs + " totalMs=" + totalMs;
  }
}
