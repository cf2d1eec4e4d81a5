/*
 * Holds the details text for one inference info record.
 */
package inferenceinfo;

/** Fields of an app.internal.InferenceInfo. */
public class InferenceInfoBuilder {
  public String details;
}
