/*
 * Creates modifier nodes and splices elements into or out of the singly linked lists of the AST,
 * keeping the up, right and last links consistent.
 */
package refactor;

import mixin.AST_Modifiers;
import mixin.AST_ModifiersElem;
import mixin.AstListNode;
import mixin.AstNode;
import mixin.AstToken;
import mixin.ModPublic;

/** Builds and links modifier nodes of the AST. */
class ModifierFactory {

    /** Builds the node of a modifier. */
    static AstNode getModifier(ClassInfoAst aClass, String aModifier, String aWhitespace) {
        // public gets a ModPublic node and every other keyword a plain node, and the whitespace
        // string is printed before the keyword.
        AstNode tmpNode = "public".equals(aModifier) ? new ModPublic() : new AstNode();
        return tmpNode.setParms(new AstToken(aWhitespace, aModifier));
    }

    /** Puts an element at the head of a modifier list. */
    static void insertAsFirst(AST_Modifiers aList, AST_ModifiersElem anElem) {
        anElem.up = aList;
        // The old head, or null for an empty list, becomes the successor, and last moves only when
        // the list was empty because otherwise the tail is unchanged.
        anElem.right = aList.arg == null ? null : aList.arg[0];
        aList.arg = new AstNode[] {anElem};
        if (aList.last == null) {
            aList.last = anElem;
        }
    }

    /** Unlinks an element from its list. */
    static void deleteNode(AstNode aNode) {
        AstListNode tmpList = (AstListNode) aNode.up;
        AstNode tmpPrev = null;
        // aNode must be an element of the list in its up link, since the walk stops only when it
        // reaches aNode and records its predecessor.
        for (AstNode tmpNode = tmpList.arg[0]; tmpNode != aNode; tmpNode = tmpNode.right) {
            tmpPrev = tmpNode;
        }
        if (tmpPrev == null) {
            tmpList.arg[0] = aNode.right;
        } else {
            tmpPrev.right = aNode.right;
        }
        // Removing the tail makes the predecessor the new tail, and that is null when the list
        // becomes empty.
        if (tmpList.last == aNode) {
            tmpList.last = tmpPrev;
        }
    }
}
