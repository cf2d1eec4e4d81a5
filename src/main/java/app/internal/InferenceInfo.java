/*
 * Immutable copy of the builder's details string, fixed at construction.
 */
package app.internal;

import inferenceinfo.InferenceInfoBuilder;

/** Inference details of an analytics event. */
public class InferenceInfo {
    public final String details;

    public InferenceInfo(InferenceInfoBuilder b) {
        details = b.details;
    }
}
