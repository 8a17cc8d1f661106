// Stand-in for the mixin parser.
package mixin;

/** A field declaration: arg[0] the modifier slot, arg[1] the type, arg[2] the variables. */
public class FldVarDec extends AstNode {

    /** @return the modifiers, null when it has none */
    public AST_Modifiers getAST_Modifiers() {
        return (AST_Modifiers) slot(0);
    }

    /** @return the type */
    public AST_TypeName getAST_TypeName() {
        return (AST_TypeName) arg[1];
    }

    /** @return the list of variables, each element with arg[0] its VarDecl */
    public AstListNode getAST_VarDecl() {
        return (AstListNode) arg[2];
    }
}
