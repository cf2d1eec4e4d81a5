/*
 * Holds mutable engine, SDK and module names plus untyped settings.
 */
package modelinfo;

/** Fields of an app.internal.ModelInfo. */
public class ModelInfoBuilder {
  public String engine, sdkName, moduleName;
  public Object settings;
}
