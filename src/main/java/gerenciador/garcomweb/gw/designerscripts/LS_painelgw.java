/*
 * Positions and sizes the named views of one panel layout in proportion to the screen. Each
 * coordinate is a fraction of width or height, truncated to whole pixels by the int cast.
 */
package gerenciador.garcomweb.gw.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_painelgw{

/**
 * Every key looked up must exist in views, since a missing one returns null and the call on it
 * throws. At a width of 1280, pn_produtos gets width (int)(0.745*1280)=953 and left (int)6.4=6.
 */
public static void LS_general(HashMap<String, ViewWrapper<?>> views,
		int width, int height, float scale) {
views.get("pn_produtos").setWidth((int)((0.745)*width));
views.get("pn_produtos").setTop((int)((0.01)*height));
views.get("pn_produtos").setHeight((int)((0.98)*height));
views.get("pn_produtos").setLeft((int)((0.005)*width));
// Hides this panel when the layout is applied; parseBoolean reads the literal as false.
views.get("pnldetalhes").setVisible(BA.parseBoolean("false"));
((TextViewWrapper<android.widget.TextView>)views.get("lblnomemesa")).setTextSize((float)((0.015)*width));
// The text size set just above scales with width too; at width 1280 the factor 0.015 gives 19.2.
views.get("lblnomemesa").setLeft((int)((0.01)*width));
views.get("lblnomemesa").setTop((int)((0.02)*height));
((TextViewWrapper<android.widget.TextView>)views.get("lblnomecli")).setTextSize((float)((0.015)*width));
views.get("lblnomecli").setLeft((int)((0.01)*width));
views.get("lblnomecli").setTop((int)((0.06)*height));
((TextViewWrapper<android.widget.TextView>)views.get("lblnomeoperador")).setTextSize((float)((0.015)*width));
views.get("lblnomeoperador").setLeft((int)((0.09)*width));
views.get("lblnomeoperador").setTop((int)((0.02)*height));
((TextViewWrapper<android.widget.TextView>)views.get("lblnumpedido")).setTextSize((float)((0.015)*width));
views.get("lblnumpedido").setLeft((int)((0.02)*width));
views.get("lblnumpedido").setTop((int)((0.02)*height));
((TextViewWrapper<android.widget.TextView>)views.get("lblnomeop")).setTextSize((float)((0.013000000000000001)*width));
views.get("lblnomeop").setLeft((int)((0.135)*width));
views.get("lblnomeop").setTop((int)((0.02)*height));
views.get("btnentregue").setLeft((int)((0.23)*width));
// Unlike the other tops, this one is scaled by width, so the button's vertical position follows
// screen width rather than height.
views.get("btnentregue").setTop((int)((0.003)*width));
((TextViewWrapper<android.widget.TextView>)views.get("btnentregue")).setTextSize((float)((0.015)*width));
// pn_rel starts at 0.76 of the width, just right of pn_produtos, which ends at 0.005+0.745=0.75;
// its width of 0.23 puts its right edge at 0.99.
views.get("pn_rel").setLeft((int)((0.76)*width));
views.get("pn_rel").setTop((int)((0.01)*height));
views.get("pn_rel").setWidth((int)((0.23)*width));
views.get("pn_rel").setHeight((int)((0.78)*height));
views.get("panel2").setLeft((int)((0)*width));
views.get("panel2").setTop((int)((0)*height));
views.get("panel2").setWidth((int)((0.23)*width));
views.get("panel2").setHeight((int)((0.08)*height));
views.get("lblacumulado").setLeft((int)((0.01)*width));
((TextViewWrapper<android.widget.TextView>)views.get("lblacumulado")).setTextSize((float)((0.02)*width));
views.get("lblacumulado").setWidth((int)((0.21)*width));
// pnlsair shares pn_rel's left and width and sits below it: pn_rel ends at 0.01+0.78=0.79 of the
// height and pnlsair starts at 0.8.
views.get("pnlsair").setLeft((int)((0.76)*width));
views.get("pnlsair").setWidth((int)((0.23)*width));
views.get("pnlsair").setHeight((int)((0.19)*height));
views.get("pnlsair").setTop((int)((0.8)*height));
views.get("btnvoltarpainel").setWidth((int)((0.11)*width));
views.get("btnvoltarpainel").setLeft((int)((0.005)*width));
views.get("btnvoltarpainel").setHeight((int)((0.1)*height));
((TextViewWrapper<android.widget.TextView>)views.get("btnvoltarpainel")).setTextSize((float)((0.027999999999999997)*width));
views.get("btnvoltarpainel").setTop((int)((0.05)*height));
// The right edge lands at 0.88+0.105=0.985 of the width, within pnlsair's column, and its top at
// 0.85 of the height falls within pnlsair's span of 0.8 to 0.99.
views.get("btnentgtdos").setLeft((int)((0.88)*width));
views.get("btnentgtdos").setTop((int)((0.85)*height));
views.get("btnentgtdos").setWidth((int)((0.105)*width));
views.get("btnentgtdos").setHeight((int)((0.095)*height));
}
}
