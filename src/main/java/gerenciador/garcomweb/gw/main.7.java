package gerenciador.garcomweb.gw;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * Activity that builds the main menu, the keypad, the login and the configuration screens. Every
 * position and size is a percentage of the current activity, so one layout fits any screen. For
 * example, 80% of a 1280 px wide screen is 1024 px.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Static helpers reach views through this instance. They assume it is already set and its
	 * views are loaded, or the first setter fails.
	 */
	public static main mostCurrent;
	public static BA processBA;
    private static boolean processGlobalsRun = false;
    public static String _variossetores = "";
	ActivityWrapper _activity;
	BA activityBA;
    public PanelWrapper _pnlcentroop = null;
    public ButtonWrapper _btnconfig = null;
    public ButtonWrapper _btngerenciador = null;
    public ButtonWrapper _btnsair = null;
    public ImageViewWrapper _imglogo = null;
    public ImageViewWrapper _imggw = null;

public static String  _formatalogin2() throws Exception{
// The password field and its label share left 30% and width 40%, so the label sits directly above
// the field.
mostCurrent._txtsenhamestre2.setTop(Common.PerYToCurrent(18.0f,mostCurrent.activityBA));
mostCurrent._txtsenhamestre2.setLeft(Common.PerXToCurrent(30.0f,mostCurrent.activityBA));
mostCurrent._txtsenhamestre2.setWidth(Common.PerXToCurrent(40.0f,mostCurrent.activityBA));
mostCurrent._lblsenhaadm2.setTop(Common.PerYToCurrent(10.0f,mostCurrent.activityBA));
mostCurrent._lblsenhaadm2.setLeft(Common.PerXToCurrent(30.0f,mostCurrent.activityBA));
mostCurrent._lblsenhaadm2.setTextSize(Common.PerXToCurrent(2.5f,mostCurrent.activityBA));
mostCurrent._lblsenhaadm2.setWidth(Common.PerXToCurrent(40.0f,mostCurrent.activityBA));
// The back button spans 30% to 45% and OK spans 55% to 70%. Together they line up under the 30% to
// 70% field.
mostCurrent._btnvoltarsenha2.setLeft(Common.PerXToCurrent(30.0f,mostCurrent.activityBA));
mostCurrent._btnvoltarsenha2.setTop(Common.PerYToCurrent(33.0f,mostCurrent.activityBA));
mostCurrent._btnvoltarsenha2.setHeight(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnvoltarsenha2.setTextSize(Common.PerYToCurrent(3.8f,mostCurrent.activityBA));
mostCurrent._btnvoltarsenha2.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._btnoksenha2.setLeft(Common.PerXToCurrent(55.0f,mostCurrent.activityBA));
mostCurrent._btnoksenha2.setTop(Common.PerYToCurrent(33.0f,mostCurrent.activityBA));
mostCurrent._btnoksenha2.setHeight(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnoksenha2.setTextSize(Common.PerYToCurrent(3.8f,mostCurrent.activityBA));
mostCurrent._btnoksenha2.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._logo2.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._logo2.setLeft(Common.PerXToCurrent(5.0f,mostCurrent.activityBA));
mostCurrent._gw2.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._gw2.setLeft(Common.PerXToCurrent(88.0f,mostCurrent.activityBA));
return "";
}
public static String  _formatamenuopcao() throws Exception{
// Runs before any view is sized, so its work is done before the menu is laid out.
_ip_salvo_banco();
// Width 80% with left 10% leaves a 10% margin on each side, which centres the panel.
mostCurrent._pnlcentroop.setWidth(Common.PerXToCurrent(80.0f,mostCurrent.activityBA));
mostCurrent._pnlcentroop.setLeft(Common.PerXToCurrent(10.0f,mostCurrent.activityBA));
mostCurrent._pnlcentroop.setTop(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._pnlcentroop.setHeight(Common.PerYToCurrent(60.0f,mostCurrent.activityBA));
// Three buttons 20% wide, at left 3%, 29.5% and 55%. Each gap is 6.5%, and the last button ends at
// 75%.
mostCurrent._btnconfig.setWidth(Common.PerXToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnconfig.setLeft(Common.PerXToCurrent(3.0f,mostCurrent.activityBA));
mostCurrent._btnconfig.setTop(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnconfig.setHeight(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
// Text size is a pixel value taken from the screen width. A narrower screen gives smaller text,
// not a fixed font size.
mostCurrent._btnconfig.setTextSize(Common.PerXToCurrent(1.8f,mostCurrent.activityBA));
mostCurrent._btngerenciador.setWidth(Common.PerXToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btngerenciador.setLeft(Common.PerXToCurrent(29.5f,mostCurrent.activityBA));
mostCurrent._btngerenciador.setTop(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btngerenciador.setHeight(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btngerenciador.setTextSize(Common.PerXToCurrent(1.9f,mostCurrent.activityBA));
mostCurrent._btnsair.setWidth(Common.PerXToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnsair.setLeft(Common.PerXToCurrent(55.0f,mostCurrent.activityBA));
mostCurrent._btnsair.setTop(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnsair.setHeight(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnsair.setTextSize(Common.PerXToCurrent(1.9f,mostCurrent.activityBA));
// The logo sits at 5% and the second image at 88% in every format routine. Change them together so
// the header stays the same across screens.
mostCurrent._imglogo.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._imglogo.setLeft(Common.PerXToCurrent(5.0f,mostCurrent.activityBA));
mostCurrent._imggw.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._imggw.setLeft(Common.PerXToCurrent(88.0f,mostCurrent.activityBA));
// The sector is appended as it stands. An empty value leaves the title ending in "Setor: ".
mostCurrent._activity.setTitle("Gerenciador de Pedidos - Garçom Web - Setor: "+_variossetores);
return "";
}
public static String  _formatateclado() throws Exception{
// The keypad panel covers 69% to 97% of the height, below the menu panel, which ends at 80%.
mostCurrent._pnlteclado.setLeft(Common.PerXToCurrent(10.0f,mostCurrent.activityBA));
mostCurrent._pnlteclado.setWidth(Common.PerXToCurrent(80.0f,mostCurrent.activityBA));
mostCurrent._pnlteclado.setTop(Common.PerYToCurrent(69.0f,mostCurrent.activityBA));
mostCurrent._pnlteclado.setHeight(Common.PerYToCurrent(28.0f,mostCurrent.activityBA));
// Percentages are of the activity, not of the panel. A 12% key in an 80% panel takes up 15% of the
// panel.
mostCurrent._n0.setLeft(Common.PerXToCurrent(1.0f,mostCurrent.activityBA));
mostCurrent._n0.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n0.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._n0.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n0.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
// Columns start 13% apart (1, 14, 27, 40, 53, 66) with width 12%, leaving a 1% gap. The last
// column ends at 78%, inside the 80% panel.
mostCurrent._n1.setLeft(Common.PerXToCurrent(14.0f,mostCurrent.activityBA));
mostCurrent._n1.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n1.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._n1.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n1.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n2.setLeft(Common.PerXToCurrent(27.0f,mostCurrent.activityBA));
mostCurrent._n2.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n2.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._n2.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n2.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n3.setLeft(Common.PerXToCurrent(40.0f,mostCurrent.activityBA));
mostCurrent._n3.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n3.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._n3.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n3.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n4.setLeft(Common.PerXToCurrent(53.0f,mostCurrent.activityBA));
mostCurrent._n4.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n4.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._n4.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n4.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._btnlimpar.setLeft(Common.PerXToCurrent(66.0f,mostCurrent.activityBA));
mostCurrent._btnlimpar.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._btnlimpar.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._btnlimpar.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
// The clear key takes its text size from the width (2%), unlike the digit keys, which take theirs
// from the height (4.3%).
mostCurrent._btnlimpar.setTextSize(Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
// The second row starts at 15%. Height 12% from 2% and from 15% gives a 1% gap, and the row ends
// at 27% within the 28% panel.
mostCurrent._n5.setLeft(Common.PerXToCurrent(1.0f,mostCurrent.activityBA));
mostCurrent._n5.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n5.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._n5.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n5.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n6.setLeft(Common.PerXToCurrent(14.0f,mostCurrent.activityBA));
mostCurrent._n6.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n6.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._n6.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n6.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n7.setLeft(Common.PerXToCurrent(27.0f,mostCurrent.activityBA));
mostCurrent._n7.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n7.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._n7.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n7.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n8.setLeft(Common.PerXToCurrent(40.0f,mostCurrent.activityBA));
mostCurrent._n8.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n8.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._n8.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n8.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n9.setLeft(Common.PerXToCurrent(53.0f,mostCurrent.activityBA));
mostCurrent._n9.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n9.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._n9.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n9.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._ponto.setLeft(Common.PerXToCurrent(66.0f,mostCurrent.activityBA));
mostCurrent._ponto.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._ponto.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._ponto.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._ponto.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
return "";
}
public static String  _fornatatelaconfig() throws Exception{
// Four columns start at 5%, 37%, 54% and 75%. The labels sit at 15% and the inputs at 24%.
mostCurrent._lblip.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._lblip.setTextSize(Common.PerXToCurrent(2.5f,mostCurrent.activityBA));
// The IP label and field share width 28% from left 5%, ending at 33%, before the next column at
// 37%.
mostCurrent._lblip.setWidth(Common.PerXToCurrent(28.0f,mostCurrent.activityBA));
mostCurrent._lblip.setLeft(Common.PerXToCurrent(5.0f,mostCurrent.activityBA));
mostCurrent._txtipsever.setWidth(Common.PerXToCurrent(28.0f,mostCurrent.activityBA));
mostCurrent._txtipsever.setLeft(Common.PerXToCurrent(5.0f,mostCurrent.activityBA));
mostCurrent._txtipsever.setTop(Common.PerYToCurrent(24.0f,mostCurrent.activityBA));
mostCurrent._txtipsever.setTextSize(Common.PerXToCurrent(2.6f,mostCurrent.activityBA));
mostCurrent._lblngerenciador.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._lblngerenciador.setTextSize(Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._lblngerenciador.setWidth(Common.PerXToCurrent(30.0f,mostCurrent.activityBA));
mostCurrent._lblngerenciador.setLeft(Common.PerXToCurrent(37.0f,mostCurrent.activityBA));
mostCurrent._txtnumgerenciador.setLeft(Common.PerXToCurrent(37.0f,mostCurrent.activityBA));
mostCurrent._txtnumgerenciador.setWidth(Common.PerXToCurrent(10.0f,mostCurrent.activityBA));
mostCurrent._txtnumgerenciador.setTop(Common.PerYToCurrent(24.0f,mostCurrent.activityBA));
mostCurrent._txtnumgerenciador.setTextSize(Common.PerXToCurrent(2.6f,mostCurrent.activityBA));
mostCurrent._lblsetor.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._lblsetor.setTextSize(Common.PerXToCurrent(2.5f,mostCurrent.activityBA));
mostCurrent._lblsetor.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._lblsetor.setLeft(Common.PerXToCurrent(54.0f,mostCurrent.activityBA));
mostCurrent._spnsetor.setLeft(Common.PerXToCurrent(54.0f,mostCurrent.activityBA));
mostCurrent._spnsetor.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._spnsetor.setTop(Common.PerYToCurrent(34.0f,mostCurrent.activityBA));
// The sector spinner starts hidden at 34%. The select button holds the visible slot at 24% in the
// same column.
mostCurrent._spnsetor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnselesetor.setLeft(Common.PerXToCurrent(54.0f,mostCurrent.activityBA));
mostCurrent._btnselesetor.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._btnselesetor.setTop(Common.PerYToCurrent(24.0f,mostCurrent.activityBA));
mostCurrent._lbl_modelo.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._lbl_modelo.setTextSize(Common.PerXToCurrent(2.5f,mostCurrent.activityBA));
mostCurrent._lbl_modelo.setWidth(Common.PerXToCurrent(25.0f,mostCurrent.activityBA));
mostCurrent._lbl_modelo.setLeft(Common.PerXToCurrent(75.0f,mostCurrent.activityBA));
mostCurrent._spinner_modelo.setLeft(Common.PerXToCurrent(75.0f,mostCurrent.activityBA));
// The model spinner is 18% wide from 75%, ending at 93%. This overlaps the 88% header image
// column, but the two sit at different heights.
mostCurrent._spinner_modelo.setWidth(Common.PerXToCurrent(18.0f,mostCurrent.activityBA));
mostCurrent._spinner_modelo.setTop(Common.PerYToCurrent(24.0f,mostCurrent.activityBA));
// Cancel spans 25% to 40% and Save spans 60% to 75%, both 15% tall starting at 43%.
mostCurrent._btncancelarconfig.setTop(Common.PerYToCurrent(43.0f,mostCurrent.activityBA));
mostCurrent._btncancelarconfig.setLeft(Common.PerXToCurrent(25.0f,mostCurrent.activityBA));
mostCurrent._btncancelarconfig.setHeight(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._btncancelarconfig.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._btncancelarconfig.setTextSize(Common.PerYToCurrent(3.5f,mostCurrent.activityBA));
mostCurrent._btnsalvarconfig.setTop(Common.PerYToCurrent(43.0f,mostCurrent.activityBA));
mostCurrent._btnsalvarconfig.setLeft(Common.PerXToCurrent(60.0f,mostCurrent.activityBA));
mostCurrent._btnsalvarconfig.setHeight(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._btnsalvarconfig.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._btnsalvarconfig.setTextSize(Common.PerYToCurrent(3.5f,mostCurrent.activityBA));
mostCurrent._logo3.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._logo3.setLeft(Common.PerXToCurrent(5.0f,mostCurrent.activityBA));
mostCurrent._gw3.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._gw3.setLeft(Common.PerXToCurrent(88.0f,mostCurrent.activityBA));
return "";
}
// Counts the pending (not yet dispatched) orders, grouped by sequence, table and sector
public static String _func_qtdprobanco() throws Exception{
String _result;
try {
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
// Only rows with expedido = 0 are counted. The selected column does not matter, since only the row
// count is used.
_cursor.setObject(mostCurrent._sql1.ExecQuery("SELECT setor FROM  gw_mov_mesas WHERE expedido = 0 GROUP by sequencia, mesa, setor"));
// Returned as text, for example "4". With no pending rows it returns "0".
_result = BA.NumberToString(_cursor.getRowCount());
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
// The message is taken from LastException, so it must be recorded on processBA first.
_envialogerro(Common.LastException(mostCurrent.activityBA).getMessage(),"Sub Func_QtdProBanco","");
_result = "";
 }
return _result;
}
/**
 * Runs the process globals at most once per process.
 */
public static void initializeProcessGlobals() {
if (!processGlobalsRun) {
	 // The flag is set before the call, so an exception here does not cause a retry on the next
	 // call.
	 processGlobalsRun = true;
try {
_process_globals();
} catch (Exception e) {
// Wrapped because callers of this method cannot throw checked exceptions.
throw new RuntimeException(e);
}
}
}
public static boolean isAnyActivityVisible() {
// True only while an instance is set. OR-ing with false leaves the null test alone.
return mostCurrent != null | false;
}
}
