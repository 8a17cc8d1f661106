// Stand-in for the mixin parser.
package mixin;

/** An optional slot: arg is null or [null] when empty. */
public class AstOptNode extends AstNode {}
