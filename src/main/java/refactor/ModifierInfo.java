/*
 * Value object for one modifier keyword. valueOf builds a new instance on every call, so modifiers
 * must be compared with equals, which compares the keywords, and hashCode agrees with it.
 */
package refactor;

/** A Java modifier keyword. */
public final class ModifierInfo {

    /** The keyword */
    private final String keyword;

    /** Creates a new instance of ModifierInfo. */
    private ModifierInfo(String aKeyword) {
        keyword = aKeyword;
    }

    /** @return the modifier for the keyword */
    public static ModifierInfo valueOf(String aKeyword) {
        return new ModifierInfo(aKeyword);
    }

    /** {@inheritDoc} */
    public boolean equals(Object anObject) {
        return anObject instanceof ModifierInfo
                && keyword.equals(((ModifierInfo) anObject).keyword);
    }

    /** {@inheritDoc} */
    public int hashCode() {
        return keyword.hashCode();
    }

    /** {@inheritDoc} */
    public String toString() {
        // Gives the bare keyword, which AstStringUtil writes straight into generated source.
        return keyword;
    }
}
