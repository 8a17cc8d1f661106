// Stand-in for the mixin parser.
package mixin;

import java.util.HashMap;

/** Properties read while printing, such as the writer under "output". */
public class AstProperties extends HashMap<String, Object> {

    /** Sets a property. */
    public void setProperty(String aKey, Object aValue) {
        put(aKey, aValue);
    }
}
