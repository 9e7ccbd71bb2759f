package gerenciador.garcomweb.gw;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public static IntentWrapper _instl = null;
public static double _versionno = 0;
public static int _numtablet = 0;
public static int _numpedido = 0;
public static int _numform = 0;
public static int _numform2 = 0;
public static int _mesa_local = 0;
public static int _sequencia_local = 0;
public static String _ip_banco = "";
public static String _setorselec = "";
public static String _tipopedido = "";
public static String _modelo = "";
public static double _versaobanco = 0;
public static int _panelnb = 0;
public static int _panelheight = 0;
public static String _variossetores = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblnumpedido = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnomeop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnentregue = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvmain2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnomemesa = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnomecli = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnpronto = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnok = null;

// Elapsed time since the given date and time, formatted as hours:minutes:seconds
public static String  _horaatrazopedido(String _data,String _hora) throws Exception{
long _now = DateTime.getNow();
String _datab4 = DateTime.Date(_now);
String _timeb4 = DateTime.Time(_now);
long _datebase = DateTime.DateParse(_data);
long _inicio = _datebase + DateTime.TimeParse(_hora);
long _datetime = DateTime.DateParse(_datab4);
int _total = (int) Common.Round((_datetime + DateTime.TimeParse(_timeb4) - _inicio) / 1000.0);
int _minutos = (int) (Common.Floor(_total / 60.0) % 60.0);
int _hseconds = (int) Common.Floor(_total / 3600.0);
int _dias = (int) Common.Floor(_hseconds / 24.0);
int _horas = _hseconds % 24;
int _segundos = _total % 60;
return BA.NumberToString(_horas)+":"+BA.NumberToString(_minutos)+":"+BA.NumberToString(_segundos);
}

public static String  _httpclient1_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
Common.Log(String.valueOf(_response));
return "";
}

public static String  _httpclient2_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
Common.Log(String.valueOf(_response));
return "";
}

public static String  _httpclient3_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
_deletaprod();
return "";
}

public static String  _httpclient4_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
// Saves the downloaded version file to the internal folder
_response.GetAsynchronously(processBA,"ResponseSub",
		File.OpenOutput(File.getDirInternal(),"versao.txt",false).getObject(),true,_taskid);
return "";
}

public static String  _httpclient5_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
// Saves the downloaded installer to the external folder
_response.GetAsynchronously(processBA,"ResponseSub2",
		File.OpenOutput(File.getDirDefaultExternal(),"gerenciador.apk",false).getObject(),true,_taskid);
return "";
}

public static String  _installpackage() throws Exception{
_instl = new IntentWrapper();
_instl.Initialize("android.intent.action.VIEW",
		"file://"+File.Combine(File.getDirDefaultExternal(),"gerenciador.apk"));
_instl.SetType("application/vnd.android.package-archive");
try {
Common.StartActivity(mostCurrent.activityBA,_instl.getObject());
} 
       catch (Exception e) {
			processBA.setLastException(e);
// Falls back to downloading the installer in the browser
Common.Msgbox("N\u00e3o foi pess\u00edvel atualizar automaticamente, favor atualizar manualmente","GW",mostCurrent.activityBA);
Common.StartActivity(mostCurrent.activityBA,
		Phone.PhoneIntents.OpenBrowser("http://"+_ip_banco+"/android/instalador/gerenciador/gerenciador.apk"));
 };
return "";
}

public static String  _ip_salvo_banco() throws Exception{
try {
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._sql1.ExecQuery("SELECT ip_config, num_tablet, setor, modelo, versaobanco FROM gw_configuracao where id = 1"));
for (int _row = 0; _row <= _cursor1.getRowCount()-1; _row++) {
_cursor1.setPosition(_row);
_ip_banco = _cursor1.GetString("ip_config");
_numtablet = (int) Double.parseDouble(_cursor1.GetString("num_tablet"));
_setorselec = _cursor1.GetString("setor");
_modelo = _cursor1.GetString("modelo");
_versaobanco = Double.parseDouble(_cursor1.GetString("versaobanco"));
}
// Upgrades the local tables when the stored version is older than the app
if (_versaobanco != Double.parseDouble("0.0") && _versaobanco < _versionno) {
_atualizatabelabanco();
}
SQL.CursorWrapper _cursor2 = new SQL.CursorWrapper();
_cursor2.setObject(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor"));
if (_variossetores.equals("")) {
for (int _row = 0; _row <= _cursor2.getRowCount()-1; _row++) {
_cursor2.setPosition(_row);
String _setor = _cursor2.GetString("setor");
_variossetores = _variossetores+" | "+_setor;
}
}
return "";
} 
       catch (Exception e) {
			processBA.setLastException(e);
_envialogerro(Common.LastException(mostCurrent.activityBA).getMessage(),"Sub Ip_Salvo_banco","");
 };
return "";
}

public static String  _listaproduto(int _sequencia,int _mesa) throws Exception{
_mesa_local = _mesa;
_sequencia_local = _sequencia;
Common.ProgressDialogShow(mostCurrent.activityBA,"Carregando Produtos...");
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._sql1.ExecQuery("SELECT pronto,descricao_produto, qtd, obs, nome_atendente, id, tipo, nome, sobrenome FROM gw_mov_mesas WHERE mesa = '"
		+BA.NumberToString(_mesa)+"' AND sequencia = '"+BA.NumberToString(_sequencia)+"' ORDER BY id ASC"));
// Removes the previous product list before building a new one
if (mostCurrent._activity.getNumberOfViews()==_numform) {
mostCurrent._scvmain2.RemoveView();
}
_panelnb = 20;
_panelheight = Common.PerYToCurrent(28.0F,mostCurrent.activityBA);
mostCurrent._scvmain2.Initialize(mostCurrent.activityBA,500);
mostCurrent._activity.AddView(mostCurrent._scvmain2.getObject(),
		Common.PerXToCurrent(36.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(13.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(39.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(83.0F,mostCurrent.activityBA));
_numform = mostCurrent._activity.getNumberOfViews();
for (int _row = 0; _row <= _cursor1.getRowCount()-1; _row++) {
_cursor1.setPosition(_row);
String _descricao = _cursor1.GetString("descricao_produto");
double _qtd = Double.parseDouble(_cursor1.GetString("qtd"));
String _obs = _cursor1.GetString("obs");
String _pronto = _cursor1.GetString("pronto");
String _atendente = _cursor1.GetString("nome_atendente");
String _id = _cursor1.GetString("id");
String _tipo = _cursor1.GetString("tipo");
_tipopedido = _tipo;
String _nome = _cursor1.GetString("nome");
String _sobrenome = _cursor1.GetString("sobrenome");
// Order type: 1 = table, 2 = counter, 3 = portal order with customer name
if (_tipo.equals(BA.NumberToString(1))) {
mostCurrent._lblnomemesa.setText("M:");
mostCurrent._lblnomecli.setVisible(false);
} else if (_tipo.equals(BA.NumberToString(2))) {
mostCurrent._lblnomemesa.setText("B:");
mostCurrent._lblnomecli.setVisible(false);
} else if (_tipo.equals(BA.NumberToString(3))) {
mostCurrent._lblnomemesa.setText("P:");
mostCurrent._lblnomecli.setText("Cli: "+_nome+" "+_sobrenome);
mostCurrent._lblnomecli.setVisible(true);
}
mostCurrent._lblnumpedido.setText(_numpedido);
mostCurrent._lblnumpedido.setVisible(true);
mostCurrent._lblnomeop.setText(_atendente.substring(0,Math.min(9,_atendente.length())));
mostCurrent._lblnomeop.setVisible(true);
mostCurrent._btnentregue.setVisible(true);
PanelWrapper _pnl = new PanelWrapper();
LabelWrapper _lblpro = new LabelWrapper();
LabelWrapper _lblobs = new LabelWrapper();
LabelWrapper _lblqtd = new LabelWrapper();
ButtonWrapper _btn = new ButtonWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlTest");
mostCurrent._scvmain2.getPanel().AddView(_pnl.getObject(),0,Common.DipToCurrent(5)+_panelheight*_row,
		Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_panelheight);
_pnl.setTag(_row);
_lblpro.Initialize(mostCurrent.activityBA,"lblTest");
_pnl.AddView(_lblpro.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(2.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(48.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
_lblpro.setTag(_row);
try {
_lblpro.setText(_descricao.substring(0,15));
} 
       catch (Exception e) {
			processBA.setLastException(e);
_lblpro.setText(_descricao);
 };
_lblpro.setTextSize(Common.PerXToCurrent(2.3F,mostCurrent.activityBA));
_lblpro.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblpro.setTextColor(Colors.Black);
_lblobs.Initialize(mostCurrent.activityBA,"obspro");
// Taller label when the product has a note
if (!_obs.equals("")) {
_pnl.AddView(_lblobs.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(8.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(27.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(20.0F,mostCurrent.activityBA));
} else {
_pnl.AddView(_lblobs.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(8.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(27.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
}
_lblobs.setTag(_row);
_lblobs.setTextSize(18.0F);
if (!_obs.equals("")) {
_lblobs.setText("( "+_obs+" ) ");
}
_lblobs.setTextColor(Colors.Black);
_lblqtd.Initialize(mostCurrent.activityBA,"QtdPro");
// Quantity goes below the note when there is one
if (!_lblobs.getText().equals("")) {
_pnl.AddView(_lblqtd.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(21.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(20.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(12.0F,mostCurrent.activityBA));
} else {
_pnl.AddView(_lblqtd.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(11.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(20.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
}
_lblqtd.setTag(_id);
_lblqtd.setText("Qtd# "+Common.NumberFormat2(_qtd,1,3,3,false));
_lblqtd.setTextSize(Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
_lblqtd.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblqtd.setTextColor(Colors.Black);
_btn.Initialize(mostCurrent.activityBA,"btnTest");
_pnl.AddView(_btn.getObject(),Common.PerXToCurrent(28.5F,mostCurrent.activityBA),
		Common.PerYToCurrent(9.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(10.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
// Tag holds the item id and its row
_btn.setTag(_id+","+BA.NumberToString(_row));
_btn.setWidth(Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
_btn.setHeight(Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
_btn.setTextSize(Common.PerXToCurrent(1.4F,mostCurrent.activityBA));
_btn.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
if (_pronto.equals(BA.NumberToString(0))) {
_btn.setBackground(mostCurrent._btnpronto.getObject());
} else {
_btn.setBackground(mostCurrent._btnok.getObject());
_btn.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_btn.setTextColor(Colors.Red);
_btn.setTextSize(Common.PerYToCurrent(3.0F,mostCurrent.activityBA));
}
}
mostCurrent._scvmain2.getPanel().setHeight(_panelnb*_panelheight);
Common.ProgressDialogHide();
return "";
}

public static String  _listatotal() throws Exception{
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._sql1.ExecQuery("SELECT descricao_produto, SUM(qtd) as qtd FROM gw_mov_mesas WHERE pronto = 0 AND expedido = 0 AND id_master = 0 GROUP by codigo_produto ORDER BY qtd DESC"));
// Removes the previous totals list before building a new one
if (mostCurrent._activity.getNumberOfViews()==_numform2) {
mostCurrent._scvmain3.RemoveView();
}
_panelnb = 20;
_panelheight = Common.PerYToCurrent(10.0F,mostCurrent.activityBA);
mostCurrent._scvmain3.Initialize(mostCurrent.activityBA,500);
mostCurrent._activity.AddView(mostCurrent._scvmain3.getObject(),
		Common.PerXToCurrent(76.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(10.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(23.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(65.0F,mostCurrent.activityBA));
_numform2 = mostCurrent._activity.getNumberOfViews();
for (int _row = 0; _row <= _cursor1.getRowCount()-1; _row++) {
_cursor1.setPosition(_row);
String _descricao = _cursor1.GetString("descricao_produto");
double _qtd = Double.parseDouble(_cursor1.GetString("qtd"));
PanelWrapper _pnl = new PanelWrapper();
LabelWrapper _lblpro = new LabelWrapper();
LabelWrapper _lblqtd = new LabelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlTest");
mostCurrent._scvmain3.getPanel().AddView(_pnl.getObject(),0,Common.DipToCurrent(5)+_panelheight*_row,
		Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_panelheight);
_pnl.setTag(_row);
_lblpro.Initialize(mostCurrent.activityBA,"lblPro");
_pnl.AddView(_lblpro.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(15.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(16.0F,mostCurrent.activityBA));
_lblpro.setTag(_row);
_lblpro.setText(_descricao);
_lblpro.setTextSize(Common.PerXToCurrent(1.6F,mostCurrent.activityBA));
_lblpro.setTextColor(Colors.Black);
_lblpro.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblqtd.Initialize(mostCurrent.activityBA,"lblQtd");
_pnl.AddView(_lblqtd.getObject(),Common.PerXToCurrent(16.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(8.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
_lblqtd.setTag(_row);
_lblqtd.setText(Common.NumberFormat2(_qtd,1,3,3,false));
_lblqtd.setTextSize(Common.PerXToCurrent(1.5F,mostCurrent.activityBA));
_lblqtd.setTextColor(Colors.Black);
_lblqtd.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
}
mostCurrent._scvmain3.getPanel().setHeight(_panelnb*_panelheight);
return "";
}

public static String  _logmovpesas() throws Exception{
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._sql1.ExecQuery("SELECT * FROM gw_mov_mesas"));
for (int _row = 0; _row <= _cursor1.getRowCount()-1; _row++) {
_cursor1.setPosition(_row);
}
return "";
}

public static String  _logprodutos() throws Exception{
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._sql1.ExecQuery("SELECT id FROM gw_mov_mesas ORDER BY id ASC"));
for (int _row = 0; _row <= _cursor1.getRowCount()-1; _row++) {
_cursor1.setPosition(_row);
Common.Log(_cursor1.GetString("id"));
}
return "";
}
}
