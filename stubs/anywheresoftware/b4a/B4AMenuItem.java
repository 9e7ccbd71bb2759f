package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** Stand-in for the runtime's menu item: a title, an optional icon and the click event's name. */
public class B4AMenuItem {
	public final String title;
	public final Drawable drawable;
	public final String eventName;

	public B4AMenuItem(String title, Drawable drawable, String eventName) {
		this.title = title;
		this.drawable = drawable;
		this.eventName = eventName;
	}
}
