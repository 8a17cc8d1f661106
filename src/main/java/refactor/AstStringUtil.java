/*
 * Renders the full source text of an empty class from a layer name, which becomes the package
 * line, the modifiers, an optional superclass and optional interfaces.
 */
package refactor;

/** Builds source text for the AST. */
class AstStringUtil {

    /** Builds the source of an empty class. */
    String getBaseClass(String aLayer, String aClassName, ClassInfo aSuperClass,
            ClassInfo[] someInterfaces, ModifierInfo[] someModifier) {
        StringBuilder tmpStr = new StringBuilder("package ");
        tmpStr.append(aLayer).append(";\n\n");
        // A null modifier array writes none, and each modifier is followed by one space, so public
        // and final give "public final class".
        for (int i = 0; someModifier != null && i < someModifier.length; i++) {
            tmpStr.append(someModifier[i]).append(" ");
        }
        tmpStr.append("class ").append(aClassName);
        if (aSuperClass != null) {
            tmpStr.append(" extends ").append(aSuperClass.getFullName());
        }
        for (int i = 0; someInterfaces != null && i < someInterfaces.length; i++) {
            // The first interface opens the implements clause and later ones follow a comma and a
            // space, so with layer base, superclass P and interfaces P, P the text reads "extends
            // base.P implements base.P, base.P".
            tmpStr.append(i == 0 ? " implements " : ", ").append(someInterfaces[i].getFullName());
        }
        tmpStr.append(" {\n}\n");
        return tmpStr.toString();
    }
}
