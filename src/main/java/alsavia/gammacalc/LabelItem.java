/*
 * Wraps a text so that list adapters display it: toString returns the label, while the settings
 * object and id passed in are not kept.
 */
package alsavia.gammacalc;

/***********************************************************************
 * Label voor itemSelection
 ***********************************************************************/
final class LabelItem {
    private String label;

    LabelItem(Instellingen instellingen, long id, String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
