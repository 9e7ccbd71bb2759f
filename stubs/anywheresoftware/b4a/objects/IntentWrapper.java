package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for the B4A runtime's Intent: a wrapped android.content.Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** An intent with the action and, unless the uri is empty, that data. */
	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri == null || uri.isEmpty() ? null : Uri.parse(uri)));
	}

	/** Sets the MIME type, keeping the data. */
	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}
}
