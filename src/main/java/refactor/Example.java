/*
 * Builds the classes Point and Line of layer base in the folder given as the first argument. Line
 * gets two Point fields, a constructor and a getter, and is then made public. Both classes are
 * saved and the saved Line source is printed. Point must exist first because Line's fields and
 * constructor use it as their type.
 */
package refactor;

import java.io.File;
import java.nio.file.Files;

import mixin.AST_FieldDecl;
import mixin.MethodDcl;

/** Example: builds two classes of a layer and prints one of them. */
public class Example {

    /** Creates the classes Point and Line of the layer base in the given folder. */
    public static void main(String[] someArgs) throws Exception {
        File tmpFolder = new File(someArgs[0]);
        LayerInfo tmpLayer = new LayerInfo("base");
        ClassInfoAst tmpPoint = (ClassInfoAst) ClassInfoAst.createEmptyClass(tmpLayer,
                new ModifierInfo[] {ModifierInfo.valueOf("public")}, "Point", null, null,
                new File(tmpFolder, "base/Point.java"));
        File tmpLineFile = new File(tmpFolder, "base/Line.java");
        ClassInfoAst tmpLine = (ClassInfoAst) ClassInfoAst.createEmptyClass(tmpLayer, null,
                "Line", null, null, tmpLineFile);
        ModifierInfo[] tmpPrivate = {ModifierInfo.valueOf("private")};
        tmpLine.addField(tmpPrivate, tmpPoint, "start");
        tmpLine.addField(tmpPrivate, tmpPoint, "end");
        tmpLine.addConstructor(new ClassInfo[] {tmpPoint, tmpPoint},
                new String[] {"start", "end"});
        // The leading blank line and indent become the whitespace of the method's first token, so
        // the getter prints on its own line, and last.arg[0] takes the member out of its list
        // element.
        AST_FieldDecl tmpDecl = AST_FieldDecl.MakeAST("\n\n" + RefUtil.indent(1)
                + "public base.Point getStart() {\n" + RefUtil.indent(2) + "return start;\n"
                + RefUtil.indent(1) + "}");
        tmpLine.addMethod((MethodDcl) tmpDecl.last.arg[0]);
        tmpLine.changeVisibility(new ModifierInfo[] {ModifierInfo.valueOf("public")});
        tmpPoint.save();
        tmpLine.save();
        System.out.print(new String(Files.readAllBytes(tmpLineFile.toPath())));
    }
}
