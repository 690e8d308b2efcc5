package alsavia.gammacalc;

/**
 * Class to store a label shown in a spinner 
 *
 */
final class LabelItem2 
{ 
	// Label text
	private String label; 

	/**
	 * The Decay and index arguments are not kept; only the name is stored and shown.
	 */
	LabelItem2(Decay r, int index, String name)
	{
		super(); 
		label = name; 
	}
 
	/**
	 * Returns the label
	 */
	@Override
	public final String toString() 
	{
		return label; 
	}
}
