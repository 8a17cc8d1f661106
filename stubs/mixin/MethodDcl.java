// Stand-in for the mixin parser.
package mixin;

/** A method: arg[0] modifiers, arg[1] type, tok[2] name, arg[2] parameters (arg[1] their types). */
public class MethodDcl extends AstNode {}
