// Stand-in for the mixin parser.
package mixin;

/** A type as its tokens. */
public class AST_TypeName extends AstNode {}
