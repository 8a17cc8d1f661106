// Stand-in for the mixin parser.
package mixin;

/** The modifier public. */
public class ModPublic extends AstNode {}
