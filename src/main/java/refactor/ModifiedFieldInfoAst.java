/*
 * Exposes a declared field variable by its name, which is the first token of the variable
 * declaration even when an initializer follows.
 */
package refactor;

import mixin.AST_Modifiers;
import mixin.AST_TypeName;
import mixin.VarDecl;

/** Implementation of a field with modifiers by an AST. */
class ModifiedFieldInfoAst implements FieldInfo {

    /** The declared variable */
    private VarDecl varDecl;

    /** Creates a new instance of ModifiedFieldInfoAst. */
    ModifiedFieldInfoAst(AST_TypeName aType, VarDecl aDecl, AST_Modifiers someModifier) {
        varDecl = aDecl;
    }

    /** {@inheritDoc} */
    public String getName() {
        return varDecl.tok[0].text;
    }
}
