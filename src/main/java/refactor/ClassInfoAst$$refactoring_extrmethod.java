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
        // Only the method map changes; the AST keeps the method, so the saved source still
        // contains it. An unknown signature changes nothing.
        getMethodMap().remove(aSignature);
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
