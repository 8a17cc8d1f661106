/*
 * Holds the type-system view of one parsed Java source file: its file, its AST, the layer it is
 * registered with and maps of its methods and fields. The constructor reads the class modifiers
 * and every method declaration out of the AST once, and the maps are never rebuilt from the AST
 * after that. Name, full name and body are read from the AST on every call, each by finding the
 * first type declaration again. The layer is set from outside, through LayerInfo.addDeclaration.
 */
package refactor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mixin.AST_FieldDecl;
import mixin.AstNode;
import mixin.ClsBody;
import mixin.MethodDcl;
import mixin.ModTypeDecl;
import mixin.PackageDeclaration;
import mixin.program;

/** Type system of a class implemented by an AST. */
abstract class ClassInfoAst$$typesys implements ClassInfo {

    /** The modifiers of the class, null when it has none */
    protected ModifierInfo[] modifier;

    /** The source file of the class */
    private File srcFile;

    /** The AST of the source file */
    private program ast;

    /** The layer the class is registered with */
    private LayerInfo context;

    /** The methods by signature */
    private Map<String, MethodInfo> methodMap = new LinkedHashMap<>();

    /** The fields by name */
    private Map<String, FieldInfo> fieldMap = new HashMap<>();

    /** Creates a new instance and reads the modifiers and methods from the AST. */
    public ClassInfoAst$$typesys(File aSource, program aProgram) {
        srcFile = aSource;
        ast = aProgram;
        // arg[0] is the optional modifier slot, and an empty slot leaves modifier null rather than
        // an empty array.
        AstNode tmpSlot = getTypeDecl().arg[0];
        if (tmpSlot.arg != null && tmpSlot.arg[0] != null) {
            List<ModifierInfo> tmpModifier = new ArrayList<>();
            // The slot holds a modifier list chained by right, and each element's arg[0] is a
            // modifier node whose first token is the keyword, so "public abstract class" gives
            // [public, abstract].
            for (AstNode tmpElem = tmpSlot.arg[0].arg[0]; tmpElem != null; tmpElem = tmpElem.right) {
                tmpModifier.add(ModifierInfo.valueOf(tmpElem.arg[0].tok[0].text));
            }
            modifier = tmpModifier.toArray(new ModifierInfo[0]);
        }
        AST_FieldDecl tmpMembers = getClsBody().getAST_FieldDecl();
        // An empty body gives no members, and only MethodDcl members are recorded, so every other
        // kind of member is skipped.
        for (AstNode tmpElem = tmpMembers == null ? null : tmpMembers.arg[0]; tmpElem != null;
                tmpElem = tmpElem.right) {
            if (tmpElem.arg[0] instanceof MethodDcl) {
                addDeclaration(new MethodInfoAst((MethodDcl) tmpElem.arg[0]));
            }
        }
    }

    /** @return the first class or interface declaration of the AST */
    private ModTypeDecl getTypeDecl() {
        // Callers dereference the result, so the AST must hold a class or interface declaration,
        // and only the first one counts.
        for (AstNode tmpNode : ast.arg) {
            if (tmpNode instanceof ModTypeDecl) {
                return (ModTypeDecl) tmpNode;
            }
        }
        return null;
    }

    /** @return the source file of the class */
    public File getSrcFile() {
        return srcFile;
    }

    /** @return the AST of the source file */
    public AstNode getAstNode() {
        return ast;
    }

    /** @return the body of the class */
    public ClsBody getClsBody() {
        return (ClsBody) getTypeDecl().arg[2];
    }

    /** {@inheritDoc} */
    public String getName() {
        // arg[1] is the declaration head, which starts with the class keyword, so tok[1] is the
        // identifier that follows it.
        return getTypeDecl().arg[1].tok[1].text;
    }

    /** {@inheritDoc} */
    public String getFullName() {
        PackageDeclaration tmpPackage = ast.getPackageDeclaration();
        if (tmpPackage == null) {
            return getName();
        }
        // Package tokens are joined without whitespace, so package a.b with class A gives a.b.A.
        return RefUtil.getText(tmpPackage.arg[0]) + "." + getName();
    }

    /** {@inheritDoc} */
    public LayerInfo getContext() {
        return context;
    }

    /** {@inheritDoc} */
    public void setContext(LayerInfo aLayer) {
        context = aLayer;
    }

    /** @return the methods by signature */
    public Map<String, MethodInfo> getMethodMap() {
        // Returns the map itself in declaration order, not a copy.
        return methodMap;
    }

    /** Adds a method to the class. */
    public void addDeclaration(MethodInfo aMethod) {
        // The map is keyed by signature, so a second method with the same signature replaces the
        // value but keeps the first entry's position.
        methodMap.put(aMethod.getSignature(), aMethod);
    }

    /** Adds a field to the class. */
    public void addDeclaration(FieldInfo aField) {
        fieldMap.put(aField.getName(), aField);
    }
}
