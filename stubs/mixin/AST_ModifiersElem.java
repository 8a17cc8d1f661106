// Stand-in for the mixin parser.
package mixin;

/** An element of AST_Modifiers: arg[0] the modifier node. */
public class AST_ModifiersElem extends AstNode {}
