package app.internal;

/** Marks a proto field. */
public @interface ProtoField {}
