package refactor;

import java.io.File;

import mixin.program;

/**
 * Implementation of a class by an AST.
 *  
 */
abstract class ClassInfoAst$$refactoring_extrmethod extends ClassInfoAst$$refactoring_createclass {
            
    /**
     * Remove a method from the class.
     * 
     * @param aSignature
     *            the signature of the method to be removed
     */
    public void removeMethod(String aSignature) {
        // The method leaves the method map and its member leaves the class body, so the saved
        // source no longer contains it. An unknown signature changes nothing.
        MethodInfo tmpMethod = getMethodMap().remove(aSignature);
        if (tmpMethod != null) {
            ModifierFactory.deleteNode(((MethodInfoAst) tmpMethod).getMethodDcl().up);
        }
    }

    /**
     * Creates a new instance of ClassInfoAst$$refactoring_extrmethod.
     * 
     * @param aSource the source file of the represented class
     * @param aProgram the AST representation of the class
     */
    public ClassInfoAst$$refactoring_extrmethod(File aSource, program aProgram) {
        super(aSource, aProgram);
    }
}
