/*
 * Groups classes under a layer name, which is also their package, and keeps each registered class
 * pointing back at its layer.
 */
package refactor;

import java.util.HashMap;
import java.util.Map;

/** A layer: a feature module holding classes. */
public class LayerInfo {

    /** The name of the layer, also the package of its classes */
    private String name;

    /** The classes of the layer by name */
    private Map<String, ClassInfo> classes = new HashMap<>();

    /** Creates a new instance of LayerInfo. */
    public LayerInfo(String aName) {
        name = aName;
    }

    /** @return the name of the layer */
    public String getName() {
        return name;
    }

    /** Finds a class of the layer. */
    public ClassInfo findClass(String aClassName) {
        // Gives null when no class of that name has been registered.
        return classes.get(aClassName);
    }

    /** Registers a class with the layer and makes the layer its context. */
    public void addDeclaration(ClassInfo aClass) {
        // The map is keyed by the simple name, so a second class with the same name replaces the
        // earlier entry.
        classes.put(aClass.getName(), aClass);
        aClass.setContext(this);
    }

    /** {@inheritDoc} */
    public String toString() {
        return name;
    }
}
