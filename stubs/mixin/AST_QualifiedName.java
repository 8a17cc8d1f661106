// Stand-in for the mixin parser.
package mixin;

/** A qualified name as its tokens. */
public class AST_QualifiedName extends AstNode {

    /** Parses a qualified name. */
    public static AST_QualifiedName MakeAST(String aCode) {
        return (AST_QualifiedName) Parser.make(aCode, true);
    }
}
