package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Stand-in for the B4A runtime's vertical ScrollView: an inner panel of the given height. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private PanelWrapper panel;
	private int innerHeight;

	@Override
	protected ScrollView createView(BA ba) {
		ScrollView scroll = new ScrollView(ba.context);
		panel = new PanelWrapper();
		panel.setObject(new BALayout(ba.context));
		scroll.addView(panel.getObject(), new android.widget.FrameLayout.LayoutParams(-1, innerHeight));
		return scroll;
	}

	public void Initialize(BA ba, int height) {
		innerHeight = height;
		Initialize(ba, "");
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	public void setScrollPosition(int position) {
		getObject().scrollTo(0, position);
	}
}
