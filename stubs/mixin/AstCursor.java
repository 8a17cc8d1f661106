// Stand-in for the mixin parser.
package mixin;

import java.util.ArrayList;
import java.util.List;

/** A depth-first, pre-order walk of one subtree. */
public class AstCursor {

    public AstNode node;

    private final List<AstNode> nodes = new ArrayList<>();

    private int index;

    /** Starts the walk at aRoot. */
    public void First(AstNode aRoot) {
        nodes.clear();
        collect(aRoot);
        index = 0;
        node = nodes.get(0);
    }

    /** @return whether the walk has a current node */
    public boolean More() {
        return index < nodes.size();
    }

    /** Moves to the next node. */
    public void PlusPlus() {
        index++;
        node = More() ? nodes.get(index) : null;
    }

    /** Adds aNode and its subtree in pre-order. */
    private void collect(AstNode aNode) {
        nodes.add(aNode);
        for (AstNode tmpNode : aNode.children()) {
            collect(tmpNode);
        }
    }
}
