package refactor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mixin.AST_Modifiers;
import mixin.AST_ModifiersElem;
import mixin.AstCursor;
import mixin.AstNode;
import mixin.AstToken;
import mixin.ModPublic;
import mixin.ModTypeDecl;
import mixin.program;

/**
 * Implementation of a class by an AST.
 *  
 */
abstract class ClassInfoAst$$refactoring_changemodifier extends ClassInfoAst$$refactoring_base {
            
    // methods to add or remove modifier/implements/etc    

    /**
     * Retrieves the modifier for the class from the AST.
     *
     * @return if found the modifier node, else a appropriate one
     */
    public AST_Modifiers getAstModifiers() {
        // start at the root of the AST
        AstNode tmpNode = getAstNode();
        // move downwards to the declaration, cursor stops at the first one
        AstCursor c = new AstCursor();
        // The cursor walks depth-first from the root and stops at the first ModTypeDecl. If there
        // is none, tmpNode stays the root.
        c.First(tmpNode);
        while (c.More()) {
            if (c.node instanceof ModTypeDecl) {
                tmpNode = c.node;
                break;
            }
            c.PlusPlus();
        }
        // return the existing modifiers or create an empty node
        if ((tmpNode.arg[0].arg != null) &&
                (tmpNode.arg[0].arg[0] != null)) {
            // arg[0] of the declaration is the optional modifier slot, so an existing list is
            // returned as is.
            return (AST_Modifiers) tmpNode.arg[0].arg[0];
        } else {
            // An empty modifier list is installed in the slot and linked back through up. It gets
            // a one-element arg array so later inserts have an array to work with.
            tmpNode = tmpNode.arg[0];
            tmpNode.arg = new AstNode[]{new AST_Modifiers()};
            tmpNode.arg[0].up = tmpNode;
            tmpNode.arg[0].arg = new AstNode[1];
            return (AST_Modifiers) tmpNode.arg[0];
        }       
    }
    
    /** {@inheritDoc} */
    public void changeVisibility(ModifierInfo[] someModifier)
        throws TransformationException {
        // The modifier request is validated and stored first, so a rejected request throws before
        // the AST is touched.
        changeVisibilityLocal(someModifier);
        AST_Modifiers astModifiersNode = getAstModifiers();
        
        AstCursor cursor = new AstCursor();
        if (astModifiersNode.arg != null && astModifiersNode.arg[0] != null) {
            cursor.First(astModifiersNode);
            while (cursor.More()) {
                // Only public is accepted, so finding it settles the request. A null request
                // removes it; a public request needs no change.
                if (cursor.node instanceof ModPublic) {
                    if (someModifier[0] == null) {
                        // The whitespace in front of the removed public moves to the next token,
                        // so layout is kept. For example, "\n  public class A" becomes "\n  class
                        // A".
                        String whitespace = 
                            cursor.node.tok[0].white_space;
                        AstCursor c = new AstCursor();
                        // The next token follows the modifier element, or the whole modifier list
                        // when public was its last element.
                        AstNode start = 
                            cursor.node.up.right != null ? cursor.node.up.right 
                                    : astModifiersNode.up.right;
                        c.First(start);                    
                        while (c.More()) {
                            if ((c.node.tok != null) && (c.node.tok[0] != null)) {
                                c.node.tok[0].white_space 
                                    = whitespace;
                                break;
                            }
                            c.PlusPlus();
                        }
                        // Return right away, because the cursor's node has just been removed from
                        // the tree.
                        ModifierFactory.deleteNode(cursor.node.up);
                        return;
                    } else {
                        return;
                    }
                }
                cursor.PlusPlus();
            }
        }
        
        // No public was found and none is wanted, so the AST already matches.
        if (someModifier[0] == null) {
            return;
        }
        
        AST_ModifiersElem astModifiersElemNode 
            = new AST_ModifiersElem();
        String whitespace = "";
        AstCursor c = new AstCursor();
        // The first token of the declaration hands its whitespace to the new public and keeps a
        // single space. For example, "\nclass A" becomes "\npublic class A".
        c.First(astModifiersNode.up.up);
        while (c.More()) {
            if (c.node.tok != null && c.node.tok[0] != null) {
                whitespace = c.node.tok[0].white_space;
                c.node.tok[0].white_space = " ";
                break;
            }
            c.PlusPlus();
        }
        astModifiersElemNode.arg = 
            new AstNode[] {ModifierFactory.getModifier((ClassInfoAst) this, "public", 
                                                       whitespace)};
        astModifiersElemNode.arg[0].up = astModifiersElemNode;
        ModifierFactory.insertAsFirst(astModifiersNode, astModifiersElemNode);
    }
    
    /**
     * Updates the stored modifiers with the given access modifier.
     *
     * @param someModifier exactly one access modifier, null for default
     * @throws TransformationException the modifier is not accepted
     */
    private void changeVisibilityLocal(ModifierInfo[] someModifier) 
                   throws TransformationException {
        // The array must hold exactly one entry; null in that slot means default access.
        if (someModifier.length != 1) {
            throw new TransformationException(
                    "only one access modifier is allowed.");
        }
        
        // modifiers which are accepted. null because default/no modifier
        if (someModifier[0] != null 
                && !someModifier[0].equals(ModifierInfo.valueOf("public"))) {
            throw new TransformationException(someModifier[0] 
                                    + " is no public modifier.");
        }       
        
        // With no stored modifiers, only a public request is stored. The caller's array itself
        // becomes the field.
        if (modifier == null) {
            if (someModifier[0] != null) {
                modifier = someModifier;
            }
            return;
        }
        
        for (int j = 0; j < modifier.length; j++) {
            // Public is already stored: a public request changes nothing, and a null request drops
            // public.
            if (modifier[j].equals(ModifierInfo.valueOf("public"))) {
                if (someModifier[0] != null) {
                    return;
                }
                ModifierInfo[] tmpModifier = new ModifierInfo[modifier.length - 1];
                // copy everything except the public modifier
                for (int k = 0, l = 0; k < modifier.length; k++) {
                    if (!modifier[k].equals(ModifierInfo.valueOf("public"))) {
                        tmpModifier[l] = modifier[k];
                        l++;
                    }
                }
                modifier = tmpModifier;
                return;
            }
        }
        
        if (someModifier[0] == null) {
            return;
        }
        // Public is prepended and the other modifiers shift by one. For example, [static, final]
        // becomes [public, static, final].
        ModifierInfo[] tmpModifier = new ModifierInfo[modifier.length + 1];
        // copy everything, also the non-access-modifiers
        for (int j = 0; j < modifier.length; j++) {
            tmpModifier[j + 1] = modifier[j];
        }
        tmpModifier[0] = someModifier[0];
        modifier = tmpModifier;
    }
    
    /** {@inheritDoc} */
    public void changeModifier(ModifierInfo[] someModifier)
                   throws TransformationException {
        // Access goes through changeVisibility, so an access modifier is refused before the AST
        // is touched.
        for (int i = 0; i < someModifier.length; i++) {
            if (isAccessModifier(someModifier[i])) {
                throw new TransformationException(someModifier[i]
                                    + " is an access modifier.");
            }
        }
        AST_Modifiers tmpModifiers = getAstModifiers();
        AstToken tmpFirst = getFirstToken(tmpModifiers.up.up);
        String tmpWhitespace = tmpFirst.white_space;
        // The access modifiers stay where they stand, the others are replaced.
        List<ModifierInfo> tmpKept = new ArrayList<>();
        for (AstNode tmpElem = tmpModifiers.arg[0]; tmpElem != null; tmpElem = tmpElem.right) {
            ModifierInfo tmpInfo = ModifierInfo.valueOf(tmpElem.arg[0].tok[0].text);
            if (isAccessModifier(tmpInfo)) {
                tmpKept.add(tmpInfo);
            } else {
                ModifierFactory.deleteNode(tmpElem);
            }
        }
        for (int i = 0; i < someModifier.length; i++) {
            tmpModifiers.add(new AST_ModifiersElem().setParms(ModifierFactory.getModifier(
                    (ClassInfoAst) this, someModifier[i].toString(), " ")));
            tmpKept.add(someModifier[i]);
        }
        // The whitespace before the declaration stays before its first token, whichever it is
        // now. For example, "\nfinal class A" with [] becomes "\nclass A".
        tmpFirst.white_space = " ";
        getFirstToken(tmpModifiers.up.up).white_space = tmpWhitespace;
        modifier = tmpKept.isEmpty() ? null : tmpKept.toArray(new ModifierInfo[0]);
    }

    /** @return whether aModifier is public, protected or private */
    private static boolean isAccessModifier(ModifierInfo aModifier) {
        return Arrays.asList("public", "protected", "private").contains(aModifier.toString());
    }

    /** @return the first token of the subtree at aRoot */
    private AstToken getFirstToken(AstNode aRoot) {
        AstCursor tmpCursor = new AstCursor();
        for (tmpCursor.First(aRoot); tmpCursor.More(); tmpCursor.PlusPlus()) {
            if (tmpCursor.node.tok != null && tmpCursor.node.tok[0] != null) {
                return tmpCursor.node.tok[0];
            }
        }
        return null;
    }
    
    /**
     * Creates a new instance of ClassInfoAst$$refactoring_changemodifier.
     * 
     * @param aSource the source file of the represented class
     * @param aProgram the AST representation of the class
     */
    public ClassInfoAst$$refactoring_changemodifier(File aSource, program aProgram) {
        super(aSource, aProgram);
    }
}
