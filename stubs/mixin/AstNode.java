// Stand-in for the mixin parser.
package mixin;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/** A node, printed as tok[0], arg[0], tok[1], arg[1], ... with null slots skipped. */
public class AstNode {

    public AstNode[] arg;
    public AstToken[] tok;

    public AstNode up;
    public AstNode right;

    /** Sets the parts in print order, links each child by up and to the next child by right. */
    public AstNode setParms(Object... someParts) {
        List<AstToken> tmpToks = new ArrayList<>();
        List<AstNode> tmpArgs = new ArrayList<>();
        AstNode tmpPrev = null;
        for (Object tmpPart : someParts) {
            if (tmpPart instanceof AstToken) {
                if (tmpToks.size() > tmpArgs.size()) {
                    tmpArgs.add(null);
                }
                tmpToks.add((AstToken) tmpPart);
            } else {
                if (tmpToks.size() == tmpArgs.size()) {
                    tmpToks.add(null);
                }
                AstNode tmpNode = (AstNode) tmpPart;
                tmpNode.up = this;
                if (tmpPrev != null) {
                    tmpPrev.right = tmpNode;
                }
                tmpPrev = tmpNode;
                tmpArgs.add(tmpNode);
            }
        }
        tok = tmpToks.isEmpty() ? null : tmpToks.toArray(new AstToken[0]);
        arg = tmpArgs.isEmpty() ? null : tmpArgs.toArray(new AstNode[0]);
        return this;
    }

    /** Reads an optional slot. */
    AstNode slot(int anIndex) {
        AstNode[] tmpArg = arg[anIndex].arg;
        return tmpArg == null ? null : tmpArg[0];
    }

    /** @return the child nodes in order */
    List<AstNode> children() {
        List<AstNode> tmpList = new ArrayList<>();
        for (int i = 0; arg != null && i < arg.length; i++) {
            if (arg[i] != null) {
                tmpList.add(arg[i]);
            }
        }
        return tmpList;
    }

    /** Writes the text of the subtree to the PrintWriter stored under "output". */
    public void print(AstProperties someProps) {
        PrintWriter tmpOut = (PrintWriter) someProps.get("output");
        int tmpToks = tok == null ? 0 : tok.length;
        int tmpArgs = arg == null ? 0 : arg.length;
        for (int i = 0; i < Math.max(tmpToks, tmpArgs); i++) {
            if (i < tmpToks && tok[i] != null) {
                tmpOut.print(tok[i]);
            }
            if (i < tmpArgs && arg[i] != null) {
                arg[i].print(someProps);
            }
        }
    }
}
