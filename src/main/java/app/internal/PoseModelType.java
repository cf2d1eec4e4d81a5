/*
 * One pose model kind, TYPE_THICK.
 */
package app.internal;

/** Pose model kinds. */
public enum PoseModelType {
    TYPE_THICK
}
