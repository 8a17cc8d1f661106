/*
 * Exercises ClassInfoAst end to end: it parses text or creates an empty class, applies one change,
 * saves into a temporary folder and compares the saved text exactly. Save is expected to print the
 * AST back with its original whitespace and comments, so the expected strings spell out every
 * space and newline. Refusals are checked by catching the exception and asserting that the saved
 * text or the layer is unchanged.
 */
package refactor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;

import mixin.AST_FieldDecl;
import mixin.MethodDcl;
import mixin.program;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Tests the jobs of ClassInfoAst. */
public class ClassInfoAstTest {

    /** A class with comments, fields, a constructor and methods */
    private static final String SOURCE = "package a.b;\n\nimport java.util.List;\n\n"
            + "/** Doc. */\npublic abstract class A extends B implements C<D, E> {\n"
            + "    private int x = f(1, 2), y; // two\n    A(int x) { this.x = x; }\n"
            + "    abstract void move(int dx, final int dy);\n"
            + "    List<String> names(base.Point p, String... rest) { return null; }\n"
            + "}\n  /* end */ \n";

    /** The folder of the saved classes */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** @return the class of aSource, its file A.java in the folder */
    private ClassInfoAst open(String aSource) {
        // Nothing is written until save, and every class opened here shares the file A.java, so
        // only one of them should be saved per test.
        return new ClassInfoAst(new File(folder.getRoot(), "A.java"),
                (program) ClassInfoAst.parse(aSource));
    }

    /** @return the text of aClass after save */
    private static String saved(ClassInfoAst aClass) throws Exception {
        aClass.save();
        return new String(Files.readAllBytes(aClass.getSrcFile().toPath()));
    }

    /** @return the modifiers of the keywords */
    private static ModifierInfo[] mods(String... someNames) {
        return Arrays.stream(someNames).map(ModifierInfo::valueOf).toArray(ModifierInfo[]::new);
    }

    /** Creates a class with modifiers, a superclass and interfaces; refuses bad requests. */
    @Test
    public void testCreateEmptyClass() throws Exception {
        LayerInfo tmpLayer = new LayerInfo("base");
        ClassInfo tmpP = ClassInfoAst.createEmptyClass(tmpLayer, null, "P", null, null, null);
        // With layer base, modifiers public and final, superclass P and interface P twice, the
        // expected text is exactly what AstStringUtil renders, with P written as its full name
        // base.P.
        ClassInfoAst tmpSquare = (ClassInfoAst) ClassInfoAst.createEmptyClass(tmpLayer,
                mods("public", "final"), "Square", tmpP, new ClassInfo[] {tmpP, tmpP},
                new File(folder.getRoot(), "base/Square.java"));
        assertEquals("package base;\n\npublic final class Square extends base.P"
                + " implements base.P, base.P {\n}\n", saved(tmpSquare));
        assertSame(tmpLayer, tmpLayer.findClass("Square").getContext());
        // P is already registered by the call above, 2D starts with a digit and "my class" holds a
        // space, and each must be refused.
        for (String tmpName : new String[] {"P", "2D", "my class"}) {
            try {
                ClassInfoAst.createEmptyClass(tmpLayer, null, tmpName, null, null, null);
                fail(tmpName);
            } catch (TransformationException e) {
                // Whatever the name, a refusal must not leave a class 2D in the layer.
                assertNull(tmpLayer.findClass("2D"));
            }
        }
        try {
            ClassInfoAst.createEmptyClass(null, null, "P", null, null, null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("aLayer cannot be null.", e.getMessage());
        }
    }

    /** Reads name, modifiers and methods from the source; text that does not parse gives null. */
    @Test
    public void testOpen() {
        // SOURCE combines a Javadoc, a generic implements clause, a field initializer containing
        // commas, a trailing comment, a constructor and varargs.
        ClassInfoAst tmpClass = open(SOURCE);
        assertEquals("a.b.A", tmpClass.getFullName());
        assertArrayEquals(mods("public", "abstract"), tmpClass.modifier);
        // Only methods enter the map, in declaration order, and signatures drop parameter names
        // and final.
        assertEquals("[move(int,int), names(base.Point,String...)]",
                tmpClass.getMethodMap().keySet().toString());
        assertNull(open("class A {}").modifier);
        for (String tmpText : new String[] {"class {}", "class A { int }", "/*"}) {
            // A missing class name, a field without a name and an unterminated comment must each
            // make parse give null.
            assertNull(tmpText, ClassInfoAst.parse(tmpText));
        }
    }

    /** Saves an unchanged class byte for byte, into folders that are made; reports a failure. */
    @Test
    public void testSave() throws Exception {
        // An untouched class must save byte for byte, with the trailing comment and spaces, and
        // the missing folders x/y must be created.
        assertEquals(SOURCE, saved(new ClassInfoAst(new File(folder.getRoot(), "x/y/A.java"),
                (program) ClassInfoAst.parse(SOURCE))));
        try {
            // newFile gives a plain file, so using it as a folder must make save throw
            // UncheckedIOException.
            new ClassInfoAst(new File(folder.newFile(), "A.java"),
                    (program) ClassInfoAst.parse(SOURCE)).save();
            fail();
        } catch (UncheckedIOException e) {
            // the folder is a file
        }
    }

    /** Removes the file of a deleted class on save. */
    @Test
    public void testDelete() throws Exception {
        ClassInfoAst tmpClass = open(SOURCE);
        tmpClass.save();
        tmpClass.delete();
        // The file exists after the first save, so this save has to remove it.
        tmpClass.save();
        assertFalse(tmpClass.getSrcFile().exists());
    }

    /** Moves a class to another layer; a class without a package stays. */
    @Test
    public void testChangeLayerName() throws Exception {
        ClassInfoAst tmpClass = open("package a.b; // old\nclass A {}");
        // Only the package name changes, and the comment after the semicolon stays.
        tmpClass.changeLayerName("c");
        assertEquals("package c; // old\nclass A {}", saved(tmpClass));
        tmpClass = open("\nclass A {}");
        tmpClass.changeLayerName("c");
        assertEquals("\nclass A {}", saved(tmpClass));
    }

    /** Adds and removes public, keeping whitespace; refuses other requests. */
    @Test
    public void testChangeVisibility() throws Exception {
        ClassInfoAst tmpClass = open("package p;\n\nfinal class A {}");
        // public goes in front of final and takes over its leading blank line, while final gets
        // one space, and the modifier array follows the same order.
        tmpClass.changeVisibility(mods("public"));
        assertEquals("package p;\n\npublic final class A {}", saved(tmpClass));
        assertArrayEquals(mods("public", "final"), tmpClass.modifier);
        tmpClass = open("\n/** A. */\npublic class A {}");
        // An array holding one null entry asks for package access, which removes public but keeps
        // the Javadoc before it.
        tmpClass.changeVisibility(new ModifierInfo[1]);
        assertEquals("\n/** A. */\nclass A {}", saved(tmpClass));
        for (ModifierInfo[] tmpMods : new ModifierInfo[][] {mods("public", "final"),
                mods("private")}) {
            try {
                tmpClass.changeVisibility(tmpMods);
                fail();
            } catch (TransformationException e) {
                assertEquals("\n/** A. */\nclass A {}", saved(tmpClass));
            }
        }
    }

    /** Replaces the modifiers other than public; refuses an access modifier. */
    @Test
    public void testChangeModifier() throws Exception {
        ClassInfoAst tmpClass = open("\nclass A {}");
        // The second call must replace final rather than add to it.
        tmpClass.changeModifier(mods("final"));
        assertEquals("\nfinal class A {}", saved(tmpClass));
        tmpClass.changeModifier(mods("abstract"));
        assertEquals("\nabstract class A {}", saved(tmpClass));
        tmpClass = open("\npublic class A {}");
        // public stays first and the new modifiers follow in the order given, while an empty array
        // later leaves only public.
        tmpClass.changeModifier(mods("abstract", "final"));
        assertEquals("\npublic abstract final class A {}", saved(tmpClass));
        assertArrayEquals(mods("public", "abstract", "final"), tmpClass.modifier);
        tmpClass.changeModifier(mods());
        assertArrayEquals(mods("public"), tmpClass.modifier);
        try {
            // protected is an access modifier, so the whole request is refused and static is not
            // applied either.
            tmpClass.changeModifier(mods("static", "protected"));
            fail();
        } catch (TransformationException e) {
            assertEquals("\npublic class A {}", saved(tmpClass));
        }
    }

    /** Adds methods into an empty class body and after a member. */
    @Test
    public void testAddMethod() throws Exception {
        ClassInfoAst tmpClass = open("class A {\n}");
        // Each method keeps its own whitespace: f its newline and indent, g a single space, so g
        // lands right after f.
        for (String tmpMethod : new String[] {"\n    int f(int a) { return a; }", " void g() {}"}) {
            tmpClass.addMethod((MethodDcl) AST_FieldDecl.MakeAST(tmpMethod).last.arg[0]);
        }
        assertEquals("class A {\n    int f(int a) { return a; } void g() {}\n}", saved(tmpClass));
        assertEquals("[f(int), g()]", tmpClass.getMethodMap().keySet().toString());
    }

    /** Removes a method from the map and the saved text; an unknown one changes nothing. */
    @Test
    public void testRemoveMethod() throws Exception {
        ClassInfoAst tmpClass = open("class A {\n    int f(int a) { return a; }\n    int g;\n}");
        // Removing f(int) also takes its leading newline and indent, and the unknown h() must
        // change nothing.
        tmpClass.removeMethod("f(int)");
        tmpClass.removeMethod("h()");
        assertEquals("class A {\n    int g;\n}", saved(tmpClass));
        assertTrue(tmpClass.getMethodMap().isEmpty());
    }

    /** Adds a field; refuses a null parameter. */
    @Test
    public void testAddField() throws Exception {
        ClassInfoAst tmpClass = open("class A {\n}");
        ClassInfoAst tmpType = open("package q;\nclass B {}");
        // The new field is saved after a blank line and one indent step, with its modifiers and
        // the type's full name q.B.
        assertEquals("b", tmpClass.addField(mods("private", "static"), tmpType, "b").getName());
        try {
            // A null type must be refused with IllegalArgumentException before anything is added.
            tmpClass.addField(mods(), null, "c");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("class A {\n\n    private static q.B b;\n}", saved(tmpClass));
        }
    }

    /** Adds a constructor assigning its parameters to the fields of the same names. */
    @Test
    public void testAddConstructor() throws Exception {
        ClassInfoAst tmpClass = open("class A {\n    int x;\n}");
        ClassInfoAst tmpType = open("class B {}");
        // y has no field but is still assigned, each assignment is indented two steps and a blank
        // line comes before the closing brace.
        tmpClass.addConstructor(new ClassInfo[] {tmpType, tmpType}, new String[] {"x", "y"});
        assertEquals("class A {\n    int x;\n    A(B x, B y) {\n        this.x = x;\n"
                + "        this.y = y;\n\n    }\n}", saved(tmpClass));
    }
}
