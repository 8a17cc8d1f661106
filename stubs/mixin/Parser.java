// Stand-in for the mixin parser.
package mixin;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A parser of Java source files; comments go into the next token's white_space. */
public class Parser {

    private static final List<String> MODIFIERS = Arrays.asList("public", "protected",
            "private", "static", "abstract", "final", "native", "synchronized", "transient",
            "volatile", "strictfp", "default");

    /** Whitespace and comments, then a word, a literal, another character or the end. */
    private static final Pattern TOKEN = Pattern.compile("((?:\\s++|//[^\\n]*+|/\\*.*?\\*/)*+)"
            + "(\\p{javaJavaIdentifierPart}++|\"(?:[^\"\\\\]++|\\\\.)*+\""
            + "|'(?:[^'\\\\]++|\\\\.)*+'|.|\\z)",
            Pattern.DOTALL);

    private final Reader reader;

    private final List<AstToken> tokens = new ArrayList<>();

    private int pos;

    /** Creates a parser. */
    private Parser(Reader aReader) {
        reader = aReader;
    }

    /** Creates a parser. */
    public static Parser getInstance(Reader aReader) {
        return new Parser(aReader);
    }

    /** Parses a qualified name, or else one or more member declarations. */
    static AstNode make(String aCode, boolean aName) {
        try {
            Parser tmpParser = new Parser(new StringReader(aCode));
            tmpParser.lex();
            AstNode tmpNode = aName ? tmpParser.qualifiedName() : tmpParser.members();
            if (!tmpParser.atEnd()) {
                throw tmpParser.error("end");
            }
            return tmpNode;
        } catch (ParseException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** Parses a whole source file. */
    public program parseAll() throws ParseException {
        lex();
        List<Object> tmpParts = new ArrayList<>();
        AstOptNode tmpPackage = new AstOptNode();
        if (is(0, "package")) {
            tmpPackage.setParms(new PackageDeclaration().setParms(next(), qualifiedName(),
                    expect(";")));
        }
        tmpParts.add(tmpPackage);
        while (is(0, "import")) {
            tmpParts.add(new AstNode().setParms(rest(new ArrayList<>()).toArray()));
        }
        while (!atEnd()) {
            tmpParts.add(typeDecl(modifiers()));
        }
        tmpParts.add(tokens.get(pos));
        return (program) new program().setParms(tmpParts.toArray());
    }

    /** Splits the source into tokens. */
    private void lex() throws ParseException {
        StringWriter tmpText = new StringWriter();
        try {
            reader.transferTo(tmpText);
        } catch (IOException e) {
            throw new ParseException(e.toString());
        }
        Matcher tmpMatcher = TOKEN.matcher(tmpText.toString());
        do {
            tmpMatcher.find();
            tokens.add(new AstToken(tmpMatcher.group(1), tmpMatcher.group(2)));
        } while (!tmpMatcher.group(2).isEmpty());
    }

    /** Parses a class or interface after its modifiers. */
    private ModTypeDecl typeDecl(AstOptNode aModifiers) throws ParseException {
        if (!is(0, "class") && !is(0, "interface")) {
            throw error("class");
        }
        List<Object> tmpHead = new ArrayList<>(Arrays.asList(next(), ident()));
        if (is(0, "<")) {
            balanced(tmpHead, "<", ">");
        }
        while (is(0, "extends") || is(0, "implements") || is(0, ",")) {
            tmpHead.add(next());
            type(tmpHead);
        }
        AstToken tmpOpen = expect("{");
        AstOptNode tmpMembers = new AstOptNode();
        if (!is(0, "}")) {
            tmpMembers.setParms(members());
        }
        ClsBody tmpBody = (ClsBody) new ClsBody().setParms(tmpOpen, tmpMembers, expect("}"));
        return (ModTypeDecl) new ModTypeDecl().setParms(aModifiers,
                new AstNode().setParms(tmpHead.toArray()), tmpBody);
    }

    /** Parses the members up to a closing brace or the end. */
    private AST_FieldDecl members() throws ParseException {
        AST_FieldDecl tmpList = new AST_FieldDecl();
        while (!is(0, "}") && !atEnd()) {
            tmpList.add(new AST_FieldDeclElem().setParms(member()));
        }
        return tmpList;
    }

    /** Parses a member: a class, a block, a constructor, a method or a field. */
    private AstNode member() throws ParseException {
        AstOptNode tmpModifiers = modifiers();
        if (is(0, "class") || is(0, "interface")) {
            return typeDecl(tmpModifiers);
        }
        List<Object> tmpParts = new ArrayList<>(Arrays.asList(tmpModifiers));
        if (is(0, "{") || is(0, ";")) {
            return new AstNode().setParms(rest(tmpParts).toArray());
        }
        if (is(1, "(")) {
            tmpParts.addAll(Arrays.asList(ident(), params()));
            return new AstNode().setParms(rest(tmpParts).toArray());
        }
        tmpParts.add(typeName());
        if (is(1, "(")) {
            tmpParts.addAll(Arrays.asList(ident(), params()));
            return new MethodDcl().setParms(rest(tmpParts).toArray());
        }
        AstListNode tmpVars = new AstListNode();
        tmpVars.add(new AstNode().setParms(varDecl()));
        while (is(0, ",")) {
            tmpVars.add(new AstNode().setParms(next(), varDecl()));
        }
        tmpParts.addAll(Arrays.asList(tmpVars, expect(";")));
        return new FldVarDec().setParms(tmpParts.toArray());
    }

    /** Parses the modifiers. */
    private AstOptNode modifiers() throws ParseException {
        AstOptNode tmpSlot = new AstOptNode();
        if (MODIFIERS.contains(tokens.get(pos).text)) {
            AST_Modifiers tmpList = new AST_Modifiers();
            while (MODIFIERS.contains(tokens.get(pos).text)) {
                AstNode tmpModifier = is(0, "public") ? new ModPublic() : new AstNode();
                tmpList.add(new AST_ModifiersElem().setParms(tmpModifier.setParms(next())));
            }
            tmpSlot.setParms(tmpList);
        }
        return tmpSlot;
    }

    /** Parses a parameter list in parentheses. */
    private AstNode params() throws ParseException {
        List<Object> tmpParts = new ArrayList<>(Arrays.asList(expect("(")));
        while (!is(0, ")")) {
            if (tmpParts.size() > 1) {
                tmpParts.add(expect(","));
            }
            tmpParts.add(new AstNode().setParms(modifiers(), typeName(), ident()));
        }
        tmpParts.add(next());
        return new AstNode().setParms(tmpParts.toArray());
    }

    /** Parses a declared variable up to the next comma or semicolon outside brackets. */
    private VarDecl varDecl() throws ParseException {
        List<Object> tmpParts = new ArrayList<>(Arrays.asList(ident()));
        int tmpDepth = 0;
        int tmpAngle = 0;
        while (tmpDepth > 0 || !is(0, ";") && !(is(0, ",") && tmpAngle <= 0)) {
            AstToken tmpToken = next();
            tmpDepth += "([{".contains(tmpToken.text) ? 1 : ")]}".contains(tmpToken.text) ? -1 : 0;
            tmpAngle += tmpToken.text.equals("<") ? 1 : tmpToken.text.equals(">") ? -1 : 0;
            tmpParts.add(tmpToken);
        }
        return (VarDecl) new VarDecl().setParms(tmpParts.toArray());
    }

    /** Parses a type. */
    private AST_TypeName typeName() throws ParseException {
        return (AST_TypeName) new AST_TypeName().setParms(type(new ArrayList<>()).toArray());
    }

    /** Adds the tokens of a type: a qualified name, type arguments, brackets and dots. */
    private List<Object> type(List<Object> someParts) throws ParseException {
        qualified(someParts);
        if (is(0, "<")) {
            balanced(someParts, "<", ">");
        }
        while (is(0, "[") || is(0, "]") || is(0, ".")) {
            someParts.add(next());
        }
        return someParts;
    }

    /** Parses a qualified name. */
    private AST_QualifiedName qualifiedName() throws ParseException {
        return (AST_QualifiedName) new AST_QualifiedName().setParms(
                qualified(new ArrayList<>()).toArray());
    }

    /** Adds the tokens of a qualified name. */
    private List<Object> qualified(List<Object> someParts) throws ParseException {
        someParts.add(ident());
        while (is(0, ".") && !is(1, ".")) {
            someParts.addAll(Arrays.asList(next(), ident()));
        }
        return someParts;
    }

    /** Adds the tokens up to a semicolon, or up to a block and the block. */
    private List<Object> rest(List<Object> someParts) throws ParseException {
        while (!is(0, ";") && !is(0, "{")) {
            someParts.add(next());
        }
        if (is(0, "{")) {
            return balanced(someParts, "{", "}");
        }
        someParts.add(next());
        return someParts;
    }

    /** Adds the tokens from an opening one to its closing one. */
    private List<Object> balanced(List<Object> someParts, String anOpen, String aClose)
            throws ParseException {
        int tmpDepth = 0;
        do {
            tmpDepth += is(0, anOpen) ? 1 : is(0, aClose) ? -1 : 0;
            someParts.add(next());
        } while (tmpDepth > 0);
        return someParts;
    }

    /** Tells whether a token ahead has the given text. */
    private boolean is(int anAhead, String aText) {
        return pos + anAhead < tokens.size() && tokens.get(pos + anAhead).text.equals(aText);
    }

    /** @return whether only the end is left */
    private boolean atEnd() {
        return pos == tokens.size() - 1;
    }

    /** Takes an identifier. */
    private AstToken ident() throws ParseException {
        String tmpText = tokens.get(pos).text;
        if (tmpText.isEmpty() || !Character.isJavaIdentifierStart(tmpText.charAt(0))) {
            throw error("identifier");
        }
        return next();
    }

    /** Takes the given token. */
    private AstToken expect(String aText) throws ParseException {
        if (!is(0, aText)) {
            throw error(aText);
        }
        return next();
    }

    /** Takes the next token. */
    private AstToken next() throws ParseException {
        if (atEnd()) {
            throw error("more");
        }
        return tokens.get(pos++);
    }

    /** Builds the error for the current token. */
    private ParseException error(String anExpected) {
        return new ParseException(anExpected + " expected at token " + pos + " '"
                + tokens.get(pos).text + "'");
    }
}
