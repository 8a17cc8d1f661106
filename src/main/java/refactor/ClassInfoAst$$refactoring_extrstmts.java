package refactor;

import java.io.File;

import mixin.AST_FieldDecl;
import mixin.AstOptNode;
import mixin.FldVarDec;
import mixin.VarDecl;
import mixin.program;

/**
 * Implementation of a class by an AST.
 *  
 */
abstract class ClassInfoAst$$refactoring_extrstmts extends ClassInfoAst$$refactoring_extrmethod {
    
    /**
     * Builds a string for the declaration of a field.
     * 
     * @param someModifier some modifiers the field should have     
     * @param aType a type for the field
     * @param aName the name of the field
     * @return the string representing the declaration
     */
    private String buildFieldDecl(ModifierInfo[] someModifier,
            ClassInfo aType, String aName) {
        // The leading blank line separates the new member from the previous one. For example,
        // [private] with type java.lang.String and name "a" gives "\n\n" + indent + "private
        // java.lang.String a;".
        StringBuilder tmpStr = new StringBuilder("\n\n");
        tmpStr.append(RefUtil.indent(1));
        // create the string for the modifiers
        if (someModifier != null && someModifier.length > 0) {
            for (int i = 0; i < someModifier.length; i++) {
                if (i > 0) {
                    tmpStr.append(" ");
                }
                tmpStr.append(someModifier[i]);
            }
            tmpStr.append(" ");
        }
        tmpStr.append(aType.getFullName());
        tmpStr.append(" ");
        tmpStr.append(aName);
        tmpStr.append(";");
        return tmpStr.toString();
    }
    

    /**
     * Adds a field with given modifier, type and name to the class.
     * 
     * @param someModifier
     *            the modifier the field should have
     * @param aType
     *            the type the field should represent
     * @param aName
     *            the name of the field
     * @return the FieldInfo for the created field
     * @throws IllegalArgumentException
     *             a parameter is null
     */
    FieldInfo addField(ModifierInfo[] someModifier, ClassInfo aType,
            String aName) {
        // Nulls are rejected before the text is built, so "null" never ends up in the generated
        // source.
        if (aType == null || aName == null || someModifier == null) {
            throw new IllegalArgumentException("All parameters are mandatory!");
        }

        AST_FieldDecl tmpDecls = AST_FieldDecl.MakeAST(buildFieldDecl(
                someModifier, aType, aName));
        // get the field declaration
        FldVarDec tmpDec = (FldVarDec) tmpDecls.last.arg[0];
        addFieldDecl(tmpDecls);
        // update instance variable
        ModifiedFieldInfoAst tmpField = new ModifiedFieldInfoAst(tmpDec
                .getAST_TypeName(), (VarDecl) tmpDec.getAST_VarDecl().last.arg[0],
                tmpDec.getAST_Modifiers());
        addDeclaration(tmpField);
        return tmpField;
    }

    /**
     * Adds a field to the class.
     * 
     * @param aDecl
     *            node representing the field
     */
    private void addFieldDecl(AST_FieldDecl aDecl) {
        // arg[0] of the class body is the optional member slot. When it is empty, the parsed list
        // becomes the whole member list.
        if (getClsBody().getAST_FieldDecl() == null) {
            getClsBody().arg[0] = new AstOptNode().setParms(aDecl);
        } else {
            getClsBody().getAST_FieldDecl().add(aDecl);
        }
    }

    /**
     * Adds a constructor to the class with given parameter names and types.
     * 
     * @param someParamTypes
     *            some types for the parameters the constructor should have
     * @param someParamNames
     *            some names for the parameters the constructor should have
     */
    void addConstructor(ClassInfo[] someParamTypes, String[] someParamNames) {
        // Types and names are paired by index, so someParamNames needs at least as many entries as
        // someParamTypes. Each parameter is assigned to the field of the same name. For example,
        // class A with {String}, {"a"} gives "A(java.lang.String a) {\n this.a = a;\n\n }".
        StringBuilder tmpConstr = new StringBuilder("\n");
        tmpConstr.append(RefUtil.indent(1));
        tmpConstr.append(getName());
        tmpConstr.append("(");

        for (int i = 0; i < someParamTypes.length; i++) {
            if (i > 0) {
                tmpConstr.append(", ");
            }
            tmpConstr.append(someParamTypes[i].getFullName());
            tmpConstr.append(" ");
            tmpConstr.append(someParamNames[i]);
        }
        tmpConstr.append(") {\n");
        // constructor body
        for (int i = 0; i < someParamTypes.length; i++) {
            tmpConstr.append(RefUtil.indent(2));
            tmpConstr.append("this.");
            tmpConstr.append(someParamNames[i]);
            tmpConstr.append(" = ");
            tmpConstr.append(someParamNames[i]);
            tmpConstr.append(";\n");
        }
        tmpConstr.append("\n");
        tmpConstr.append(RefUtil.indent(1));
        tmpConstr.append("}");

        // Only the AST receives the constructor; no declaration is registered here.
        addFieldDecl(AST_FieldDecl.MakeAST(tmpConstr.toString()));
    }

    /**
     * Creates a new instance of ClassInfoAst$$refactoring_extrstmts.
     * 
     * @param aSource the source file of the represented class
     * @param aProgram the AST representation of the class     
     */
    public ClassInfoAst$$refactoring_extrstmts(File aSource, program aProgram) {
        super(aSource, aProgram);
    }

}
