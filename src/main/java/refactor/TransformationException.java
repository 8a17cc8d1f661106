/*
 * Checked exception for a refactoring that cannot be applied, carrying the reason as its message.
 */
package refactor;

/** A refactoring could not be carried out. */
public class TransformationException extends Exception {

    /** Creates a new instance of TransformationException. */
    public TransformationException(String aMessage) {
        super(aMessage);
    }
}
