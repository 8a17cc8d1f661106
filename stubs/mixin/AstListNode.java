// Stand-in for the mixin parser.
package mixin;

import java.util.ArrayList;
import java.util.List;

/** A list: arg[0] is its first element, the elements are chained by right. */
public class AstListNode extends AstNode {

    public AstNode last;

    /** Appends an element, or every element of another list. */
    public AstListNode add(AstNode aNode) {
        if (aNode instanceof AstListNode) {
            for (AstNode tmpNode : aNode.children()) {
                add(tmpNode);
            }
            return this;
        }
        aNode.up = this;
        aNode.right = null;
        if (last == null) {
            arg = new AstNode[] {aNode};
        } else {
            last.right = aNode;
        }
        last = aNode;
        return this;
    }

    /** @return the elements in order */
    List<AstNode> children() {
        List<AstNode> tmpList = new ArrayList<>();
        AstNode tmpNode = arg == null ? null : arg[0];
        for (; tmpNode != null; tmpNode = tmpNode.right) {
            tmpList.add(tmpNode);
        }
        return tmpList;
    }

    /** {@inheritDoc} */
    public void print(AstProperties someProps) {
        for (AstNode tmpNode : children()) {
            tmpNode.print(someProps);
        }
    }
}
