// Stand-in for the mixin parser.
package mixin;

/** A declared variable: tok[0] its name, then its initialiser. */
public class VarDecl extends AstNode {}
