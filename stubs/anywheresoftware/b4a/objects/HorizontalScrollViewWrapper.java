package anywheresoftware.b4a.objects;

import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Stand-in for the B4A runtime's HorizontalScrollView: an inner panel of the given width. */
public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	private PanelWrapper panel;
	private int innerWidth;

	@Override
	protected HorizontalScrollView createView(BA ba) {
		HorizontalScrollView scroll = new HorizontalScrollView(ba.context);
		panel = new PanelWrapper();
		panel.setObject(new BALayout(ba.context));
		scroll.addView(panel.getObject(), new android.widget.FrameLayout.LayoutParams(innerWidth, -1));
		return scroll;
	}

	public void Initialize(BA ba, int width, String eventName) {
		innerWidth = width;
		// This stub raises no ScrollChanged event, unlike B4A's HorizontalScrollView.
		Initialize(ba, eventName);
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	public void setScrollPosition(int position) {
		getObject().scrollTo(position, 0);
	}
}
