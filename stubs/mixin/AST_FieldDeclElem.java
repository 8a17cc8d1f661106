// Stand-in for the mixin parser.
package mixin;

/** An element of AST_FieldDecl: arg[0] the member. */
public class AST_FieldDeclElem extends AstNode {}
