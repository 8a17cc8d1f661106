package refactor;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import mixin.AST_QualifiedName;
import mixin.PackageDeclaration;
import mixin.program;

/**
 * Implementation of a class by an AST.
 *  
 */
class ClassInfoAst extends ClassInfoAst$$refactoring_extrstmts {
    
    /** Indicates if class should be deleted on save */
    private boolean delete = false;

    /**
     * Delete this class. It will be removed when saved.
     */
    public void delete() {
        // The class is only marked here; the file is removed later, by save().
        delete = true;
    }
    
    /**
     * Remove the file from the file system if class has been deleted.
     * 
     * @throws UncheckedIOException if the file cannot be written or removed
     */
    public void save() {
        if (delete) {
            // A deleted class is never printed, so any AST changes made to it are discarded along
            // with the file.
            if (!getSrcFile().delete() && getSrcFile().exists()) {
                throw new UncheckedIOException(new IOException("Deleting "
                        + getSrcFile() + " failed."));
            }
        } else {
            super.save();
        }
    }

    /** {@inheritDoc} */
    public void changeLayerName(String aNewLayer) 
                             throws TransformationException {
        program tmpNode = (program) getAstNode();
        PackageDeclaration tmpDecl = tmpNode.getPackageDeclaration();
        
        if (tmpDecl == null) {
            return;
        }
        // The leading space separates the new name from the package keyword when the declaration
        // is printed. Without a package declaration the class stays in the default package.
        tmpDecl.arg[0] = AST_QualifiedName.MakeAST(" " + aNewLayer);
    }
        
    /**
     * Creates a new instance of ClassInfoAst.
     * 
     * @param aSource the source file of the represented class
     * @param aProgram the AST representation of the class
     */
    public ClassInfoAst(File aSource,program aProgram) {
        super(aSource, aProgram);
    }
}
