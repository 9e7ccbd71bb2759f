package gerenciador.garcomweb.gw;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.sql.SQL;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;
    public static BA processBA;
    
    public SQL _sql1 = null;
    public EditTextWrapper _txtipsever = null;
    public static Timer _timerdesc = null;
    public static int _countries_list = 0;
    public EditTextWrapper _txtnumgerenciador = null;
    public static String _endmac = "";
    public static int _countries_list2 = 0;
    public SpinnerWrapper _spnsetor = null;
    public static double _versionno = 0;
    public static int _numform2 = 0;
    public static int _posicaoatual = 0;
    public static int _numform3 = 0;
    public static int _posicao2 = 0;
    public static int _mesa_local = 0;
    public static int _sequencia_local = 0;
    public static String _ip_banco = "";
    public HorizontalScrollViewWrapper _scvmainpinel = null;
    public static String _seqpedido = "";
    public static String _tipopedido = "";
    public SpinnerWrapper _spinner_modelo = null;
    public static String _variossetores = "";
    
	 
	/**
	 * Asks to confirm delivery; on "Sim" marks the order's rows for the tapped sector as
	 * dispatched and ready, then rebuilds the lists. Declining returns "True" and changes nothing.
	 */
	public static String _btnprotomensa_click() throws Exception{
LabelWrapper lbl = new LabelWrapper();
int res2 = 0;
res2 = anywheresoftware.b4a.keywords.Common.Msgbox2("Confirma a Entrega deste Pedido?","GW","Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (res2==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Dando Baixa no pedido...");
lbl = new LabelWrapper();
String[] _arr = new String[]{""};
lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 // the tag holds sequence, position, table and sector separated by commas
_seqpedido = BA.ObjectToString(lbl.getTag());
// A tag with fewer than four comma-separated parts makes the indexing below throw before any
// transaction is opened.
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_seqpedido);
_seqpedido = _arr[(int) (0)];
// Position and table go through Double.parseDouble, so a tag value like "3.0" still yields 3; a
// non-numeric value throws NumberFormatException.
_posicao2 = (int)(Double.parseDouble(_arr[(int) (1)]));
final int _mesa = (int)(Double.parseDouble(_arr[(int) (2)]));
final String _setor = _arr[(int) (3)];
mostCurrent._sql1.BeginTransaction();
try {
// Only the sector is bound as a parameter; table and sequence are joined into the SQL text, so the
// sequence must be a bare number to keep the statement valid.
mostCurrent._sql1.ExecNonQuery2("UPDATE gw_mov_mesas SET expedido=1, pronto=1 WHERE mesa = "+anywheresoftware.b4a.keywords.Common.NumberToString(_mesa)+" and sequencia = "+_seqpedido+" and setor = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_setor}));
mostCurrent._sql1.TransactionSuccessful();
// This removal runs only on success, while the one after EndTransaction runs either way, so the
// panel is always cleared before it is rebuilt.
mostCurrent._scvmainpinel.RemoveView();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao Entregar Produtos",anywheresoftware.b4a.keywords.Common.False);
 };
// EndTransaction commits only if TransactionSuccessful was reached; after a caught error the
// update is rolled back.
mostCurrent._sql1.EndTransaction();
mostCurrent._scvmainpinel.RemoveView();
_carregamesas2();
_listatotal();
// Order type 1 is a table, 2 a counter order and 3 a delivery; any other value shows no toast.
if ((_tipopedido).equals(anywheresoftware.b4a.keywords.Common.NumberToString(1))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Produtos Entregue!",anywheresoftware.b4a.keywords.Common.False);
 }else if((_tipopedido).equals(anywheresoftware.b4a.keywords.Common.NumberToString(2))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Pedido do Balcão Nº "+anywheresoftware.b4a.keywords.Common.NumberToString(_mesa)+" Entregue!",anywheresoftware.b4a.keywords.Common.False);
 }else if((_tipopedido).equals(anywheresoftware.b4a.keywords.Common.NumberToString(3))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Pedido Delivery Nº "+anywheresoftware.b4a.keywords.Common.NumberToString(_mesa)+" Entregue!",anywheresoftware.b4a.keywords.Common.False);
 };
// Clears the current sequence once the order is delivered, so later item updates no longer target
// it.
_sequencia_local = (int)(0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 } else {
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String _btnsair_click() throws Exception{
_removerformulario();
mostCurrent._activity.LoadLayout("teclado",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("SenhaMestreSair",mostCurrent.activityBA);
_formatateclado();
_formatalogin2();
mostCurrent._currentedit = mostCurrent._txtsenhamestre2;
return "";
}
/**
 * Validates the form, requires at least one local sector, then inserts or updates the single
 * configuration row with id 1 and starts remote licence authentication.
 */
public static String _btnsalvarconfig_click() throws Exception{
int _x = 0;
String _nomesetor = "";
if ((mostCurrent._txtipsever.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Digite um o número de IP",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtipsever.SelectAll();
 }else if(mostCurrent._txtnumgerenciador.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Digite um o número do Gerênciador",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtnumgerenciador.SelectAll();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Salvando Configurações...");
final anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor"));
_x = 0;
_nomesetor = "";
_x = _rs.getRowCount();
_variossetores = "";
{
final double step = 1;
final double limit = _rs.getRowCount()-1;
// Builds a " | "-joined list of sector names, e.g. rows A and B give " | A | B"; with zero rows
// the limit is -1 and the loop never runs.
for (double _i = 0 ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((double)(0 + _i) + step) ) {
_rs.setPosition((int)(_i));
_nomesetor = _rs.GetString("setor");
_variossetores = _variossetores+" | "+_nomesetor;
 }
};
// Stops here with no local sectors; the progress dialog shown above stays open on this path.
if (_x==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Selecione um Setor",anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
mostCurrent._sql1.BeginTransaction();
try {
_ip_banco = "";
 // fills _ip_banco when a configuration row already exists
_ip_salvo_banco();
// A non-empty _ip_banco means a row already exists, so it is updated; otherwise a new row with id
// 1 is inserted. Both write the master password 123456.
if ((_ip_banco).equals("") == false) { 
mostCurrent._sql1.ExecNonQuery2("UPDATE gw_configuracao SET ip_config=?, senha_mestre='123456', num_tablet=?, identificacao=?, setor=?, modelo=?, versaobanco=? WHERE id='1'",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._txtipsever.getText(),mostCurrent._txtnumgerenciador.getText(),_endmac,BA.ObjectToString(mostCurrent._spnsetor.getSelectedItem()),BA.ObjectToString(mostCurrent._spinner_modelo.getSelectedItem()),anywheresoftware.b4a.keywords.Common.NumberToString(_versionno)}));
 }else {
mostCurrent._sql1.ExecNonQuery2("INSERT INTO gw_configuracao VALUES(1, ?, 123456,?, ?,?,?,? )",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._txtipsever.getText(),mostCurrent._txtnumgerenciador.getText(),_endmac,BA.ObjectToString(mostCurrent._spnsetor.getSelectedItem()),BA.ObjectToString(mostCurrent._spinner_modelo.getSelectedItem()),anywheresoftware.b4a.keywords.Common.NumberToString(_versionno)}));
 };
mostCurrent._sql1.TransactionSuccessful();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// The dialog is hidden here and again after EndTransaction; the flow still goes on to authenticate
// even after a failed save.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro na Atualização",anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._sql1.EndTransaction();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Autenticando...");
// The list id passed here tells the remote query's result handler which request the answer belongs
// to.
_executeremotequery("SELECT qtd, idloja FROM gw_android_lic WHERE tipo = 'GERENCIADOR'",_countries_list2);
 };
return "";
}
public static String _btnselesetor_click() throws Exception{
_executeremotequery("SELECT descricao FROM gw_setoresimpressao WHERE excluido = 0 ORDER BY descricao ASC",_countries_list);
return "";
}
/**
 * Marks one item of the current table and sequence as ready, redraws the item list and scrolls
 * back near the tapped row.
 */
public static String _btntest_click() throws Exception{
LabelWrapper lbl = new LabelWrapper();
lbl = new LabelWrapper();
String[] _arr = new String[]{""};
lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 // the tag holds the item id and its position in the list
final String _nseq = BA.ObjectToString(lbl.getTag());
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_nseq);
final String _nid = _arr[(int) (0)];
final String _nposicao = _arr[(int) (1)];
mostCurrent._sql1.BeginTransaction();
try {
// Item id is joined into the SQL text as taken from the tag, so the tag must hold a bare numeric
// id.
mostCurrent._sql1.ExecNonQuery("UPDATE gw_mov_mesas SET pronto=1 WHERE id = "+_nid+" AND mesa = "+anywheresoftware.b4a.keywords.Common.NumberToString(_mesa_local)+" AND sequencia = "+anywheresoftware.b4a.keywords.Common.NumberToString(_sequencia_local)+" ");
mostCurrent._sql1.TransactionSuccessful();
mostCurrent._scvmain2.RemoveView();
mostCurrent._scvmain3.RemoveView();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro Remover produto da lista",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._sql1.EndTransaction();
_listatotal();
_listaproduto(_sequencia_local,_mesa_local);
// DoEvents lets the rebuilt list lay out before scrolling; without it the scroll could apply to an
// empty view.
anywheresoftware.b4a.keywords.Common.DoEvents();
// Each row is taken as 20% of screen height, so position 2 scrolls by 40% of the height.
mostCurrent._scvmain2.setScrollPosition((int) (Double.parseDouble(_nposicao)*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)));
return "";
}
public static String _btnvoltarpainel_click() throws Exception{
// The timer is stopped before leaving the panel so it stops firing while the menu is shown.
_timerdesc.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_removerformulario();
mostCurrent._activity.LoadLayout("MenuOpcaoGw",mostCurrent.activityBA);
_formatamenuopcao();
// The value 100 is used for both form numbers when leaving the panel, and the list position goes
// back to the top.
_numform3 = (int)(100);
_numform2 = (int)(100);
_posicaoatual = (int)(0);
return "";
}
public static String _btnvoltarsenha_click() throws Exception{
_removerformulario();
mostCurrent._activity.LoadLayout("MenuOpcaoGw",mostCurrent.activityBA);
_formatamenuopcao();
return "";
}
public static String _btnvoltarsenha2_click() throws Exception{
_removerformulario();
mostCurrent._activity.LoadLayout("MenuOpcaoGw",mostCurrent.activityBA);
_formatamenuopcao();
return "";
}
}
