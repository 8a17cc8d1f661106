// Stand-in for the mixin parser.
package mixin;

/** A source file: arg[0] the package slot, imports, types; the last token ends the file. */
public class program extends AstNode {

    /** @return the package declaration, null when the file has none */
    public PackageDeclaration getPackageDeclaration() {
        return (PackageDeclaration) slot(0);
    }
}
