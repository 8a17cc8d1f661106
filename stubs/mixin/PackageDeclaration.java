// Stand-in for the mixin parser.
package mixin;

/** The package declaration: tok[0] package, arg[0] the name, tok[1] the semicolon. */
public class PackageDeclaration extends AstNode {}
