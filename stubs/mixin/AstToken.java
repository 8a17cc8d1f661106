// Stand-in for the mixin parser.
package mixin;

/** A token, printed as its white_space then its text. */
public class AstToken {

    public String white_space;
    public String text;

    /** Creates a token. */
    public AstToken(String aWhiteSpace, String aText) {
        white_space = aWhiteSpace;
        text = aText;
    }

    /** @return the whitespace followed by the text */
    public String toString() {
        return white_space + text;
    }
}
