package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Stand-in for the B4A runtime's view wrapper: position in pixels, visibility, tag, colours and the click event. */
@SuppressWarnings("deprecation")
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Creates the view; Initialize then wires its events under the event name. */
	protected abstract T createView(BA ba);

	public void Initialize(BA ba, String eventName) {
		setObject(createView(ba));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	/** Wires the events of the view held, under the (lower case) event name. */
	public void innerInitialize(final BA ba, final String eventName) {
		final View view = getObject();
		// Only Click is wired here; B4A views also raise LongClick.
		if (ba.subExists(eventName + "_click")) {
			view.setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
		}
	}

	/** The view's layout params; a view not yet added gets absolute ones. */
	private ViewGroup.LayoutParams params() {
		if (getObject().getLayoutParams() == null) {
			getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return getObject().getLayoutParams();
	}

	private AbsoluteLayout.LayoutParams position() {
		return (AbsoluteLayout.LayoutParams) params();
	}

	private void changed() {
		getObject().requestLayout();
	}

	public void setLeft(int left) {
		position().x = left;
		changed();
	}

	public void setTop(int top) {
		position().y = top;
		changed();
	}

	public void setWidth(int width) {
		params().width = width;
		changed();
	}

	public void setHeight(int height) {
		params().height = height;
		changed();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	/** Takes the view off its parent; a view with no parent stays as it is. */
	public void RemoveView() {
		if (getObjectOrNull() != null && getObject().getParent() instanceof ViewGroup) {
			((ViewGroup) getObject().getParent()).removeView(getObject());
		}
	}
}
