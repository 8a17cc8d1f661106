/*
 * Wraps a parsed method declaration and derives its signature, the key of the class's method map,
 * from the name and the parameter types.
 */
package refactor;

import mixin.AstNode;
import mixin.MethodDcl;

/** Implementation of a method by an AST. */
class MethodInfoAst implements MethodInfo {

    /** The declaration of the method */
    private MethodDcl methodDcl;

    /** Creates a new instance of MethodInfoAst. */
    MethodInfoAst(MethodDcl aDecl) {
        methodDcl = aDecl;
    }

    /** @return the declaration of the method */
    MethodDcl getMethodDcl() {
        return methodDcl;
    }

    /** {@inheritDoc} */
    public String getSignature() {
        StringBuilder tmpSignature = new StringBuilder(methodDcl.tok[2].text);
        tmpSignature.append("(");
        // arg[2] holds the parameters, each with its type as arg[1]; no parameters leave [null]
        AstNode[] tmpParams = methodDcl.arg[2].arg;
        for (int i = 0; tmpParams != null && i < tmpParams.length && tmpParams[i] != null; i++) {
            if (i > 0) {
                tmpSignature.append(",");
            }
            // Types are written without modifiers, parameter names or spaces, so move(int dx,
            // final int dy) gives move(int,int) and names(base.Point p, String... rest) gives
            // names(base.Point,String...).
            tmpSignature.append(RefUtil.getText(tmpParams[i].arg[1]));
        }
        tmpSignature.append(")");
        return tmpSignature.toString();
    }
}
