package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

/** Stand-in for the B4A runtime's typefaces. */
public class TypefaceWrapper {
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
}
