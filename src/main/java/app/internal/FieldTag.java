/*
 * A hand-built instance of the ProtoField annotation that carries a tag number; annotationType
 * reports ProtoField.
 */
package app.internal;

/** A ProtoField value: the field's tag number. */
public final class FieldTag implements ProtoField {
    public final int tag;

    public FieldTag(int tag) {
        this.tag = tag;
    }

    @Override
    public Class<? extends java.lang.annotation.Annotation> annotationType() {
        return ProtoField.class;
    }
}
