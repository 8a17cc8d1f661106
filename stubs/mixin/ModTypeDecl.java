// Stand-in for the mixin parser.
package mixin;

/** A class or interface: arg[0] modifier slot, arg[1] head from the class keyword, arg[2] body. */
public class ModTypeDecl extends AstNode {}
