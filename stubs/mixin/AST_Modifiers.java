// Stand-in for the mixin parser.
package mixin;

/** A list of AST_ModifiersElem. */
public class AST_Modifiers extends AstListNode {}
