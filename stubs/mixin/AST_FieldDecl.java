// Stand-in for the mixin parser.
package mixin;

/** A list of AST_FieldDeclElem: the members of a class body. */
public class AST_FieldDecl extends AstListNode {

    /** Parses one or more member declarations. */
    public static AST_FieldDecl MakeAST(String aCode) {
        return (AST_FieldDecl) Parser.make(aCode, false);
    }
}
