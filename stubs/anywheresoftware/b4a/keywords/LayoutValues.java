package anywheresoftware.b4a.keywords;

/** Stand-in for the B4A runtime's screen values: size in pixels. */
public class LayoutValues {
	/**
	 * Only Width and Height; B4A's LayoutValues also holds Scale.
	 */
	public int Width;
	public int Height;
}
