// Stand-in for the mixin parser.
package mixin;

/** Thrown when a text does not parse. */
public class ParseException extends Exception {

    /** Creates the exception. */
    public ParseException(String aMessage) {
        super(aMessage);
    }
}
