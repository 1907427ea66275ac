/*
 * Groups five public static int arrays, each a fixed-order list of numeric ids, with no methods or
 * other state.
 */
package app.ui.attrs;

// Attribute resource id arrays.
public final class AttrIds {
    public static final int[] primaryAttrIds = new int[]{16842960, 2130903258, 2130903291, 2130903294, 2130903399, 2130903554, 2130903555, 2130903556, 2130903557};
    public static final int[] secondaryAttrIds = new int[]{16842755, 16843245, 2130903090, 2130903523};
    public static final int[] tertiaryAttrIds = new int[]{16844014, 2130903040, 2130903498, 2130903732};
    /**
     * Its second id, 16842960, is also the first entry of primaryAttrIds.
     */
    public static final int[] sharedAttrIds = new int[]{16842753, 16842960};
    public static final int[] singleAttrIds = new int[]{2130903610};
}
