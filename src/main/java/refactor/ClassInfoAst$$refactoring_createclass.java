package refactor;

import java.io.File;
import java.io.StringReader;

import mixin.AstNode;
import mixin.ParseException;
import mixin.Parser;
import mixin.program;

/**
 * Implementation of a class by an AST.
 *  
 */
abstract class ClassInfoAst$$refactoring_createclass extends ClassInfoAst$$refactoring_createmethod {
                    
    /**
     * Creates an Class by code string.
     * 
     * @param aLayer
     *            the layer the class should be added to
     * @param someModifier
     *            some modifier the class should have
     * @param aClassName
     *            the name of the class
     * @param aSuperClass
     *            the base class of the class
     * @param someInterfaces
     *            some interfaces the class should implement
     * @param aFile
     *            a source file for the class
     * @return the ClassInfo for the created class
     * @throws TransformationException
     *             could not create the class
     */
    public static ClassInfo createEmptyClass(LayerInfo aLayer,
            ModifierInfo[] someModifier, String aClassName,
            ClassInfo aSuperClass, ClassInfo[] someInterfaces, File aFile)
            throws TransformationException {
        if (aLayer == null) {
            throw new NullPointerException("aLayer cannot be null.");
        }

        // refuse a class that already exists in this layer
        ClassInfo tmpExistingClass = aLayer.findClass(aClassName);
        // findClass may return a class from another context. Only a same-named class in this very
        // layer is rejected.
        if (tmpExistingClass != null
                && tmpExistingClass.getContext().equals(aLayer)) {
            throw new TransformationException(aClassName
                    + " already exists in the layer "
                    + tmpExistingClass.getContext() + ".");
        }

        // The class is generated as source text and parsed back, so its AST carries token
        // whitespace like a parsed file.
        String tmpCode = new AstStringUtil().getBaseClass(aLayer.getName(), aClassName,
                aSuperClass, someInterfaces, someModifier);
        // If the generated text does not parse, as for a name that is no Java identifier, the
        // class is refused before the layer is touched.
        program tmpProgram = (program) parse(tmpCode);
        if (tmpProgram == null) {
            throw new TransformationException(aClassName
                    + " is no valid class name.");
        }
        ClassInfoAst tmpClass = 
            new ClassInfoAst(aFile, tmpProgram);
        // The class is registered with the layer so later lookups find it. Nothing is written to
        // aFile until save.
        aLayer.addDeclaration(tmpClass);
        return tmpClass;
    }

    /**
     * Parses the given string as AST.
     * 
     * @param aCode
     *            the input to parse
     * @return the AST representing the parsed code, null if parsing failed
     */
    static AstNode parse(String aCode) {
        try {
            return Parser.getInstance(new StringReader(aCode)).parseAll();
        } catch (ParseException e) {
            // A syntax error becomes a null result instead of an exception, so callers must check
            // for null.
            return null;
        }
    }

    /**
     * Creates a new instance of ClassInfoAst$$refactoring_createclass.
     * 
     * @param aSource the source file of the represented class
     * @param aProgram the AST representation of the class     
     */
    public ClassInfoAst$$refactoring_createclass(File aSource, program aProgram) {
        super(aSource, aProgram);
    }
}
