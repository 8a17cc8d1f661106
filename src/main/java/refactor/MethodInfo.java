package refactor;

/** A method, as the refactorings see it. */
public interface MethodInfo {

    /** @return the name and parameter types, such as move(int,int) */
    String getSignature();
}
