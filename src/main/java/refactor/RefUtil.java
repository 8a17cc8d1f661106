/*
 * Text helpers: indentation in steps of four spaces and the compact text of a node's tokens.
 */
package refactor;

import mixin.AstNode;

/** Helpers of the refactorings. */
class RefUtil {

    /** @return four spaces a level */
    static String indent(int aLevel) {
        // Level 2 gives eight spaces, and a negative level makes String.repeat throw.
        return "    ".repeat(aLevel);
    }

    /** @return the text of its tokens without whitespace */
    static String getText(AstNode aNode) {
        StringBuilder tmpStr = new StringBuilder();
        for (int i = 0; i < aNode.tok.length; i++) {
            // Only the text is appended and the whitespace and comments are dropped, so the tokens
            // a, . and b give a.b.
            tmpStr.append(aNode.tok[i].text);
        }
        return tmpStr.toString();
    }
}
