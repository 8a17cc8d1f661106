// Stand-in for the mixin parser.
package mixin;

/** A class body: tok[0] the open brace, arg[0] the member slot, tok[1] the close brace. */
public class ClsBody extends AstNode {

    /** @return the members, null when the slot is empty */
    public AST_FieldDecl getAST_FieldDecl() {
        return (AST_FieldDecl) slot(0);
    }
}
