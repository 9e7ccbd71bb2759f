package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's EditText: also raises <event>_focuschanged(hasFocus). */
public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText createView(BA ba) {
		return new EditText(ba.context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		// This stub raises no TextChanged or EnterPressed events, which B4A's EditText does.
		if (ba.subExists(eventName + "_focuschanged")) {
			getObject().setOnFocusChangeListener((v, hasFocus) -> ba.raiseEvent(v, eventName + "_focuschanged", hasFocus));
		}
	}

	public void SelectAll() {
		getObject().selectAll();
	}
}
