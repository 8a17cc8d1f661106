package refactor;

/** A class, as the refactorings see it. */
public interface ClassInfo {

    /** Moves the class to another layer. */
    void changeLayerName(String aNewLayer) throws TransformationException;

    /** Changes the access modifier of the class. */
    void changeVisibility(ModifierInfo[] someModifier) throws TransformationException;

    /** Changes the modifiers of the class other than its access modifier. */
    void changeModifier(ModifierInfo[] someModifier) throws TransformationException;

    /** @return the name of the class */
    String getName();

    /** @return the name of the class with its package */
    String getFullName();

    /** @return the layer the class is registered with */
    LayerInfo getContext();

    /** Sets the layer the class is registered with. */
    void setContext(LayerInfo aLayer);
}
