package app.functions;

/** Maps work records to their output. */
public interface MappingFunction {
}
