/*
 * A fixed copy of a ModelInfoBuilder's engine, SDK and module names and settings, taken at
 * construction; settings keeps a reference to the same object.
 */
package app.internal;

import modelinfo.ModelInfoBuilder;

/** The model an acceleration event is about. */
public class ModelInfo {
    public final String engine, sdkName, moduleName;
    public final Object settings;

    public ModelInfo(ModelInfoBuilder b) {
        engine = b.engine;
        sdkName = b.sdkName;
        moduleName = b.moduleName;
        settings = b.settings;
    }
}
