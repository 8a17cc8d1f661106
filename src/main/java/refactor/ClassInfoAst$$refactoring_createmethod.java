package refactor;

import java.io.File;

import mixin.AST_FieldDecl;
import mixin.AST_FieldDeclElem;
import mixin.AstOptNode;
import mixin.ClsBody;
import mixin.MethodDcl;
import mixin.program;

/**
 * Implementation of a class by an AST.
 *  
 */
abstract class ClassInfoAst$$refactoring_createmethod extends ClassInfoAst$$refactoring_changemodifier {
        
    /**
     * Retrieve the field declarations of the class body, creating them if missing.
     * 
     * @return the field declarations of the class body
     * @throws TransformationException no class body found  
     */
    private AST_FieldDecl getFieldDecl()
                           throws TransformationException {
        ClsBody tmpBody = getClsBody();
        if (tmpBody == null) {
            throw new TransformationException("No class body found.");
        }
        AST_FieldDecl tmpDecl = tmpBody.getAST_FieldDecl();
        
        // A body without members has no field-declaration node. One is built between the existing
        // brace tokens tok[0] and tok[1], so printing keeps both braces.
        if (tmpDecl == null) {
            tmpBody.setParms(tmpBody.tok[0],
                               new AstOptNode().setParms(new AST_FieldDecl()),
                               tmpBody.tok[1]);
        }
        
        // The node is read back from the body, so the caller always gets the one the body actually
        // holds.
        return tmpBody.getAST_FieldDecl();
    }
    
    /**
     * Add a new method to the class.
     * 
     * @param aDecl
     *            the declaration of the method
     * @return the MethodInfo reference for the method
     * @throws TransformationException
     *             no class body found
     */
    MethodInfo addMethod(MethodDcl aDecl) throws TransformationException {
        // add it to the AST
        getFieldDecl().add(new AST_FieldDeclElem().setParms(aDecl));
        // update instance variable
        MethodInfo tmpMethod = new MethodInfoAst(aDecl);
        // The AST is extended before the model entry is registered. A missing body throws before
        // either changes.
        addDeclaration(tmpMethod);
        return tmpMethod;
    }

    /**
     * Creates a new instance of ClassInfoAst$$refactoring_createmethod.
     * 
     * @param aSource the source file of the represented class
     * @param aProgram the AST representation of the class         
     */
    public ClassInfoAst$$refactoring_createmethod(File aSource, program aProgram) {
        super(aSource, aProgram);
    }
}
