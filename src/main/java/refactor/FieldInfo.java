package refactor;

/** A field, as the refactorings see it. */
public interface FieldInfo {

    /** @return the name of the field */
    String getName();
}
