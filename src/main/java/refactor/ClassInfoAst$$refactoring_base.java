package refactor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;

import mixin.AstProperties;
import mixin.program;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base class for the implementation of a class 
 * by an AST. 
 *  
 */
abstract class ClassInfoAst$$refactoring_base extends ClassInfoAst$$typesys
        implements Saveable {
    
    /** Commons-Logging */
    private static final Log LOG = 
        LogFactory.getLog("refactoring.base.ClassInfoAst");

    /**
     * Write the source of the AST back to the file system.
     * 
     * @throws UncheckedIOException if the file cannot be written
     */
    public void save() {
        // A bare file name has no parent, so nothing is created and the file lands in the working
        // directory.
        if (getSrcFile().getParentFile() != null) {
            getSrcFile().getParentFile().mkdirs();
        }
        try {
            // This replaces any existing content of the file.
            PrintWriter tmpWriter = new PrintWriter(getSrcFile());
            AstProperties props = new AstProperties();
            props.setProperty("output", tmpWriter);
            // The AST printer writes to whatever writer is stored under the "output" property.
            getAstNode().print(props);
            tmpWriter.flush();
            tmpWriter.close();
        } catch (FileNotFoundException e) {
            // The error is logged and handed on, so the caller learns that saving failed.
            LOG.error("Saving file failed.", e);
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Creates a new instance of ClassInfoAst$$refactoring_base.
     * 
     * @param aSource the source file of the represented class
     * @param aProgram the AST representation of the class
     */
    public ClassInfoAst$$refactoring_base(File aSource, program aProgram) {
        super(aSource, aProgram);
    }

}
